/*
 * Collects parser Messages into a queue, appends each one to a log file, and forwards
 * user-priority messages, and progress for state 2 messages, to MainFrame on the Swing event
 * thread. sendMessage, setParserToolsState and getMessage are synchronized on the instance, so
 * senders and a consumer draining the queue with getMessage or printAll do not interleave list
 * updates. A static counter shared by all instances numbers the messages sent since the last
 * reset.
 */
package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.parsingTools.config.Config;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Message class processing. This class prepare message for user
 * 
 * 
 */

public class ParserMessageSender{
    
    //////////////////// OBJECT VARIABLES /////////
    
    MainFrame mainFrame;
    /**
     * FIFO queue of every sent Message; getMessage takes from the head.
     */
    List list;
    /**
     * Opened lazily by the first writeToLog call; it stays null if opening fails.
     */
    PrintWriter pwLog;

    /** 
     * Constructor
     * @param mainFrame
     */
    
    public ParserMessageSender(MainFrame mainFrame){
        this.mainFrame = mainFrame;        
        list = new ArrayList();
    }
    
    

    
    /**
     * send message to MainFrame
     * @param message
     */
    public synchronized void sendMessage(Message message){
        final Message finMessage = message;
        // Every message is queued whatever its priority, and stays there until getMessage removes
        // it.
        list.add(message);
        
        this.writeToLog(message);
        // The counter is static, so messages from every instance advance the same count.
        cnt++;
        // priority 0: user message
        if (message.priority == Message.USER && mainFrame!=null){
            // The UI update is posted with invokeLater because Swing components must be changed on
            // the event dispatch thread; the final copy is needed for the anonymous class to see
            // the message.
            SwingUtilities.invokeLater(
                    new Runnable(){
                        public void run(){
                            mainFrame.addParserText(finMessage);
                        }
                    });
        }
        
        // state 2: starting
        if (2 == message.state && mainFrame != null){
            // Stamps the message with the running count; the first message after a reset gets 1
            // and sends no progress, e.g. a starting message that arrives second gets 2 and is
            // forwarded.
            message.cnt=cnt;
            if (message.cnt != 1){
                SwingUtilities.invokeLater(
                        new Runnable(){
                            public void run(){
                                mainFrame.addParserProgress(finMessage);
                            }
                        });
            }
        }
    }
    
    public synchronized void setParserToolsState(int tool, int state){
    	final int t = tool;
    	final int s = state;

	    // Like the message updates, the tool state change is run later on the event dispatch
	    // thread.
	    SwingUtilities.invokeLater(
	            new Runnable(){
	                public void run(){
	                    mainFrame.setParserToolsState(t, s);
	                }
	            });
    }
    
    
    public synchronized Message getMessage(){
        // Null means the queue is empty.
        if (list.size() == 0)  return null;
        Message msg = (Message) (list.get(0));
        list.remove(0);
        return msg;
    }
    
    public void printAll(){
        System.out.println("\n\n >>>>>>>>>>>");

        // Drains the queue, so the messages are gone afterwards; states other than the three
        // listed are removed without printing.
        for (Message msg=getMessage();msg!=null;msg=getMessage())
            switch(msg.state){
            	case Message.ERROR: 
            		System.out.println("ERROR: "+msg.message);
            	break;
            	case Message.RUNNING: 
            		System.out.println("RUNNING: "+msg.message);
           		break;
            	case Message.STARTING: 
            		System.out.println("STARTING: "+msg.message);
           		break;
            }
    }
    
    static int cnt=0;
    
    public void writeToLog(Message msg){
        
        // Opening is retried on each call while pwLog is null, and failures are swallowed.
        // FileOutputStream without append truncates an existing pipeline.log when an instance
        // first logs.
        if (pwLog == null)
            try {
                String dir = Config.returnPath("logs");
                // The file name is appended directly to the returned directory string.
                String log = dir+"pipeline.log";
                FileOutputStream flog = new FileOutputStream(log);                               
                pwLog= new PrintWriter(flog);
            } catch (FileNotFoundException e) {
            } catch (ParseException e) {
            }
        // log file could not be opened
        if (pwLog == null) return;
        String output="";
        
        switch(msg.state){
        case Message.ERROR:
            output +="ERROR: ";
            break;
        case Message.RUNNING:
            output +="RUNNING: ";
            break;
        case Message.STARTING:
            output +="STARTING: ";
            break;
        case Message.CLOSING:
            output +="CLOSING: ";
            break;
        default:
            break;
        }
        
        switch(msg.priority){
        case Message.USER:
            output +="USER ";
            break;
        case Message.ADMIN:
            output +="ADMIN ";
            break;
        default:
            break;
        }
        
        // A full line reads like "ERROR: USER location=Name/method id = 7 message:" followed by
        // the message text on the next line.
        output +="location="+msg.name+"/"+msg.method+" ";
    
        output +="id = "+msg.id+" ";
        
        output +="message:\n"+msg.message+"";
        
        pwLog.println(output);
        
        if (msg.exception != null){
            pwLog.println("exception:");
            
            pwLog.flush();
                
            msg.exception.printStackTrace(pwLog);                        
            pwLog.println(msg.exception.traceBack());
        }
        pwLog.println("");
        pwLog.flush();
    }
    
    public void resetCounter(){
        cnt=0;
    }
    
    public void printCounter(){
        System.out.println("CNT: "+cnt);
    }

    /**
     * Runs when the collector finalizes the object; it also resets the static counter for all
     * instances and closes the log if it was opened.
     */
    public void finalize(){
        cnt=0;
        if (pwLog == null) return;
        pwLog.flush();
        pwLog.close();
    }
}
