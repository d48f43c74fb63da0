package cz.cuni.mff.been.benchmarkmanager.plugins;

import cz.cuni.mff.been.benchmarkmanager.BinaryMetadata;
import cz.cuni.mff.been.benchmarkmanager.ExperimentMetadata;
import cz.cuni.mff.been.benchmarkmanager.GeneratorException;
import cz.cuni.mff.been.benchmarkmanager.StandardRole;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;

/**
 * A plugin's task generator: turns a configured experiment into task descriptors. Tasks are
 * added to the experiment's task sequence, under the binary and the run open at the time.
 */
public abstract class TaskGenerator {

	private ExperimentMetadata experiment;
	private StandardRole activeRole;
	private int taskCount;
	private int binaryCount;
	private int runCount;

	/**
	 * Generates the tasks of the experiment (the benchmark manager's call).
	 *
	 * @return the experiment's tasks
	 */
	public TaskDescriptor[] generateTasks(ExperimentMetadata experiment) throws GeneratorException {
		this.experiment = experiment;
		registerResults(experiment.getRoles());
		generate();
		return experiment.getTasks();
	}

	/**
	 * Tells the results repository which results the roles produce.
	 */
	protected abstract void registerResults(StandardRole[] roles) throws GeneratorException;

	protected abstract void generate() throws GeneratorException;

	protected ExperimentMetadata getExperiment() {
		return experiment;
	}

	/**
	 * Selects the role whose hosts the next tasks run on.
	 */
	protected void setActiveRole(String roleName) throws GeneratorException {
		activeRole = experiment.getRole(roleName);
		if (activeRole == null) {
			throw new GeneratorException("Experiment has no role " + roleName);
		}
	}

	/**
	 * Creates a task of the given package for the given host slot of the active role.
	 */
	protected TaskDescriptor createTaskDescriptor(String packageName, int host) {
		String tid = String.format("%s-task%04d", experiment.getContextID(), ++taskCount);
		return new TaskDescriptor(tid, experiment.getContextID(), packageName, activeRole.getRSL(host));
	}

	protected void addTask(TaskDescriptor task) {
		experiment.getTaskSequence().addTask(task);
	}

	/**
	 * Checkpoint reached when the task finishes successfully.
	 */
	protected TaskDescriptor.CheckPoint success(String taskTid) {
		return new TaskDescriptor.CheckPoint(taskTid, "success");
	}

	/**
	 * Checkpoint reached when the task finishes, successfully or not.
	 */
	protected TaskDescriptor.CheckPoint finish(String taskTid) {
		return new TaskDescriptor.CheckPoint(taskTid, "finish");
	}

	protected void createNewBinary() {
		BID binary = new BID(++binaryCount);
		experiment.getTaskSequence().openBinary(binary);
		experiment.addBinary(new BinaryMetadata(experiment, binary));
	}

	protected void closeBinary() {
		experiment.getTaskSequence().closeBinary();
	}

	protected void createNewRun() {
		experiment.getTaskSequence().openRun(new RID(++runCount));
	}

	protected void closeRun() {
		experiment.getTaskSequence().closeRun();
	}
}
