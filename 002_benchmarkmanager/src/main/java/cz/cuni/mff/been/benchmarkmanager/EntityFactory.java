package cz.cuni.mff.been.benchmarkmanager;

/**
 * Factory class able to create appropriate subclass of <code>AnalysisEntity</code>
 * for a given analysis metadata.
 */
class EntityFactory {

	/**
	 * Creates right subclass of <code>AnalysisEntity</code> for a given analysis metadata item.
	 * 
	 * @param metadata the analysis
	 * @return the entity
	 */
	public static AnalysisEntity createEntity(AnalysisMetadata metadata) {

		// The cast holds only if every analysis whose isRegression is true is a
		// RegressionAnalysisMetadata.
		return metadata.isRegression() ? new RegressionAnalysisEntity((RegressionAnalysisMetadata)metadata) : new AnalysisEntity(metadata);
	}
}
