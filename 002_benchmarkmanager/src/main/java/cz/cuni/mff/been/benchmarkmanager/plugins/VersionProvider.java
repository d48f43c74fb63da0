package cz.cuni.mff.been.benchmarkmanager.plugins;

import cz.cuni.mff.been.benchmarkmanager.ExperimentMetadata;
import cz.cuni.mff.been.common.Version;

/**
 * Gives a regression plugin the versions of the benchmarked program to run.
 */
public abstract class VersionProvider {

	/**
	 * The versions already processed, or null.
	 */
	public abstract Version[] getProcessedVersions();

	/**
	 * Experiments for new versions, or null.
	 */
	public abstract ExperimentMetadata[] getVersions() throws Exception;
}
