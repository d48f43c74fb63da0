/*
 * Runs a tagging script through bash and turns each tagged output line into the count-prefixed,
 * space-separated form that is written to pwOut. runProcess fills the cmd field and starts the
 * process. checkStartingError reads brErr until a banner line appears. checkRunningError then
 * reads one line from brOut and one from brErr on each pass, so the two streams must stay paired.
 * Each output line must match a word_TAG pattern before collinsInputFormat rewrites it. An
 * unpaired line left on either stream after the loop is reported as an error.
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
 *  Java interface of the MXPostTagger.
 *  Class is used to communicate with the Parser tool.
 *  Starting, running and closing the tool is done by class methods.
 */


public class MXPostTagger extends ParserTool {
	
	/**
	 * Filled by runProcess on each call; it holds the shell, the script and its project file.
	 */
	String[] cmd = new String[3];
	
	/**
     * Instantiates a new MX post tagger.
     *
     * @param input  The input.
     * @param output The output.
     * @param q      The info queue.
     * @param sender The message sender.
     * @throws ParseException The parse exception.
     */
    public MXPostTagger(InputStream input, OutputStream output, InfoQueue q, ParserMessageSender sender) throws ParseException	{
		super("MXPostTagger",input, output, q, sender);		
		name = "MXPostTagger";
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#runProcess()
	 */
	public int runProcess() throws ParseException {
		// The script paths are appended directly to this string, so the directory must end with a
		// separator.
		String directory = Config.returnPath(name);		
			
		// bash receives the script path and the project path as separate arguments; exec does no
		// shell parsing of the array itself.
		cmd[0] = "/bin/bash";
		cmd[1] = directory +"mxpost";
		cmd[2] = directory + "tagger.project";
				
		try { 
			Runtime rt = Runtime.getRuntime();	
			
			String msg = "Executing "+cmd[0]+ " " +cmd[1]+ " "+ cmd[2];
						
			pmSender.sendMessage(new Message(
					156,
					Message.STARTING,
					Message.ADMIN,
					name,
					"runProcess",
					name+" :"+msg,
					null
			));	
			
			// Storing the process here is what the later stream reads rely on.
			process = rt.exec(cmd);
							
		} catch (IOException e1) {
			throw new ParseException(
					83,
					"MXPostTagger",
					"run_process",
					e1.toString(),
					null
			);
		}
		return 0;
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.procasor.parsingTools.parser.ParserTool#checkStartingError()
	 */
	protected void checkStartingError() throws StartingProcessException 	{

		String line;
				
		try {
			boolean go = true;
			
			line = brErr.readLine();
			int j = 0;
			
			while (go) {
				// Lines are logged with an ERROR label because they come from brErr; the final
				// null is logged too.
				pmSender.sendMessage(new Message(
						151,
						Message.STARTING,
						Message.ADMIN,
						name,
						"checkStartingError",
						name+" : ERROR >"+ line,
						null
				));
				// The stream ended before the banner line appeared, which is reported as id 111.
				if (line == null) {
					// unexpected situation
					throw new StartingProcessException(
							111,
							"MXPostTagger",
							"checkStartingError",
							"Unexpected end of Process output.",
							null
					);
				}
				if (line.indexOf("*Copyright (c) 1997 Adwait Ratnaparkhi*")!=-1) {
					go=false;
					break;
				}
				// check whether errors in starting section occurs
				else if (line.toUpperCase().indexOf("ERROR")!=-1)	{
					throw new StartingProcessException(
							112,
							"MXPostTagger",
							"checkStartingError",
							"Error occured in initialization process. Error message was founded.",
							null
					);
				}
				line=brErr.readLine();
			}

			// Success is queued at level 2, the level every message from this class uses.
			infoQueue.add(true, 2, name, name+" started properly.", null);
		} catch (InterruptedIOException e)	{
			// An interrupted read stops the tool and returns without throwing; a failure while
			// stopping is only queued.
			try {
				terminateParserTool();
			} catch (ParseException e1) {
				infoQueue.add(false, 1, name,"Error when closign initialization process of the Tokenizer tool."+
						"Error message: " +e1.toString(), e1);
			}

			infoQueue.add(true, 2,name,"The process was interrupted.", null);
		} catch (IOException e1) {
			throw new StartingProcessException(
					111,
					"MXPostTagger",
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
			// One line is read from each stream per pass. The loop continues only while both give
			// a line, so output and error lines must match one to one.
			String errInfo = brErr.readLine();
			int intOutputLine = 0;
			
			while ((result != null) && (errInfo != null))	{
				String word = "([a-zA-Z0-9])+";
				String whitespace  = "\\s";
				String nonwordchar = "[\\W&&[^\\s]]+";
				String nonword     = "([\\W&&[^\\s]]+|(_)+)|(\\-LRB\\-)+|(\\-RRB\\-)+";
				String abbreviation= "([a-zA-Z0-9]+\\.)*";
				String tag	 	   = "(([A-Z]+\\$?)|(-LRB-)|(-RRB-)|"+nonwordchar+")";				
				String end		   = "(._.)|("+nonword+"_.)";
				String numbers	   = "(([0-9])*|"+nonword+")*";

				// The pattern is compiled again on every pass. It matches zero or more token_TAG
				// groups separated by whitespace, then an optional end token. A tag is capital
				// letters with an optional '$', -LRB-, -RRB-, or a run of punctuation. "The_DT
				// dog_NN ._." matches, and an empty line also matches, because every part may
				// repeat zero times.
				Pattern p = Pattern.compile("(("+word+"|"+nonword+"|"+abbreviation+"|"+numbers+")"+ "_" + tag + "(\\s)*)*" + "("+end+")?(\\s)*$");
				Matcher m;
				boolean respond;			
				// Only the trimmed line is matched, but the untrimmed line is what
				// collinsInputFormat rewrites.
				m = p.matcher(result.trim());
				respond = m.matches();

				if (!respond)	{
					pmSender.sendMessage(new Message(
							393,
							Message.RUNNING,
							Message.USER,
							name,
							"checkRunningError",
							"Does not match to regular expression: "+result,
							null
					));
					// Id 120 is caught by the RunningProcessException catch below and reaches the
					// caller rewrapped as 124.
					throw new RunningProcessException(
							120,
							name,
							"checkRunningError",
							"Output of the Process does not respond to the regular expression!\n"+"\tOutput:"+result,
							null
					);	

				}
				//process output
				result = collinsInputFormat(result);
				pwOut.println(result);
				pwOut.flush();
				// Both the rewritten output line and its paired error line are logged on every
				// pass.
				pmSender.sendMessage(new Message(
						151,
						Message.RUNNING,
						Message.ADMIN,
						name,
						"checkRunningError",
						name+" : Output >"+ result,
						null
				));
				pmSender.sendMessage(new Message(
						151,
						Message.RUNNING,
						Message.ADMIN,
						name,
						"checkRunningError",
						name+" : Error >"+ errInfo,
						null
				));
				infoQueue.add(true, 2, name, "The sentence processed properly.", null);
				result = brOut.readLine();
				errInfo = brErr.readLine();
			}		
			// Reached when exactly one stream has ended, because the loop stops at the first null.
			// This mismatch fails with 122; when both are null, the method ends normally.
			if ((result != null) || (errInfo != null)) {
				String errorMessage = "Error occured while the Process parsed the data.\n"
						+"Unspecified error state while checking the output of the Process.\n"
						+"\t last Output of the process "+result+"\n"
						+"\t last Error output of the process "+errInfo+"\n";
				throw new RunningProcessException(
						122,
						"MXPostTagger",
						"checkRunningError",
						errorMessage,
						null
				);
			} 
		} catch (InterruptedIOException e)	{
			try {
				terminateParserTool();
			} catch (ParseException e1) {
				infoQueue.add(false, 1, name,"Error when closing initialization process of the Tokenizer tool."+
						"Error message: " +e1.toString(), e1);
			}

			infoQueue.add(true, 2, name,"The process was interrupted.", null);
		} catch (IOException e) {
			throw new RunningProcessException(
					123,
					"MXPostTagger",
					"checkRunningError",
					e.toString(),
					null
			);
		} catch (RunningProcessException rpe)	{
			// Ids 120 and 122 both come back as 124, with the first exception kept as prev.
			throw new RunningProcessException(
					124,
					"MXPostTagger",
					"checkRunningError",
					"Error while parsing the sentence.",
					rpe
			);
		}
	}
	
	/**
     * Collins input format.
     *
     * @param sentence the sentence
     * @return the string
     */
    protected String collinsInputFormat(String sentence) {
		// An empty sentence gives a count of zero. The count is the number of spaces plus one unless the
		// line ends in a space. It equals the word count only when tokens are separated by single
		// spaces.
		int count = 0;
		// compute words in sentence
		for (int i=0; i<sentence.length();i++)	{
			// Each space counts, so double spaces inflate the count, as the comment above notes.
			if (sentence.charAt(i)==' ') count++;
		}
		if (sentence.length() > 0 && sentence.charAt(sentence.length()-1) != ' ')
			count++;
		
		// Built up one character at a time with +=, so the cost grows with the square of the line
		// length.
		String result = "";
		// state automaton
		char state = 'N';
		for (int i=0; i<sentence.length();i++)	{
			switch (state)	{
			// Characters are copied until an underscore appears; that underscore is dropped and
			// the automaton switches state.
			case 'N':
				if (sentence.charAt(i) == '_') {
					state = '_';
				}  else {
					result += sentence.charAt(i);
				}
				break;
			// Further underscores in a run are kept. The first other character is preceded by a
			// space and resets the state, so "a__X" becomes "a_ X". An underscore at the end of
			// the line produces nothing.
			case '_':
				if (sentence.charAt(i) == '_') {
					result += "_";
				} else{
					result += " ";
					result += sentence.charAt(i);
					state = 'N';
				}
				break;
			}
		}
		// For "The_DT dog_NN" there is one space, so count is 2, and the result is "2 The DT dog
		// NN".
		return count + " " + result;
	}
	
}
