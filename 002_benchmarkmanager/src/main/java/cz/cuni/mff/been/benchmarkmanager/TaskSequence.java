package cz.cuni.mff.been.benchmarkmanager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.OID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;

/**
 * The tasks of an experiment in the order they were generated, each filed under the
 * experiment and under the binary and run open when it was added.
 */
public class TaskSequence implements Serializable {

	private static final long serialVersionUID = 1L;

	private final EID experiment;
	private final Map<OID, List<TaskDescriptor>> tasks = new LinkedHashMap<OID, List<TaskDescriptor>>();
	private final List<BID> binaries = new ArrayList<BID>();
	private final List<RID> runs = new ArrayList<RID>();
	private BID currentBinary;
	private RID currentRun;
	private EntityStatus status = EntityStatus.CONFIGURED;

	public TaskSequence(EID experiment) {
		this.experiment = experiment;
		tasks.put(experiment, new ArrayList<TaskDescriptor>());
	}

	public void addTask(TaskDescriptor task) {
		tasks.get(experiment).add(task);
		if (currentBinary != null) {
			tasks.get(currentBinary).add(task);
		}
		if (currentRun != null) {
			tasks.get(currentRun).add(task);
		}
	}

	public void openBinary(BID binary) {
		binaries.add(binary);
		tasks.put(binary, new ArrayList<TaskDescriptor>());
		currentBinary = binary;
	}

	public void closeBinary() {
		currentBinary = null;
	}

	public void openRun(RID run) {
		runs.add(run);
		tasks.put(run, new ArrayList<TaskDescriptor>());
		currentRun = run;
	}

	public void closeRun() {
		currentRun = null;
	}

	/**
	 * Tasks of the experiment, a binary or a run; none for an unknown ID.
	 */
	public TaskDescriptor[] getTasks(OID id) {
		List<TaskDescriptor> list = tasks.get(id);
		return list == null ? new TaskDescriptor[0] : list.toArray(new TaskDescriptor[list.size()]);
	}

	/**
	 * All tasks of the given ID. No garbage collection tasks are generated here, so these are
	 * the same as getTasks.
	 */
	public TaskDescriptor[] getAllTasks(OID id) {
		return getTasks(id);
	}

	public TaskDescriptor[] getAllTasks() {
		return getTasks(experiment);
	}

	public BID[] getBinaries() {
		return binaries.toArray(new BID[binaries.size()]);
	}

	public RID[] getRuns() {
		return runs.toArray(new RID[runs.size()]);
	}

	/**
	 * The status of the given entity's tasks. No task manager reports task states here, so it
	 * is the status set for the whole sequence.
	 */
	public EntityStatus getStatus(OID id) {
		return status;
	}

	public void setGlobalStatus(EntityStatus status) {
		this.status = status;
	}
}
