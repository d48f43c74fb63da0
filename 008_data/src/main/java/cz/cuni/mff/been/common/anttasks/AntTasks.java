package cz.cuni.mff.been.common.anttasks;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

import java.io.File;

/**
 * Runs Apache Ant tasks outside a build file.
 */
final class AntTasks {

	private AntTasks() {
	}

	/**
	 * @return a new Ant project based in the current directory
	 */
	static Project newProject() {
		Project project = new Project();
		project.init();
		project.setBaseDir(new File(".").getAbsoluteFile());
		return project;
	}

	/**
	 * Executes an Ant task.
	 *
	 * @param task the task, set up
	 * @param what what the task does, for the error message
	 * @throws AntTaskException if the task fails
	 */
	static void execute(Task task, String what) throws AntTaskException {
		try {
			task.execute();
		} catch (BuildException e) {
			throw new AntTaskException("Cannot " + what + ": " + e.getMessage(), e);
		}
	}
}
