package cz.cuni.mff.been.benchmarkmanager;

/**
 * Serializable snapshot of a regression analysis.
 */
public class RegressionAnalysisEntity extends AnalysisEntity {

	private static final long serialVersionUID = 1L;

	public RegressionAnalysisEntity(RegressionAnalysisMetadata analysis) {
		super(analysis);
	}
}
