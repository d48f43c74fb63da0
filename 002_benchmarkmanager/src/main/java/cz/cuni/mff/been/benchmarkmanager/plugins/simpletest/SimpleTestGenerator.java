/*
 * Turns the experiment's metadata into testworker tasks for every host index of the Test role.
 * generate() first maps the stored exclusivity text to an Exclusivity value in a field, which
 * setExclusivity later reads for selected tasks. For each host it adds four tasks that store and
 * read a "data" checkpoint and then set and block on a "go" checkpoint. Then, for each binary, it
 * adds a wait task, and for each run of that binary another wait task, each depending on the task
 * before it. Each binary is opened with createNewBinary and closed with closeBinary, and each run
 * likewise, with that binary's or run's tasks added in between.
 */
package cz.cuni.mff.been.benchmarkmanager.plugins.simpletest;

import cz.cuni.mff.been.benchmarkmanager.GeneratorException;
import cz.cuni.mff.been.benchmarkmanager.StandardRole;
import cz.cuni.mff.been.benchmarkmanager.plugins.TaskGenerator;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;
import cz.cuni.mff.been.taskmanager.data.TaskExclusivity;

public class SimpleTestGenerator extends TaskGenerator
{
	
	//SimpleTest property names
	/**
	 * Property, that has time between computation start and end.
	 */
	public static final String WAIT_TIME = "wait.time";
	
	/**
	 * Property, that holds exclusivity.
	 */
	public static final String EXCLUSIVITY = "exclusivity";
	
	//role names
	/**
	 * Test role name.
	 */
	public static final String TEST_ROLE = "Test";
	
	//variables
	private Exclusivity exclusivity;
	
	/**
	 * Enumeration of possible values for SimpleTest property Exclusivity.
	 */
	public enum Exclusivity
	{
		/**
		 * none
		 */
		NONE("none"),
		/**
		 * context exclusive
		 */
		CONTEXT_EXCLUSIVE("context exclusive"),
		/**
		 * exclusive
		 */
		EXCLUSIVE("exclusive");
		
		/**
		 * The text saved as the experiment property and returned by toString; generate compares
		 * the stored property against it.
		 */
		private String name;
		
		private Exclusivity(String name)
		{
			this.name = name;
		}
		
		/**
		 * Return string representation of Exclusivity value.
		 */
		@Override
		public String toString()
		{
			return name;
		}
	}
	
	
	@Override
	protected void registerResults(StandardRole[] roles) throws GeneratorException {
		
	}

	/**
	 * Creates the test tasks from ExperimentMetadata.
	 */
	@Override
	protected void generate() throws GeneratorException
	{
		//set active role
		setActiveRole(TEST_ROLE);
		
		//set benchmark exclusivity
		if (getExperiment().getProperty(EXCLUSIVITY).equals(Exclusivity.NONE.toString()))
			exclusivity = Exclusivity.NONE; 
		
		// The three checks are independent; if the stored text matches none of them, the field
		// keeps its earlier value, which is null on a first call.
		if (getExperiment().getProperty(EXCLUSIVITY).equals(Exclusivity.CONTEXT_EXCLUSIVE.toString()))
			exclusivity = Exclusivity.CONTEXT_EXCLUSIVE; 
		
		if (getExperiment().getProperty(EXCLUSIVITY).equals(Exclusivity.EXCLUSIVE.toString()))
			exclusivity = Exclusivity.EXCLUSIVE;
		
		//go through hosts
		for(int i = 0; i < getExperiment().getRole(TEST_ROLE).getCount(); i++)
		{
			
			// The first task stores the two-element value under "test.property" and sets the
			// "data" checkpoint, which the next task reads once this one has succeeded.
			TaskDescriptor task1 = createTaskDescriptor("testworker", i);
			task1.addTaskProperties("do.property.value", "true");
			task1.addTaskProperties("property.name", "test.property");
			task1.addTaskPropertyObject("test.property", new String[]{"Hello", "World"});
			task1.addTaskProperties("do.checkpoint.set", "true");
			task1.addTaskProperties("checkpoint.name", "data");
			addTask(task1);
			
			TaskDescriptor taskSleeper = createTaskDescriptor("testworker", i);
			taskSleeper.addTaskProperties("do.wait", "true");
			taskSleeper.addTaskProperties("wait.time", getExperiment().getProperty(WAIT_TIME));
			taskSleeper.addTaskProperties("do.checkpoint.value", "true");
			taskSleeper.addTaskProperties("checkpoint.name", "data");
			// Names the first task, so the sleeper reads the "data" checkpoint set by that task.
			taskSleeper.addTaskProperties("checkpoint.task", task1.getTaskTid());
			taskSleeper.addDependencyCheckPoint(success(task1.getTaskTid()));
			setExclusivity(taskSleeper);
			addTask(taskSleeper);
			
			TaskDescriptor task3 = createTaskDescriptor("testworker", i);
			task3.addTaskProperties("do.checkpoint.set", "true");
			task3.addTaskProperties("checkpoint.name", "go");
			task3.addDependencyCheckPoint(success(taskSleeper.getTaskTid()));
			addTask(task3);
			
			// No dependency is added here; this task blocks until the "go" checkpoint is set by
			// task3, which itself only starts after the sleeper succeeds.
			TaskDescriptor taskWaiter = createTaskDescriptor("testworker", i);
			taskWaiter.addTaskProperties("do.checkpoint.block", "true");
			taskWaiter.addTaskProperties("checkpoint.name", "go");
			taskWaiter.addTaskProperties("checkpoint.task", task3.getTaskTid());
			addTask(taskWaiter);
			
			TaskDescriptor previousbinary = null;
			
			for(int j = 0; j < getExperiment().getBinaryCount(); j++)
			{
			
				createNewBinary();
			
				TaskDescriptor taskForBinary = createTaskDescriptor("testworker", i);
				taskForBinary.addTaskProperties("do.wait", "true");
				taskForBinary.addTaskProperties("wait.time", getExperiment().getProperty(WAIT_TIME));
				
				// With 2 binaries and 2 runs, binary 0 waits for taskWaiter, its run 0 for binary
				// 0, and run 1 for run 0; binary 1 then waits for run 1, because previousbinary
				// was moved to the last run.
				if(j == 0)
					taskForBinary.addDependencyCheckPoint(success(taskWaiter.getTaskTid()));
				else
					taskForBinary.addDependencyCheckPoint(success(previousbinary.getTaskTid()));
				
				addTask(taskForBinary);
				previousbinary = taskForBinary;
				
				TaskDescriptor previousRun = null;
				
	
				for(int k = 0; k < getExperiment().getRunCount(); k++)
				{
				
					//open new run
					createNewRun();
				
					TaskDescriptor taskForRun = createTaskDescriptor("testworker", i);
					taskForRun.addTaskProperties("do.wait", "true");
					taskForRun.addTaskProperties("wait.time", getExperiment().getProperty(WAIT_TIME));
					

					// The first run needs the binary's task to succeed, while later runs only need
					// finish of the previous run.
					if(k == 0)
						taskForRun.addDependencyCheckPoint(success(taskForBinary.getTaskTid()));
					else
						taskForRun.addDependencyCheckPoint(finish(previousRun.getTaskTid()));
					
					setExclusivity(taskForRun);
					addTask(taskForRun);
				
					previousRun = taskForRun;
				
				
					//close run
					closeRun();
				}	
			
				//with no runs the next binary depends on this binary's task
				if (previousRun != null)
					previousbinary = previousRun;
			
				closeBinary();
			}
		}
	}
	
	/**
	 * NONE or an unset value leaves the descriptor untouched; in generate only the sleeper and run
	 * tasks pass through here.
	 */
	private void setExclusivity(TaskDescriptor task)
	{
		if (exclusivity == Exclusivity.CONTEXT_EXCLUSIVE) 
			task.setTaskExclusive(TaskExclusivity.CONTEXT_EXCLUSIVE);
		else
			if (exclusivity == Exclusivity.EXCLUSIVE) 
				task.setTaskExclusive(TaskExclusivity.EXCLUSIVE);
		
	}
}
