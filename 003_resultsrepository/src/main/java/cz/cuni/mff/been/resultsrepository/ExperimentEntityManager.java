package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.EID;

import java.io.IOException;

/**
 * Loads and stores the metadata of experiments, logging failures.
 */
public final class ExperimentEntityManager {

	/**
	 * Loads the metadata of an experiment into the reference.
	 * 
	 * @return false if loading failed (it is logged)
	 */
	public static boolean ensureSuccessLoadExperimentMetadata(MetadataRef metadata, AID aid, EID eid) {
		try {
			metadata.metadata = MetadataManager.getInstance().loadExperimentMetadata(aid, eid);
			return true;
		} catch (IOException e) {
			Logger.logError(Metadata.IO_ERROR_METADATA_READING_MESSAGE + Database.getExperimentReferenceString(aid, eid));
			return false;
		}
	}

	/**
	 * Stores the metadata of an experiment.
	 * 
	 * @return false if storing failed (it is logged)
	 */
	public static boolean ensureSuccessStoreExperimentMetadata(Metadata metadata, AID aid, EID eid) {
		try {
			MetadataManager.getInstance().storeExperimentMetadata(aid, eid, metadata);
			return true;
		} catch (IOException e) {
			Logger.logError(Metadata.IO_ERROR_METADATA_STORING_MESSAGE + Database.getExperimentReferenceString(aid, eid));
			return false;
		}
	}
}
