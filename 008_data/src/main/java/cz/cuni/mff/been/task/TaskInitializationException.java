/*
 * Checked TaskException subtype for failures while a task is being created, with a message and an
 * optional cause.
 */
package cz.cuni.mff.been.task;

/**
 * Error while creating a task.
 */
public class TaskInitializationException extends TaskException {

	private static final long serialVersionUID = 1L;

	public TaskInitializationException(String message) {
		super(message);
	}

	public TaskInitializationException(String message, Throwable cause) {
		super(message, cause);
	}
}
