package cz.cuni.mff.been.logging;

import java.io.Serializable;

/**
 * One record of a task's log.
 */
public class LogRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String context;
	private final String taskID;
	private final long timestamp;
	private final String level;
	private final String message;

	/**
	 * @param context name of the context the task ran in
	 * @param taskID ID of the task
	 * @param timestamp time of the record, in milliseconds
	 * @param level level of the record (INFO, ERROR ...)
	 * @param message the message
	 */
	public LogRecord(String context, String taskID, long timestamp, String level, String message) {
		this.context = context;
		this.taskID = taskID;
		this.timestamp = timestamp;
		this.level = level;
		this.message = message;
	}

	public String getContext() {
		return context;
	}

	public String getTaskID() {
		return taskID;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getLevel() {
		return level;
	}

	public String getMessage() {
		return message;
	}
}
