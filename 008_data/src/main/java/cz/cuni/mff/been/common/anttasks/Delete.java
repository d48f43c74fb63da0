package cz.cuni.mff.been.common.anttasks;

import java.io.File;

/**
 * Deletes files with Apache Ant.
 */
public final class Delete {

	private Delete() {
	}

	/**
	 * Deletes a file; a missing file is no error.
	 *
	 * @param file the file to delete
	 * @throws AntTaskException if the file cannot be deleted
	 */
	public static void deleteFile(String file) throws AntTaskException {
		org.apache.tools.ant.taskdefs.Delete delete = new org.apache.tools.ant.taskdefs.Delete();
		delete.setProject(AntTasks.newProject());
		delete.setFile(new File(file).getAbsoluteFile());
		delete.setFailOnError(true);
		AntTasks.execute(delete, "delete " + file);
	}
}
