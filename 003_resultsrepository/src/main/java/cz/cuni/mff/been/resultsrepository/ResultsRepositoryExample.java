/*
 * Drives the results repository through one analysis, experiment and binary (all with id 1), step
 * by step: metadata, graph tables, locks, a load upload, task log collection, an import, and two
 * run uploads with callbacks. main exports a LoopbackTasksPort holding three log records over RMI,
 * hands its stub to TaskLauncher and runs the job with the repository folder as its property. Each
 * upload connects to a LoopbackSender, which serves its bytes once on a free loopback port. The
 * Database must be built first, because its constructor initializes the managers that the later
 * getInstance calls return. Later steps read back what earlier ones stored.
 */
package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.UploadHandle;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.hostruntime.TasksPortInterface;
import cz.cuni.mff.been.logging.LogRecord;
import cz.cuni.mff.been.resultsrepository.gui.GraphInfo;
import cz.cuni.mff.been.resultsrepository.gui.GraphType;
import cz.cuni.mff.been.task.Job;
import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskInitializationException;
import cz.cuni.mff.been.task.TaskLauncher;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the results repository's parts on a repository folder, in place of the repository service
 * (its RMI front and GUI are not part of the project): metadata, graph tables, locks, a load
 * upload from a loopback sender, task logs from a loopback tasks port over RMI, an import, and
 * the run upload callback with R scripting off and then on (Rscript).
 * <pre>
 * ResultsRepositoryExample &lt;repository folder&gt;
 * </pre>
 */
public class ResultsRepositoryExample extends Job {

	/**
	 * Property key for the repository folder; main sets it from its one argument, and
	 * checkRequiredProperties demands it.
	 */
	public static final String DATABASE_PATH = "database.path";

	/**
	 * Context name shared by the experiment metadata, the logging registration and the log records
	 * in main; getLogsForTask returns only records whose context matches it.
	 */
	private static final String CONTEXT = "1-1";

	public ResultsRepositoryExample() throws TaskInitializationException {
	}

	/**
	 * Sends data once to the first connection on a loopback port, like the uploading side.
	 */
	public static class LoopbackSender extends Thread {

		private final ServerSocket server;

		private final byte[] data;

		public LoopbackSender(byte[] data) throws IOException {
			// Port 0 takes any free port, the backlog is 1, and the socket is bound to loopback
			// only; getPort reports the port chosen.
			this.server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			this.data = data;
			// Started in the constructor, so it is already listening when the caller reads the
			// port; as a daemon, a sender nobody connects to does not keep the JVM alive.
			setDaemon(true);
			start();
		}

		public int getPort() {
			return server.getLocalPort();
		}

		@Override
		public void run() {
			try {
				// Blocks until the uploader connects; closing the socket after the write ends the
				// stream, so the reader's read returns -1.
				Socket socket = server.accept();
				OutputStream out = socket.getOutputStream();
				out.write(data);
				socket.close();
				server.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A host runtime's tasks port holding log records (stand-in: the host runtime is not part of
	 * the project).
	 */
	public static class LoopbackTasksPort implements TasksPortInterface {

		private final List<LogRecord> records = new ArrayList<LogRecord>();

		public synchronized void add(LogRecord record) {
			records.add(record);
		}

		/**
		 * Keeps records whose context and task id both match, in insertion order; returns an empty
		 * array when none match.
		 */
		public synchronized LogRecord[] getLogsForTask(String contextName, String taskName) {
			List<LogRecord> result = new ArrayList<LogRecord>();
			for (LogRecord record : records) {
				if (record.getContext().equals(contextName) && record.getTaskID().equals(taskName)) {
					result.add(record);
				}
			}
			return result.toArray(new LogRecord[result.size()]);
		}
	}

	/**
	 * Waits until the R background thread has run all queued events and those they queued.
	 */
	public static void waitForRThread() throws InterruptedException {
		// The queue is FIFO and run one event at a time, so the first callback runs after
		// everything queued before it; the second, queued by the first, runs after whatever those
		// events queued in turn.
		final CountDownLatch done = new CountDownLatch(1);
		final RScriptsRunner runner = RScriptsRunner.getInstance();
		runner.enqueueCallbackExecution(new FileUploadCallbackInterface() {
			public void callbackFunction(Object data) {
				runner.enqueueCallbackExecution(new FileUploadCallbackInterface() {
					public void callbackFunction(Object data) {
						done.countDown();
					}
				}, null);
			}
		}, null);
		// Blocks for as long as the R background thread has not run the second callback.
		done.await();
	}

	/**
	 * Takes key/value pairs, e.g. metadata("a", "1", "b", "2") adds a=1 and b=2; an odd count
	 * throws at items[i + 1].
	 */
	private static Metadata metadata(String... items) {
		Metadata metadata = new Metadata();
		for (int i = 0; i < items.length; i += 2) {
			metadata.addItem(items[i], items[i + 1]);
		}
		return metadata;
	}

	@Override
	protected void run() throws TaskException {
		try {
			runJobs();
		} catch (Exception e) {
			throw new TaskException("Example failed", e);
		}
	}

	private void runJobs() throws Exception {
		// Must come first: the constructor initializes every manager used below.
		Database database = new Database(getTaskProperty(DATABASE_PATH));
		AID aid = new AID(1);
		EID eid = new EID(1);
		BID bid = new BID(1);

		// 1. metadata
		MetadataManager metadataManager = MetadataManager.getInstance();
		// The expected counts match what follows: one binary in the experiment and two runs
		// uploaded in the last step.
		metadataManager.storeAnalysisMetadata(aid, metadata("name", "analysis", "valid", "false", "valid experiments", "0",
				"complete experiments", "0"));
		metadataManager.storeExperimentMetadata(aid, eid, metadata("name", "experiment", "context name", CONTEXT, "valid", "false",
				"valid binaries", "0", "complete binaries", "0", "expected binaries", "1", "complete", "false"));
		metadataManager.storeBinaryMetadata(aid, eid, bid, metadata("name", "binary", "runs", "0", "expected runs", "2",
				"valid runs", "0", "valid", "false", "complete", "false"));
		// The value holds a line break; the next line logs it as loaded back.
		metadataManager.setExperimentMetadataItem(aid, eid, "comment", "first line\nsecond line");
		logInfo("experiment comment: " + metadataManager.loadExperimentMetadata(aid, eid).getItemByKey("comment"));
		logInfo("binary expected runs: " + metadataManager.getBinaryMetadataItem(aid, eid, bid, "expected runs"));

		// 2. graphs
		NumberedTable graphs = new NumberedTable();
		// One row of four tab-separated fields under key 1; the log line below prints the name,
		// size and path read back for that key.
		graphs.addItem(1, "cpu\t640\t480\tgraphs/cpu.png");
		graphs.store(database.getFileInDatabase(aid, GraphManager.RESULTS_GRAPH_TABLE));
		GraphManager graphManager = GraphManager.getInstance();
		GraphInfo info = graphManager.getAnalysisGraphInfo(GraphType.RESULTS, aid, 1);
		logInfo("analysis graphs: " + graphManager.getAnalysisGraphCount(GraphType.RESULTS, aid) + ", graph 1: " + info.getName() + " "
				+ info.getWidth() + "x" + info.getHeight() + " at " + graphManager.getAnalysisGraphPath(GraphType.RESULTS, aid, 1));
		// No load graph table is stored for the experiment, so this logs the count when the table
		// is missing.
		logInfo("experiment load graphs: " + graphManager.getExperimentGraphCount(GraphType.LOAD, aid, eid));

		// 3. locks
		LockManager lockManager = LockManager.getInstance();
		// String concatenation evaluates left to right, so the lock is taken, taken again, tested
		// by the prefix "uploading-1", cleared and then tested.
		logInfo("lock taken: " + lockManager.getLock(aid, eid, bid, "uploading-1-host") + ", again: "
				+ lockManager.getLock(aid, eid, bid, "uploading-1-host") + ", any uploading-1: "
				+ lockManager.isAnyLock(aid, eid, bid, "uploading-1") + ", cleared: " + lockManager.clearLock(aid, eid, bid, "uploading-1-host")
				+ ", locked: " + lockManager.isLocked(aid, eid, bid, "uploading-1-host"));

		// 4. load upload
		RID rid1 = new RID(1);
		LoadCollector loadCollector = LoadCollector.getInstance();
		// Opened before uploadLoadInfo and closed by closeLoadUpload at the end of this step.
		loadCollector.initLoadUpload(aid, eid, bid, rid1);
		LoopbackSender sender = new LoopbackSender("cpu 12%\nmemory 40%\n".getBytes());
		// Blocking, so the upload has ended on return and its status and the stored file under
		// load/1/localhost can be read at once.
		UploadHandle handle = loadCollector.uploadLoadInfo(aid, eid, bid, rid1, "load.txt", "localhost", sender.getPort(), true);
		logInfo("load upload: " + database.getFileUploadStatus(handle) + ", stored: "
				+ new String(Files.readAllBytes(Paths.get(database.getLoadDirectory(aid, eid, bid), "1", "localhost", "load.txt"))).trim());
		// Drops the handle; getFileUploadStatus on it would now throw IllegalArgumentException.
		database.endFileUpload(handle);
		// The table goes under run 1's load folder only, so run 1 has graphs and run 2 shows the
		// missing case.
		graphs.store(database.getLoadDirectory(aid, eid, bid) + File.separator + "1" + File.separator + GraphManager.LOAD_GRAPH_TABLE);
		logInfo("run 1 load graphs: " + graphManager.getRunLoadGraphCount(aid, eid, bid, rid1) + ", run 2 load graphs: "
				+ graphManager.getRunLoadGraphCount(aid, eid, bid, new RID(2)));
		loadCollector.closeLoadUpload(aid, eid, bid, rid1, true);

		// 5. task logs
		LogCollector logCollector = LogCollector.getInstance();
		logCollector.registerContextForLogging(CONTEXT);
		// The task list is metadata mapping each task name to "false"; only task1 gets an explicit
		// upload, and the loop logs both tasks' files under logs/1-1.
		metadata("task1", "false", "task2", "false").store(database.getFileInDatabase(aid, eid, TaskListManager.TASK_LIST_FILENAME));
		logCollector.performLogUpload(aid, eid, CONTEXT, "task1");
		logCollector.finishLogUpload(aid, eid);
		for (String task : new String[] { "task1", "task2" }) {
			logInfo("log of " + task + ": " + new String(Files.readAllBytes(Paths.get(database.getDatabasePath(), "logs", CONTEXT, task, "log"))).trim());
		}

		// 6. import
		sender = new LoopbackSender("imported data\n".getBytes());
		// Returns without waiting, so the status is polled every 10 ms until finished.
		handle = Importer.getInstance().beginAnalysesImport("text/dumb1", InetAddress.getLoopbackAddress(), sender.getPort());
		while (!Importer.getInstance().getImportStatus(handle).isFinished()) {
			Thread.sleep(10);
		}
		logInfo("import: " + Importer.getInstance().getImportStatus(handle) + ", temp/import.tmp: "
				+ new String(Files.readAllBytes(Paths.get(database.getTempDirectory(), "import.tmp"))).trim());
		Importer.getInstance().endImport(handle);

		// 7. and 8. run upload callback, R calls in the R background thread
		RCallbacksManager callbacks = RCallbacksManagerFactory.getRCallbacksManager(aid, eid);
		// A registration is "f()": the ids and validity become its arguments.
		callbacks.registerRunFunction("paste()");
		// true: called when the experiment is complete, not after each run.
		callbacks.registerExperimentFunction("sum()", true);
		for (int run = 1; run <= 2; run++) {
			// Run 1 has R scripting off, run 2 on, which starts Rscript through ProcessBuilder.
			RManager.initialize(run == 2);
			RID rid = new RID(run);
			sender = new LoopbackSender(("table of run " + run + "\n").getBytes());
			// The table goes to <binary>/<rid>/table1, with its folder created by
			// getFileInDatabase; blocking and replacing, and the callback is queued to the R
			// thread once the transfer ends.
			database.uploadFile(database.getFileInDatabase(aid, eid, bid, rid + File.separator + "table1"), "localhost", sender.getPort(),
					true, false, new RunUploadCallback(database, aid, eid, bid, rid, true, 1), null);
			// Waits for the callback and any R calls it queued before reading the metadata.
			waitForRThread();
			Metadata binary = metadataManager.loadBinaryMetadata(aid, eid, bid);
			logInfo("after run " + run + ": binary runs " + binary.getItemByKey("runs") + ", valid runs " + binary.getItemByKey("valid runs")
					+ ", complete " + binary.getItemByKey("complete") + "; experiment complete "
					+ metadataManager.getExperimentMetadataItem(aid, eid, "complete") + "; analysis valid experiments "
					+ metadataManager.getAnalysisMetadataItem(aid, "valid experiments"));
		}
	}

	@Override
	protected void checkRequiredProperties() throws TaskException {
		checkRequiredProperty(DATABASE_PATH);
	}

	public static void main(String[] args) throws Exception {
		// Exactly one argument, else usage and exit code 2.
		if (args.length != 1) {
			System.err.println("Usage: ResultsRepositoryExample <repository folder>");
			System.exit(2);
		}
		LoopbackTasksPort tasksPort = new LoopbackTasksPort();
		long now = System.currentTimeMillis();
		// Timestamps now, now + 1 and now + 2 keep the records in order.
		tasksPort.add(new LogRecord(CONTEXT, "task1", now, "INFO", "task1 started"));
		tasksPort.add(new LogRecord(CONTEXT, "task1", now + 1, "INFO", "task1 finished"));
		tasksPort.add(new LogRecord(CONTEXT, "task2", now + 2, "ERROR", "task2 failed"));
		// Port 0 exports on any port; the returned stub is what the launcher is given.
		TaskLauncher.setTasksPort((TasksPortInterface) UnicastRemoteObject.exportObject(tasksPort, 0));
		Properties properties = new Properties();
		properties.setProperty(DATABASE_PATH, args[0]);
		try {
			TaskLauncher.runJob(new ResultsRepositoryExample(), properties, new File(".").getCanonicalPath());
		} finally {
			// In finally, so the port is unexported even when the job fails; true forces it
			// despite calls in progress.
			UnicastRemoteObject.unexportObject(tasksPort, true);
		}
	}
}
