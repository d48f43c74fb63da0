package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.UploadHandle;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Manages file uploads from testbed nodes.
 */
public final class LoadCollector {

    /**
     * All state is static, so every instance works on the same database and manager.
     */
    private static LoadCollector loadCollectorInstance = null;

    private static Database database;

    /**
     * Package-private so other repository classes can reach it.
     */
    static BinaryEntityManager binaryEntityManager;

    /**
     * Private constructor (singleton).
     */
    private LoadCollector() {

    }

    /**
     * Returns a singleton instance.
     * 
     * @return instance
     */
    public static LoadCollector getInstance() {
        if (loadCollectorInstance == null) {
            loadCollectorInstance = new LoadCollector();
        }
        return loadCollectorInstance;
    }

    /**
     * Initializes static variables of singleton.
     * 
     * @param database
     *            instance of database
     * @param binaryEntityManager
     *            instance of binary entity manager
     */
    public static void initialize(Database database, BinaryEntityManager binaryEntityManager) {
        LoadCollector.database = database;
        LoadCollector.binaryEntityManager = binaryEntityManager;
    }

    /**
     * Initializes upload for given run.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param bid
     *            BID
     * @param rid
     *            RID
     */
    public void initLoadUpload(AID aid, EID eid, BID bid, RID rid) {
        // Layout is <load directory of the binary>/<rid>.
        String loadDir = database.getLoadDirectory(aid, eid, bid) + File.separator + rid.toString();
        File loadFile = new File(loadDir);
        if (!loadFile.exists()) {
            // mkdir creates only the last level, so the binary's load directory must already
            // exist; a failure is only logged.
            if (!loadFile.mkdir()) {
                Logger.logError("I/O: Unable to create directory for load information for " + Database.getRunReferenceString(aid, eid, bid, rid)
                        + ".");
            }
        }
    }

    /**
     * Closes upload for given run (erases the run's load directory if the run is not valid).
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param bid
     *            BID
     * @param rid
     *            RID
     * @param valid
     */
    public void closeLoadUpload(AID aid, EID eid, BID bid, RID rid, boolean valid) {
        // Data of valid runs is kept; an invalid run loses its whole load directory, including all
        // host subdirectories.
        if (!valid) {
            String loadDir = database.getLoadDirectory(aid, eid, bid) + File.separator + rid.toString();
            File loadFile = new File(loadDir);
            Database.eraseDirectoryRecursively(loadFile);
        }
    }

    /**
     * Begins load upload for given run.
     * 
     * @param aid
     * @param eid
     * @param bid
     * @param rid
     * @param filename Name of file to upload
     * @param host Name of host assigned to run
     * @param port
     * @param blocking is this upload blocking ?
     * @return UploadHandle of given upload
     * @throws ResultsRepositoryBusyException If the upload cannot be created
     * @throws UnknownHostException thrown by database.uploadFile
     * @throws IOException if the target directory cannot be created, or thrown by database.uploadFile
     */
    public UploadHandle uploadLoadInfo(AID aid, EID eid, BID bid, RID rid, String filename, String host, int port, boolean blocking)
            throws ResultsRepositoryBusyException, UnknownHostException, IOException {
        // Checked first, so no directory is created for a binary that fails the check.
        binaryEntityManager.ensureValidBid(aid, eid, bid);
        String runDir = database.getLoadDirectory(aid, eid, bid) + File.separator + rid.toString();
        // Each host gets its own subdirectory: <run dir>/<host>/<filename>.
        String dirToStore = runDir + File.separator + host;
        File dirFile = new File(dirToStore);
        String fileToStore = dirToStore + File.separator + filename;
        // Rejects a host or file name that escapes its parent after canonicalisation, e.g. host
        // "../x" or filename "../../f", since both come from the caller.
        if (!isWithin(new File(runDir), dirFile) || !isWithin(dirFile, new File(fileToStore))) {
            throw new IOException("Invalid host or file name for storing load information - " + Database.getRunReferenceString(aid, eid, bid, rid));
        }
        if (!dirFile.exists()) {
            // mkdirs also creates the run directory if initLoadUpload was not called.
            if (!dirFile.mkdirs()) {
                throw new IOException("Error creating directory for storing load information - " + Database.getRunReferenceString(aid, eid, bid, rid));
            }
        }
        return database.uploadFile(fileToStore, host, port, blocking, false, null, null);
    }

    /**
     * Checks whether the given file lies in (or is) the given base directory.
     */
    private static boolean isWithin(File base, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links; this can throw IOException, which
        // uploadLoadInfo passes on.
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops "/data/run1" from accepting "/data/run10/x" as a prefix
        // match.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

}
