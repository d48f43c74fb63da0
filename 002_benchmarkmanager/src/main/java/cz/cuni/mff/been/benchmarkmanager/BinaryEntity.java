package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;

/**
 * Class representing a binary. It contains information about the binary
 * exposable through other modules.
 */
public class BinaryEntity extends Entity<BID> {

	/**
	 * ID of the parent experiment.
	 */
	private EID experiment;

	/**
	 * ID of the parent analysis.
	 */
	private AID analysis;

	/**
	 * Current status of the binary.
	 */
	private EntityStatus status;

	/**
	 * Creates the binary entity for given experiment and binary identifier.
	 * 
	 * @param experiment related experiment
	 * @param id binary identifier
	 */
	public BinaryEntity(ExperimentMetadata experiment, BID id) {
		// No description is stored. The name is "Binary " followed by the BID's string form.
		super(id, "Binary " + id, null, experiment.getPluginName());
		
		this.experiment = experiment.getID();
		this.analysis = experiment.getAnalysis();
		// Status is read once here, so the entity is a snapshot and does not follow later task
		// changes.
		this.status = experiment.getStatus(id);
	}

	/**
	 * Returns the ID of the parent experiment.
	 * 
	 * @return experiment ID
	 */
	public EID getExperiment() {
		return experiment;
	}

	/**
	 * Returns the ID of the parent analysis.
	 * 
	 * @return analysis ID
	 */
	public AID getAnalysis() {
		return analysis;
	}

	@Override
	public EntityStatus getStatus() {
		return status;
	}
}
