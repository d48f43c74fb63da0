package cz.cuni.mff.procasor.parsingTools.parser;

import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;

/**
 * Record about the result of a parser tool stored in the InfoQueue.
 */
public class InfoRecord {

	public boolean success = true;

	public int id;

	public String name;

	public String message;

	/**
	 * Null on success. ParserTool.run() records its successful exit with no exception.
	 */
	public ParseException exception;

	/**
	 * Constructor of the InfoRecord object.
	 */
	public InfoRecord(boolean suc, int id, String name, String message,
			ParseException except) {
		success = suc;
		this.id = id;
		this.name = name;
		this.message = message;
		this.exception = except;
	}
}
