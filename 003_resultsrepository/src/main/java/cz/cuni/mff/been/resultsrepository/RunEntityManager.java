/*
 * Checks run references against disk: a run exists only if the folder that the given Database
 * resolves for its four ids is a directory.
 */
package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;

import java.io.File;

/**
 * Checks runs.
 */
public final class RunEntityManager {

	private final Database database;

	RunEntityManager(Database database) {
		this.database = database;
	}

	/**
	 * @throws IllegalArgumentException
	 *             if the run is not in the database
	 */
	public void ensureValidRid(AID aid, EID eid, BID bid, RID rid) {
		// A missing path and a plain file of that name both fail the check, and the message names
		// the run through its reference string.
		if (!new File(database.getRunDirectory(aid, eid, bid, rid)).isDirectory()) {
			throw new IllegalArgumentException("Invalid " + Database.getRunReferenceString(aid, eid, bid, rid) + ".");
		}
	}
}
