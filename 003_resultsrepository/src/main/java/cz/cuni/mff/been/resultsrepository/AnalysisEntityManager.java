package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;

import java.io.IOException;

/**
 * Loads and stores the metadata of analyses, logging failures.
 */
public final class AnalysisEntityManager {

	private AnalysisEntityManager() {
	}

	/**
	 * Loads the metadata of an analysis into the reference.
	 * 
	 * @return false if loading failed (it is logged)
	 */
	public static boolean ensureSuccessLoadAnalysisMetadata(MetadataRef metadata, AID aid) {
		try {
			metadata.metadata = MetadataManager.getInstance().loadAnalysisMetadata(aid);
			return true;
		} catch (IOException e) {
			Logger.logError(Metadata.IO_ERROR_METADATA_READING_MESSAGE + Database.getAnalysisReferenceString(aid));
			return false;
		}
	}

	/**
	 * Stores the metadata of an analysis.
	 * 
	 * @return false if storing failed (it is logged)
	 */
	public static boolean ensureSuccessStoreAnalysisMetadata(Metadata metadata, AID aid) {
		try {
			MetadataManager.getInstance().storeAnalysisMetadata(aid, metadata);
			return true;
		} catch (IOException e) {
			Logger.logError(Metadata.IO_ERROR_METADATA_STORING_MESSAGE + Database.getAnalysisReferenceString(aid));
			return false;
		}
	}
}
