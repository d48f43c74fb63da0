package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.UploadHandle;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

/**
 * The only import implementation; every kind of import uploads into the same file, import.tmp in
 * the database temp directory.
 */
public class ImportDumb implements ImportInterface {

    /**
     * Static, so setDatabase on any instance changes the database for all instances.
     */
    private static Database database;

    public void setDatabase(Database aDatabase) {
        database = aDatabase;
    }

    public UploadHandle beginAnalysesImport(InetAddress ip, int port) throws ResultsRepositoryBusyException {
        File tmpFile = new File(database.getTempDirectory() + "/import.tmp");
        // A leftover file from an earlier import is overwritten by the new upload; while an import
        // still uploads into it, the upload is refused with ResultsRepositoryBusyException.
        try {
            // Upload errors are not propagated; the caller receives null instead of a handle and
            // must check for it.
            return database.uploadFile(tmpFile.getAbsolutePath(), ip.getCanonicalHostName(), port, false, false, null, null);
        } catch (IOException e) {
            return null;
        }
    }

    public UploadHandle beginExperimentsImport(InetAddress ip, int port) throws ResultsRepositoryBusyException {
        // Same temp file as every other import, so only one import runs at a time.
        File tmpFile = new File(database.getTempDirectory() + "/import.tmp");
        try {
            return database.uploadFile(tmpFile.getAbsolutePath(), ip.getCanonicalHostName(), port, false, false, null, null);
        } catch (IOException e) {
            return null;
        }
    }

    public UploadHandle beginBinariesImport(InetAddress ip, int port) throws ResultsRepositoryBusyException {
        File tmpFile = new File(database.getTempDirectory() + "/import.tmp");
        try {
            return database.uploadFile(tmpFile.getAbsolutePath(), ip.getCanonicalHostName(), port, false, false, null, null);
        } catch (IOException e) {
            return null;
        }
    }

    public UploadHandle beginRunsImport(InetAddress ip, int port) throws ResultsRepositoryBusyException {
        File tmpFile = new File(database.getTempDirectory() + "/import.tmp");
        try {
            return database.uploadFile(tmpFile.getAbsolutePath(), ip.getCanonicalHostName(), port, false, false, null, null);
        } catch (IOException e) {
            return null;
        }
    }

}
