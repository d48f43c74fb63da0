package cz.cuni.mff.been.benchmarkmanager;

/**
 * Enum of all possible entity statuses.
 */
public enum EntityStatus {

	/**
	 * Entity is stored in the repository.
	 */
	CONFIGURED,

	/**
	 * Entity data has been sent to the concerning plugins.
	 */
	DISPATCHED,

	/**
	 * Entity tasks have been already submitted. This is the
	 * state when the entity is waiting for first its task to run.
	 */
	SUBMITTED,

	/**
	 * At least one task has started running.
	 */
	RUNNING,

	/**
	 * All tasks have already been completed.
	 */
	FINISHED;

	/**
	 * Indexed by ordinal(), so entries must match the constants in order and number.
	 */
	private final static String[] STRINGS = {
		"configured",
		"dispatched",
		"submitted",
		"running",
		"finished"
	};

	@Override
	public String toString() {
		return STRINGS[ordinal()];
	}
}
