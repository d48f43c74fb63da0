package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;

import java.io.File;
import java.io.IOException;

/**
 * Creates utilities to save, load and work with Metadata files.
 */
public final class MetadataManager {

	/*
	 * Constants.
	 */
	/**
	 * Analysis metadata filename.
	 */
	private static final String ANALYSIS_METADATA_FILENAME = "analysis.meta";

	/**
	 * Experiment metadata filename.
	 */
	private static final String EXPERIMENT_METADATA_FILENAME = "experiment.meta";

	/**
	 * Binary metadata filename.
	 */
	private static final String BINARY_METADATA_FILENAME = "binary.meta";

	/*
	 * Global variables.
	 */
	/**
	 * Reference to Database instance.
	 */
	private static Database database;

	/*
	 * Class variables.
	 */

	/**
	 * MetadataManager object.
	 */
	private static MetadataManager mMInstance = null;

	/**
	 * ASCII tab character.
	 */
	protected static final String ASCII_TAB = ((Character) (char) 9).toString();

	/**
	 * Constructs the MetadataManager object.
	 */
	private MetadataManager() {
	}

	/**
	 * Gets the instance of MetadataManager.
	 * 
	 * @return The instance of MetadataManager.
	 */
	public static MetadataManager getInstance() {
		// The instance has no fields. All paths come from the static database, which must be set
		// through initialize first.
		if (mMInstance == null) {
			mMInstance = new MetadataManager();
		}
		return mMInstance;
	}

	/**
	 * Initializes the MetadataManager instance.
	 * 
	 * @param database
	 *            Reference to Database instance.
	 */
	public static void initialize(Database database) {
		MetadataManager.database = database;
	}

	/**
	 * Helper method that sets an item in a meta file; a missing file is created with a name item, empty unless it is the key set.
	 * 
	 * @param metaFile
	 *            Path of the meta file.
	 * @param key
	 *            Key to set.
	 * @param value
	 *            Value of the key.
	 */
	public void setMetadataItem(String metaFile, String key, String value) {
		File file = new File(metaFile);
		Metadata metadata;
		// An existing file is read, changed and rewritten in full. Nothing here locks it against
		// concurrent writers.
		if (file.exists()) {
			try {
				metadata = new Metadata(metaFile);
			} catch (IOException e) {
				// The checked exception is wrapped so that this method and its set callers declare
				// no checked exceptions.
				throw new RuntimeException(new ResultsRepositoryException(Metadata.IO_ERROR_METADATA_READING_MESSAGE + metaFile));
			}
			
			// setItemByKey only replaces an existing entry, so an absent key has to be added.
			if (metadata.getItemByKey(key) == null) {
				metadata.addItem(key,value);
			} else {
				metadata.setItemByKey(key, value);
			}
		} else {
			metadata = new Metadata();
			// A new file always starts with a "name" item, which is empty unless "name" itself is
			// the key being set.
			if (!"name".equals(key)) {
				metadata.addItem("name", "");
			}
			metadata.addItem(key, value);
		}
		try {
			// The whole file is rewritten. Metadata.store also turns newlines in a "comment" value
			// into tabs.
			metadata.store(metaFile);
		} catch (IOException e) {
			throw new RuntimeException(new ResultsRepositoryException(Metadata.IO_ERROR_METADATA_STORING_MESSAGE + metaFile));
		}
	}

	/**
	 * Stores the Analysis metadata.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param metadata
	 *            Metadata to store.
	 * @throws IOException
	 *             When storing fails.
	 */
	public void storeAnalysisMetadata(AID aid, Metadata metadata) throws IOException {
		String filename = database.getFileInDatabase(aid, ANALYSIS_METADATA_FILENAME);
		metadata.store(filename);
	}

	/**
	 * Gets the Analysis metadata.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @return Analysis Metadata.
	 * @throws IOException
	 *             When reading fails.
	 */
	public Metadata loadAnalysisMetadata(AID aid) throws IOException {
		// A missing file gives empty metadata, not an exception, because the Metadata constructor
		// treats it that way.
		Metadata metadata = new Metadata(database.getFileInDatabase(aid, ANALYSIS_METADATA_FILENAME));
		return metadata;
	}

	/**
	 * Sets the item at the Analysis metadata file.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param key
	 *            Key to set.
	 * @param value
	 *            Value of the key.
	 */
	public void setAnalysisMetadataItem(AID aid, String key, String value) {
		setMetadataItem(database.getFileInDatabase(aid, ANALYSIS_METADATA_FILENAME), key, value);
	}

	/**
	 * Gets the item at the Analysis metadata file.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param key
	 *            Key to get.
	 * @return The value of the key.
	 * @throws IOException
	 *             When reading fails.
	 */
	public String getAnalysisMetadataItem(AID aid, String key) throws IOException {
		Metadata metadata = new Metadata(database.getFileInDatabase(aid, ANALYSIS_METADATA_FILENAME));
		// Returns null when the file or the key is missing.
		return metadata.getItemByKey(key);
	}

	/**
	 * Stores experiment metadata.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @param metadata
	 *            Metadata to store.
	 * @throws IOException
	 *             When storing fails.
	 */
	public void storeExperimentMetadata(AID aid, EID eid, Metadata metadata) throws IOException {
		String filename = database.getFileInDatabase(aid, eid, EXPERIMENT_METADATA_FILENAME);
		metadata.store(filename);
	}

	/**
	 * Loads Experiment metadata.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @return Experiment Metadata.
	 * @throws IOException
	 *             When reading fails.
	 */
	public Metadata loadExperimentMetadata(AID aid, EID eid) throws IOException {
		// A missing experiment file gives empty metadata, not an exception.
		Metadata metadata = new Metadata(database.getFileInDatabase(aid, eid, EXPERIMENT_METADATA_FILENAME));
		return metadata;
	}

	/**
	 * Sets the item at the Experiment metadata file.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @param key
	 *            Key to set.
	 * @param value
	 *            Value of the key.
	 */
	public void setExperimentMetadataItem(AID aid, EID eid, String key, String value) {
		setMetadataItem(database.getFileInDatabase(aid, eid, EXPERIMENT_METADATA_FILENAME), key, value);
	}

	/**
	 * Gets the item at the Experiment metadata file.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @param key
	 *            Key to get.
	 * @return metadata item at the Experiment metadata.
	 * @throws IOException
	 *             When reading fails.
	 */
	public String getExperimentMetadataItem(AID aid, EID eid, String key) throws IOException {
		Metadata metadata = new Metadata(database.getFileInDatabase(aid, eid, EXPERIMENT_METADATA_FILENAME));
		// Returns null when the file or the key is missing.
		return metadata.getItemByKey(key);
	}

	/**
	 * Stores the Binary metadata.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @param bid
	 *            BID of the Binary.
	 * @param metadata
	 *            Metadata to store.
	 * @throws IOException
	 *             When storing fails.
	 */
	public void storeBinaryMetadata(AID aid, EID eid, BID bid, Metadata metadata) throws IOException {

		String filename = database.getFileInDatabase(aid, eid, bid, BINARY_METADATA_FILENAME);
		metadata.store(filename);
	}

	/**
	 * Loads the Binary metadata.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @param bid
	 *            BID of the Binary.
	 * @return The Binary metadata.
	 * @throws IOException
	 *             When reading fails.
	 */
	public Metadata loadBinaryMetadata(AID aid, EID eid, BID bid) throws IOException {
		// A missing binary file gives empty metadata, not an exception.
		Metadata metadata = new Metadata(database.getFileInDatabase(aid, eid, bid, BINARY_METADATA_FILENAME));
		return metadata;
	}

	/**
	 * Sets the item at the Binary metadata file.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @param bid
	 *            BID of the Binary.
	 * @param key
	 *            Key to set.
	 * @param value
	 *            Value of the key.
	 */
	public void setBinaryMetadataItem(AID aid, EID eid, BID bid, String key, String value) {

		setMetadataItem(database.getFileInDatabase(aid, eid, bid, BINARY_METADATA_FILENAME), key, value);

	}

	/**
	 * Gets the item at the Binary metadata file.
	 * 
	 * @param aid
	 *            AID of the Analysis.
	 * @param eid
	 *            EID of the Experiment.
	 * @param bid
	 *            BID of the Binary.
	 * @param key
	 *            Key to get.
	 * @return The value of the key.
	 * @throws IOException
	 *             When reading fails.
	 */
	public String getBinaryMetadataItem(AID aid, EID eid, BID bid, String key) throws IOException {
		Metadata metadata = new Metadata(database.getFileInDatabase(aid, eid, bid, BINARY_METADATA_FILENAME));
		// Returns null when the file or the key is missing.
		return metadata.getItemByKey(key);
	}

}
