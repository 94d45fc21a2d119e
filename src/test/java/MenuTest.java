/*
 * Checks the main menu and the screens it opens, each test starting from the main menu that
 * Phone.mainMenu reaches, booting if needed. The highlighted row is found from where the button
 * image is drawn, with rows 18 pixels apart from y 65.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

	@Before
	public void mainMenu() {
		Phone.mainMenu();
	}

	private static int state() {
		return GMIDlet.menuCanvas.screenState;
	}

	@Test
	public void startGoesThroughLoadingSoundPromptAndIntroToTheMenu() {
		// Phone.boot records each change of screenState in order while it paints the start, and it
		// answers the sound prompt with '#'.
		assertEquals(Arrays.asList(101, 121, 102, 103, 104), Phone.bootStates);
		assertTrue("YES(#) turns the sound on", GMIDlet.menuCanvas.soundOn);
	}

	@Test
	public void upAndDownMoveTheHighlightAndWrapAround() {
		// The menu has seven rows, 0 to 6: up from the first wraps to the last, and down from the
		// last wraps to the first.
		Phone.moveTo(0, 65, 18);
		Phone.menuKey(KeyCodes.keyUp);
		assertEquals(6, Phone.highlight(65, 18));
		Phone.menuKey(KeyCodes.keyDown);
		assertEquals(0, Phone.highlight(65, 18));
		// The number-pad down key moves the highlight the same way as the arrow.
		Phone.menuKey(KeyCodes.numKeyDown);
		assertEquals(1, Phone.highlight(65, 18));
	}

	@Test
	public void soundItemTogglesTheSoundAndItsLabel() {
		// The boot turned the sound on, so choosing row 2 turns it off; its GameStrings label
		// follows, and OK again turns it back on.
		Phone.choose(2, 65, 18);
		assertFalse(GMIDlet.gameCanvas.soundOn);
		assertEquals("Sound Off", GameStrings.mainMenuItems[2]);
		Phone.menuKey(KeyCodes.keyFire);
		assertTrue(GMIDlet.gameCanvas.soundOn);
		assertEquals("Sound On", GameStrings.mainMenuItems[2]);
	}

	@Test
	public void instructionsAndAboutTurnPagesAndGoBack() {
		Phone.choose(1, 65, 18);
		assertEquals(109, state());
		Phone.menuKey('#');
		assertEquals(104, state());
		Phone.choose(5, 65, 18);
		assertEquals(111, state());
		// About pages are compared by pixels: down must change the frame, and up must restore the
		// first page exactly.
		int[] firstPage = Phone.pixels();
		Phone.menuKey(KeyCodes.keyDown);
		assertFalse(Arrays.equals(firstPage, Phone.pixels()));
		Phone.menuKey(KeyCodes.keyUp);
		assertArrayEquals(firstPage, Phone.pixels());
		Phone.menuKey(KeyCodes.softKeyRight);
		assertEquals(104, state());
	}

	@Test
	public void topScoreShowsTheFiveLocalRanks() {
		Phone.choose(3, 65, 18);
		assertEquals(113, state());
		// The local rank table always holds five scores.
		assertEquals(5, GMIDlet.menuCanvas.rankScores.length);
		Phone.menuKey('#');
		assertEquals(104, state());
	}

	@Test
	public void exitClosesTheGame() {
		Phone.moveTo(6, 65, 18);
		// As with the pause-menu Exit, the key is pressed with no frame painted after it.
		Phone.run(() -> GMIDlet.menuCanvas.keyPressed(KeyCodes.keyFire));
		assertNotSame(GMIDlet.instance, MIDletBridge.getCurrentMIDlet());
	}
}
