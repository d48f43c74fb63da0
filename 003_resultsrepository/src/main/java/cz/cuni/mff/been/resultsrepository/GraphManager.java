package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.resultsrepository.gui.GraphInfo;
import cz.cuni.mff.been.resultsrepository.gui.GraphType;

import java.io.File;
import java.io.IOException;

/**
 * Keeps tracks of all metadata needed to manage graphs. 
 * Handles cases of all graph types (analysis, experiment, run).
 */
public class GraphManager {

    /**
     * Message text only; this class never uses it itself.
     */
    public static final String GRAPH_DOESNT_EXIST_MESSAGE = "Graph doesn't exist.";

    public static final String LOAD_GRAPH_DOESNT_EXIST_MESSAGE = "Load graph doesn't exist.";

    public static final String RESULTS_GRAPH_TABLE = "results.graphs";

    public static final String LOAD_GRAPH_TABLE = "load.graphs";

    /**
     * Set by initialize; it must be called before any table is loaded, or the load methods fail on
     * a null database.
     */
    private static Database database = null;

    /**
     * Created lazily on the first getInstance call.
     */
    private static GraphManager gMInstance = null;

    /**
     * Identity of the analysis whose graph table was last loaded; AID -1 after a failed load.
     */
    private static AID analTableAID = null;

    private static GraphType analType = GraphType.RESULTS;

    /**
     * AID and EID of the last loaded experiment table; both become -1 after a failed load.
     */
    private static AID expTableAID = null;

    private static EID expTableEID = null;

    private static GraphType expType = GraphType.RESULTS;

    /**
     * AID, EID, BID and RID of the last loaded run table.
     */
    private static AID runTableAID = null;

    private static EID runTableEID = null;

    private static BID runTableBID = null;

    private static RID runTableRID = null;

    /**
     * Run graph tables exist only for load graphs, so this stays LOAD.
     */
    private static GraphType runType = GraphType.LOAD;

    /**
     * Each table is replaced on every query, so it only reflects the most recent call.
     */
    private NumberedTable analGraphTable;

    private NumberedTable expGraphTable;

    private NumberedTable runGraphTable;

    /**
     * Field separator inside a graph table line.
     */
    protected static final String ASCII_TAB = "\t";

    private GraphManager() {

    }

    /**
     * Returns instance of singleton.
     * @return instance
     */
    public static GraphManager getInstance() {
        if (gMInstance == null) {
            gMInstance = new GraphManager();
        }
        return gMInstance;
    }

    /**
     * Initialization.
     * @param database
     */
    public static void initialize(Database database) {
        GraphManager.database = database;
    }

    /**
     * Opens graph table for specified analysis.
     * @param graphType
     * @param aid
     */
    private void loadAnalysisGraphTable(GraphType graphType, AID aid) {
        // The file is reread on every call, so table changes on disk show up in the next query.
        try {
            // RESULTS selects results.graphs; any other type selects load.graphs.
            analGraphTable = new NumberedTable(database.getFileInDatabase(aid, (graphType == GraphType.RESULTS) ? RESULTS_GRAPH_TABLE
                    : LOAD_GRAPH_TABLE));
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logError("I/O error reading metadata of " + Database.getAnalysisReferenceString(aid));
            // An empty table replaces the previous one, so later lookups never hit a table from
            // another analysis.
            analGraphTable = new NumberedTable();
            analTableAID = new AID(-1L);
            return;
        }
        analTableAID = aid;
        // The type is recorded only when loading succeeded.
        analType = graphType;
    }

    /**
     * Checks whether specified graph exists in specified results.
     * @param graphType
     * @param aid
     * @param index
     * @return true, if graph exists
     */
    public boolean validAnalysisGraph(GraphType graphType, AID aid, int index) {
        loadAnalysisGraphTable(graphType, aid);
        String line = analGraphTable.getItemByKey(index);
        // A missing key and an empty line both count as no graph.
        return !(line == null || line.compareTo("") == 0);
    }

    /**
     * Returns a number of graphs in specified results.
     * @param graphType
     * @param aid
     * @return number of graphs in results (max index)
     */
    public int getAnalysisGraphCount(GraphType graphType, AID aid) {
        loadAnalysisGraphTable(graphType, aid);
        return analGraphTable.getItemCount();
    }

    /**
     * Returns GraphInfo object for specified graph in results.
     * @param graphType
     * @param aid
     * @param index
     * @return graph info
     * @throws IOException
     */
    public GraphInfo getAnalysisGraphInfo(GraphType graphType, AID aid, int index) throws IOException {
        loadAnalysisGraphTable(graphType, aid);
        String line = analGraphTable.getItemByKey(index);
        // Only a missing key is an argument error; an empty line gives one token below and is
        // reported as a corrupt file instead.
        if (line == null) {
            throw new IllegalArgumentException("Invalid graph index " + Database.getAnalysisReferenceString(aid) + ", graph no." + index
                    + ".");
        }
        // A line holds exactly four tab-separated fields. For example, "cpu\t3\t5\tgraphs/cpu.png"
        // gives GraphInfo(3, 5, "cpu") and path "graphs/cpu.png". split drops trailing empty
        // fields, so a line with an empty path has three tokens and is rejected.
        String[] lineTokens = line.split(ASCII_TAB);
        if (lineTokens.length != 4) {
            Logger.logError("Line in graph table corrupted! " + Database.getAnalysisReferenceString(aid) + ", graph. no " + index + ".");
            throw new IOException("Invalid analysis graphs, file format, " + Database.getAnalysisReferenceString(aid));
        }
        try {
            // Non-numeric second or third fields become an IOException, so callers see a single
            // error type for a malformed table.
            return new GraphInfo(Integer.valueOf(lineTokens[1]), Integer.valueOf(lineTokens[2]), lineTokens[0]);
        } catch (NumberFormatException e) {
            throw new IOException("Invalid analysis graphs, file format, " + Database.getAnalysisReferenceString(aid) + ".");
        }
    }

    /**
     * Returns relative path of specified graph in results.
     * @param graphType
     * @param aid
     * @param index
     * @return relative path
     * @throws IOException
     */
    public String getAnalysisGraphPath(GraphType graphType, AID aid, int index) throws IOException {
        Logger.logDebug("getAnalysisGraphPath called");
        loadAnalysisGraphTable(graphType, aid);
        String line = analGraphTable.getItemByKey(index);
        if (line == null) {
            throw new IllegalArgumentException("Invalid graph index " + Database.getAnalysisReferenceString(aid) + ", graph no." + index
                    + ".");
        }
        String[] lineTokens = line.split(ASCII_TAB);
        if (lineTokens.length != 4) {
            Logger.logError("Line in graph table corrupted! " + Database.getAnalysisReferenceString(aid) + ", graph. no " + index + ".");
            throw new IOException("Invalid analysis graphs, file format, " + Database.getAnalysisReferenceString(aid) + ".");
        }
        // The path field is returned without checking that the numeric fields parse.
        return lineTokens[3];
    }

    // experiment

    /**
     * Opens graph table of specified experiment.
     * @param graphType Type of graph
     * @param aid AID of experiment
     * @param eid EID of experiment
     */
    private void loadExperimentGraphTable(GraphType graphType, AID aid, EID eid) {
        try {
            // Same file choice as for analyses, resolved inside the experiment.
            expGraphTable = new NumberedTable(database.getFileInDatabase(aid, eid, (graphType == GraphType.RESULTS) ? RESULTS_GRAPH_TABLE
                    : LOAD_GRAPH_TABLE));
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logError("I/O error reading metadata of " + Database.getAnalysisReferenceString(aid));
            // After a failure the lookups run on an empty table, not on the previous experiment's.
            expGraphTable = new NumberedTable();
            expTableAID = new AID(-1L);
            expTableEID = new EID(-1L);
            return;
        }
        expTableAID = aid;
        expTableEID = eid;
        expType = graphType;
    }

    /**
     * Checks whether specified graph exists in specified experiment.
     * @param graphType
     * @param aid
     * @param eid
     * @param index
     * @return true, if graph exists
     */
    public boolean validExperimentGraph(GraphType graphType, AID aid, EID eid, int index) {
        loadExperimentGraphTable(graphType, aid, eid);
        String line = expGraphTable.getItemByKey(index);
        // A missing key and an empty line both count as no graph.
        return !(line == null || line.compareTo("") == 0);
    }

    /**
     * Returns highest index of graphs in specified experiment.
     * @param graphType
     * @param aid
     * @param eid
     * @return number of graphs in experiment (max index)
     */
    public int getExperimentGraphCount(GraphType graphType, AID aid, EID eid) {
        loadExperimentGraphTable(graphType, aid, eid);
        return expGraphTable.getItemCount();
    }

    /**
     * Returns GraphInfo structure of specified graph in experiment.
     * @param graphType
     * @param aid
     * @param eid
     * @param index
     * @return graph info
     * @throws IOException
     */
    public GraphInfo getExperimentGraphInfo(GraphType graphType, AID aid, EID eid, int index) throws IOException {
        loadExperimentGraphTable(graphType, aid, eid);
        String line = expGraphTable.getItemByKey(index);
        // An empty line is not rejected here; it fails the four-field check below.
        if (line == null) {
            throw new IllegalArgumentException("Invalid graph index " + Database.getExperimentReferenceString(aid, eid) + ", graph no."
                    + index + ".");
        }
        // Same four-field layout as analysis tables: fields two and three are integers, the fourth
        // is the relative path.
        String[] lineTokens = line.split(ASCII_TAB);
        if (lineTokens.length != 4) {
            Logger.logError("Line in graph table corrupted! " + Database.getExperimentReferenceString(aid, eid) + ", graph. no " + index
                    + ".");
            throw new IOException("Invalid experiment graphs file format, " + Database.getExperimentReferenceString(aid, eid) + ".");
        }
        try {
            return new GraphInfo(Integer.valueOf(lineTokens[1]), Integer.valueOf(lineTokens[2]), lineTokens[0]);
        } catch (NumberFormatException e) {
            throw new IOException("Invalid experiment graphs, file format, " + Database.getExperimentReferenceString(aid, eid) + ".");
        }
    }

    /**
     * Returns relative path of specified graph in experiment.
     * @param graphType
     * @param aid
     * @param eid
     * @param index
     * @return relative path
     * @throws IOException
     */
    public String getExperimentGraphPath(GraphType graphType, AID aid, EID eid, int index) throws IOException {
        loadExperimentGraphTable(graphType, aid, eid);
        String line = expGraphTable.getItemByKey(index);
        if (line == null) {
            throw new IllegalArgumentException("Invalid graph index " + Database.getExperimentReferenceString(aid, eid) + ", graph no."
                    + index + ".");
        }
        String[] lineTokens = line.split(ASCII_TAB);
        if (lineTokens.length != 4) {
            Logger.logError("Line in graph table corrupted! " + Database.getExperimentReferenceString(aid, eid) + ", graph. no " + index
                    + ".");
            throw new IOException("Invalid experiment graphs file format, " + Database.getExperimentReferenceString(aid, eid) + ".");
        }
        // Returned without validating the numeric fields.
        return lineTokens[3];
    }

    // run

    /**
     * Opens graph table of specified run.
     * @param aid
     * @param eid
     * @param bid
     * @param rid
     */
    private void loadRunLoadGraphTable(AID aid, EID eid, BID bid, RID rid) {
        try {
            // The run's load graph directory comes from RunValidityMapsManager; the table is
            // always load.graphs.
            String runLoadGraphPath = RunValidityMapsManager.getInstance().getRunLoadGraphsPath(aid, eid, bid, rid);
            Logger.logDebug("Loading load graph table from : " + runLoadGraphPath);
            if (runLoadGraphPath == null) {
                runGraphTable = null;
            } else {
                runGraphTable = new NumberedTable(runLoadGraphPath + File.separator + LOAD_GRAPH_TABLE);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logError("I/O error reading metadata of " + Database.getAnalysisReferenceString(aid));
            runGraphTable = new NumberedTable();
            runTableAID = new AID(-1L);
            runTableEID = new EID(-1L);
            runTableBID = new BID(-1L);
            runTableRID = new RID(-1L);
            return;
        }
        runTableAID = aid;
        runTableEID = eid;
        runTableBID = bid;
        runTableRID = rid;
        runType = GraphType.LOAD;
    }

    /**
     * Checks whether specified graph exists in specified run.
     * @param aid
     * @param eid
     * @param bid
     * @param rid
     * @param index Graph number
     * @return true, if graph exists
     */
    public boolean validRunLoadGraph(AID aid, EID eid, BID bid, RID rid, int index) {
        loadRunLoadGraphTable(aid, eid, bid, rid);
        // A null table means the run has no load graph table, so no index is valid.
        if (runGraphTable == null) {
            return false;
        }
        String line = runGraphTable.getItemByKey(index);
        return !(line == null || line.compareTo("") == 0);
    }

    /**
     * Returns number of graphs in specified run.
     * @param aid
     * @param eid
     * @param bid
     * @param rid
     * @return number of graphs (max index)
     */
    public int getRunLoadGraphCount(AID aid, EID eid, BID bid, RID rid) {
        loadRunLoadGraphTable(aid, eid, bid, rid);
        // No table counts as zero graphs.
        if (runGraphTable == null) {
            return 0;
        }
        return runGraphTable.getItemCount();
    }

    /**
     * Returns GraphInfo structure of specified graph in specified run.
     * @param aid
     * @param eid
     * @param bid
     * @param rid
     * @param index Graph number
     * @return graph info
     * @throws IOException
     */
    public GraphInfo getRunLoadGraphInfo(AID aid, EID eid, BID bid, RID rid, int index) throws IOException {
        loadRunLoadGraphTable(aid, eid, bid, rid);
        // A run without a table is reported as an argument error, like an unknown index.
        if (runGraphTable == null) {
            throw new IllegalArgumentException("Load graph #" + index + " doesn't exist for " + Database.getRunReferenceString(aid, eid, bid, rid) + ".");
        }
        String line = runGraphTable.getItemByKey(index);
        if (line == null) {
            throw new IllegalArgumentException("Invalid graph index " + Database.getRunReferenceString(aid, eid, bid, rid) + ", graph no." + index
                    + ".");
        }
        String[] lineTokens = line.split(ASCII_TAB);
        // Same four-field line layout as the analysis and experiment tables.
        if (lineTokens.length != 4) {
            Logger.logError("Line in graph table corrupted! " + Database.getRunReferenceString(aid, eid, bid, rid) + ", graph. no " + index
                    + ".");
            throw new IOException("Invalid runs load graph file format, " + Database.getRunReferenceString(aid, eid, bid, rid) + ".");
        }
        try {
            return new GraphInfo(Integer.valueOf(lineTokens[1]), Integer.valueOf(lineTokens[2]), lineTokens[0]);
        } catch (NumberFormatException e) {
            throw new IOException("Invalid load runs graphs, file format, " + Database.getRunReferenceString(aid, eid, bid, rid));
        }
    }

    /**
     * Returns relative path of specified graph in specified run.
     * 
     * @param aid
     * @param eid
     * @param bid
     * @param rid
     * @param index Graph number
     * @return Relative path to graph
     * @throws IOException If table with graph informations is corrupted
     */
    public String getRunLoadGraphPath(AID aid, EID eid, BID bid, RID rid, int index) throws IOException {
        loadRunLoadGraphTable(aid, eid, bid, rid);
        if (runGraphTable == null) {
            throw new IllegalArgumentException("Load graph #" + index + " doesn't exist for " + Database.getRunReferenceString(aid, eid, bid, rid) + ".");
        }
        String line = runGraphTable.getItemByKey(index);
        if (line == null) {
            throw new IllegalArgumentException("Invalid graph index " + Database.getRunReferenceString(aid, eid, bid, rid) + ", graph no." + index
                    + ".");
        }
        String[] lineTokens = line.split(ASCII_TAB);
        if (lineTokens.length != 4) {
            Logger.logError("Line in graph table corrupted! " + Database.getRunReferenceString(aid, eid, bid, rid) + ", graph. no " + index
                    + ".");
            throw new IOException("Invalid run graphs file format, " + Database.getRunReferenceString(aid, eid, bid, rid));
        }
        return lineTokens[3];
    }

}
