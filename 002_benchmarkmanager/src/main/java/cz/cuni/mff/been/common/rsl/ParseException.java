package cz.cuni.mff.been.common.rsl;

/**
 * Thrown for text that is not a valid RSL condition.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
