package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;

//class for messages for parsing process
public class Message {   
	   
	// actual state of parsing process message is describing
	int state;
	int id;
	int cnt;
	
	// priority of the message
	int priority;
	String name; 
	String method;
	String message;
	
	/**
	 * If parsing action was bad, there is a parsing exception connetced with its
	 * erroneous message.
	 */
	ParseException exception;

	// user level values
	public static final int USER = 0;
	public static final int ADMIN = 1;
	
	/**
	 * Values for the state field.
	 */
	public static final int ERROR = 0;
	public static final int RUNNING = 1;
	public static final int STARTING = 2;	
	public static final int CLOSING = 3;	
	
	/**
	 * Not final, so it can be changed at run time.
	 */
	public static int MAX_CNT_VALUE = 61;

	/**
	 * cnt always starts at 0. exception is meant to be non-null only for a failed parsing action.
	 */
	public Message(int id, int state, int priority, String name, String method, String message, ParseException exception) {
		
		this.id = id;
		this.state = state;
		this.priority = priority;
		this.name = name;
		this.method = method;
		this.message = message;
		this.exception = exception;
		cnt = 0;		
	}
	
}
