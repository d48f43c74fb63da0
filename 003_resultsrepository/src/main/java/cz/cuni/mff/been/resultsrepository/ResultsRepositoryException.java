/*
 * Checked exception for results repository failures; its three constructors pass a message, a
 * cause or both straight to Exception.
 */
package cz.cuni.mff.been.resultsrepository;

/**
 * Error of the results repository.
 */
public class ResultsRepositoryException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResultsRepositoryException(String message) {
		super(message);
	}

	public ResultsRepositoryException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResultsRepositoryException(Throwable cause) {
		super(cause);
	}
}
