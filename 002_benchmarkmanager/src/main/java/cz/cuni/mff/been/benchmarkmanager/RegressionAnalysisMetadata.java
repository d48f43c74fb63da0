package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.AID;

/**
 * An analysis that compares versions of a program (regression benchmarking).
 */
public class RegressionAnalysisMetadata extends AnalysisMetadata {

	private static final long serialVersionUID = 1L;

	public RegressionAnalysisMetadata(AID id, String name) {
		super(id, name);
	}

	@Override
	public boolean isRegression() {
		return true;
	}
}
