/*
 * Names the task lifecycle states and converts them to and from lowercase strings; toString
 * indexes STRINGS by ordinal, so VALUES, STRINGS and the constant declarations must list the six
 * states in the same order.
 */
package cz.cuni.mff.been.taskmanager.data;

/**
 * Task state implementation.
 */
public enum TaskState {
	SUBMITTED,
	SCHEDULED,
	RUNNING,
	SLEEPING,
	FINISHED,
	ABORTED;

	// BEGIN IMPLEMENTATION
	private static final TaskState[] VALUES = {
		SUBMITTED,
		SCHEDULED,
		RUNNING,
		SLEEPING,
		FINISHED,
		ABORTED
	};

	private static final String[] STRINGS = {
		"submitted",
		"scheduled",
		"running",
		"sleeping",
		"finished",
		"aborted"
	};

	private static final String[] HUMAN_READABLE = STRINGS;

	@Override
	public String toString() {
		return HUMAN_READABLE[ordinal()];
	}

	/**
	 * The match is case-sensitive: "running" gives RUNNING, while "Running" throws
	 * IllegalArgumentException.
	 */
	public static TaskState fromString(String string) {
		if(string == null) {
			throw new NullPointerException("string is null");
		}

		for(int i = 0; i < VALUES.length; i ++) {
			if(string.equals(STRINGS[i])) {
				return VALUES[i];
			}
		}

		throw new IllegalArgumentException("No enum value has its string representation equal to \"" + string + "\"");
	}
	// END IMPLEMENTATION
}
