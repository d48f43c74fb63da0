/*
 * Starts an external parser executable and passes its bracketed parse trees on to pwOut.
 * runProcess builds the command from the directory that Config returns and stores the started
 * process in process. checkStartingError then reads brErr line by line until a readiness line
 * appears. checkRunningError reads brOut until the stream ends, forwarding lines that begin with
 * '(' and calling checkErrorOutput around each line. Any data waiting on the error side aborts the
 * run with an exception.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/** 
 *  Java interface of the CollinsParser.
 *  Class is used to communicate with the Parser tool.
 *  Starting, running and closing the tool is done by class methods.
 */


public class CollinsParser extends ParserTool {

	/**
     * Instantiates a new collins parser.
     *
     * @param input  The input.
     * @param output The output.
     * @param q      The info queue.
     * @param sender The message sender.
     * @throws ParseException The parse exception.
     */
    public CollinsParser(InputStream input, OutputStream output, InfoQueue q, ParserMessageSender sender) throws ParseException {
		super("Collins Parser",input, output, q, sender);		
		name = "Collins Parser";
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#runProcess()
	 */
	public int runProcess() throws ParseException {
		// The first three entries are paths and the last five are fixed numeric arguments, passed
		// to the executable as they stand.
		String[] cmd = new String[8];
		
		// Each path is formed by appending directly to this string, so the configured directory
		// must end with a path separator.
		String directory = Config.returnPath(name);		
		
		cmd[0] = directory + "code/parser";
		cmd[1] = directory + "model2";
		cmd[2] = directory + "models/model2/grammar";
		cmd[3] = "10000";
		cmd[4] = "1";
		cmd[5] = "1";
		cmd[6] = "1";
		cmd[7] = "1";
		
		try {
			Runtime rt = Runtime.getRuntime();
			
			String msg = "Executing "+cmd[0]+ " " +cmd[1]+ " "+ cmd[2] + "...";
						
			// Only the executable and the first two arguments appear in the logged command line.
			pmSender.sendMessage(new Message(
					156,
					Message.STARTING,
					Message.ADMIN,
					name,
					"runProcess",
					name+" :"+msg,
					null
			));	
			
			// Passing an array makes each element a single argument with no shell word splitting,
			// so paths that contain spaces stay whole.
			process = rt.exec(cmd);
			
		} catch (IOException e1) {
			// A failure to start, such as a missing executable, becomes a plain ParseException
			// with id 83 rather than a StartingProcessException.
			throw new ParseException(
					83,
					"CollinsParser",
					"run_process",
					e1.toString(),
					null
			);
		}
		// Always 0 when it returns; failure is signalled only by the exception.
		return 0;
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#checkStartingError()
	 */
	protected void checkStartingError() throws StartingProcessException	{

		BufferedReader input = brErr;
		String line;
				
		try {
			boolean go = true;
			
			// Every line, including the final null, is logged to pmSender before it is tested.
			line = input.readLine();

			while (go) {
				pmSender.sendMessage(new Message(
						161,
						Message.STARTING,
						Message.ADMIN,
						name,
						"checkStartingError",
						name+" : Output>"+ line,
						null
				));
				// A null line means the error stream ended before the readiness line appeared,
				// which is reported as id 111.
				if (line == null) {
					// unexpected situation
					throw new StartingProcessException(
							111,
							"CollinsParser",
							"checkStartingError",
							"Unexpected end of Process output.",
							null
					);
				}
				// The readiness test runs before the ERROR test, so a line that holds both the
				// readiness text and "error" in any case counts as success. Any other line holding
				// "error" in any case fails with id 112.
				if (line.indexOf("Hash table: 3600000 lines read") != -1) {
					go = false;
					break;
				}
				// check whether errors in starting section occurs
				else if (line.toUpperCase().indexOf("ERROR") != -1)	{
					throw new StartingProcessException(
							112,
							"CollinsParser",
							"checkStartingError",
							"Error occured in initialization process. Error message was founded.",
							null
					);
				}
				line = input.readLine();
			}
			infoQueue.add(true, 4, name, name+" started properly.", null);

		} catch (InterruptedIOException e)	{
			// An interrupted read stops the tool and returns normally, so the caller sees no
			// exception. A failure while stopping is queued rather than thrown.
			try {
				terminateParserTool();
			} catch (ParseException e1) {
				infoQueue.add(false, 1, name,"Error when closign initialization process of the Tokenizer tool."+
						"Error message: " +e1.toString(), e1);
			}
			infoQueue.add(true, 4, name,"The process was interrupted.", null);
		} catch (IOException e1) {
			// Other read failures reuse id 111, the same id as an early end of the stream.
			throw new StartingProcessException(
					111,
					"CollinsParser",
					"checkStartingError",
					e1.toString() + ":" + e1.getMessage(),
					null
			);
		}
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#checkRunningError()
	 */
	protected void checkRunningError() throws RunningProcessException {
		try {
			// The loop ends only when brOut reaches end of stream, so the method blocks for as
			// long as the process keeps writing.
			String result = brOut.readLine();
			checkErrorOutput();
			
			while (result != null) {

				// Error output is checked before each line is handled, so a stray error message
				// stops processing before that line is forwarded.
				checkErrorOutput();
				// pass on lines holding a bracketed parse tree
				if (result.indexOf('(') == 0) {
					// Only lines starting with '(' are checked and forwarded; the trimmed copy
					// cannot be empty because it keeps that '('. For example, "(S (NP x)) "
					// passes, but "(S (NP" throws 152, which the ParseException catch below
					// rewraps as 1111.
					String tmp = result.trim();
					if (tmp.charAt(tmp.length()-1) != ')') {
						pmSender.sendMessage(new Message(
								394,
								Message.RUNNING,
								Message.USER,
								"Collins Parser",
								"checkRunningError",
								"Does not match to regular expression: "+result,
								null
						));
						throw new RunningProcessException(
								152,
								this.name,
								"checkRunningError",
								"Output of the Process does not respond to the regular expression!",
								null
						);	
					}
					
					// Flushing after each tree makes every sentence visible downstream at once.
					pwOut.println(result);
					pwOut.flush();
					infoQueue.add(true, 4, name, "The sentence processed properly.", null);
				}
				// Every output line is logged, whether or not it was forwarded.
				pmSender.sendMessage(new Message(
						151,
						Message.RUNNING,
						Message.ADMIN,
						name,
						"checkRunningError",
						name+" : Output >"+ result,
						null
				));
				result = brOut.readLine();
			}		

			// A last check catches error text written after standard output closed.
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
			throw new RunningProcessException(
					123,
					"CollinsParser",
					"checkRunningError",
					e.toString(),
					null
			);
		} catch (ParseException pe) {
			// RunningProcessException is a ParseException, so ids 152 and 261 both end up here and
			// reach the caller as 1111, with the original exception as prev.
			throw new RunningProcessException(
					1111,
					this.name,
					"checkRunningError",
					"Error output message occured.",
					pe
			);
		}
	}
	
	/**
     * Check error output.
     *
     * @throws ParseException the parse exception
     */
    protected void checkErrorOutput() throws ParseException {
		
    	try {
    		// The amount available is sampled without blocking; if it is zero, the method returns
    		// at once.
    		if (pipeCheckErrEnd.available() > 0) { //Parser has error messages on standart error output
    			
    			int len = pipeCheckErrEnd.available();
    			char[] cbuf = new char[len];
				// Up to len characters are read from brErr, logged at level 0, and then the run
				// fails with id 261.
				brErr.read(cbuf, 0, len);
				infoQueue.add(false, 0, name, "Unexpected Error output of the Parsing process"+
									"Error message: " +new String(cbuf), null);
				throw new RunningProcessException(
						261,
						this.name, "checkErrorOutput",
						"Unexpected Error output of the Parsing process", null);
		    }
    	} catch (RunningProcessException rpe) {
    		// Passed on unchanged; only an IOException is converted, into a plain ParseException
    		// with id 1111.
    		throw rpe;
    	} catch (IOException e) {
    		throw new ParseException(
    				1111,
    				this.name, "checkErrorOutput",
    				e.toString(), null);
    	}
    	
    }
	
	
}
