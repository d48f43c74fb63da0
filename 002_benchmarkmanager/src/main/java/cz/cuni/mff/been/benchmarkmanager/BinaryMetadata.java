package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.BID;

/**
 * Class representing the binary created from source code within
 * the assigned experiment.
 */
public class BinaryMetadata implements Identifiable<BID> {

	/**
	 * Binary identifier.
	 */
	private BID id;

	/**
	 * Experiment related to this binary.
	 */
	private ExperimentMetadata experiment;

	/**
	 * New runs counter. See {@link #getNewRunCount()}.
	 */
	private int newRunCount;

	/**
	 * Creates the binary class for given experiment and identifier.
	 * 
	 * @param experiment parent experiment
	 * @param id binary identifier
	 */
	public BinaryMetadata(ExperimentMetadata experiment, BID id) {
		this.id = id;
		this.experiment = experiment;
	}

	@Override
	public BID getID() {
		return id;
	}

	/**
	 * Adds package to the metadata item.
	 * 
	 * @param name name of the package
	 * @param metadataFlag metadata flag
	 */
	public void addPackage(String name, String metadataFlag) {
		// Packages live on the experiment, keyed by this binary's ID plus the package name, so
		// same-named packages on different binaries stay apart.
		experiment.addPackage(this, name, metadataFlag);
	}

	/**
	 * Gets the metadata flag related to the requested tool.
	 * 
	 * @param name name of the tool
	 * @return the metadata flag
	 */
	public String getPackage(String name) {
		return experiment.getPackage(this, name);
	}

	/**
	 * Returns how many new runs should be created for this binary.
	 * 
	 * @return number of new runs
	 */
	public int getNewRunCount() {
		return newRunCount;
	}

}
