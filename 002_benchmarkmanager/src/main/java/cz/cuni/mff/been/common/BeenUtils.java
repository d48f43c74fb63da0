package cz.cuni.mff.been.common;

import java.util.Arrays;
import java.util.Comparator;

import cz.cuni.mff.been.taskmanager.TaskDescriptor;

/**
 * Helpers shared by BEEN services.
 */
public class BeenUtils {

	/**
	 * Returns a copy of the tasks sorted by task ID.
	 */
	public static TaskDescriptor[] sortTasks(TaskDescriptor[] tasks) {
		TaskDescriptor[] sorted = tasks.clone();
		Arrays.sort(sorted, new Comparator<TaskDescriptor>() {
			public int compare(TaskDescriptor a, TaskDescriptor b) {
				return a.getTaskTid().compareTo(b.getTaskTid());
			}
		});
		return sorted;
	}
}
