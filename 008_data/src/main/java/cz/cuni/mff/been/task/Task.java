package cz.cuni.mff.been.task;

import cz.cuni.mff.been.hostruntime.TasksPortInterface;

import java.io.PrintStream;
import java.util.Properties;

/**
 * Base of BEEN's tasks. A task reads its properties, its task directory (where its package
 * files lie) and its working directory from the runtime that started it ({@link TaskLauncher}
 * here), and logs to the task log, which is the console.
 */
public abstract class Task {

	/** The task running in this virtual machine. */
	private static Task taskHandle;

	/** The host runtime's tasks port, handed on by the runtime that started the task. */
	static TasksPortInterface tasksPort;

	/** Properties of the task. */
	Properties properties = new Properties();

	/** Directory holding the task's files. */
	String taskDirectory = ".";

	/** Directory the task works in. */
	String workingDirectory = ".";

	/**
	 * Creates the task and makes it the task of this virtual machine.
	 *
	 * @throws TaskInitializationException if the task cannot be created
	 */
	protected Task() throws TaskInitializationException {
		taskHandle = this;
	}

	/**
	 * @return the task running in this virtual machine, or null when there is none
	 */
	public static Task getTaskHandle() {
		return taskHandle;
	}

	/**
	 * @param name name of the property
	 * @return value of the property, or null when it is not set
	 */
	public String getTaskProperty(String name) {
		return properties.getProperty(name);
	}

	/**
	 * @return directory holding the task's files
	 */
	public String getTaskDirectory() {
		return taskDirectory;
	}

	/**
	 * @return directory the task works in
	 */
	public String getWorkingDirectory() {
		return workingDirectory;
	}

	/**
	 * @return the tasks port of the host runtime
	 */
	public TasksPortInterface getTasksPort() {
		return tasksPort;
	}

	/**
	 * Checks that a property is set.
	 *
	 * @param name name of the property
	 * @throws TaskException if it is not set
	 */
	protected void checkRequiredProperty(String name) throws TaskException {
		if (getTaskProperty(name) == null) {
			throw new TaskException("Required task property not set: " + name);
		}
	}

	/**
	 * Checks that properties are set.
	 *
	 * @param names names of the properties
	 * @throws TaskException if one of them is not set
	 */
	protected void checkRequiredProperties(String[] names) throws TaskException {
		for (String name : names) {
			checkRequiredProperty(name);
		}
	}

	private void log(PrintStream out, String level, String message) {
		out.println("[" + level + "] " + message);
	}

	public void logTrace(String message) {
		log(System.out, "TRACE", message);
	}

	public void logDebug(String message) {
		log(System.out, "DEBUG", message);
	}

	public void logInfo(String message) {
		log(System.out, "INFO", message);
	}

	public void logWarning(String message) {
		log(System.err, "WARNING", message);
	}

	public void logError(String message) {
		log(System.err, "ERROR", message);
	}

	public void logFatal(String message) {
		log(System.err, "FATAL", message);
	}
}
