package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.UploadHandle;
import cz.cuni.mff.been.common.UploadStatus;
import cz.cuni.mff.been.resultsrepository.gui.DataFormat;

import java.net.InetAddress;

/**
 * Singleton front end that routes imports to the implementation chosen by format id.
 */
public final class Importer {

    private static Database database;
    
    private static Importer importerInstance = null;

    /**
     * The single supported format; its id "text/dumb1" is the only one getImportInterface accepts.
     */
    private static DataFormat[] importFormats = { new DataFormat("text/dumb1", "Sample ex/import format 1 (load into temp directory)") };

    private Importer() {
        
    }

    /**
     * Returns a singleton instance.
     * 
     * @return instance
     */
    public static Importer getInstance() {
        if (importerInstance == null) {
            importerInstance = new Importer();
        }
        return importerInstance;
    }

    /**
     * Initializes static variables of singleton.
     * 
     * @param database
     *            instance of database
     */
    public static void initialize(Database database) {
        Importer.database = database;
    }

    /**
     * Returns list of import/export formats.
     * 
     * @return list of import/export formats
     */
    private DataFormat[] getImportFormats() {
        // All four get*ImportFormats methods return this same array object, not a copy.
        return importFormats;
    }

    /**
     * Returns one of import interfaces specified by id.
     * 
     * @param formatId
     *            name of format
     * @return import interface
     */
    private ImportInterface getImportInterface(String formatId) {
        // Exact, case-sensitive match on the id; a null formatId throws NullPointerException.
        if (formatId.compareTo(importFormats[0].getId()) == 0) {
            // A fresh implementation per import; it is given the database just before use.
            return new ImportDumb();
        } else {
            throw new IllegalArgumentException("Uknown import format " + formatId + ".");
        }
    }

    /**
     * Returns list of formats for analysis import.
     * 
     * @return list of analysis import formats
     */
    public DataFormat[] getAnalysisImportFormats() {
        return getImportFormats();
    }

    /**
     * Starts new analysis import.
     * 
     * @param formatId
     *            analysis import format
     * @param ip
     *            ip address of uploader
     * @param port
     *            upoad port
     * @return upload handle
     * @throws ResultsRepositoryBusyException If import cannot be started
     */
    public UploadHandle beginAnalysesImport(String formatId, InetAddress ip, int port) throws ResultsRepositoryBusyException {
        // An unknown format throws IllegalArgumentException before any upload starts.
        ImportInterface importInterface = getImportInterface(formatId);
        // Must precede the begin call, because the implementation reads the database during it.
        importInterface.setDatabase(database);
        return importInterface.beginAnalysesImport(ip, port);
    }

    /**
     * Returns list of formats for experiment import.
     * 
     * @return list of experiment import formats
     */
    public DataFormat[] getExperimentImportFormats() {
        return getImportFormats();
    }

    /**
     * Starts new experiment import.
     * 
     * @param formatId
     *            experiment import format
     * @param ip
     *            ip address of uploader
     * @param port
     *            port of uploader
     * @return upload handle
     * @throws ResultsRepositoryBusyException
     */
    public UploadHandle beginExperimentsImport(String formatId, InetAddress ip, int port) throws ResultsRepositoryBusyException {
        ImportInterface importInterface = getImportInterface(formatId);
        importInterface.setDatabase(database);
        return importInterface.beginExperimentsImport(ip, port);
    }

    /**
     * Returns list of formats for binary import.
     * 
     * @return list of binaries import formats
     */
    public DataFormat[] getBinaryImportFormats() {
        return getImportFormats();
    }

    /**
     * Starts new binaries import.
     * 
     * @param formatId
     *            binaries import format
     * @param ip
     *            ip address of uploader
     * @param port
     *            port of uploader
     * @return upload handle
     * @throws ResultsRepositoryBusyException
     */
    public UploadHandle beginBinariesImport(String formatId, InetAddress ip, int port) throws ResultsRepositoryBusyException {
        ImportInterface importInterface = getImportInterface(formatId);
        importInterface.setDatabase(database);
        return importInterface.beginBinariesImport(ip, port);
    }

    /**
     * Returns list of formats for run import.
     * 
     * @return list of run import formats
     */
    public DataFormat[] getRunImportFormats() {
        return getImportFormats();
    }

    /**
     * Starts new run import.
     * 
     * @param formatId
     *            run import format
     * @param ip
     *            ip address of uploader
     * @param port
     *            port of uploader
     * @return upload handle
     * @throws ResultsRepositoryBusyException
     */
    public UploadHandle beginRunsImport(String formatId, InetAddress ip, int port) throws ResultsRepositoryBusyException {
        ImportInterface importInterface = getImportInterface(formatId);
        importInterface.setDatabase(database);
        return importInterface.beginRunsImport(ip, port);
    }

    /**
     * Fetches status of current import.
     * 
     * @param handle
     *            upload handle
     * @return if & how many data were transmited
     */
    public UploadStatus getImportStatus(UploadHandle handle) {
        // The handle must come from one of the begin methods; the status comes straight from the
        // database.
        return database.getFileUploadStatus(handle);
    }

    /**
     * Cleans up upload session from server.
     * 
     * @param handle
     *            upload handle
     */
    public void endImport(UploadHandle handle) {
        // Call once the import is finished so the database can release the upload session.
        database.endFileUpload(handle);
    }

}
