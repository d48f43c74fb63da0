/*
 * Holds the record of one task: identifiers, package, host, directories, properties, exclusivity,
 * lifecycle state, timestamps and restart limits. The public constructor passes each argument
 * through the setters, which check it against the regular expressions declared below and throw
 * IllegalArgumentException on a mismatch, so one bad argument stops construction. State,
 * timestamps and restart count change only through the protected initInternals and setters, whose
 * timestamp checks depend on being called in submitted, scheduled, started, finished order.
 * Instances are Serializable and clone to a shallow copy with a fresh creation time.
 */
package cz.cuni.mff.been.taskmanager.data;

import java.io.Serializable;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * Contains auxiliary information for a task known by Task Manager.
 *
 * For the sakes of simplicity there is only one class used for all kinds of tasks.
 * Among others there are tasks in Repository and tasks to be assigned to Worker Manager.
 * They both need almost same information with some exceptions.
 *
 * In order to prevent the bugs all fields are not null at start.
 */
public class TaskEntry implements Cloneable, Serializable
{	
	/**
	 * Regular expresion for taskId.
	 * letters, digits, _ and -
	 */
	public static final String REGEXP_TASK_ID = "^[a-zA-Z_0-9-]+$";

	/**
	 * Regular expresion for contextId.
	 * letters, digits, _, space and -
	 */
	public static final String REGEXP_CONTEXT_ID = "^[a-zA-Z_0-9 -]+$";
	
	/**
	 * Regular expresion for packageName.
	 */
	public static final String REGEXP_PACKAGE_NAME = "^[a-zA-Z_0-9.+-]+$";
	
	/**
	 * Regular expresion for hostName.
	 */
	public static final String REGEXP_HOST_NAME = "^[a-zA-Z_0-9.-]+$";
	
	/**
	 * Regular expresion for directoryPath.
	 * That is almost anything...
	 */
	public static final String REGEXP_DIRECTORY_PATH = "^.+$";
	
	/**
	 * Wall-clock time at which this object, or this clone, was created, not any task lifecycle
	 * time; getCurrentTime returns it.
	 */
	private long currentTimeMillis;
	private String taskId = "";
	private String contextId = "";
	private String packageName = "";
	private String taskName = "";
	private String taskDescription = "";
	/**
	 * Unlike the other strings this starts as null, and setHostName never replaces a value with
	 * null, so it stays null until a valid host is set.
	 */
	private String	hostName = null;
	private String directoryPathTask = "";
	private String directoryPathWorking = "";
	private String directoryPathTemporary = "";
	private Properties taskProperties = new Properties();
	private TaskExclusivity exclusivity = TaskExclusivity.NON_EXCLUSIVE;
	private boolean serviceFlag = false;
	private TaskState state = TaskState.SUBMITTED;
	/**
	 * A timestamp of 0 means the event has not happened yet; the setters skip their ordering
	 * checks for 0.
	 */
	private long timeSubmitted = 0;
	private long timeScheduled = 0;
	private long timeStarted = 0;
	private long timeFinished = 0;
	/**
	 * Both counters must be non-negative; the setters reject negative values with
	 * IllegalArgumentException.
	 */
	private int restartCount = 0;
	private int restartMax = 0;
	private long timeoutRun = 0;
	
	/**
	 * Creates new empty TaskEntry object with not valid values
	 */
	public TaskEntry()
	{
		currentTimeMillis = System.currentTimeMillis(); // time after creating details
    }

	/**
	 * Creates new TaskEntry object with provided valid values
	 */
	public TaskEntry(
		String taskId,
		String contextId,
		String packageName,
		String taskName,
		String taskDescription,
		String hostName,
		String directoryPathTask,
		String directoryPathWorking,
		String directoryPathTemporary,
		Properties taskProperties,

		TaskExclusivity exclusivity,
		boolean serviceFlag,

		int restartMax,
		long timeoutRun
	)
	{
		currentTimeMillis = System.currentTimeMillis(); // time now...

		setTaskId(taskId);
		setContextId(contextId);
		setPackageName(packageName);

		// A null taskName or taskDescription keeps the empty-string default instead of reaching
		// the setter, which would throw.
		if(taskName != null)
			setTaskName(taskName);
		if(taskDescription != null)
			setTaskDescription(taskDescription);

		if(hostName != null)
			setHostName(hostName);

		// Each directory path must be non-empty, and the pattern's dot matches no line terminator,
		// so "" or a path containing a newline is rejected.
		setDirectoryPathTask(directoryPathTask);
		setDirectoryPathWorking(directoryPathWorking);
		setDirectoryPathTemporary(directoryPathTemporary);
		// A null Properties becomes a new empty one, so getTaskProperties never returns null.
		setTaskProperties(taskProperties);

		setExclusivity(exclusivity);
		setServiceFlag(serviceFlag);

		setRestartMax(restartMax);

		setTimeoutRun(timeoutRun);
	}

	/**
	 * Restores lifecycle data. The timestamps are set in this order because setTimeScheduled
	 * compares against the stored timeSubmitted and setTimeStarted against timeScheduled. For
	 * example, submitted 1000, scheduled 1200 and started 1100 throws because 1100 < 1200, while
	 * with scheduled 0 a start of 1100 is accepted.
	 */
	protected void initInternals(
		TaskState state,

		long timeSubmitted,
		long timeScheduled,
		long timeStarted,
		long timeFinished,

		int restartCount
	)
	{
		setState(state);

		setTimeSubmitted(timeSubmitted);
		setTimeScheduled(timeScheduled);
		setTimeStarted(timeStarted);
		setTimeFinished(timeFinished);

		setRestartCount(restartCount);
	}

	// ---- setters

	public void setTaskId(String string)
	{
		// Pattern.matches must match the whole string, so "build_42-a" passes while "build 42" or
		// "" is rejected; only contextId allows spaces.
		if(Pattern.matches(REGEXP_TASK_ID, string))
			this.taskId = string;
		else
			throw new IllegalArgumentException("taskId is not valid");
	}

	public void setContextId(String string)
	{
		if(Pattern.matches(REGEXP_CONTEXT_ID, string))
			this.contextId = string;
		else
			throw new IllegalArgumentException("contextId is not valid");
	}

	public void setPackageName(String string)
	{
		if(Pattern.matches(REGEXP_PACKAGE_NAME, string))
			this.packageName = string;
		else
			throw new IllegalArgumentException("packageName is not valid");
	}

	public void setTaskName(String string)
	{
		if(string != null)
			this.taskName = string;
		else
			throw new IllegalArgumentException("taskName is not valid");
	}

	public void setTaskDescription(String taskDescription)
	{
		if(taskDescription != null)
			this.taskDescription = taskDescription;
		else
			throw new IllegalArgumentException("taskDescription is not valid");
	}

	public void setHostName(String string)
	{
		// Null returns without touching the field, so a host that is already set cannot be cleared
		// through this setter.
		if(string == null)
			return; // null is OK for hostName
		
		if(Pattern.matches(REGEXP_HOST_NAME, string))
			this.hostName = string;
		else
			throw new IllegalArgumentException("hostName is not valid");
	}

	public void setDirectoryPathTask(String string)
	{
		if(Pattern.matches(REGEXP_DIRECTORY_PATH, string))
			this.directoryPathTask = string;
		else
			throw new IllegalArgumentException("directoryPathTask is not valid");
	}

	public void setDirectoryPathWorking(String string)
	{
		if(Pattern.matches(REGEXP_DIRECTORY_PATH, string))
			this.directoryPathWorking = string;
		else
			throw new IllegalArgumentException("directoryPathWorking is not valid");
	}

	public void setDirectoryPathTemporary(String string)
	{
		if(Pattern.matches(REGEXP_DIRECTORY_PATH, string))
			this.directoryPathTemporary = string;
		else
			throw new IllegalArgumentException("directoryPathTemporary is not valid");
	}

	public void setTaskProperties(Properties properties)
	{
		// Stores the given object itself, not a copy, so later changes by the caller show through
		// getTaskProperties.
		if(properties != null)
			this.taskProperties = properties;
		else
			this.taskProperties = new Properties();
	}

	public void setExclusivity(TaskExclusivity exclusivity)
	{
		this.exclusivity = exclusivity;
	}

	public void setServiceFlag(boolean serviceFlag)
	{
		this.serviceFlag = serviceFlag;
	}

	protected void setState(TaskState state)
	{
		this.state = state;
	}

	protected void setTimeSubmitted(long timeSubmitted)
	{
		this.timeSubmitted = timeSubmitted;
	}

	protected void setTimeScheduled(long timeScheduled)
	{
		// A value of 0 is always accepted; any other value must not come before timeSubmitted, so
		// submitted 1000 with scheduled 999 throws.
		if(timeScheduled != 0 && timeScheduled < this.timeSubmitted)
			throw new IllegalArgumentException("timeScheduled is less than timeSubmitted");
		else
			this.timeScheduled = timeScheduled;
	}

	protected void setTimeStarted(long timeStarted)
	{
		if(timeStarted != 0 && timeStarted < this.timeScheduled)
			throw new IllegalArgumentException("timeStarted is less than timeScheduled");
		else
			this.timeStarted = timeStarted;
	}

	protected void setTimeFinished(long timeFinished)
	{
		// Finish is checked only against timeSubmitted, not timeStarted, so it is accepted while
		// timeStarted is still 0.
		if(timeFinished != 0 && timeFinished < this.timeSubmitted)
			throw new IllegalArgumentException("timeFinished is less than timeSubmitted");
		else
			this.timeFinished = timeFinished;
	}

	protected void setRestartCount(int restartCount)
	{
		if(restartCount >= 0)
			this.restartCount = restartCount;
		else
			throw new IllegalArgumentException("restartCount is less than 0");
	}

	public void setRestartMax(int restartMax)
	{
		if(restartMax >= 0)
			this.restartMax = restartMax;
		else
			throw new IllegalArgumentException("restartMax is less than 0");
	}

	public void setTimeoutRun(long timeout)
	{
		if(timeout >= 0)
			this.timeoutRun = timeout;
		else
			throw new IllegalArgumentException("timeoutRun is less than 0");
	}

	// ---- getters

	public long getCurrentTime()
	{
		return currentTimeMillis;
	}

	public String getTaskId()
	{
		return taskId;
	}
	
	public String getContextId()
	{
		return contextId;
	}

	public String getPackageName()
	{
		return packageName;
	}

	public String getTaskName()
	{
		return taskName;
	}

	public String getTaskDescription()
	{
		return taskDescription;
	}
	
	public String getHostName()
	{
		return hostName;
	}

	public String getDirectoryPathTask()
	{
		return directoryPathTask;
	}

	public String getDirectoryPathWorking()
	{
		return directoryPathWorking;
	}

	public String getDirectoryPathTemporary()
	{
		return directoryPathTemporary;
	}

	public Properties getTaskProperties()
	{
		return taskProperties;
	}

	public TaskExclusivity getExclusivity()
	{
		return exclusivity;
	}

	public boolean getServiceFlag()
	{
		return serviceFlag;
	}

	public TaskState getState()
	{
		return state;
	}

	public long getTimeSubmitted()
	{
		return timeSubmitted;
	}

	public long getTimeScheduled()
	{
		return timeScheduled;
	}

	public long getTimeStarted()
	{
		return timeStarted;
	}

	public long getTimeFinished()
	{
		return timeFinished;
	}

	public int getRestartCount()
	{
		return restartCount;
	}

	public int getRestartMax()
	{
		return restartMax;
	}

	public long getTimeoutRun()
	{
		return timeoutRun;
	}

	// other
	
	@Override
	public TaskEntry clone() throws CloneNotSupportedException
	{
		// Object.clone copies fields shallowly, so the clone shares the same Properties object as
		// the original; only the creation time is refreshed.
		TaskEntry cloned = (TaskEntry) super.clone();
		cloned.currentTimeMillis = System.currentTimeMillis(); // now!
		return cloned;
	}
}
