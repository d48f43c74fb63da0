package cz.cuni.mff.been.benchmarkmanager.plugins;

import cz.cuni.mff.been.benchmarkmanager.ExperimentMetadata;
import cz.cuni.mff.been.benchmarkmanager.gui.IllegalScreenSequenceException;
import cz.cuni.mff.been.benchmarkmanager.gui.Screen;
import cz.cuni.mff.been.resultsrepository.gui.CallbackRScripts;

/**
 * A plugin's configuration wizard. The benchmark manager gives it the experiment to fill, then
 * shows its screens one by one: the first, then the next for each processed screen until it is
 * null (or the previous one, to go back).
 */
public abstract class Configurator {

	private ExperimentMetadata experiment;
	private boolean regression;

	/**
	 * Sets the experiment the wizard fills and whether its analysis is a regression one.
	 */
	public void setBenchmarkExperiment(ExperimentMetadata experiment, boolean regression) {
		this.experiment = experiment;
		this.regression = regression;
	}

	protected ExperimentMetadata getBenchmarkExperiment() {
		return experiment;
	}

	protected boolean isRegression() {
		return regression;
	}

	public abstract Screen getFirstScreen() throws ConfiguratorException;

	/**
	 * @return the next screen, or null when the experiment is configured
	 */
	public abstract Screen getNextScreen(Screen processedScreen) throws IllegalScreenSequenceException, ConfiguratorException;

	/**
	 * @return the previous screen, or null before the first one
	 */
	public abstract Screen getPreviousScreen(Screen processedScreen) throws IllegalScreenSequenceException, ConfiguratorException;

	/**
	 * The R scripts the results repository runs for the experiment's results.
	 */
	public abstract CallbackRScripts getDefaultRScripts();
}
