package cz.cuni.mff.been.task;

/**
 * A task that does its work once and ends: first its required properties are checked, then it
 * runs.
 */
public abstract class Job extends Task {

	/**
	 * @throws TaskInitializationException if the task cannot be created
	 */
	protected Job() throws TaskInitializationException {
		super();
	}

	/**
	 * Does the work of the task.
	 *
	 * @throws TaskException if the work fails
	 */
	protected abstract void run() throws TaskException;

	/**
	 * Checks that the properties the task needs are given.
	 *
	 * @throws TaskException if one is missing
	 */
	protected abstract void checkRequiredProperties() throws TaskException;
}
