/*
 * Checked exception for server and protocol failures, optionally wrapping the underlying cause.
 */
package cz.cuni.mff.d3s;

public class BCIServerException extends Exception {

	private static final long serialVersionUID = 1L;

	public BCIServerException(String message) {
		super(message);
	}
	
	public BCIServerException(String message, Throwable cause) {
		super(message, cause);
	}

}
