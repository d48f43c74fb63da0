/*
 * Meets the VersionProvider contract with no data: both methods return null, not empty arrays, so
 * callers must handle null.
 */
package cz.cuni.mff.been.benchmarkmanager.plugins.simpletest;

import cz.cuni.mff.been.benchmarkmanager.ExperimentMetadata;
import cz.cuni.mff.been.benchmarkmanager.plugins.VersionProvider;
import cz.cuni.mff.been.common.Version;

/**
 * Version provider for simpleTests benchmarks.
 */
public class SimpleTestVersionProvider extends VersionProvider
{
	@Override
	public Version[] getProcessedVersions()
	{
		return null;
	}
	
	@Override
	public ExperimentMetadata[] getVersions() throws Exception
	{
		return null;
	}
}
