/*
 * Runs a morphological tool as a process and forwards each output line to pwOut after checking
 * that it forms a single token. runProcess starts the tool with a flag and a verb stem list taken
 * from the configured directory. Its startup check is a single look, without blocking, at waiting
 * error output, with no readiness line to wait for. checkRunningError reads brOut until the stream
 * ends, matching each line and calling checkErrorOutput before forwarding it. checkErrorOutput
 * turns any waiting error text into a RunningProcessException.
 */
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
 *  Java interface of MorphA.
 *  Class is used to communicate with the MorphA tool.
 *  Starting, running and closing the tool is done by class methods.
 */


public class MorphA extends ParserTool {
	
	/**
     * Instantiates a new morph a.
     *
     * @param input  The input.
     * @param output The output.
     * @param q      The info queue.
     * @param sender The message sender.
     * @throws ParseException The parse exception.
     */
    public MorphA(InputStream input, OutputStream output, InfoQueue q, ParserMessageSender sender) throws ParseException {
		super("MorphA",input, output, q, sender);
		name = "MorphA";
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#runProcess()
	 */
	public int runProcess() throws ParseException {
		// The list path is appended directly to the directory, so the directory must end with a
		// separator.
		String cmd[] = new String[3];

		String directory = Config.returnPath(name);		
		
		cmd[0] = directory + "morpha";
		cmd[1] = "-f";
		cmd[2] = directory + "verbstem.list";
		
		String msg = "Executing "+cmd[0]+ " " + cmd[1] + " " + cmd[2];
		
		// This message is sent before the try block, so it goes out even when exec then fails.
		pmSender.sendMessage(new Message(
				156,
				Message.STARTING,
				Message.ADMIN,
				name,
				"runProcess",
				name+" :"+msg,
				null
		));
		
		try {
			Runtime rt = Runtime.getRuntime();
			process = rt.exec(cmd);

		} catch (IOException e1) {
			// A failure to start becomes a plain ParseException with id 83.
			throw new ParseException(
					83,
					"MorphA",
					"run_process",
					e1.toString(),
					null
			);
		}
		// Always 0 on success; a failure arrives only as an exception.
		return 0;
	}
	
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#checkStartingError()
	 */
	protected void checkStartingError() throws StartingProcessException	{
				
		try {
			// Only error output already waiting at this moment is seen. If the tool has not
			// written yet, startup is reported as proper.
			if (pipeCheckErrEnd.available() > 0) { //MorphA has error messages on standart error output
				
    			int len = pipeCheckErrEnd.available();
    			char[] cbuf = new char[len];
				brErr.read(cbuf, 0, len);
				// Startup error text is queued as a failure, and the method returns without
				// throwing, so the caller gets no exception.
				infoQueue.add(false, 5, name, "Unexpected Error output of the Parsing process"+
									"Error message: " +new String(cbuf), null);
				
				return;
		    }
			infoQueue.add(true, 5, name, name+" started properly.", null);
		} catch (InterruptedIOException e)	{
			// An interrupted read stops the tool and returns normally; a failure while stopping is
			// only queued.
			try {
				terminateParserTool();
			} catch (ParseException e1) {
				infoQueue.add(false, 1, name,"Error when closign initialization process of the Tokenizer tool."+
						"Error message: " +e1.toString(), e1);
			}

			infoQueue.add(true, 5, name,"The process was interrupted.", null);
		} catch (IOException e1) {
			// Other read failures become id 251.
			throw new StartingProcessException(
					251,
					"MorphA",
					"checkStartingError",
					e1.toString(),
					null
			);
		}	
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#checkRunningError()
	 */
	protected void checkRunningError() throws RunningProcessException {
	
		try {
			String result = brOut.readLine();
			// Error output is checked once before the first line, then again at points inside and
			// after the loop.
			checkErrorOutput();
			while (result != null) {
				
				String word = "([a-zA-Z0-9])+";
				String whitespace  = "\\s";
				String nonword     = "([\\W&&[^\\s]]+|(_)+)|(\\-lrb\\-)+|(\\-rrb\\-)+";
				String abbreviation= "([a-zA-Z0-9]+\\.)*";
				String numbers	   = "(([0-9])*|"+nonword+")*";

				// The pattern has no whitespace, so matches() accepts only a trimmed line that is
				// a single alternative. Such a line is a word, punctuation, lowercase -lrb- or
				// -rrb-, a dotted abbreviation like "U.S.", or digits. "dogs" passes, while "the
				// dog" fails with 120. An empty line passes, because the abbreviation and number
				// parts can match nothing.
				Pattern p = Pattern.compile("("+word+"|"+nonword+"|"+abbreviation+"|"+numbers+")");
				Matcher m;
				boolean respond;			
				m = p.matcher(result.trim());
				respond = m.matches();

				if (!respond)	{
					pmSender.sendMessage(new Message(
							393,
							Message.RUNNING,
							Message.USER,
							"MorphA",
							"checkRunningError",
							"Does not match to regular expression: "+result,
							null
					));
					throw new RunningProcessException(
							120,
							name,
							"checkRunningError",
							"Output of the Process does not respond to the regular expression!",
							null
					);	

				}
				
				// The check comes after the match but before the write, so a line is not forwarded
				// once error text has appeared.
				checkErrorOutput();
					
				
				pwOut.println(result);
				pwOut.flush();

				infoQueue.add(true, 5, name, "The sentence processed properly.", null);
				result = brOut.readLine();
				
			}		
			// A final check catches error text written after standard output closed.
			checkErrorOutput();
			
		} catch (InterruptedIOException e)	{
			try {
				terminateParserTool();
			} catch (ParseException e1) {
				infoQueue.add(false, 1, name,"Error when closign initialization process of the Tokenizer tool."+
						"Error message: " +e1.toString(), e1);
			}
			infoQueue.add(true, 5, name,"The process was interrupted.", null);
		} catch (IOException e) {
			// A read failure becomes id 123.
			throw new RunningProcessException(
					123,
					"MorphA",
					"checkRunningError",
					e.toString(),
					null
			);
		} catch (RunningProcessException rpe)	{
			// Ids 120 and 261, and checkErrorOutput's 1111, all reach the caller as 1111, with the
			// original exception as prev.
			throw new RunningProcessException(
					1111,
					name,
					"checkRunningError",
					"Error output message occured.",
					rpe
			);
		}
	}
	
	/**
     * Check error output.
     *
     * @throws RunningProcessException the running process exception
     */
    protected void checkErrorOutput() throws RunningProcessException {
    	
    	try {
    		// The available count is sampled without blocking, and up to that many characters are
    		// then read from brErr and queued at level 0.
    		if (pipeCheckErrEnd.available() > 0) { //Parser has error messages on standart error output
    			int len = pipeCheckErrEnd.available();
    			char[] cbuf = new char[len];
				brErr.read(cbuf, 0, len);
				infoQueue.add(false, 0, name, "Unexpected Error output of the Parsing process"+
									"Error message: " +new String(cbuf), null);
				throw new RunningProcessException(
						261,
						this.name, "checkErrorOutput",
						"Unexpected Error output of the Parsing process", null);
		    }
    	} catch (RunningProcessException rpe) {
    		// Passed on unchanged so that checkRunningError can wrap it.
    		throw rpe;
    	} catch (IOException e) {
    		// Unlike the parser class, a read failure here becomes a RunningProcessException, so
    		// checkRunningError's catch wraps it again.
    		throw new RunningProcessException(
    				1111,
    				name, "checkErrorOutput",
    				e.toString(), null);
    	}
    	
    }
	
}
