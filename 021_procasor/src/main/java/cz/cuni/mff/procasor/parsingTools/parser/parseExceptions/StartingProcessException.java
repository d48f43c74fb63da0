package cz.cuni.mff.procasor.parsingTools.parser.parseExceptions;

/*
 *  Parsing exception used for throwing starting error message.
 */


public class StartingProcessException extends ParseException {

	/**
     * Instantiates a new starting process exception.
     *
     * @param id   The error id.
     * @param cls  The class name.
     * @param mth  The method name.
     * @param msg  The message.
     * @param prev The previous exception.
     */
    public StartingProcessException(int id, String cls, String mth,
                                    String msg, ParseException prev) {
		// Adds no state of its own. The subtype only lets callers tell startup failures apart from
		// running ones.
		super(id, cls, mth, msg, prev);
	}
}
