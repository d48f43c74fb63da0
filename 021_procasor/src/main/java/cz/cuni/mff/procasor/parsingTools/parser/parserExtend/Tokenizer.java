package cz.cuni.mff.procasor.parsingTools.parser.parserExtend;

import cz.cuni.mff.procasor.gui.Message;
import cz.cuni.mff.procasor.gui.ParserMessageSender;
import cz.cuni.mff.procasor.parsingTools.config.Config;
import cz.cuni.mff.procasor.parsingTools.parser.InfoQueue;
import cz.cuni.mff.procasor.parsingTools.parser.ParserTool;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.RunningProcessException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.StartingProcessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * class Tokenizer starts particular process tokenising of the <code>Parser</code>,
 * which is written in other language and when the process is alive, it
 * processes messages (<code>String</code> sentence).
 * 
 */
public class Tokenizer extends ParserTool{

	/**
	 * Constructor, calls constructor of superclass ParserTool. Modified name.
	 * @param input reading OutputStream of the process which we get inputs
	 * @param output printWriter stream which write outputs into process
	 * @param iQ <code>InfoQueue</code> reference for direct sending information to GUI or console
 	 * @param pmSender <code>pmSender</code> for sending messages to GUI
	 * @throws ParseException if the superclass constructor fails
	 */
	public Tokenizer(InputStream input, OutputStream output, InfoQueue iQ, ParserMessageSender pmSender)
	  throws ParseException{
		// Config.returnPath looks up the tool directory by this.name, so the name must stay
		// "Tokenizer".
		super("Tokenizer", input, output, iQ, pmSender);
		this.name="Tokenizer";
	}// end constructor(.)


	/**
	 * overrides the runner process method. Starts the external tokenizer script
	 * and stores the started process.
	 * @return 0 when the process was started
	 * @throws ParseException if the process could not be started
	 */

	public int runProcess() throws ParseException{
		// exec with an array runs the single element as the command without splitting it on
		// spaces, so a directory containing spaces stays one path.
		String [] cmd=new String[1];
		String directory = Config.returnPath(this.name);
		// No separator is inserted, so the path returned for this name must already end with one.
		cmd[0]=directory+ "tokenizeE.perl";
		try {
			Runtime rt = Runtime.getRuntime();
			// start the process
			this.process = rt.exec(cmd);
		}
		catch ( IOException e ) {
			// The process is not started, so this.process keeps whatever value it had before.
			throw new ParseException(83,
					"Tokenizer","run_process",e.toString(),
					null);
		}
		// Always 0; failure is reported only through the exception.
		return 0;
	}// end of method runProcess()

 /**
 * Checks the Error in the connection of this parsing tool with the parsing process.
 * Reports either the error output of the process or its proper start.
 */
protected void  checkStartingError() throws StartingProcessException{
	try{
		// The error pipe is read only when it reports pending data. A process that has written
		// nothing to it is reported as started properly.
		if ( pipeCheckErrEnd.available() > 0  ){// Exist some errorMessage, must be parsed
			int len = pipeCheckErrEnd.available();
			char[] cbuf= new char[ len  ];
			brErr.read(cbuf,0, len);
            infoQueue.add(false, 1,name,"Unexpected Error output of the Parsing process" +
            		"Error message: "+new String(cbuf),null);
        }else {
            infoQueue.add(true, 1,name, ""+ name+" started properly." ,null);
        }
    }catch(InterruptedIOException ie ) {

			// A failure while terminating is only reported, not rethrown, so the interruption
			// message below is still queued.
			try{
				terminateParserTool();
			} catch (ParseException e){
				this.infoQueue.add(false, 1,name,
						"Error when closign initialization process of the Tokenizer tool." +
						"Error message: "+ e.toString(), e);
			}
        this.infoQueue.add(true, 1,name,
        		"The process was interrupted.",null);
    }catch(IOException ie ) {
    	 // Any other I/O failure ends the start check with code 251.
    	 throw new StartingProcessException(
    			 251, "Tokenizer", 
    			 "checkStartingError",ie.toString(),
    			 null);

    }
} // end of checkStartingError


/**
 * Reads the output of the tokenizer line by line, checks it against the expected
 * format, replaces brackets and passes each line on.
 */
protected void  checkRunningError() throws ParseException{
	String result=null;
	try{
		// readLine blocks until the tokenizer writes a line or closes its output; null means end
		// of stream and skips the loop.
		result = this.brOut.readLine();
		// Try to readout from the inputStream - will be blocked if there is no output.
		checkErrorOutput();
		while(result!=null){
			// nonword matches a run of characters that are neither ASCII letters, digits nor
			// whitespace.
			String word="([a-zA-Z0-9])*";
			String whitespace="\\s";
			String nonword="([((\\W)+|(_)*)&&[^\\s]])*";
			String abbreviation="([a-zA-Z0-9]+\\.)*";
			// a run of digits and nonword characters, one character a step and taken whole
			String numbers="(([0-9])|([((\\W)+|(_)*)&&[^\\s]]))*+";
			// matches() must cover the whole trimmed line. Tokens are separated by spaces, and a
			// token may not mix letters with punctuation. "He said , hello ." matches, while
			// "hello, world" is rejected.
			Pattern p = Pattern.compile("(("+word+" )|("+nonword+" )|("+abbreviation+" )|("+numbers+"))*("+word+"|"+nonword+")?$");
			Matcher m = p.matcher((result.trim()));
			boolean respond = m.matches();
			if(!respond){
				this.pmSender.sendMessage(new Message(393,
						Message.ERROR, Message.USER,
						"Tokenizer","checkRunningError", "Output of the Process does not respond to the regular expression!" +
						"\n\tOutput:"+result , null));
				throw new RunningProcessException(120, name, "checkRunningError",
						"Output of the Process does not respond to the regular expression!" +
						"\n\tOutput:"+result ,null);
			}
			// Checked again before forwarding, so a line is not passed on once the process has
			// reported an error.
			checkErrorOutput();// Check if the process has not returned an error
			//Modules of parser, can not work with brackets "(,...)" correctly and so brackets must be replaced.
			result = replaceBrackets(result);
			this.pmSender.sendMessage(new Message(151,
					Message.RUNNING, Message.ADMIN,
					this.name,"checkRunningError", name+" : Output >"+result, null));
			this.pwOut.println(result);
			// Flushed after each line so the next tool receives the sentence at once.
			this.pwOut.flush();
			this.infoQueue.add(true, 1,name,
	        "The sentence processed properly." ,null);
			// The loop ends only when the tokenizer closes its output stream.
			result = this.brOut.readLine();
		}//while()
		// Catches error output written after the last line.
		checkErrorOutput();// Check if the process has not returned next errors
	}catch(InterruptedIOException ie ) {
		try{
			terminateParserTool();
		} catch (ParseException e){
			this.infoQueue.add(false, 1,name,
					"Error when closign initialization process of the Tokenizer tool." +
					"Error message: "+ e.toString(), e);
		}
		this.infoQueue.add(true, 5,name, 
				"The process was interrupted.", null);
	}catch(IOException ie ) {
		throw new RunningProcessException(123, name,
				"checkRunningError",ie.toString(),
				null);
	}catch(ParseException ie ) {
		// Errors raised by the checks above are rethrown with code 1111, keeping the original as
		// cause.
		throw new RunningProcessException(
				1111, name,
				"checkRunningError","Error output message occured.",
				ie);
	}
}// end of method checkRunningError()
/**
 * Checks the Error output of the running process and throws if there is any.
 */
protected void checkErrorOutput() throws RunningProcessException{
	try{
		//errMessage
		if ( this.pipeCheckErrEnd.available() > 0  ){// Exist some errorMessage, must be parsed
			int len = pipeCheckErrEnd.available();
			char[] cbuf= new char[ len  ];
			brErr.read(cbuf,0, len);
            // The error text goes only to the info queue; the exception below does not carry it.
            infoQueue.add(false, 0,name,
              "Unexpected Error output of the Parsing process" +
              		"Error message: "+new String(cbuf),null);
			throw new RunningProcessException(261, name, "checkErrorOutput",
					"Unexpected Error output of the Parsing process",
					null);
        }
	} catch (RunningProcessException e){
		throw e;
	}catch(IOException e ) {
		throw new RunningProcessException(1111, name, "checkErrorOutput",
				e.toString(),
				null);
	}
}

	/**
	 * Replaces brackets in *result* string with tokens: "(" with "-LRB-" and ")" with "-RRB-".
	 * @param result String which contains a sentence from a requirement.
	 * @return the sentence with replaced brackets
	 */
	private String  replaceBrackets(String result){
	// The parentheses are escaped, so they are matched literally. The replacements contain no "$"
	// or "\", so they are inserted as written: "f(x)" becomes "f-LRB-x-RRB-".
	Pattern p  = Pattern.compile("\\(");
	result = result.replaceAll(p.pattern(),"-LRB-" );
	p  = Pattern.compile("\\)");
	result = result.replaceAll(p.pattern(),"-RRB-" );
	return result;
}// end of method replaceBrackets
}// end of class Tokenizer
