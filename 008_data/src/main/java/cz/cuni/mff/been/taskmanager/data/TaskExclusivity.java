/*
 * Maps each exclusivity level to a lowercase hyphenated name and back; toString indexes STRINGS by
 * ordinal, so the array order must match the order in which the constants are declared.
 */
package cz.cuni.mff.been.taskmanager.data;

/**
 * Task exclusivity implementation.
 */
public enum TaskExclusivity {
	NON_EXCLUSIVE,
	CONTEXT_EXCLUSIVE,
	EXCLUSIVE;

	// BEGIN IMPLEMENTATION
	private static final TaskExclusivity[] VALUES = {
		NON_EXCLUSIVE,
		CONTEXT_EXCLUSIVE,
		EXCLUSIVE
	};

	private static final String[] STRINGS = {
		"non-exclusive",
		"context-exclusive",
		"exclusive"
	};

	private static final String[] HUMAN_READABLE = STRINGS;

	@Override
	public String toString() {
		return HUMAN_READABLE[ordinal()];
	}

	/**
	 * The lookup is exact and case-sensitive: "context-exclusive" yields CONTEXT_EXCLUSIVE, while
	 * "Exclusive" throws IllegalArgumentException.
	 */
	public static TaskExclusivity fromString(String string) {
		if (string == null) {
			throw new NullPointerException("string is null");
		}

		for (int i = 0; i < VALUES.length; i++) {
			if (string.equals(STRINGS[i])) {
				return VALUES[i];
			}
		}

		throw new IllegalArgumentException("No enum value has its string representation equal to \"" + string + "\"");
	}
	// END IMPLEMENTATION
}
