/*
 * Tests TaskEntry and the TaskState and TaskExclusivity enums: field validation at construction,
 * the ordering of the recorded times, and the toString and fromString round trip of each enum
 * value.
 */
package cz.cuni.mff.been.taskmanager.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Properties;

import org.junit.jupiter.api.Test;

public class TaskEntryTest {

	/**
	 * Only the id, host and working directory vary, so each rejected call below isolates one
	 * field.
	 */
	private static TaskEntry entry(String taskId, String hostName, String workingDir) {
		return new TaskEntry(taskId, "context 1", "package-1.0", "name", "description", hostName,
				"/tmp/task", workingDir, "/tmp/temp", new Properties(),
				TaskExclusivity.CONTEXT_EXCLUSIVE, false, 2, 1000);
	}

	@Test
	public void fieldsAreValidatedByTheirPatterns() {
		TaskEntry entry = entry("task_1", "host.example", "/tmp/work");
		assertEquals("task_1", entry.getTaskId());
		assertEquals(TaskExclusivity.CONTEXT_EXCLUSIVE, entry.getExclusivity());

		// A space in the id, a space in the host, a newline in the directory and an empty id are
		// each rejected.
		assertThrows(IllegalArgumentException.class, () -> entry("task 1", "host", "/tmp/work"));
		assertThrows(IllegalArgumentException.class, () -> entry("task", "host name", "/tmp/work"));
		assertThrows(IllegalArgumentException.class, () -> entry("task", "host", "/tmp\nwork"));
		assertThrows(IllegalArgumentException.class, () -> entry("", "host", "/tmp/work"));
		assertThrows(IllegalArgumentException.class, () -> entry.setRestartMax(-1));
	}

	@Test
	public void timesMustFollowEachOther() {
		TaskEntry entry = entry("task", null, "/tmp/work");
		entry.initInternals(TaskState.RUNNING, 1000, 1000, 1500, 0, 0);
		assertEquals(1500, entry.getTimeStarted());
		assertThrows(IllegalArgumentException.class, () -> entry.setTimeScheduled(900));
		assertThrows(IllegalArgumentException.class, () -> entry.setTimeStarted(999));
		assertThrows(IllegalArgumentException.class, () -> entry.setTimeFinished(999));
		// Zero is accepted although 900 was not, so the ordering check lets a zero time through.
		entry.setTimeScheduled(0);
		assertEquals(0, entry.getTimeScheduled());
	}

	@Test
	public void enumsRoundTripThroughTheirStrings() {
		for (TaskState state : TaskState.values()) {
			assertEquals(state, TaskState.fromString(state.toString()));
		}
		for (TaskExclusivity exclusivity : TaskExclusivity.values()) {
			assertEquals(exclusivity, TaskExclusivity.fromString(exclusivity.toString()));
		}
		assertEquals("context-exclusive", TaskExclusivity.CONTEXT_EXCLUSIVE.toString());
		// fromString matches the exact string form, so a capitalised name is refused, and null
		// gives a NullPointerException rather than an IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> TaskState.fromString("Running"));
		assertThrows(NullPointerException.class, () -> TaskExclusivity.fromString(null));
	}
}
