/*
 * Base for full-screen game canvases, with an empty default paint, a logging image loader and a
 * white full-screen clear.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public  abstract class GameScreen extends Canvas  implements GameStrings{
	
	public GameScreen(){
		
			setFullScreenMode(true);
	}

	
	private static int imageCount;
	
	public void paint(Graphics graphics){
		
	}
	
	/**
	 * Returns null on failure; imageCount rises on every attempt, so the logged numbers count
	 * failures too.
	 */
	public static Image loadImage(String imgPath){
		
		Image tmpImage = null;
		try{
			imageCount++;
		tmpImage = Image.createImage(imgPath);
			System.out.println(imageCount+"."+imgPath+"\t loaded");
		}
		catch(Exception exception){
			System.out.println(imageCount+"."+imgPath+"\t load failed");
			return null;
		}
		return tmpImage;
	}
	
	
	public static void clearScreen(Graphics graphics){
		graphics.setColor( 0xffffff );
		graphics.fillRect(0,0,ImageBank.screenWidth,ImageBank.screenHeight);
	}
	
}
