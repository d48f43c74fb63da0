package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.EID;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each experiment its one RCallbacksManager.
 */
public final class RCallbacksManagerFactory {

	private static final Map<String, RCallbacksManager> managers = new HashMap<String, RCallbacksManager>();

	private RCallbacksManagerFactory() {
	}

	/**
	 * @return the R callbacks of the experiment, created empty on the first call
	 */
	public static synchronized RCallbacksManager getRCallbacksManager(AID aid, EID eid) {
		String key = Database.getExperimentReferenceString(aid, eid);
		RCallbacksManager manager = managers.get(key);
		if (manager == null) {
			manager = new RCallbacksManager();
			managers.put(key, manager);
		}
		return manager;
	}
}
