package cz.cuni.mff.been.resultsrepository;

import java.util.ArrayList;
import java.util.List;

/**
 * R functions registered for an experiment: called after each run, and after each run or on
 * completion of a binary or of the experiment. A registration is an R call such as "f()" or
 * "f(x = 1)"; the ids of the entity are put before its arguments when it is queued.
 */
public final class RCallbacksManager {

	private final List<String> runFunctions = new ArrayList<String>();

	private final List<List<String>> binaryFunctions = twoLists();

	private final List<List<String>> experimentFunctions = twoLists();

	private static List<List<String>> twoLists() {
		List<List<String>> lists = new ArrayList<List<String>>();
		lists.add(new ArrayList<String>());
		lists.add(new ArrayList<String>());
		return lists;
	}

	private static int index(boolean complete) {
		return complete ? 1 : 0;
	}

	public synchronized void registerRunFunction(String function) {
		runFunctions.add(function);
	}

	/**
	 * @param complete
	 *            true to call it when the binary is complete, false after each run
	 */
	public synchronized void registerBinaryFunction(String function, boolean complete) {
		binaryFunctions.get(index(complete)).add(function);
	}

	/**
	 * @param complete
	 *            true to call it when the experiment is complete, false after each run
	 */
	public synchronized void registerExperimentFunction(String function, boolean complete) {
		experimentFunctions.get(index(complete)).add(function);
	}

	public synchronized int getRegisteredRunCallbackCount() {
		return runFunctions.size();
	}

	public synchronized String getRegisteredRunFunction(int index) {
		return runFunctions.get(index);
	}

	public synchronized int getRegisteredBinaryCallbackCount(boolean complete) {
		return binaryFunctions.get(index(complete)).size();
	}

	public synchronized String getRegisteredBinaryFunction(int index, boolean complete) {
		return binaryFunctions.get(index(complete)).get(index);
	}

	public synchronized int getRegisteredExperimentCallbackCount(boolean complete) {
		return experimentFunctions.get(index(complete)).size();
	}

	public synchronized String getRegisteredExperimentFunction(int index, boolean complete) {
		return experimentFunctions.get(index(complete)).get(index);
	}
}
