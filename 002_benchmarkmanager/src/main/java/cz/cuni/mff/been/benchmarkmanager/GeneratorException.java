package cz.cuni.mff.been.benchmarkmanager;

/**
 * Thrown when a plugin cannot generate the tasks of an experiment.
 */
public class GeneratorException extends Exception {

	private static final long serialVersionUID = 1L;

	public GeneratorException(String message) {
		super(message);
	}
}
