package cz.cuni.mff.been.common.anttasks;

import java.io.File;

/**
 * Creates tar archives with Apache Ant.
 */
public final class Tar {

	private Tar() {
	}

	/**
	 * Archives the content of a directory.
	 *
	 * @param baseDir the directory to archive
	 * @param destFile the archive to create
	 * @param compression "none", "gzip", "bzip2" or "xz"
	 * @throws AntTaskException if the archive cannot be created
	 */
	public static void tar(String baseDir, String destFile, String compression) throws AntTaskException {
		org.apache.tools.ant.taskdefs.Tar tar = new org.apache.tools.ant.taskdefs.Tar();
		tar.setProject(AntTasks.newProject());
		tar.setBasedir(new File(baseDir).getAbsoluteFile());
		tar.setDestFile(new File(destFile).getAbsoluteFile());
		org.apache.tools.ant.taskdefs.Tar.TarLongFileMode mode = new org.apache.tools.ant.taskdefs.Tar.TarLongFileMode();
		mode.setValue("gnu");
		tar.setLongfile(mode);
		org.apache.tools.ant.taskdefs.Tar.TarCompressionMethod method = new org.apache.tools.ant.taskdefs.Tar.TarCompressionMethod();
		method.setValue(compression);
		tar.setCompression(method);
		AntTasks.execute(tar, "create " + destFile);
	}
}
