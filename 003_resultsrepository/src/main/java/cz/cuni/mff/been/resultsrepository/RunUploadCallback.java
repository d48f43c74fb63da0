package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;

/**
 * The class which has the objective to update metadata
 * about the run after the upload for that run is complete.
 * Also responsible for enqueuing the R functions that compute statistics
 * and graphs. Association of R functions with levels of results
 * repository hierarchy is also handled by this class.
 */

public class RunUploadCallback implements FileUploadCallbackInterface {

    // Reference to the rScripts runner
    private RScriptsRunner rScriptsRunner;

    // this is the instance of RCallbacksManager for current task
    private RCallbacksManager callbacks;

    //Members of this class to have reference to the managers.
    private RunEntityManager runEntityManager;
    private RunValidityMapsManager rridManager;
    private LockManager lockManager;

    /**
     * These members save necessary information to keep enough information
     * about the run for which this callback is registered.
     */
    private AID aid;
    /**
     * totalTables is the table count passed to allHostsUploaded to decide whether every host has
     * uploaded.
     */
    private int totalTables;
    /**
     * validRun may be set to false later in callbackFunction when an earlier partial upload of the
     * run was invalid.
     */
    private boolean validRun;
    private EID eid;
    private BID bid;
    private RID rid;

    /** Constructor
     * 
     * @param database
     * @param aid
     * @param eid
     * @param bid
     * @param rid
     * @param validRun
     * @param totalTables
     */
    public RunUploadCallback(Database database,
            AID aid, EID eid, BID bid, RID rid, boolean validRun, int totalTables) {
        // Initialize the scripts runner
        this.rScriptsRunner = RScriptsRunner.getInstance();

        // get the managers
        runEntityManager = database.getRunEntityManager();
        // The managers are fetched once from the Database given to the constructor.
        rridManager = database.getRunValidityMapsManager();
        lockManager = database.getLockManager();

        // assign the members
        this.aid = aid;
        this.eid = eid;
        this.bid = bid;
        this.rid = rid;
        this.validRun = validRun;
        this.totalTables = totalTables;
    }

    // simple getter methods
    public AID getAid() {
        return aid;
    }
    public EID getEid() {
        return eid;
    }
    public BID getBid() {
        return bid;
    }
    public RID getRid() {
        return rid;
    }

    /** Method that enqueues all R scripts to be executed as soon as run is uploaded.
     * 
     * @param runValidity is true if the run is valid
     */
    private void enqueueRunScripts(boolean runValidity) {
        String functionOrigCallString;
        String functionCallString;
        int firstLeftPar, firstRightPar;

        // Go through all R functions registered for runs
        for(int i = 0; i < callbacks.getRegisteredRunCallbackCount(); i++) {

            functionOrigCallString = callbacks.getRegisteredRunFunction(i);
            // Null and empty registrations are skipped so that only entries with a function call
            // are enqueued.
            if (functionOrigCallString == null || functionOrigCallString.equals(""))
                continue;

            /* Get the function name - find parentheses */
            firstLeftPar = functionOrigCallString.indexOf('(');
            // The search for ")" starts at the first "(". For "f()" this gives firstLeftPar 1 and
            // firstRightPar 2, so no comma is added and the call becomes "f(aid,eid,bid,rid, valid
            // = TRUE)". Everything after the first "(" is copied unchanged.
            firstRightPar = functionOrigCallString.indexOf(')', firstLeftPar);

            // Construct the function call string
            // part one [the left path]
            functionCallString = functionOrigCallString.substring(0, firstLeftPar + 1);
            // part two
            functionCallString += aid + "," + eid + "," + bid + "," + rid + ", valid = " + Boolean.toString(runValidity).toUpperCase();
            // part three [the right part]
            if (firstRightPar != firstLeftPar + 1)
                functionCallString += ",";
            // The ids and the R logical TRUE or FALSE come before any text kept from the
            // registration.
            functionCallString += functionOrigCallString.substring(firstLeftPar + 1, functionOrigCallString.length());

            // log the enqueuing operation (for debugging purposes)
            Logger.logTrace("Enqueuing : " + functionCallString + ".");

            // send function for execution
            rScriptsRunner.enqueueScriptExecution(aid, eid, bid, rid, functionCallString);
        }
    }

    /** Method that enqueues all binary scripts to be executed as soon as the whole binary is uploaded.
     * 
     * @param complete has to be true [enqueue scripts for complete != null] or false
     * @param runValidity is true if the run is valid
     */
    private void enqueueBinaryScripts(boolean complete, boolean runValidity) {
        String functionOrigCallString;
        String functionCallString;
        int firstLeftPar, firstRightPar;

        // complete chooses between functions run after every run (false) and functions run once
        // the binary is complete (true).
        for(int i = 0; i < callbacks.getRegisteredBinaryCallbackCount(complete); i++) {

            functionOrigCallString = callbacks.getRegisteredBinaryFunction(i, complete);
            if (functionOrigCallString == null || functionOrigCallString.trim().equals(""))
                continue;

            /* Get the function name - find parentheses */
            firstLeftPar = functionOrigCallString.indexOf('(');
            firstRightPar = functionOrigCallString.indexOf(')', firstLeftPar);        

            // construct the function call string
            // first part
            functionCallString = functionOrigCallString.substring(0, firstLeftPar + 1);
            // second part
            functionCallString += aid + "," + eid + "," + bid + ", valid = " + Boolean.toString(runValidity).toUpperCase();
            // third part
            if (firstRightPar != firstLeftPar + 1)
                functionCallString += ",";
            // The binary-level call carries no rid, and it is enqueued through the overload
            // without one.
            functionCallString += functionOrigCallString.substring(firstLeftPar + 1, functionOrigCallString.length());

            // log the enqueuing operation (for debugging purposes)
            Logger.logTrace("Enqueuing : " + functionCallString + ".");

            // send function for execution
            rScriptsRunner.enqueueScriptExecution(aid, eid, bid, functionCallString);
        }
    }


    /** Method that enqueues all experiment scripts to be executed as soon as the whole experiment is uploaded.
     * 
     * @param complete has to be true [enqueue scripts for complete != null] or false
     * @param runValidity is true if the run is valid
     */
    private void enqueueExperimentScripts(boolean complete, boolean runValidity) {
        String functionOrigCallString;
        String functionCallString;
        int firstLeftPar, firstRightPar;


        // As for binaries, complete chooses the per-run set or the set run once the experiment is
        // complete.
        for(int i = 0; i < callbacks.getRegisteredExperimentCallbackCount(complete); i++) {

            functionOrigCallString = callbacks.getRegisteredExperimentFunction(i, complete);
            if (functionOrigCallString == null || functionOrigCallString.trim().equals(""))
                continue;

            /* Get the function name - find parentheses */
            firstLeftPar = functionOrigCallString.indexOf('(');
            firstRightPar = functionOrigCallString.indexOf(')', firstLeftPar);        

            // construct the function call string
            // first part
            functionCallString = functionOrigCallString.substring(0, firstLeftPar + 1);
            // second part
            functionCallString += aid + "," + eid + ", valid = " + Boolean.toString(runValidity).toUpperCase();
            // third part
            if (firstRightPar != firstLeftPar + 1)
                functionCallString += ",";
            // The experiment-level call carries only aid and eid.
            functionCallString += functionOrigCallString.substring(firstLeftPar + 1, functionOrigCallString.length());

            // log the enqueuing operation (for debugging purposes)
            Logger.logTrace("Enqueuing : " + functionCallString + ".");

            // send function for execution
            rScriptsRunner.enqueueScriptExecution(aid, eid, functionCallString);
        }
    }

    /**
     * This is a method which is launched as a callback for each host connector
     * performing an upload.
     */
    @Override
    public void callbackFunction(Object data) {

        // get the reference to the RCallbacksManager
        callbacks = RCallbacksManagerFactory.getRCallbacksManager(aid, eid);

        // Check if the R scripting is enabled, global variable set when initiating the R Manager
        boolean rScripting = RManager.getInstance().rScriptingEnabled();

        if (!rScripting) {
            // Only a warning is logged here, and the method continues.
            Logger.logWarning("R scripting disabled, skipping graphs and statistics computation.");
        }

        /*
         * The definitions of metadata descriptors are needed for there will
         * be operations (invalidation, addition of runs, updates, etc.)
         * proceeded from this function.
         */
        MetadataRef analysisMetadata = new MetadataRef(new Metadata());
        // Each MetadataRef is filled by the matching load call below before it is read.
        MetadataRef experimentMetadata = new MetadataRef(new Metadata());
        MetadataRef binaryMetadata = new MetadataRef(new Metadata());

        // -- Now the RUN itself --
        runEntityManager.ensureValidRid(aid, eid, bid, rid);

        // Only the callback that sees every host table uploaded and no remaining "uploading-" lock
        // for this run goes on to update counters. Earlier callbacks return here, so each run is
        // counted once.
        if(!rridManager.allHostsUploaded(aid, eid, bid, rid, totalTables) || lockManager.isAnyLock(aid, eid, bid, "uploading-" + rid)) {
            // Not everything was uploaded
            if(!validRun) // save info about invalidity
                lockManager.getLock(aid, eid, bid, "invalidrun-" + rid);
            // An invalid partial upload is remembered as an "invalidrun-" lock, because this
            // callback's own validRun is lost on return.
            return;
        }

        // An earlier upload of this run may have marked it invalid
        if(lockManager.isLocked(aid, eid, bid, "invalidrun-" + rid)) {
            lockManager.clearLock(aid, eid, bid, "invalidrun-" + rid);
            // validRun is changed here, so every use below, including the R script arguments, sees
            // the combined validity.
            validRun = false;
        }

        // Load current metadata about binary into local storage.
        if (!BinaryEntityManager.ensureSuccessLoadBinaryMetadata(binaryMetadata, aid, eid, bid)) {
            // If this fails something serious is wrong and it was logged
            return;
        }

        // Load current metadata about experiment into local storage.
        if (!ExperimentEntityManager.ensureSuccessLoadExperimentMetadata(experimentMetadata, aid, eid)) {
            // If this fails something serious is wrong and it was logged
            return;
        }

        // Load current metadata about analysis into local storage.
        if (!AnalysisEntityManager.ensureSuccessLoadAnalysisMetadata(analysisMetadata, aid)) {
            // If this fails something serious is wrong and it was logged
            return;
        }

        // Local definitions and assignment 
        String metaItem;

        /* Get number of uploaded runs and set true run id */
        Integer runs;
        // Missing counters default to 0. A non-numeric stored value makes new Integer throw
        // NumberFormatException.
        if(Database.ensureMetadataNotNull(metaItem = binaryMetadata.metadata.getItemByKey("runs"), "runs", Database.getBinaryReferenceString(aid, eid, bid)))
            runs = new Integer(metaItem);
        else
            runs = new Integer(0);

        /* Get number of total runs - uploaded + failed */
        Integer totalRuns;
        // With a missing "expected runs", totalRuns is 0, and the completeness check below then
        // never matches a positive run count.
        if(Database.ensureMetadataNotNull(metaItem = binaryMetadata.metadata.getItemByKey("expected runs"), "expected runs", Database.getBinaryReferenceString(aid, eid, bid)))
            totalRuns = new Integer(metaItem);
        else
            totalRuns = new Integer(0);

        /* Get number of runs that were recorded as valid till now */
        Integer validRuns;
        if(Database.ensureMetadataNotNull(metaItem = binaryMetadata.metadata.getItemByKey("valid runs"), "valid runs", Database.getBinaryReferenceString(aid, eid, bid)))
            validRuns = new Integer(metaItem);
        else
            validRuns = new Integer(0);

        /* Increment counters, which were well obtained so far. */
        runs++;
        if (validRun)
            validRuns++;

        /* Save the 'valid' item from metadata */
        String binaryValid;
        // A missing "valid" item counts as an invalid binary.
        if(!Database.ensureMetadataNotNull(binaryValid = binaryMetadata.metadata.getItemByKey("valid"), "valid", Database.getBinaryReferenceString(aid, eid, bid)))
            binaryValid = "false";

        // After the increment this is 0 only if the current run is invalid and no earlier run of
        // the binary was valid.
        if (validRuns == 0) {
            // -- CURRENT RUN IS FIRST INVALID, RECOMPUTE BINARY'S STATISTICS --

            Logger.logDebug("We've added invalid run!!!");

            // this magical statement makes us compute the following only once [only if the first run is invalid]
            if(Database.ensureMetadataNotNull(metaItem = binaryMetadata.metadata.getItemByKey("valid"), "valid", Database.getBinaryReferenceString(aid, eid, bid)) 
                    && metaItem.equals("true")) {
                // zero runs were valid till now && we're in binary marked as valid

                binaryValid = "false";

                // get valid number of binaries from metadata (if we have any)
                int validBins;
                // A missing "valid binaries" item counts as 0.
                if(Database.ensureMetadataNotNull(metaItem = experimentMetadata.metadata.getItemByKey("valid binaries"), "valid binaries", Database.getExperimentReferenceString(aid, eid)))
                    validBins = Integer.parseInt(metaItem);
                else
                    validBins = 0;
                // and decrement valid binaries
                experimentMetadata.metadata.setItemByKey("valid binaries", String.valueOf(validBins - 1));

                // validBins holds the count before the decrement. When it was 1 (or an already
                // inconsistent 0, whose -1 is replaced by 0), the experiment is marked invalid.
                if(validBins <= 1) {
                    // That was last valid binary
                    experimentMetadata.metadata.setItemByKey("valid", "false");				
                    experimentMetadata.metadata.setItemByKey("valid binaries", "0");

                    // store metadata
                    if (!ExperimentEntityManager.ensureSuccessStoreExperimentMetadata(experimentMetadata.metadata, aid, eid)) {
                        // If this fails something serious is wrong and it was logged
                        return;
                    }

                    // And obtain number of valid experiments in analysis
                    int validExps = Integer.parseInt(analysisMetadata.metadata.getItemByKey("valid experiments"));
                    // As with binaries, a count that was 1 (or 0) before the decrement leaves 0
                    // below and the analysis is marked invalid.
                    analysisMetadata.metadata.setItemByKey("valid experiments", String.valueOf(validExps - 1));

                    if(validExps <= 1) {
                        // and this was last valid experiment
                        analysisMetadata.metadata.setItemByKey("valid", "false");
                        analysisMetadata.metadata.setItemByKey("valid experiments", "0");

                        //commit changes - analysis is invalid now
                        if (!AnalysisEntityManager.ensureSuccessStoreAnalysisMetadata(analysisMetadata.metadata, aid)) {
                            // If this fails something serious is wrong and it was logged
                            return;
                        }
                    }
                    else {
                        //commit changes - experiment is invalid now
                        if (!AnalysisEntityManager.ensureSuccessStoreAnalysisMetadata(analysisMetadata.metadata, aid)) {
                            // If this fails something serious is wrong and it was logged
                            return;
                        }
                    }

                }
                else {
                    // make simple update, dec # of valid binaries in experiment
                    if(!ExperimentEntityManager.ensureSuccessStoreExperimentMetadata(experimentMetadata.metadata, aid, eid)) {
                        // If this fails something serious is wrong and it was logged
                        return;
                    }
                }
            }
        }
        else {
            // ENCOUNTERED VALID RUN -- RE-COMPUTE ONLY YOURSELF

            // Perform update only if binary was marked as invalid so far
            if(binaryValid.equals("false")) {

                // get method for past information about being valid
                boolean expValid;
                // The experiment metadata must hold "valid" and "valid binaries" here, since
                // neither is checked for null.
                expValid = experimentMetadata.metadata.getItemByKey("valid").equals("true");

                // get # of valid binaries from metadata and increment it
                int validBins;
                validBins = Integer.parseInt(experimentMetadata.metadata.getItemByKey("valid binaries"));
                experimentMetadata.metadata.setItemByKey("valid binaries", String.valueOf(validBins + 1));
                // mark experiment as valid, too
                experimentMetadata.metadata.setItemByKey("valid", "true");

                // save edited metadata
                Logger.logDebug("updating experiment");
                if(!ExperimentEntityManager.ensureSuccessStoreExperimentMetadata(experimentMetadata.metadata, aid, eid)) {
                    // If this fails something serious is wrong and it was logged
                    return;
                }

                // if experiment was not valid so far, change also analysis metadata - increment valid experiments and save results
                if (!expValid) {
                    // get # of valid experiments and increment
                    int validExps = Integer.parseInt(analysisMetadata.metadata.getItemByKey("valid experiments"));
                    // The analysis metadata must hold "valid experiments", because parseInt is
                    // applied to it without a check.
                    analysisMetadata.metadata.setItemByKey("valid experiments", String.valueOf(validExps + 1));
                    // mark analysis as valid [certainly valid now] 
                    analysisMetadata.metadata.setItemByKey("valid", "true");

                    // save changes in metadata
                    Logger.logDebug("updating analysis");
                    if (!AnalysisEntityManager.ensureSuccessStoreAnalysisMetadata(analysisMetadata.metadata, aid)) {
                        // If this fails something serious is wrong and it was logged
                        return;
                    }
                }

            }
            // Since this is a valid run we certainly know that binary is valid
            binaryValid = "true";
        }

        // Save all important consistent data [either valid or not valid]
        binaryMetadata.metadata.setItemByKey("runs", runs.toString());
        binaryMetadata.metadata.setItemByKey("valid runs", validRuns.toString());
        binaryMetadata.metadata.setItemByKey("valid", binaryValid);

        // This store must succeed before any R function is enqueued, so the scripts see the
        // updated counters.
        if (!BinaryEntityManager.ensureSuccessStoreBinaryMetadata(binaryMetadata.metadata, aid, eid, bid)) {
            // If this fails something serious is wrong and it was logged
            return;
        }


        // -- RUN IS PROCESSED --

        /* Perform R statements */
        {
            // Per-run functions and the non-complete binary and experiment functions are enqueued
            // after every fully uploaded run.
            Logger.logInfo("Calling registered R run-associated functions.");

            // Call registered run-associated R functions
            enqueueRunScripts(validRun);

            // proceed with statistics for the whole binary and experiment
            enqueueBinaryScripts(false, validRun);
            enqueueExperimentScripts(false, validRun);
        }

        // -- We check if whole experiment is complete and therefore if everything should hold 'complete' item to true --

        /* Get information about amount of complete binaries in experiment */
        Integer completeBinaries = null;
        // and check number of expected ones!
        Integer expectedBinaries = null;

        // read and create instances of data from experiment metadata
        {
            // Missing "complete binaries" and "expected binaries" items count as 0.
            if(Database.ensureMetadataNotNull(metaItem = experimentMetadata.metadata.getItemByKey("complete binaries"), "complete binaries", Database.getExperimentReferenceString(aid, eid)))
                completeBinaries = new Integer(metaItem);
            else
                completeBinaries = new Integer(0);

            if(Database.ensureMetadataNotNull(metaItem = experimentMetadata.metadata.getItemByKey("expected binaries"), "expected binaries", Database.getExperimentReferenceString(aid, eid)))
                expectedBinaries = new Integer(metaItem);
            else
                expectedBinaries = new Integer(0);
        }

        /* Get information about amount of complete experiments in analysis */
        Integer completeExperiments = null;

        // read and create instances of data from analysis metadata
        if(Database.ensureMetadataNotNull(metaItem = analysisMetadata.metadata.getItemByKey("complete experiments"), "complete experiments", Database.getExperimentReferenceString(aid, eid)))
            completeExperiments = new Integer(metaItem);
        else
            completeExperiments = new Integer(0);

        // We check now if binary is complete and what that means

        if(runs.equals(totalRuns)) {
            // Binary is complete since it has as many uploaded as the metadata said (this complete run)

            completeBinaries++;
            // Update binary metadata and save it
            binaryMetadata.metadata.setItemByKey("complete", "true");

            // The binary is marked complete when runs equals "expected runs". For example, with 3
            // expected runs the third fully uploaded run completes it.
            if (!BinaryEntityManager.ensureSuccessStoreBinaryMetadata(binaryMetadata.metadata, aid, eid, bid)) {
                // If this fails something serious is wrong and it was logged
                return;
            }

            // Update experiment metadata and save it
            experimentMetadata.metadata.setItemByKey("complete binaries", completeBinaries.toString());

            // The incremented "complete binaries" count is stored before the complete-binary
            // functions are enqueued.
            if(!ExperimentEntityManager.ensureSuccessStoreExperimentMetadata(experimentMetadata.metadata, aid, eid)) {
                // If this fails something serious is wrong and it was logged
                return;
            }

            /* Call registered binary-associated R functions */
            // Binary IS COMPLETE
            {
                // Complete-binary functions are enqueued only on the run that completes the
                // binary, and after the per-run functions.
                Logger.logInfo("Calling registered R binary-associated functions.");

                // call registered binary R statistics sums functions
                enqueueBinaryScripts(true, validRun);
            }

            // equals compares the Integer values. With == two equal counts could compare as
            // different objects.
            if(completeBinaries.equals(expectedBinaries)) {
                // Experiment is complete also, update analysis metadata and do not forget to store it

                completeExperiments++;

                // Experiment is complete since we've reached the number of complete binaries expected
                experimentMetadata.metadata.setItemByKey("complete", "true");

                // The experiment metadata is stored a second time, now with "complete" set to
                // "true".
                if(!ExperimentEntityManager.ensureSuccessStoreExperimentMetadata(experimentMetadata.metadata, aid, eid)) {
                    // If this fails something serious is wrong and it was logged
                    return;
                }

                // Analysis metadata edit and store
                analysisMetadata.metadata.setItemByKey("complete experiments", completeExperiments.toString());

                // The analysis gets one more complete experiment. No analysis-level completeness
                // is derived here.
                if(!AnalysisEntityManager.ensureSuccessStoreAnalysisMetadata(analysisMetadata.metadata, aid)) {
                    // If this fails something serious is wrong and it was logged
                    return;
                }

                /* Call registered experiment-associated R functions */
                // Experiment is COMPLETE
                {
                    // Complete-experiment functions are enqueued last, after all run- and
                    // binary-level functions for this run.
                    Logger.logInfo("Calling registered R experiment-associated functions.");

                    // call registered experiment-associated R functions
                    enqueueExperimentScripts(true, validRun);
                }
            }

            // No analysis complete statements here, no need 
        }

    }



}
