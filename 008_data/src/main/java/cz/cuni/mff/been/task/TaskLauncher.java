package cz.cuni.mff.been.task;

import cz.cuni.mff.been.hostruntime.TasksPortInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Starts one task in this virtual machine, in place of BEEN's host runtime (which starts tasks
 * on remote hosts and is not part of this project). The task gets its properties from a
 * properties file and from -D system properties, the current folder as its task and working
 * directory, and logs to the console.
 *
 * <pre>
 * TaskLauncher &lt;task class&gt; [&lt;properties file&gt;]
 * </pre>
 */
public final class TaskLauncher {

	private TaskLauncher() {
	}

	/**
	 * Hands a tasks port to the tasks started from now on.
	 *
	 * @param port the host runtime's tasks port
	 */
	public static void setTasksPort(TasksPortInterface port) {
		Task.tasksPort = port;
	}

	/**
	 * Gives a job its properties and directory, checks its required properties and runs it.
	 *
	 * @param job the job to run
	 * @param properties its properties
	 * @param directory its task and working directory
	 * @throws TaskException if a required property is missing or the job fails
	 */
	public static void runJob(Job job, Properties properties, String directory) throws TaskException {
		job.properties = properties;
		job.taskDirectory = directory;
		job.workingDirectory = directory;
		job.checkRequiredProperties();
		job.run();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("Usage: TaskLauncher <task class> [<properties file>]");
			System.exit(2);
		}
		Properties properties = new Properties();
		if (args.length > 1) {
			InputStream in = new FileInputStream(args[1]);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		}
		properties.putAll(System.getProperties());

		Job job = null;
		try {
			job = (Job) Class.forName(args[0]).getDeclaredConstructor().newInstance();
			runJob(job, properties, new File(".").getCanonicalPath());
		} catch (TaskException e) {
			for (Throwable t = e; t != null; t = t.getCause()) {
				System.err.println("[FATAL] " + t);
			}
			System.exit(1);
		} catch (IOException e) {
			System.err.println("[FATAL] " + e);
			System.exit(1);
		}
		job.logInfo("Task finished: " + args[0]);
	}
}
