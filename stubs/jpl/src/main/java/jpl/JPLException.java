package jpl;

/**
 * Stand-in for the old JPL API's JPLException: any failure of the Prolog engine or of a goal.
 */
public class JPLException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JPLException(String message, Throwable cause) {
		super(message, cause);
	}
}
