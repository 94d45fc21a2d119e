/**
 * Holds the phone's key codes in static fields, zero until assigned, for key handlers and tests to
 * compare against.
 */
public final class KeyCodes
{
	//Key codes, set by GMIDlet
	public static int keyUp, keyDown, keyLeft, keyRight, keyFire, softKeyLeft, softKeyRight;
	public static int altKeyLeft, altKeyRight, altKeyUp, altKeyFire, altKeyZero, altKeyStar, altKeyPound;
	public static int numKeyUp, numKeyDown, numKeyLeft, numKeyRight, numKeyFire;
}
