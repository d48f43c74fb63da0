/*
 * Packs the directory named by the omniorb.source.root task property into a gzip-compressed tar
 * archive inside the task's working directory, and declares that property as required.
 */
package cz.cuni.mff.been.task.omniorb.source;

import cz.cuni.mff.been.common.anttasks.AntTaskException;
import cz.cuni.mff.been.common.anttasks.Tar;
import cz.cuni.mff.been.task.Job;
import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskInitializationException;

import java.io.File;

public class OmniorbSourcePackage extends Job {
	private static final String PROPERTY_SOURCE_ROOT = "omniorb.source.root";
	private static final String SOURCE_ARCHIVE_NAME = "xampler-source.tar.gz";
	
	public OmniorbSourcePackage() throws TaskInitializationException {}
	
	protected void run() throws TaskException {
		// The archive name is fixed, so every run in the same working directory writes to the same
		// path.
		File destArchive = new File(getWorkingDirectory(), SOURCE_ARCHIVE_NAME);
		try{
			Tar.tar(getTaskProperty(PROPERTY_SOURCE_ROOT),
					destArchive.getAbsolutePath(),
					"gzip");
		}catch (AntTaskException e){
			// Ant failures are rethrown as TaskException, keeping the original cause.
			throw new TaskException("Can't create omniorb source archive", e);
		}
	}
	

	
	@Override
	protected void checkRequiredProperties() throws TaskException {
		checkRequiredProperty(PROPERTY_SOURCE_ROOT);
	}
}
