package cz.cuni.mff.been.common.anttasks;

import java.io.File;

/**
 * Copies files with Apache Ant.
 */
public final class Copy {

	private Copy() {
	}

	/**
	 * Copies a file into a directory, which is created when missing.
	 *
	 * @param file the file to copy
	 * @param dir the target directory
	 * @throws AntTaskException if the file cannot be copied
	 */
	public static void copyToDir(String file, String dir) throws AntTaskException {
		org.apache.tools.ant.taskdefs.Copy copy = new org.apache.tools.ant.taskdefs.Copy();
		copy.setProject(AntTasks.newProject());
		copy.setFile(new File(file).getAbsoluteFile());
		copy.setTodir(new File(dir).getAbsoluteFile());
		copy.setOverwrite(true);
		AntTasks.execute(copy, "copy " + file + " to " + dir);
	}
}
