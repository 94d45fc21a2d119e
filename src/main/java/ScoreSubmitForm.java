/*
 * Collects the player's name and e-mail, submits the score online, and keeps the local top-five
 * table in the record store. OK copies the fields into GMIDlet's static name and e-mail, then
 * starts a worker thread that sends the score as an HTTP GET and returns to the menu; Cancel
 * returns at once. loadGame reads or creates record 1 as saveData. saveGame merges score into the
 * menu canvas's rankScores and labels and writes them back to that record, so loadGame must have
 * run on the store first.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class ScoreSubmitForm extends Form implements GameStrings, Runnable, CommandListener {

		private HttpConnection connection;
		private int responseCode;
	    private TextField nameField,emailField;
	    private  Command okCommand,cancelCommand;
	    private Thread worker;
	    /**
	     * Shared by the static load and save methods; closeRecordStore sets it back to null.
	     */
	    private static RecordStore recordStore;
	    int score=0;
	    static String saveData="0%A!B";
	    public ScoreSubmitForm()
	    {
	        super("Submit Your Score");
	        okCommand = new Command("OK",Command.SCREEN,1);
	        cancelCommand= new Command("Cancel",Command.CANCEL,1);
	        // The fields start as a single space, hold up to 15 and 30 characters with no input
	        // constraint, and then take the stored name and e-mail.
	        nameField = new TextField("Name:"," ",15,0);
	        emailField = new TextField("Email:"," ",30,0);
	        if(GMIDlet.playerName != null)
	        nameField.setString(GMIDlet.playerName);
	        if(GMIDlet.playerEmail != null)
	        emailField.setString(GMIDlet.playerEmail);
	        addCommand(okCommand);
	        addCommand(cancelCommand);
	        append(nameField);
	        append(emailField);
	        // Created but not started, so isAlive is false and the first OK is accepted.
	        worker = new Thread(this);
	        this.setCommandListener(this);
	    }

	    public final void commandAction(Command command, Displayable d)
	    {
	        // OK is ignored while a submission thread is running, so only one request is in
	        // flight.
	        if(command == okCommand && !worker.isAlive())
	        {
	        	GMIDlet.playerName = nameField.getString();
	        	GMIDlet.playerEmail = emailField.getString();
	            // A field holding only spaces passes this check.
	            if(GMIDlet.playerName.equals("") || GMIDlet.playerName == null || GMIDlet.playerEmail.equals("") || GMIDlet.playerEmail == null)
	            {
	                append("Please fill in name and e-mail\n");
	                return;
	            }
	            append((new StringBuffer()).append("Name:").append(GMIDlet.playerName).append("\nEmail:").append(GMIDlet.playerEmail).toString());
	            // A finished Thread cannot be restarted, so each submission gets a new one.
	            worker = new Thread(this);
	            worker.start();
	            return;
	        }
	        if(command == cancelCommand)
	        {
	        	GMIDlet.menuCanvas.screenState= 104;
	        	GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
	        }
	    }
	    
	    
	    
	    
	    
	    
	    /**
	     * Saves game in the record store.
	     */
	    public final void saveGame()
	    {
	    	System.out.println("saveGame is called...");
	        int top_score = score;
	        String top_name = GMIDlet.playerName;
	        // Carries the new score down the descending table: wherever a stored score is lower,
	        // the two swap, so the last one falls off. Example: {90, 70, 50, 30, 10} with 60
	        // becomes {90, 70, 60, 50, 30}. An equal score goes below the existing one.
	        for(int k = 0; k < 5; k++)
	        if(GMIDlet.menuCanvas.rankScores[k] < top_score)
	        {
	    			int tmp = GMIDlet.menuCanvas.rankScores[k];
	    			GMIDlet.menuCanvas.rankScores[k] = top_score;
	    			top_score  = tmp;
	    			String tname = GMIDlet.menuCanvas.labels[k];
	    			GMIDlet.menuCanvas.labels[k] = top_name;
	    			top_name = tname;
	    			}
		    	
	        // Each label and score pair uses its own separators; the player's name and e-mail
	        // follow % and &, and $ ends the string. The default written by loadGame has the same
	        // shape.
	        saveData = GMIDlet.menuCanvas.labels[0]+"@"+GMIDlet.menuCanvas.rankScores[0]+"/"
	        +GMIDlet.menuCanvas.labels[1]+"*"+GMIDlet.menuCanvas.rankScores[1]
	        +"~"+GMIDlet.menuCanvas.labels[2]+"^"+GMIDlet.menuCanvas.rankScores[2]
	        +"("+GMIDlet.menuCanvas.labels[3]+")"+GMIDlet.menuCanvas.rankScores[3]
	        +"!"+GMIDlet.menuCanvas.labels[4]+"#"+GMIDlet.menuCanvas.rankScores[4]
	        +"%"+GMIDlet.playerName+"&"+GMIDlet.playerEmail+"$";
	        
	                try {
	                    ByteArrayOutputStream outputStream = null;
	                    DataOutputStream  dataOutputStream = null;
	    	            byte[] record ;
	                    try {
	                    outputStream = new ByteArrayOutputStream();
	                    dataOutputStream = new DataOutputStream(outputStream);
	                    // writeUTF adds a two-byte length prefix, which readUTF in loadGame relies
	                    // on.
	                    dataOutputStream.writeUTF(saveData);
	                    record = outputStream.toByteArray();
	 
	                    dataOutputStream.close();
	                    } catch (IOException ioe) { 
	                    	throw new RecordStoreException(); 
	                    }
	                    recordStore = RecordStore.openRecordStore("DDBB", true);
	                    // Record 1 must already exist. Any record-store failure, including an
	                    // encoding error mapped above, is dropped without notice.
	                    recordStore.setRecord(1,record,0,record.length);
	                    closeRecordStore();
	                    } catch (RecordStoreException rse) { }
	                    
	    }
	    
	    /**
	     * Loads game to the record store for the first time.
	     */
	    static void loadGame()
	    {
	    	System.out.println("getRecord called...");
	    	byte[] record;
	        try {
	        	ByteArrayInputStream inputStream     =null;
	        	DataInputStream 	 dataInputStream =null;
	        	recordStore = RecordStore.openRecordStore("DDBB", true);
	            // On an empty store, a default table is written as the first record, which gets ID
	            // 1: labels A to E, each with score 0, and no name or e-mail.
	            if(recordStore.getNumRecords() == 0) {
	            	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	                DataOutputStream 	 dataOutputStream = new DataOutputStream(outputStream);
	                try {
	                	try {
	                	saveData = "A@0/B*0~C^0(D)0!E#0%&$";
	                    dataOutputStream.writeUTF(saveData);
	                    record = outputStream.toByteArray();
	       
	                    dataOutputStream.close();
	                	} catch (IOException ioe) {
	                		System.out.println(ioe);
	                		throw new RecordStoreException();
	                	}
	                    recordStore.addRecord(record, 0, record.length);
	                } catch (RecordStoreException rse) {
	                    closeRecordStore();
	                    System.out.println(rse);
	                } } else {
	                	
	                	if((record=recordStore.getRecord(1))!=null)
	                	{
	                		try {
	                		inputStream     = new ByteArrayInputStream(record);
	            			dataInputStream = new DataInputStream(inputStream);
	            			saveData        = dataInputStream.readUTF();
	            			System.out.println("gameData="+saveData);
	            			dataInputStream.close();
	            			// An empty saved string falls back to the same default.
	            			if(saveData.equals("")){
	            				saveData = "A@0/B*0~C^0(D)0!E#0%&$";
	            			}
	                		}catch (IOException ioe) {
	                		}
	                	}
	                }
	        } catch (RecordStoreException rse) {
	            System.out.println(rse);
	        }
	        closeRecordStore();
	    }
	    private static void closeRecordStore()
	    {
	        if(recordStore != null)
	        {
	            try {
	                recordStore.closeRecordStore();
	            } catch(RecordStoreException rse) { }
	            // Nulling the field makes a second call do nothing.
	            recordStore = null;
	        }
	    }






	    public final void run() 
	    {
	        append("Please wait while retrieving online scores...");
	        try 
	        {
	            System.out.println("midlet.newlyname="+GMIDlet.playerName);
	            System.out.println("midlet.newlyemai="+GMIDlet.playerEmail);
	            // Spaces in the name become underscores before encoding; the e-mail is only
	            // encoded.
	            connection = (HttpConnection)Connector.open((new StringBuffer())
	        	.append("http://www.redmaple.example/backend/scoresubmission.asp?game=PowerPlayCricket&name=")
	            .append(GMIDlet.urlEncode(GMIDlet.playerName.replace(' ','_')))
	            .append("&score=")
	            .append(score)
	            .append("&series=N60")
	            .append("&email=")
	            .append(GMIDlet.urlEncode(GMIDlet.playerEmail))
	            .toString()
	           );
	            // Reading the response code sends the request. The code is only logged; once it is
	            // read, the form is emptied, OK is removed and the menu is shown with screenState
	            // 104.
	            responseCode = connection.getResponseCode();
	            System.out.println((new StringBuffer()).append("xxxxxxxxxxxxx:").append(responseCode).toString());
	            for(; size() > 0; delete(size() - 1));
	            removeCommand(okCommand);
	        	GMIDlet.menuCanvas.screenState=104;
	        	GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
	        } 
	        catch(Exception exception)
	        {
	            exception.printStackTrace();
	            // On failure the form is emptied and a message shown; OK stays, so the player can
	            // retry.
	            for(; size() >= 1; delete(size() - 1));
	            append("Connection Failed\n");
	        }
	        
	        finally{
	        	try {
	        		if(connection != null)
	        			connection.close();
	        	} catch(IOException ioe) { }
	        }
	       
	    }



}
