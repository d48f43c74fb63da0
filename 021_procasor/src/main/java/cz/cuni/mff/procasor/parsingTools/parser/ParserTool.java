package cz.cuni.mff.procasor.parsingTools.parser;

import cz.cuni.mff.procasor.gui.Message;
import cz.cuni.mff.procasor.gui.ParserMessageSender;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.RunningProcessException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.StartingProcessException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;

/**
 * Common abstract superclass of all tools that are supposed to be 
 * run by the Parser class.
 *
 */
public abstract class ParserTool extends Thread {
	
	  /** Name of this parserTool. */
    protected String name;
    
    /** Process running this instance of the tool itself. */
    protected java.lang.Process process;

    /** Input stream of this parser tool - it is used for input of data. */
    protected java.io.InputStream input;

    /** Output stream of this parser tool - it is used for output of data. */
    protected java.io.OutputStream output;

    /** Error stream of this parser tool - it is used for output of errors. */
    protected java.io.OutputStream error;

    /** 
     * Gobbler running as a thread controling input stream of the parser tool process. */
    protected StreamGobbler inputGobbler;

    /** 
     * Gobbler running as a thread controling output stream of the parser tool process. */
    protected StreamGobbler outputGobbler;

    /** 
     * Gobbler running as a thread controling error stream of the parser tool process. */
    protected StreamGobbler errorGobbler;

    /**
     * Pipe which connects output gobbler with out buffered reader. */
    protected PipedOutputStream pipeCheckOutStart;

    /**
     * Pipe that connects output buffered reader with output gobbler. */
    protected PipedInputStream pipeCheckOutEnd;

    /**
     * Pipe which connects error gobbler with out buffered reader. */
    protected PipedOutputStream pipeCheckErrStart;

    /**
     * Pipe that connects error buffered reader with error gobbler. */
    protected PipedInputStream pipeCheckErrEnd;

	/**
	 * Buffered reader which is reading sentences from output of the parser
	 * tool.
	 */
	protected java.io.BufferedReader brOut;

	/**
	 * Buffered reader which is reading errors from error stream of the parser
	 * tool.
	 */
	protected java.io.BufferedReader brErr;

	/**
	 * PrintWriter which is sending sentences into input stream of the parser
	 * tool.
	 */
	protected java.io.PrintWriter pwOut;
	
	/** Reference to the InfoQueue, where results, messages, errors, and other
	 * useful informations about performance of the tool are saved. */
	protected InfoQueue infoQueue;
	
	/** Reference to the object sending messages to the GUI. */
	protected ParserMessageSender pmSender;
	
	/**
	 * Constructor of the ParserTool.
	 */
	public ParserTool(String name, InputStream input, OutputStream output, InfoQueue infoQueue, ParserMessageSender pmSender)
			throws StartingProcessException {
		super(name + " thread");
		this.name = name;

		this.infoQueue = infoQueue;
		this.pmSender = pmSender;
		this.input = input;
		this.output = output;

		try {
			// pipes connecting gobblers and manually readers of all streams
			pipeCheckOutStart = new PipedOutputStream();
			// Gobblers write into the Start ends and brOut/brErr read the End ends. Java piped
			// streams can deadlock if one thread both writes and reads.
			pipeCheckOutEnd = new PipedInputStream(pipeCheckOutStart);
			pipeCheckErrStart = new PipedOutputStream();
			pipeCheckErrEnd = new PipedInputStream(pipeCheckErrStart);
		} catch (IOException e) {
			throw new StartingProcessException(81,
					                             "ParseTool", "ParseTool",
					                             name+": "+e.toString(), null);
		}
		
		InputStreamReader isr;
		
		// buffered reader for the error stream
		isr = new InputStreamReader(pipeCheckErrEnd);
		brErr = new BufferedReader(isr);
		isr = new InputStreamReader(pipeCheckOutEnd);
		brOut = new BufferedReader(isr);
		// Anything written through pwOut goes to the stream given as output, not to the process.
		pwOut = new PrintWriter(this.output);
	}
	
	public void run() {
		try {
			// send a message to the GUI
			pmSender.sendMessage(new Message(303, 
			                                 Message.STARTING, Message.USER, "Parser", "run",
				                               "Starting "+name+" tool.", null));		
			// running the process
			this.runProcess(); 
			
			// pipe to the input, output streams of parser tool
			// and reader of the error stream
			this.setIOThreads(input,pipeCheckOutStart,pipeCheckErrStart);
			
			// starting gobblers for all the streams
			this.runGobblers();	
			
			// check if there was some starting exception
			this.checkStartingError(); // will be thrown as exception
			
			// check if there was some running error, if there was, 
			// the thread will be killed and the error catched
			this.checkRunningError(); // will be thrown as exception
		
			// Blocks until the tool exits. An interrupt here is handled by the
			// InterruptedException branch.
			int exitVal = process.waitFor();
			infoQueue.add(true,0,name,"Exit value of the process: "+exitVal+".",null);
			
			// finalize everything (e.g. close all input/output string, necessary) 
			closeAll();

		} catch (StartingProcessException e) {
			// The failed tool is torn down before the record is queued. The finally block queues a
			// failure record even if teardown fails.
			try {
				this.terminateParserTool();
			} catch (ParseException ex) {
				// this exception is thrown by TerminateParserTool()
				e = new StartingProcessException(72, 
						                    "ParseTool", "run", name + ": "+
						                    "Error occured in checkRunningError()", ex);
			} finally {
				infoQueue.add(false,0,name,"Error occured while starting process.",e);	
			}
				
		} catch (ParseException e) { // a parser error occured
		    
			// if the process is running, it must be terminated (otherwise it may hang)
			try {
				this.terminateParserTool();
			} catch (ParseException ex) {
				// this exception is thrown by TerminateParserTool()
				e = new RunningProcessException(72, 
						              									"ParseTool", "run",name + ": "+
						              									"Error occured in checkRunningError()", ex);
			} finally {
				infoQueue.add(false,0,name,"Error occured while running the ParseTool.",e);
			}
			
		} catch (InterruptedException e) {
			// Stays null unless teardown fails, so the queued exception has a cause only in that
			// case.
			ParseException ex = null;
			try {
				// if the process is running, it must be terminated (otherwise it may hang)
				this.terminateParserTool();
			} catch (ParseException exc) {
				// this exception is thrown by TerminateParserTool()
				ex = (new RunningProcessException(72, 
						              										"ParseTool", "run",name + ": "+
						              										"Error occured in checkRunningError()", exc));
			} finally {
				ParseException exception = new RunningProcessException(72, 
					              										"ParseTool", "run", name+": "+e.toString(), ex);
				infoQueue.add(false,0,name,"Error occured while running the ParseTool.",exception);
			}
		} 
	}

	/**
	 * Runs the parser tool as a separate process having the input and ouput opend.
	 * 
	 * @return the sreturn value of the process
	 */
	protected abstract int runProcess() throws ParseException;

	/**
	 * Controles, if there wos some error while starting the process of the parser tool.
	 */
	protected abstract void checkStartingError() throws StartingProcessException;

	/**
	 * Controles, if there was some error while running the process of the parser tool.
	 */
	protected abstract void checkRunningError() throws ParseException;
	
	/**
	 * Assigns streams of the created process of the parser tool to the threads
	 *  controling contents of the streams. 
	 *  
	 * @param input this is the ordinary ParserTool input
	 * @param output this is the ordinary ParserTool output
	 * @param error this is the ordinary ParserTool error
	 */
	protected int setIOThreads(InputStream input, OutputStream output, OutputStream error) {
		
		//input of main application is printed to the parser on its stdin
		inputGobbler = new StreamGobbler(input, "STDIN ["+name+"]",
				process.getOutputStream());
		// parser's stdout is printed to single String passed to ouput for pipe
		outputGobbler = new StreamGobbler(process.getInputStream(), "STDOUT ["+name+"]",
				output);
		// parser's stderr is printed to single String passed to error for pipe
		errorGobbler = new StreamGobbler(process.getErrorStream(), "STDERR ["+name+"]",
				error);
		
		return 0;
	}

	/**
	 * Run all threads that are created to control input, output and error of this parser tool.
	 */
	public void runGobblers() {
		// stderr and stdout are drained before input starts to flow, so a full output buffer
		// cannot stall the process while it is fed.
		errorGobbler.start();
		
		outputGobbler.start();
		
		inputGobbler.start();
	}

	/**
	 * Closes all streams with brOut, brErr, pwOut and others.
	 * !!! This method must be called after the process exits !!!
	 * 
	 * @throws ParseException
	 */
	public void closeAll() 
	throws ParseException {
		try {
			// Closing the reading ends of the pipes makes any further gobbler write fail with an
			// IOException, which is why this waits for the process to exit.
			brErr.close();
			brOut.close();
			// Sends any buffered text before closing.
			pwOut.flush();
			pwOut.close();
		} catch (java.io.IOException ex) {
			throw new ParseException(74,"ParseTool","closeAll",
					name+": "+ex.toString(),null);
		}
	}
	
	/**
	 * Terminates the parser tool if some error occured during a parsing.
	 * The ParserTool should be stopped using this method in case of any error state.
	 * Thios method makes sure that all resources are correctly freed.<br> 
	 * Developers are supposed to implement some implement something with a correct 
	 * sequence of closing down their parser tools. Typically I guess that it be similar to this:
	 * if (inputGobbler != null) inputGobbler.interrupt();
	 * if (outputGobbler != null) outputGobbler.interrupt();
	 * if (errorGobbler != null) errorGobbler.interrupt();
	 * if (process != null) process.destroy();
	 * closeAll();
	 * 
	 * @throws ParseException It may throw some exception from functions closing the
	 * tool, but it should make sure that all possible resources are freed even in case
	 * of such exception.
	 */
	protected void terminateParserTool() 
	throws ParseException {
			try {
				// Gobblers stop copying before the process is destroyed and the pipes are closed
				// beneath them.
				if (inputGobbler != null) inputGobbler.interrupt();
				if (outputGobbler != null) outputGobbler.interrupt();
				if (errorGobbler != null) errorGobbler.interrupt();
				if (process != null) process.destroy();
				closeAll();
			} catch (ParseException e) {
				// Code 179 wraps the closeAll failure as its cause.
				throw new ParseException(179,
						                     "ParserTool", "terminateParserTool",
						                     "Error while closing all pipes of this ParserTool.", e);
			}
	}
}
