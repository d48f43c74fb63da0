package cz.cuni.mff.procasor.parsingTools.parser.parseExceptions;

/*
 *  Parsing exception used when running a parser tool.
 */


public class RunningProcessException extends ParseException {

	/**
     * Instantiates a new running process exception.
     *
     * @param id   The error id.
     * @param cls  The class name.
     * @param mth  The method name.
     * @param msg  The message.
     * @param prev The previous exception.
     */
    public RunningProcessException(int id, String cls, String mth,String msg, ParseException prev) {
		// Passes every field unchanged to ParseException, so id, class, method, message and cause
		// behave the same as in the base type.
		super(id, cls, mth, msg, prev);
	}
}
