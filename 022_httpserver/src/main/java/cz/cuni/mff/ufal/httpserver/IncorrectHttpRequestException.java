package cz.cuni.mff.ufal.httpserver;

import java.io.IOException;

/**
 * An exception indicating that the HTTP request is incorrect
 * and cannot be correctly interpreted.
 * 
 */
public class IncorrectHttpRequestException extends IOException {

	/**
	 * Subclassing IOException lets parse failures be caught with stream errors;
	 * HttpServerRequestHandler logs both in its IOException branch.
	 */
	private static final long serialVersionUID = -8271629557074329284L;

	public IncorrectHttpRequestException() {
		super();
	}
	public IncorrectHttpRequestException(String message) {
		super(message);
	}
	public IncorrectHttpRequestException(String message, Throwable cause) {
		super(message, cause);
	}
}
