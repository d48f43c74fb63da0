/*
 * Holds an analysis's ID, name and the experiments added to it, in adding order;
 * RegressionAnalysisMetadata overrides isRegression to report true.
 */
package cz.cuni.mff.been.benchmarkmanager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.EID;

/**
 * An analysis: a named group of experiments.
 */
public class AnalysisMetadata implements Serializable, Identifiable<AID> {

	private static final long serialVersionUID = 1L;

	private final AID id;
	private final String name;
	private final List<ExperimentMetadata> experiments = new ArrayList<ExperimentMetadata>();

	public AnalysisMetadata(AID id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public AID getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isRegression() {
		return false;
	}

	public void addExperiment(ExperimentMetadata experiment) {
		experiments.add(experiment);
	}

	/**
	 * Returns a fresh array, so callers changing it leave the analysis's own list unchanged.
	 */
	public ExperimentMetadata[] getExperiments() {
		return experiments.toArray(new ExperimentMetadata[experiments.size()]);
	}

	/**
	 * Returns the experiment with the given ID, or null.
	 */
	public ExperimentMetadata getExperiment(EID id) {
		// Linear search by ID equality; with duplicate IDs the experiment added first wins.
		for (ExperimentMetadata experiment : experiments) {
			if (experiment.getID().equals(id)) {
				return experiment;
			}
		}
		return null;
	}
}
