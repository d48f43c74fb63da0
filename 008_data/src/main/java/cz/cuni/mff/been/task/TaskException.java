package cz.cuni.mff.been.task;

/**
 * Error of a task: a missing property or a failed step.
 */
public class TaskException extends Exception {

	private static final long serialVersionUID = 1L;

	public TaskException(String message) {
		super(message);
	}

	public TaskException(String message, Throwable cause) {
		super(message, cause);
	}
}
