package cz.cuni.mff.been.resultsrepository;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs R commands with Rscript (Debian's r-base-core) when R scripting is enabled by
 * initialize; otherwise R calls are only logged by their callers.
 */
public final class RManager {

	private static final String RSCRIPT = "Rscript";

	private static RManager rManagerInstance = null;

	private static boolean rScripting = false;

	private RManager() {
	}

	public static RManager getInstance() {
		if (rManagerInstance == null) {
			rManagerInstance = new RManager();
		}
		return rManagerInstance;
	}

	/**
	 * @param rScriptingEnabled
	 *            true to run R commands
	 */
	public static void initialize(boolean rScriptingEnabled) {
		rScripting = rScriptingEnabled;
	}

	public boolean rScriptingEnabled() {
		return rScripting;
	}

	/**
	 * Runs an R command in a new R process, logging what it prints.
	 * 
	 * @param command
	 *            the R command
	 * @throws IOException
	 *             if R cannot be started or fails
	 * @throws InterruptedException
	 *             if interrupted while waiting for R
	 */
	public static void executeRCommand(String command) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(RSCRIPT, "-e", command).redirectErrorStream(true).start();
		BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String line;
		while ((line = output.readLine()) != null) {
			Logger.logInfo("R: " + line);
		}
		output.close();
		int exitValue = process.waitFor();
		if (exitValue != 0) {
			throw new IOException("R failed (exit value " + exitValue + ") on: " + command);
		}
	}
}
