package cz.cuni.mff.been.benchmarkmanager;

/**
 * Thrown when the benchmark manager cannot carry out a request.
 */
public class BenchmarkManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	public BenchmarkManagerException(String message) {
		super(message);
	}
}
