package cz.cuni.mff.been.taskmanager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cz.cuni.mff.been.common.rsl.Condition;
import cz.cuni.mff.been.taskmanager.data.TaskExclusivity;

/**
 * Description of a task for the task manager: what to run (the package), where (an RSL
 * condition on the host), in which context, with which properties, and after which
 * checkpoints of other tasks.
 */
public class TaskDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A checkpoint of another task that must be reached before this task starts.
	 */
	public static class CheckPoint implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String taskTid;
		private final String name;

		/**
		 * @param taskTid the task that reaches the checkpoint
		 * @param name the checkpoint, e.g. "success" or "finish"
		 */
		public CheckPoint(String taskTid, String name) {
			this.taskTid = taskTid;
			this.name = name;
		}

		@Override
		public String toString() {
			return name + "(" + taskTid + ")";
		}
	}

	private final String taskTid;
	private final String contextId;
	private final String packageName;
	private final Condition hostRSL;
	private final Map<String, String> properties = new LinkedHashMap<String, String>();
	private final Map<String, Object> propertyObjects = new LinkedHashMap<String, Object>();
	private final List<CheckPoint> dependencies = new ArrayList<CheckPoint>();
	private TaskExclusivity exclusivity = TaskExclusivity.NON_EXCLUSIVE;

	public TaskDescriptor(String taskTid, String contextId, String packageName, Condition hostRSL) {
		this.taskTid = taskTid;
		this.contextId = contextId;
		this.packageName = packageName;
		this.hostRSL = hostRSL;
	}

	public String getTaskTid() {
		return taskTid;
	}

	public void addTaskProperties(String name, String value) {
		properties.put(name, value);
	}

	public void addTaskPropertyObject(String name, Object value) {
		propertyObjects.put(name, value);
	}

	public void addDependencyCheckPoint(CheckPoint checkPoint) {
		dependencies.add(checkPoint);
	}

	public void setTaskExclusive(TaskExclusivity exclusivity) {
		this.exclusivity = exclusivity;
	}

	@Override
	public String toString() {
		return taskTid + " [" + packageName + "] context=" + contextId + " host=(" + hostRSL + ") "
				+ exclusivity + " properties=" + properties + " objects=" + propertyObjects.keySet()
				+ " after=" + dependencies;
	}
}
