package cz.cuni.mff.procasor.parsingTools.parser.parseExceptions;

/*
 *  Common parsing exception of the parser tools; keeps the error id, the class and
 *  method where it was thrown and the previous exception of the chain.
 */
public class ParseException extends Exception {

	/** The error id. */
	protected int id;
	/** The class name. */
	protected String cls;
	/** The method name. */
	protected String mth;
	/** The message. */
	protected String msg;
	/** The previous exception. */
	protected ParseException prev;

	/**
     * Instantiates a new parse exception.
     *
     * @param id   The error id.
     * @param cls  The class name.
     * @param mth  The method name.
     * @param msg  The message.
     * @param prev The previous exception.
     */
	public ParseException(int id, String cls, String mth, String msg, ParseException prev) {
		super(msg, prev);
		this.id = id;
		this.cls = cls;
		this.mth = mth;
		this.msg = msg;
		this.prev = prev;
	}

	/**
	 * Returns the whole chain of exceptions, one line each, this one first.
	 */
	public String traceBack() {
		StringBuffer sb = new StringBuffer();
		for (ParseException e = this; e != null; e = e.prev) {
			sb.append("[").append(e.id).append("] ").append(e.cls).append(".")
				.append(e.mth).append(": ").append(e.msg);
			if (e.prev != null)
				sb.append("\n");
		}
		return sb.toString();
	}
}
