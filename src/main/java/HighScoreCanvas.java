/*
 * Shows the global top scores fetched over HTTP. The constructor starts a worker thread that loops
 * forever every 60 ms. Setting gameState to 1 makes it request the list once; gameState then keeps
 * counting up, so no further request is made until it is set back to 1. The reply is split into
 * entries that paint draws as a table of up to six rows. The right soft key or # closes any
 * connection and returns to the menu.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;

final class HighScoreCanvas extends GameScreen implements Runnable {

	private  String responseText;
	private HttpConnection connection;
	private Thread worker;
	private int entryCount;
	 private String[] entries;
	 int gameState=0;
	 private int rowHeight;
	 private int topY;
	 
	HighScoreCanvas(){
		 worker = new Thread(this);
		 worker.start();
	}
	
	
	 /**
	  * Expects the count as the text from after the first '{' to the end, and each entry followed
	  * by "~~". Example: "1,AB-50~~2,CD-40~~{2" gives count 2 with entries "1,AB-50" and
	  * "2,CD-40". Once the last slot is reached, further entries overwrite it.
	  */
	 private void parseEntries()
	    {
	        try
	        {
	            int count = Integer.parseInt(responseText.substring(responseText.indexOf('{') + 1, responseText.length()));
	            String[] parsed = new String[count];
	            int i = 0;
	            // The loop consumes responseText, dropping each entry and its "~~".
	            for(; responseText.indexOf("~~") != -1; responseText = responseText.substring(responseText.indexOf("~~") + 2))
	            {
	                parsed[i] = responseText.substring(0, responseText.indexOf("~~"));
	                if(i < count - 1)
	                    i++;
	            }
	            // the repaint timer paints meanwhile: it sees no entries until all are parsed
	            entryCount = 0;
	            entries = parsed;
	            entryCount = count;

	        }
	        catch(Exception exception)
	        {
	            // A malformed reply is only logged, and the previous entries stay.
	            exception.printStackTrace();
	        }
	    }
	    
    public final void run() {
	        do {
	            if(gameState==1){ 
	            	InputStream inputStream = null;
	            	try {
	            	responseText = "";
					connection = (HttpConnection) Connector
							.open("http://www.redmaple.example/backend/globalhighscore1.asp?game=UraniumInc"+"&series=N60"+"&name="+GMIDlet.urlEncode(GMIDlet.playerName)+"&email="+GMIDlet.urlEncode(GMIDlet.playerEmail));
					inputStream = connection
							.openInputStream();
					int response = -1;
					while ((response = inputStream.read()) != -1) {
						// Each byte becomes one char, with no character decoding.
						responseText += (char) response;
					}
	                parseEntries();
	            	}catch(Exception exception){
	            		// On any failure the menu is shown again with screenState 104, as the Back
	            		// key does.
	            		GMIDlet.menuCanvas.screenState=104;
	            		GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
	            		exception.printStackTrace();
	            	}finally{
	            		try{
	            			if(inputStream != null)
	            				inputStream.close();
	            		}
	            		catch(Exception exception){}
	            		if(connection !=null){
	            		try{
	            			connection.close();
	            		}
	            		catch(Exception exception){}
	            	}
	            	}	
	        	}
	            // Counting past 1 is what stops the fetch from repeating.
	            if(gameState > 0)
	                gameState++;
	            try
	            {
	                Thread.sleep(60L);
	            }
	            catch(InterruptedException ie)
	            {
	                ie.printStackTrace();
	            }
	        } while(true);
	    }
	    
	    
	    public final void paint(Graphics graphics)
	    {
	    	   graphics.setClip(0, 0, ImageBank.screenWidth , ImageBank.screenHeight );
	           graphics.drawImage(ImageBank.menuBackground,0,0,20);
	           this.rowHeight = 18;
	           this.topY = 70;
	           for(int y = 0; y < 4; y++)
	            {
	                graphics.setColor(0x3e3e3e);
	                // By precedence the offset is y * rowHeight * 2: darker bands start at 61, 97,
	                // 133 and 169, with the three lighter ones between them, giving seven 18-pixel
	                // bands.
	                graphics.fillRect(ImageBank.screenWidth/2 - 75,this.topY - 9 + (y * this.rowHeight << 1), 150, rowHeight);
	            }

	            for(int y = 0; y < 3; y++)
	            {
	                graphics.setColor(0x2a2a2a);
	                graphics.fillRect(ImageBank.screenWidth/2 - 75, this.topY - 9 + this.rowHeight + (y * this.rowHeight << 1), 150, rowHeight);
	            }

	            graphics.setColor(0xffffff);
	            // The column divider spans all seven bands, 126 pixels.
	            graphics.fillRect(89, this.topY - 9, 1, this.rowHeight * 7);
	            
	            GMIDlet.fontBigWhite.drawText(graphics, "Rank", ImageBank.screenWidth/2 - 50, this.topY, 3);
	            GMIDlet.fontBigWhite.drawText(graphics,  "Score", ImageBank.screenWidth/2 + 45, this.topY, 3);
	        	
	        	for(int a=0;a< entryCount; a++){
	        		
	        		if(a<6)
	        		{
	        			// When the first entry has no comma, the first two entries are treated as
	        			// non-rows, and row a shows entry a + 2.
	        			if(entries[0].indexOf(",") == -1){
	        				
	        				if(a+2 >= entryCount)
	        					break;
	        				if(entries[a+2].indexOf(",") != -1){
	        			// The rank is the text before the first comma, or before the first '-'
	        			// when there is no comma; the score is the text after the first '-'.
	        			// Example: "1,AB-50" shows 1 and 50.
	        			GMIDlet.fontBigWhite.drawText(graphics, entries[a+2].substring(0,entries[a+2].indexOf(",")), ImageBank.screenWidth/2 - 47, 87+a*this.rowHeight,3);
	        				} else {
	        					GMIDlet.fontBigWhite.drawText(graphics, entries[a+2].substring(0,entries[a+2].indexOf("-")), ImageBank.screenWidth/2 - 47, 87+a*this.rowHeight,3);
	        				}
	        			GMIDlet.fontBigWhite.drawText(graphics, entries[a+2].substring(entries[a+2].indexOf("-")+1), 130, 87+a*this.rowHeight,3);
	        			}  else  {
	        				if(entries[a].indexOf(",") != -1){
		        			GMIDlet.fontBigWhite.drawText(graphics, entries[a].substring(0,entries[a].indexOf(",")), ImageBank.screenWidth/2 - 47, 87+a*this.rowHeight,3);
	        				}else	{
	        					GMIDlet.fontBigWhite.drawText(graphics, entries[a].substring(0,entries[a].indexOf("-")), ImageBank.screenWidth/2 - 47, 87+a*this.rowHeight,3);
	        				}
	        			GMIDlet.fontBigWhite.drawText(graphics, entries[a].substring(entries[a].indexOf("-")+1), 130, 87+a*this.rowHeight,3);
	        			}
	        			
	        		}
	        	}
	        	
	            graphics.setColor(0);
	            graphics.fillRect(0, this.getHeight() - 14, this.getWidth(), 14);
	            // Anchor 40 is BOTTOM|RIGHT, pinning the label to the bottom-right corner over the
	            // black strip.
	            GMIDlet.fontBigWhite.drawText(graphics, "Back(#)", ImageBank.screenWidth,ImageBank.screenHeight, 40);
	        	
	    }

	
	public final void keyPressed(int keyCode) {
		if ( keyCode == KeyCodes.softKeyRight 
				|| keyCode == KeyCodes.altKeyPound || keyCode == '#') {	
			
			// If closing throws, the return to the menu is skipped as well.
			try {
			if(connection != null)
			connection.close();
			System.gc();
			GMIDlet.menuCanvas.screenState=104;
        	GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
        	
			}catch(Exception exception){}
		}	
	}	
}
