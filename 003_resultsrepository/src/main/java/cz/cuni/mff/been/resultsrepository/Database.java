package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.UploadHandle;
import cz.cuni.mff.been.common.UploadStatus;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.logging.FilesystemLogStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * The results repository's database: a folder tree. Each analysis has a folder named by its
 * AID, holding its files and a folder per experiment (named by the EID), which holds a folder per
 * binary (named by the BID), which holds a folder per run (named by the RID) and the load folder.
 * The folder also holds the task logs ("logs") and the temp folder ("temp").
 * Creating the database initializes the repository's managers with it.
 */
public final class Database {

	private static final String LOGS_DIRECTORY = "logs";

	private static final String TEMP_DIRECTORY = "temp";

	private static final String LOAD_DIRECTORY = "load";

	private static final int BUFFER_SIZE = 8192;

	/**
	 * The database opened last.
	 */
	private static Database databaseInstance = null;

	private final String databasePath;

	private final FilesystemLogStorage logStorage;

	private final RunEntityManager runEntityManager;

	/**
	 * Running and ended uploads, by handle, until endFileUpload.
	 */
	private final Map<UploadHandle, Upload> uploads = new HashMap<UploadHandle, Upload>();

	private long lastUploadId = 0;

	/**
	 * State of one upload.
	 */
	private static class Upload {
		final String filename;
		volatile long bytes;
		volatile boolean finished;
		volatile String error;

		Upload(String filename) {
			this.filename = filename;
		}
	}

	/**
	 * Opens the database in a folder, created when missing.
	 * 
	 * @param databasePath
	 *            folder of the database
	 */
	public Database(String databasePath) {
		File root = new File(databasePath).getAbsoluteFile();
		root.mkdirs();
		this.databasePath = root.getPath();
		databaseInstance = this;
		Logger.initialize();
		logStorage = new FilesystemLogStorage(this.databasePath + File.separator + LOGS_DIRECTORY);
		runEntityManager = new RunEntityManager(this);
		MetadataManager.initialize(this);
		GraphManager.initialize(this);
		LockManager.initialize(this);
		RunValidityMapsManager.initialize(this);
		TaskListManager.initialize(this);
		LoadCollector.initialize(this, new BinaryEntityManager(this));
		LogCollector.initialize(this, new ExperimentEntityManager());
		Importer.initialize(this);
	}

	/**
	 * @return the database opened last
	 */
	public static Database getInstance() {
		return databaseInstance;
	}

	public String getDatabasePath() {
		return databasePath;
	}

	/**
	 * @return the temp folder, created when missing
	 */
	public String getTempDirectory() {
		return ensureDirectory(databasePath + File.separator + TEMP_DIRECTORY);
	}

	private static String ensureDirectory(String path) {
		new File(path).mkdirs();
		return path;
	}

	/**
	 * Path of a file of an analysis; the analysis folder is created when missing.
	 */
	public String getFileInDatabase(AID aid, String name) {
		return getFile(databasePath + File.separator + aid, name);
	}

	/**
	 * Path of a file of an experiment; the experiment folder is created when missing.
	 */
	public String getFileInDatabase(AID aid, EID eid, String name) {
		return getFile(databasePath + File.separator + aid + File.separator + eid, name);
	}

	/**
	 * Path of a file of a binary; the binary folder is created when missing.
	 */
	public String getFileInDatabase(AID aid, EID eid, BID bid, String name) {
		return getFile(getBinaryDirectory(aid, eid, bid), name);
	}

	private static String getFile(String directory, String name) {
		File file = new File(directory, name);
		file.getParentFile().mkdirs();
		return file.getPath();
	}

	String getBinaryDirectory(AID aid, EID eid, BID bid) {
		return databasePath + File.separator + aid + File.separator + eid + File.separator + bid;
	}

	/**
	 * @return folder of a run's uploaded tables (not created here)
	 */
	String getRunDirectory(AID aid, EID eid, BID bid, RID rid) {
		return getBinaryDirectory(aid, eid, bid) + File.separator + rid;
	}

	/**
	 * @return the load folder of a binary, created when missing
	 */
	public String getLoadDirectory(AID aid, EID eid, BID bid) {
		return ensureDirectory(getBinaryDirectory(aid, eid, bid) + File.separator + LOAD_DIRECTORY);
	}

	public FilesystemLogStorage getLogStorage() {
		return logStorage;
	}

	public RunEntityManager getRunEntityManager() {
		return runEntityManager;
	}

	public RunValidityMapsManager getRunValidityMapsManager() {
		return RunValidityMapsManager.getInstance();
	}

	public LockManager getLockManager() {
		return LockManager.getInstance();
	}

	/**
	 * Fetches a file from a sender: connects to host:port and stores all that the sender writes
	 * until it closes the connection. When the upload has succeeded, the callback is queued to run
	 * in the R background thread with the callback data.
	 * 
	 * @param filename
	 *            file to store
	 * @param host
	 *            host of the sender
	 * @param port
	 *            port of the sender
	 * @param blocking
	 *            true to return when the upload has ended, false to upload in another thread
	 * @param append
	 *            true to append to the file instead of replacing it
	 * @param callback
	 *            called when the upload has succeeded, or null
	 * @param callbackData
	 *            data for the callback
	 * @return handle of the upload
	 * @throws ResultsRepositoryBusyException
	 *             if the file is being uploaded already
	 * @throws UnknownHostException
	 *             if the host is not known
	 * @throws IOException
	 *             if the sender cannot be reached, or the file cannot be written
	 */
	public UploadHandle uploadFile(String filename, String host, int port, boolean blocking, boolean append,
			final FileUploadCallbackInterface callback, final Object callbackData)
			throws ResultsRepositoryBusyException, UnknownHostException, IOException {
		InetAddress address = InetAddress.getByName(host);
		final Upload upload = new Upload(filename);
		UploadHandle handle;
		synchronized (uploads) {
			for (Upload other : uploads.values()) {
				if (!other.finished && other.filename.equals(filename)) {
					throw new ResultsRepositoryBusyException("File " + filename + " is being uploaded already.");
				}
			}
			handle = new UploadHandle(++lastUploadId);
			uploads.put(handle, upload);
		}
		final Socket socket;
		final OutputStream out;
		try {
			socket = new Socket(address, port);
			try {
				out = new FileOutputStream(filename, append);
			} catch (IOException e) {
				socket.close();
				throw e;
			}
		} catch (IOException e) {
			upload.error = e.toString();
			upload.finished = true;
			throw e;
		}
		if (blocking) {
			transfer(upload, socket, out, callback, callbackData);
		} else {
			new Thread("upload of " + filename) {
				@Override
				public void run() {
					try {
						transfer(upload, socket, out, callback, callbackData);
					} catch (IOException e) {
						Logger.logError("Upload of " + upload.filename + " failed: " + e);
					}
				}
			}.start();
		}
		return handle;
	}

	private static void transfer(Upload upload, Socket socket, OutputStream out, FileUploadCallbackInterface callback,
			Object callbackData) throws IOException {
		try {
			InputStream in = socket.getInputStream();
			byte[] buffer = new byte[BUFFER_SIZE];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				upload.bytes += read;
			}
		} catch (IOException e) {
			upload.error = e.toString();
			throw e;
		} finally {
			out.close();
			socket.close();
			upload.finished = true;
		}
		Logger.logDebug("Uploaded " + upload.bytes + " bytes to " + upload.filename);
		if (callback != null) {
			RScriptsRunner.getInstance().enqueueCallbackExecution(callback, callbackData);
		}
	}

	/**
	 * @return state of an upload
	 */
	public UploadStatus getFileUploadStatus(UploadHandle handle) {
		Upload upload;
		synchronized (uploads) {
			upload = uploads.get(handle);
		}
		if (upload == null) {
			throw new IllegalArgumentException("Unknown " + handle + ".");
		}
		return new UploadStatus(upload.bytes, upload.finished, upload.error);
	}

	/**
	 * Forgets an upload.
	 */
	public void endFileUpload(UploadHandle handle) {
		synchronized (uploads) {
			uploads.remove(handle);
		}
	}

	public static String getAnalysisReferenceString(AID aid) {
		return "analysis " + aid;
	}

	public static String getExperimentReferenceString(AID aid, EID eid) {
		return "experiment " + aid + "/" + eid;
	}

	public static String getBinaryReferenceString(AID aid, EID eid, BID bid) {
		return "binary " + aid + "/" + eid + "/" + bid;
	}

	public static String getRunReferenceString(AID aid, EID eid, BID bid, RID rid) {
		return "run " + aid + "/" + eid + "/" + bid + "/" + rid;
	}

	/**
	 * Tells whether a metadata item is there, logging a warning when it is missing.
	 * 
	 * @param value
	 *            value of the item, null when missing
	 * @param key
	 *            key of the item
	 * @param reference
	 *            the entity whose metadata it is
	 * @return true if the value is not null
	 */
	public static boolean ensureMetadataNotNull(String value, String key, String reference) {
		if (value == null) {
			Logger.logWarning("Metadata item \"" + key + "\" missing in " + reference + ".");
			return false;
		}
		return true;
	}

	/**
	 * Deletes a folder with all its content.
	 */
	public static void eraseDirectoryRecursively(File directory) {
		File[] files = directory.listFiles();
		if (files != null) {
			for (File file : files) {
				eraseDirectoryRecursively(file);
			}
		}
		directory.delete();
	}
}
