package cz.cuni.mff.been.benchmarkmanager.plugins;

/**
 * Thrown when a plugin's configurator cannot go on.
 */
public class ConfiguratorException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfiguratorException(String message) {
		super(message);
	}
}
