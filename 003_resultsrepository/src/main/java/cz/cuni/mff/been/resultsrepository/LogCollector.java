package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.hostruntime.TasksPortInterface;
import cz.cuni.mff.been.logging.FilesystemLogStorage;
import cz.cuni.mff.been.logging.LogRecord;
import cz.cuni.mff.been.logging.LogStorageException;
import cz.cuni.mff.been.task.Task;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

/**
 * Downloads task logs from the task manager and stores them in the log storage. It doesn't run in separate thread. Logs can be uploaded
 * task by task during the experiment run.
 */
public final class LogCollector {

	/**
	 * A reference to LogCollector.
	 */
	private static LogCollector logCollectorInstance = null;

	/**
	 * A reference to Database.
	 */
	private static Database database;

	/**
	 * Constructs the LogCollector object.
	 */
	private LogCollector() {
	}

	/**
	 * Support for singleton pattern.
	 */
	public static LogCollector getInstance() {

		// The instance holds no fields of its own. The database it uses is static and must be set
		// through initialize before performLogUpload or finishLogUpload runs.
		if (logCollectorInstance == null) {
			logCollectorInstance = new LogCollector();
		}
		return logCollectorInstance;

	}

	/**
	 * Initializes the LogCollector object.
	 * 
	 * @param database
	 *            A reference to Database.
	 * @param experimentEntityManager
	 *            The experiment entity manager (not used).
	 */
	public static void initialize(Database database, ExperimentEntityManager experimentEntityManager) {
		// Only the database is kept. The experiment entity manager argument is ignored.
		LogCollector.database = database;
	
	}

	/**
	 * Uploads the logs of one task, unless the task is already registered in the log storage; then the task is marked as uploaded in the
	 * experiment task list.
	 * 
	 * @param aid
	 *            AID of the analysis
	 * @param eid
	 *            EID of the experiment
	 * @param contextName
	 *            Name of the context of the task
	 * @param taskName
	 *            Name of the task whose logs we want to upload
	 * @throws ResultsRepositoryException
	 *             Generate when log fails for any reasons.
	 */

	public void performLogUpload(AID aid, EID eid, String contextName, String taskName) throws ResultsRepositoryException {
		TaskListManager taskListManager = TaskListManager.getInstance();
		TasksPortInterface tasksPort = Task.getTaskHandle().getTasksPort();

		FilesystemLogStorage logStorage = database.getLogStorage();
		LogRecord[] logRecords;

		try {

			// A registered task counts as already handled. Returning here also skips setting the
			// uploaded flag at the end.
			if (logStorage.isTaskRegistered(contextName, taskName)) {
				return;
			}
			// The records are fetched before the task is registered, so a failed fetch leaves the
			// task unregistered and a later call for the same task fetches again.
			logRecords = tasksPort.getLogsForTask(contextName, taskName);
			logStorage.addTask(contextName, taskName);
			// The hostname recorded is that of the machine running this collector, not of the
			// machine that ran the task.
			logStorage.setTaskHostname(contextName, taskName, InetAddress.getLocalHost().getCanonicalHostName());
		} catch (LogStorageException e) {
			throw new ResultsRepositoryException("Error getting hostname when trying to upload logs.", e);
		} catch (UnknownHostException e) {
			throw new ResultsRepositoryException("Error getting hostname when trying to upload logs.", e);
		} catch (RemoteException e) {
			throw new ResultsRepositoryException("RMI error contacting task manager when uploading logs.", e);
		}

		try {
			for (LogRecord logRecord : logRecords) {
				// Each record is stored under its own context and task ID, not under the
				// contextName and taskName arguments.
				logStorage.log(logRecord.getContext(), logRecord.getTaskID(), logRecord.getTimestamp(), logRecord.getLevel(),
						logRecord.getMessage());
			}
		} catch (LogStorageException e) {
			throw new ResultsRepositoryException("Error uploading logs.", e);
		}

		// marking the task as uploaded
		synchronized (LockManager.taskListLock) {
			// Load, flag and store form one read-modify-write of the task list file. All three
			// must stay inside the lock, or a concurrent update can be overwritten.
			taskListManager.loadExperimentTaskList(aid,eid);
			taskListManager.setExperimentTaskUploadedFlag(taskName);
			taskListManager.storeExperimentTaskList(aid, eid);
		}

	}

	/**
	 * Read from the ExperimentMetadata context name. used while performing live logs download.
	 * 
	 * @param analysisId
	 *            AID of the analysis
	 * @param experimentId
	 *            EID of the experiment
	 * @return experimentContext - the context of the experiment.
	 */
	public String getExperimentContext(AID analysisId, EID experimentId) {
		String experimentContext;
		MetadataRef experimentMetadata = new MetadataRef(new Metadata());
		// A failed load is only logged. The missing value is then passed to ensureMetadataNotNull
		// below.
		if (!ExperimentEntityManager.ensureSuccessLoadExperimentMetadata(experimentMetadata, analysisId, experimentId)) {
			Logger.logError("Error reading metadata - \"context name \" not found for " + Database.getExperimentReferenceString(analysisId, experimentId));
		}
		experimentContext = experimentMetadata.metadata.getItemByKey("context name");
		Database.ensureMetadataNotNull(experimentContext, "context name", Database.getExperimentReferenceString(analysisId, experimentId));
		return experimentContext;
	}

	/**
	 * Uploads the logs of all tasks not yet uploaded.
	 * 
	 * @param analysisId
	 *            AID of the analysis
	 * @param experimentId
	 *            EID of the experiment
	 * @throws ResultsRepositoryException
	 *             Generate when uploading the logs fails.
	 */

	public void finishLogUpload(AID analysisId, EID experimentId) throws ResultsRepositoryException {
		Logger.logInfo("Collecting logs at finish of experiment");
		String contextName = getExperimentContext(analysisId, experimentId);
		TaskListManager taskListManager = TaskListManager.getInstance();
		String[] tasks;

		synchronized (taskListManager) {
			// The list is copied out before the loop, so flags that performLogUpload sets during
			// the loop do not change which tasks are visited.
			taskListManager.loadExperimentTaskList(analysisId, experimentId);
			tasks = taskListManager.getExperimentUnuploadedTaskList();
		}

		for (String taskId : tasks) {
			// An exception for one task stops the loop, and the remaining tasks are not uploaded
			// by this call.
			performLogUpload(analysisId, experimentId, contextName, taskId);
		}
	}

	/**
	 * Registers the context in the log storage, if it is not registered yet.
	 * 
	 * @param contextName
	 *            Name of the context to register.
	 * @throws ResultsRepositoryException
	 *             When the log storage fails.
	 */
	public void registerContextForLogging(String contextName) throws ResultsRepositoryException {
		try {
			// Check then add, so a repeated call for the same context does not add it twice.
			if (!Database.getInstance().getLogStorage().isContextRegistered(contextName)) {
				Database.getInstance().getLogStorage().addContext(contextName);
			}
		} catch (LogStorageException e) {
			throw new ResultsRepositoryException(e);
		}

	}

}
