package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;

import java.io.File;
import java.io.IOException;

/**
 * Checks binaries, and loads and stores their metadata, logging failures.
 */
public final class BinaryEntityManager {

	private final Database database;

	BinaryEntityManager(Database database) {
		this.database = database;
	}

	/**
	 * @throws IllegalArgumentException
	 *             if the binary is not in the database
	 */
	public void ensureValidBid(AID aid, EID eid, BID bid) {
		if (!new File(database.getBinaryDirectory(aid, eid, bid)).isDirectory()) {
			throw new IllegalArgumentException("Invalid " + Database.getBinaryReferenceString(aid, eid, bid) + ".");
		}
	}

	/**
	 * Loads the metadata of a binary into the reference.
	 * 
	 * @return false if loading failed (it is logged)
	 */
	public static boolean ensureSuccessLoadBinaryMetadata(MetadataRef metadata, AID aid, EID eid, BID bid) {
		try {
			metadata.metadata = MetadataManager.getInstance().loadBinaryMetadata(aid, eid, bid);
			return true;
		} catch (IOException e) {
			Logger.logError(Metadata.IO_ERROR_METADATA_READING_MESSAGE + Database.getBinaryReferenceString(aid, eid, bid));
			return false;
		}
	}

	/**
	 * Stores the metadata of a binary.
	 * 
	 * @return false if storing failed (it is logged)
	 */
	public static boolean ensureSuccessStoreBinaryMetadata(Metadata metadata, AID aid, EID eid, BID bid) {
		try {
			MetadataManager.getInstance().storeBinaryMetadata(aid, eid, bid, metadata);
			return true;
		} catch (IOException e) {
			Logger.logError(Metadata.IO_ERROR_METADATA_STORING_MESSAGE + Database.getBinaryReferenceString(aid, eid, bid));
			return false;
		}
	}
}
