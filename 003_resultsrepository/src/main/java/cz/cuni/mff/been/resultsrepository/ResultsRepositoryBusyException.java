package cz.cuni.mff.been.resultsrepository;

/**
 * The results repository cannot take the request now (the file is being uploaded already).
 */
public class ResultsRepositoryBusyException extends ResultsRepositoryException {

	private static final long serialVersionUID = 1L;

	public ResultsRepositoryBusyException(String message) {
		super(message);
	}
}
