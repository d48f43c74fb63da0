/*
 * Declares the contract for one import format: Importer passes in the Database through
 * setDatabase, then calls one begin method, which starts an upload from the given address and port
 * and returns its handle.
 */
package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.UploadHandle;

import java.net.InetAddress;

public interface ImportInterface {

    /**
     * Importer calls this before any begin method, since the begin methods upload through the
     * database.
     */
    public void setDatabase(Database database);

    public UploadHandle beginAnalysesImport(InetAddress ip, int port) throws ResultsRepositoryBusyException;

    public UploadHandle beginExperimentsImport(InetAddress ip, int port) throws ResultsRepositoryBusyException;

    public UploadHandle beginBinariesImport(InetAddress ip, int port) throws ResultsRepositoryBusyException;

    public UploadHandle beginRunsImport(InetAddress ip, int port) throws ResultsRepositoryBusyException;

}
