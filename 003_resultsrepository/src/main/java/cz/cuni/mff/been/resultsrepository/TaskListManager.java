package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.EID;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The list of an experiment's tasks and whether their logs are uploaded: the file "tasks.list"
 * of the experiment, lines "task name TAB true|false". One list is loaded at a time.
 */
public final class TaskListManager {

	static final String TASK_LIST_FILENAME = "tasks.list";

	private static TaskListManager instance = null;

	private static Database database;

	/**
	 * The list loaded last.
	 */
	private Metadata taskList = new Metadata();

	private TaskListManager() {
	}

	public static TaskListManager getInstance() {
		if (instance == null) {
			instance = new TaskListManager();
		}
		return instance;
	}

	public static void initialize(Database database) {
		TaskListManager.database = database;
	}

	public void loadExperimentTaskList(AID aid, EID eid) {
		try {
			taskList = new Metadata(database.getFileInDatabase(aid, eid, TASK_LIST_FILENAME));
		} catch (IOException e) {
			Logger.logError("I/O error reading task list of " + Database.getExperimentReferenceString(aid, eid));
			taskList = new Metadata();
		}
	}

	public void storeExperimentTaskList(AID aid, EID eid) {
		try {
			taskList.store(database.getFileInDatabase(aid, eid, TASK_LIST_FILENAME));
		} catch (IOException e) {
			Logger.logError("I/O error storing task list of " + Database.getExperimentReferenceString(aid, eid));
		}
	}

	/**
	 * Marks a task of the loaded list as uploaded; a task not in the list is added.
	 */
	public void setExperimentTaskUploadedFlag(String taskName) {
		if (taskList.getItemByKey(taskName) == null) {
			taskList.addItem(taskName, "true");
		} else {
			taskList.setItemByKey(taskName, "true");
		}
	}

	/**
	 * @return the tasks of the loaded list whose logs are not uploaded
	 */
	public String[] getExperimentUnuploadedTaskList() {
		ArrayList<String> tasks = new ArrayList<String>();
		for (int i = 0; i < taskList.getItemCount(); i++) {
			if (!"true".equals(taskList.getItemValue(i))) {
				tasks.add(taskList.getItemKey(i));
			}
		}
		return tasks.toArray(new String[tasks.size()]);
	}
}
