/*
 * Runs the application. The constructor publishes itself as the static instance, sets the key
 * codes, loads four shared fonts, builds the menu, game, high-score and submit screens, shows the
 * menu, and starts a timer firing every 40 ms. Lifecycle calls are forwarded to the game canvas
 * when it is the current screen. One player for sound effects and one for music are managed here,
 * along with a URL encoder used by the network screens.
 */
import java.io.UnsupportedEncodingException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class GMIDlet extends MIDlet {
	
	//Instance Declarations
	
	Player soundPlayer,musicPlayer;
	public static GMIDlet instance;
	public static CricketCanvas2 menuCanvas;
	public static CricketCanvas gameCanvas;
	public static BitmapFont fontBigWhite,fontBig,fontSmallWhite,fontSmall;
	public static Display display;
	public static ScoreSubmitForm submitForm;
	public static  HighScoreCanvas highScoreCanvas ;
	public static String playerName="",playerEmail="";
	public int soundStarted;
	
	
	public GMIDlet(){
		
		instance = this;
		
		//key codes
		KeyCodes.keyUp=-1; KeyCodes.keyDown=-2; KeyCodes.keyLeft= -3; KeyCodes.keyRight=-4; KeyCodes.keyFire=-5;
		KeyCodes.softKeyLeft=-6; KeyCodes.softKeyRight=-7; 
		
		//alternative key codes (10000 matches no key)
		KeyCodes.altKeyLeft=10000; KeyCodes.altKeyRight=10000; KeyCodes.altKeyUp=10000; KeyCodes.altKeyFire=10000; KeyCodes.altKeyZero=10000;
		KeyCodes.altKeyStar=10000; KeyCodes.altKeyPound=10000;
		KeyCodes.numKeyUp=50;  KeyCodes.numKeyDown=56;  KeyCodes.numKeyLeft=52;  KeyCodes.numKeyRight=54;  KeyCodes.numKeyFire=53;
		
		
		//load fonts
		try{
			
			//set your path where anyfont.fnt and anyfont.png
			
		fontBigWhite= BitmapFont.load("/14w_0_Fugu.fnt",14);
		fontBig = BitmapFont.load("/14_Fugu.fnt",14);
		fontSmallWhite= BitmapFont.load("/11_0_Fugu.fnt",11);
		fontSmall = BitmapFont.load("/11_b_Fugu.fnt",11);
		
		}catch(Exception exception){
			// A failed load ends up here, leaving that font and every later one null.
			System.out.println("Font is not create!!");
		} 
		menuCanvas = new CricketCanvas2();
		gameCanvas = new CricketCanvas();
		highScoreCanvas = new HighScoreCanvas();
		submitForm = new ScoreSubmitForm();
		
		try{
			// set current foreground screen
			if(display == null)
				display = Display.getDisplay(this); 
			display.setCurrent(menuCanvas);
		}catch(Exception exception){
			System.out.println("start up exception."+exception);
		}
		
		//		start the base running loop
		//	  0 milli second delay.. 40 millisecond intervals.	
			 new Timer().schedule(new RepaintTimerTask(), 0, 40);
		
		}
		
		/**
		 * @MIDletapi
		 */
	    public  void startApp()
	    {
	        // Resuming is forwarded only when the game canvas is the current screen.
	        if(display.getCurrent() == gameCanvas)
	            gameCanvas.showNotify();
	    }

	    /**
		 * @MIDletapi
		 */
	    public  void pauseApp()
	    {
	        if(display.getCurrent() == gameCanvas){
	            // paused is left unchanged while an over or wicket card shows; hideNotify runs in
	            // either case.
	            if(!gameCanvas.showOverCard && !gameCanvas.showWicketCard)
	                gameCanvas.paused = true;
	        	gameCanvas.hideNotify();
	        }
	    }
	    
	    
	    /**
		 * @MIDletapi
		 */
	    public  void destroyApp(boolean flag)
	    {

	    }
	   
	    /**
	     * Restarts the Background music.
	     */
	    public final void resumeMusic()
	    {
	        // Needs soundOn and an existing musicPlayer; start failures are ignored.
	        if(gameCanvas.soundOn)
	        try {
	            if(musicPlayer == null)
	                return;
	            musicPlayer.start();
	        }
	        catch(Exception ex) { }
	    }

	
	    
	    public final void loadSound(){
	    	try{
	    		// Keeps a player that is unrealized, realized or started. A closed player, or a
	    		// prefetched one (as a player becomes after playing to its end), is closed and
	    		// replaced.
	    		if(soundPlayer != null && soundPlayer.getState() != Player.CLOSED && soundPlayer.getState() != Player.PREFETCHED) 
	    		return;
	    		if(soundPlayer != null)
	    		soundPlayer.close();
	    		// The new player is left prefetched, ready for playSound.
	    		soundPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/app-55.amr"), "audio/amr");
		        soundPlayer.prefetch();
		        soundPlayer.realize();
	    	}
	    	catch(Exception exception){
	    		
	    	}
	    }
	
	    /**
	     * Plays the one shot sound effects.
	     */
	    public final void playSound()
	    {
	        if(gameCanvas.soundOn)
	        try {
	            if(soundPlayer == null)
	                return;
	            // soundStarted latches at 1 after the first start, so later calls do nothing until
	            // something sets it back to 0; stopSound does not.
	            if(soundStarted != 0)
	            	return;
	            soundPlayer.start();
	            soundStarted = 1;
	        }
	        catch(Exception ex) { }
	    }

	    
	    /**
	     * Stops the one shot sound effect.
	     */
	    public final void stopSound()
	    {
	        if(soundPlayer != null)
	        try {
	            soundPlayer.stop();
	        }
	        catch(Exception ex) { }
	    }

	    /**
	     * Encodes a value for a URL's query string: UTF-8, with all but letters, digits and "-_.~" as %XX.
	     */
	    public static String urlEncode(String value)
	    {
	        StringBuffer encoded = new StringBuffer();
	        try {
	            byte[] bytes = value.getBytes("UTF-8");
	            for(int i = 0; i < bytes.length; i++)
	            {
	                int b = bytes[i] & 0xff;
	                // Example: "a b" becomes "a%20b", and "é", UTF-8 bytes C3 A9, becomes
	                // "%C3%A9"; b >> 4 and b & 15 pick the two hex digits.
	                if((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.~".indexOf(b) != -1)
	                    encoded.append((char) b);
	                else
	                    encoded.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
	            }
	        }
	        catch(UnsupportedEncodingException ex) { }
	        // If UTF-8 were unsupported, getBytes would throw before the loop and the result would
	        // be empty.
	        return encoded.toString();
	    }

}
