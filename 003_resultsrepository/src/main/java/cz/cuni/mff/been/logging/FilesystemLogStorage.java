package cz.cuni.mff.been.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Task logs kept in a folder: one folder per context, in it one folder per task holding the
 * task's host name ("hostname") and its log ("log", lines "timestamp TAB level TAB message").
 */
public class FilesystemLogStorage {

	private static final String HOSTNAME_FILE = "hostname";

	private static final String LOG_FILE = "log";

	private final File root;

	/**
	 * @param root folder of the storage, created when missing
	 */
	public FilesystemLogStorage(String root) {
		this.root = new File(root);
		this.root.mkdirs();
	}

	private File contextDir(String context) {
		return new File(root, context);
	}

	private File taskDir(String context, String taskID) {
		return new File(contextDir(context), taskID);
	}

	public boolean isContextRegistered(String context) throws LogStorageException {
		return contextDir(context).isDirectory();
	}

	public void addContext(String context) throws LogStorageException {
		if (!contextDir(context).mkdir()) {
			throw new LogStorageException("Cannot register context " + context);
		}
	}

	public boolean isTaskRegistered(String context, String taskID) throws LogStorageException {
		return taskDir(context, taskID).isDirectory();
	}

	/**
	 * Registers a task in a registered context.
	 */
	public void addTask(String context, String taskID) throws LogStorageException {
		if (!isContextRegistered(context)) {
			throw new LogStorageException("Context " + context + " is not registered");
		}
		if (!taskDir(context, taskID).mkdir()) {
			throw new LogStorageException("Cannot register task " + taskID + " in context " + context);
		}
	}

	public void setTaskHostname(String context, String taskID, String hostname) throws LogStorageException {
		write(context, taskID, HOSTNAME_FILE, false, hostname);
	}

	/**
	 * Appends a record to the log of a registered task.
	 */
	public void log(String context, String taskID, long timestamp, String level, String message) throws LogStorageException {
		write(context, taskID, LOG_FILE, true, timestamp + "\t" + level + "\t" + message);
	}

	private void write(String context, String taskID, String file, boolean append, String line) throws LogStorageException {
		if (!isTaskRegistered(context, taskID)) {
			throw new LogStorageException("Task " + taskID + " is not registered in context " + context);
		}
		try {
			PrintWriter out = new PrintWriter(new FileWriter(new File(taskDir(context, taskID), file), append));
			out.println(line);
			out.close();
			if (out.checkError()) {
				throw new LogStorageException("Cannot write the log of task " + taskID);
			}
		} catch (IOException e) {
			throw new LogStorageException("Cannot write the log of task " + taskID, e);
		}
	}
}
