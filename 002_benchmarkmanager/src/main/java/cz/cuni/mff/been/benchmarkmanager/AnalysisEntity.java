package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.AID;

/**
 * Serializable snapshot of an analysis.
 */
public class AnalysisEntity extends Entity<AID> {

	private static final long serialVersionUID = 1L;

	public AnalysisEntity(AnalysisMetadata analysis) {
		super(analysis.getID(), analysis.getName(), null, null);
	}

	/**
	 * An analysis has no tasks of its own; it counts as configured.
	 */
	@Override
	public EntityStatus getStatus() {
		return EntityStatus.CONFIGURED;
	}
}
