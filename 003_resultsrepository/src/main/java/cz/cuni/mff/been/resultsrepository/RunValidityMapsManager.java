package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;

import java.io.File;

/**
 * Knows which tables of a run have been uploaded and where its load graphs are.
 */
public final class RunValidityMapsManager {

	private static RunValidityMapsManager instance = null;

	private static Database database;

	private RunValidityMapsManager() {
	}

	public static RunValidityMapsManager getInstance() {
		if (instance == null) {
			instance = new RunValidityMapsManager();
		}
		return instance;
	}

	public static void initialize(Database database) {
		RunValidityMapsManager.database = database;
	}

	/**
	 * @return true if the run's folder holds totalTables uploaded tables
	 */
	public boolean allHostsUploaded(AID aid, EID eid, BID bid, RID rid, int totalTables) {
		File[] tables = new File(database.getRunDirectory(aid, eid, bid, rid)).listFiles();
		int uploaded = 0;
		if (tables != null) {
			for (File table : tables) {
				if (table.isFile()) {
					uploaded++;
				}
			}
		}
		return uploaded >= totalTables;
	}

	/**
	 * @return the run's load folder, which holds its load graphs, or null if the run has none
	 */
	public String getRunLoadGraphsPath(AID aid, EID eid, BID bid, RID rid) {
		File loadDir = new File(database.getLoadDirectory(aid, eid, bid), rid.toString());
		return loadDir.isDirectory() ? loadDir.getPath() : null;
	}
}
