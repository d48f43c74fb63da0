package cz.cuni.mff.been.resultsrepository.gui;

import java.io.Serializable;

/**
 * The R scripts a plugin gives the results repository to run when results arrive: one per
 * level of the experiment.
 */
public class CallbackRScripts implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String analysisScript;
	private final String experimentScript;
	private final String binaryScript;
	private final String runScript;
	private final String sampleScript;

	public CallbackRScripts(String analysisScript, String experimentScript, String binaryScript,
			String runScript, String sampleScript) {
		this.analysisScript = analysisScript;
		this.experimentScript = experimentScript;
		this.binaryScript = binaryScript;
		this.runScript = runScript;
		this.sampleScript = sampleScript;
	}
}
