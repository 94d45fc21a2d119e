/*
 * Holds the game's images and screen size as public static fields, so any class can read or
 * replace them without passing references around; nothing here assigns them, so each image starts
 * as null and both ints as 0.
 */
import javax.microedition.lcdui.Image;

/**
 * Final with only static members, so it acts as a shared store rather than an object to create.
 */
public final class ImageBank 
{
	//Image Declarations
	public static int screenWidth, screenHeight;
	public static Image loadingImage,
							 soundImage, introImage, buttonImage, menuBackground, arrowLeftImage, arrowRightImage, selectBackground,
					 		 batsmanShadow, gameBackground, bottomPanelImage, ballBackground, strikerMarker,rowImage, highlightRowImage, headerImage;	
	/**
	 * These arrays are not sized here, so each stays null until an array is assigned to it.
	 */
	public static Image flagImages[], ballImages[], resultImages[], wicketImages[], bowlerImages[],
						fielderFieldingImages[], fielderHappyImages[], fielderGotBallImages[], batsmanIdleImages[], coverDriveImages[],
						coverDrive2Images[], hookImages[], midwicketImages[], midwicketPullImages[], midwicketSixImages[],
						squareCutImages[], squareDriveImages[], squarePullImages[], sweepImages[],
						batsmanFrames[], bowlerFrames[], fielderFrames[], keeperFrames[], umpireFrames[], ballFrames[],
						shotFrames[], runFrames[], wicketFrames[], stumpFrames[], effectFrames[], scoreImages[];
	public static Image opponentFlag, teamFlag, nonStrikerImage, lostPanel, wonPanel, tiePanel,
						matchBackground, matchForeground, matchBanner, matchFrame, fieldImage, pitchImage;
}
