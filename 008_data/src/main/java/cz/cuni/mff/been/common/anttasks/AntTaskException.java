package cz.cuni.mff.been.common.anttasks;

/**
 * Failure of an Ant task.
 */
public class AntTaskException extends Exception {

	private static final long serialVersionUID = 1L;

	public AntTaskException(String message, Throwable cause) {
		super(message, cause);
	}
}
