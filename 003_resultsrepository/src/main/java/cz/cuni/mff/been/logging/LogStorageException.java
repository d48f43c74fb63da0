/*
 * Exception for a failure of the log storage, with an optional cause.
 */
package cz.cuni.mff.been.logging;

/**
 * Failure of the log storage.
 */
public class LogStorageException extends Exception {

	private static final long serialVersionUID = 1L;

	public LogStorageException(String message) {
		super(message);
	}

	public LogStorageException(String message, Throwable cause) {
		super(message, cause);
	}
}
