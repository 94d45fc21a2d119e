import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

/**
 * Each tick repaints only the canvas currently displayed; other canvases are left alone.
 */
public final class RepaintTimerTask extends TimerTask
{
	private Canvas currentCanvas;

	public final void run() 
	{		  
	    Object current = GMIDlet.display.getCurrent();
	    // While the score form is shown there is nothing to repaint: skip this tick
	    if(!(current instanceof Canvas)) return;
	    currentCanvas = (Canvas) current;	    	    
	    if(currentCanvas == GMIDlet.menuCanvas)
	    {
	        GMIDlet.menuCanvas.repaint();
	    }
	    else if(currentCanvas == GMIDlet.gameCanvas)
	    {
	        // With either card up, the first tick at cardStep 0 repaints and sets it to 1; later
	        // ticks skip until cardStep is 0 again.
	        if((GMIDlet.gameCanvas.showWicketCard == false) && (GMIDlet.gameCanvas.showOverCard == false))
	        {
	            GMIDlet.gameCanvas.repaint();	            
	        }
	        else
	        {
	            // Once an innings or the match has ended, repaint only a single time
	            if(GMIDlet.gameCanvas.cardStep == 0)
	            {
	                GMIDlet.gameCanvas.repaint();	                
	                GMIDlet.gameCanvas.cardStep = 1;
	            }
	        }
	    }
	    else if(currentCanvas == GMIDlet.highScoreCanvas)
	    {
	        GMIDlet.highScoreCanvas.repaint();
	    }
	}

}
