/*
 * Covers data arriving over sockets: load files uploaded per host into a run's load folder,
 * imports landing in one temporary file, busy checks that refuse a second concurrent upload or
 * import, and task logs collected from a tasks port exported over RMI. Loopback helpers act as
 * senders, and upload handles are polled for status and then ended.
 */
package cz.cuni.mff.been.resultsrepository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.been.common.UploadHandle;
import cz.cuni.mff.been.common.UploadStatus;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.hostruntime.TasksPortInterface;
import cz.cuni.mff.been.logging.LogRecord;
import cz.cuni.mff.been.resultsrepository.ResultsRepositoryExample.LoopbackSender;
import cz.cuni.mff.been.resultsrepository.ResultsRepositoryExample.LoopbackTasksPort;
import cz.cuni.mff.been.task.TaskLauncher;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Load uploads, imports and task log collection, with loopback senders and a loopback tasks
 * port over RMI.
 */
class UploadsTest {

	@TempDir
	Path dir;

	private Database database;

	private final AID aid = new AID(1);

	private final EID eid = new EID(2);

	private final BID bid = new BID(3);

	@BeforeEach
	void open() {
		database = new Database(dir.toString());
	}

	private static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file));
	}

	@Test
	void loadInfoIsUploadedPerHost() throws Exception {
		LoadCollector collector = LoadCollector.getInstance();
		// LoadCollector is a shared instance, and uploading before initLoadUpload for the run
		// throws IllegalArgumentException.
		assertSame(collector, LoadCollector.getInstance());
		assertThrows(IllegalArgumentException.class,
				() -> collector.uploadLoadInfo(aid, eid, bid, new RID(1), "load.txt", "localhost", 1, true));

		MetadataManager.getInstance().setBinaryMetadataItem(aid, eid, bid, "runs", "0");
		RID rid = new RID(1);
		collector.initLoadUpload(aid, eid, bid, rid);
		LoopbackSender sender = new LoopbackSender("cpu 10%\n".getBytes());
		// The file lands under aid/eid/bid/load/rid/host, here 1/2/3/load/1/localhost/load.txt,
		// and the status is already finished on return, counting the 8 bytes of "cpu 10%\n".
		UploadHandle handle = collector.uploadLoadInfo(aid, eid, bid, rid, "load.txt", "localhost", sender.getPort(), true);
		UploadStatus status = database.getFileUploadStatus(handle);
		assertTrue(status.isFinished());
		assertEquals(8, status.getBytesTransferred());
		assertEquals("cpu 10%\n", read(dir.resolve("1/2/3/load/1/localhost/load.txt")));
		database.endFileUpload(handle);
		// After endFileUpload the handle is unknown, so asking for its status throws.
		assertThrows(IllegalArgumentException.class, () -> database.getFileUploadStatus(handle));

		// A file name containing ../ that would leave the host folder is refused with IOException.
		assertThrows(IOException.class, () -> collector.uploadLoadInfo(aid, eid, bid, rid, "../../x", "localhost", 1, true));
		collector.closeLoadUpload(aid, eid, bid, rid, true);
		// Closing with true keeps the run's load folder; closing with false deletes it.
		assertTrue(Files.exists(dir.resolve("1/2/3/load/1")));
		collector.closeLoadUpload(aid, eid, bid, rid, false);
		assertFalse(Files.exists(dir.resolve("1/2/3/load/1")));
	}

	@Test
	void importGoesToTheTempFolder() throws Exception {
		Importer importer = Importer.getInstance();
		// Imports are written to temp/import.tmp; the test polls every 10 ms until finished, and a
		// null error means success.
		assertEquals("text/dumb1", importer.getRunImportFormats()[0].getId());
		LoopbackSender sender = new LoopbackSender("data\n".getBytes());
		UploadHandle handle = importer.beginExperimentsImport("text/dumb1", InetAddress.getLoopbackAddress(), sender.getPort());
		while (!importer.getImportStatus(handle).isFinished()) {
			Thread.sleep(10);
		}
		assertNull(importer.getImportStatus(handle).getError());
		assertEquals("data\n", read(dir.resolve("temp/import.tmp")));
		importer.endImport(handle);

		assertThrows(IllegalArgumentException.class, () -> importer.beginRunsImport("text/other", InetAddress.getLoopbackAddress(), 1));
		int closedPort;
		// Binding and then closing a server socket leaves a port where nothing listens, so the
		// import cannot connect and beginBinariesImport returns null instead of a handle.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertNull(importer.beginBinariesImport("text/dumb1", InetAddress.getLoopbackAddress(), closedPort));
	}

	@Test
	void aSecondImportLeavesTheRunningOneAlone() throws Exception {
		Importer importer = Importer.getInstance();
		// The first import connects and stays unfinished until the test writes its data and closes
		// the accepted socket.
		try (ServerSocket sender = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			UploadHandle handle = importer.beginRunsImport("text/dumb1", InetAddress.getLoopbackAddress(), sender.getLocalPort());
			try (Socket socket = sender.accept()) {
				// While it runs, an import of another level is refused as busy, and the running
				// one still finishes with its own data.
				assertThrows(ResultsRepositoryBusyException.class,
						() -> importer.beginAnalysesImport("text/dumb1", InetAddress.getLoopbackAddress(), sender.getLocalPort()));
				socket.getOutputStream().write("data\n".getBytes());
			}
			while (!importer.getImportStatus(handle).isFinished()) {
				Thread.sleep(10);
			}
			assertEquals("data\n", read(dir.resolve("temp/import.tmp")));
			importer.endImport(handle);
		}
	}

	@Test
	void sameFileCannotBeUploadedTwiceAtOnce() throws Exception {
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			String file = dir.resolve("f").toString();
			// The silent server never sends, so the upload stays unfinished and a second upload to
			// the same file path is refused as busy.
			UploadHandle handle = database.uploadFile(file, "localhost", silent.getLocalPort(), false, false, null, null);
			assertFalse(database.getFileUploadStatus(handle).isFinished());
			assertThrows(ResultsRepositoryBusyException.class,
					() -> database.uploadFile(file, "localhost", silent.getLocalPort(), false, false, null, null));
		}
	}

	@Test
	void taskLogsAreCollectedOverRmi() throws Exception {
		LoopbackTasksPort port = new LoopbackTasksPort();
		port.add(new LogRecord("ctx", "t1", 10, "INFO", "one"));
		port.add(new LogRecord("ctx", "t2", 20, "ERROR", "two"));
		port.add(new LogRecord("ctx", "t3", 30, "INFO", "three"));
		// The port object is exported on an anonymous port and set as the launcher's tasks port,
		// so log records reach the repository through RMI.
		TaskLauncher.setTasksPort((TasksPortInterface) UnicastRemoteObject.exportObject(port, 0));
		new ResultsRepositoryExample();
		try {
			MetadataManager.getInstance().setExperimentMetadataItem(aid, eid, "context name", "ctx");
			Metadata tasks = new Metadata();
			tasks.addItem("t1", "false");
			tasks.addItem("t2", "false");
			tasks.addItem("t3", "true");
			tasks.store(database.getFileInDatabase(aid, eid, TaskListManager.TASK_LIST_FILENAME));
			LogCollector collector = LogCollector.getInstance();

			// Uploading logs for a context never registered throws, while registering the same
			// context twice is accepted.
			assertThrows(ResultsRepositoryException.class, () -> collector.performLogUpload(aid, eid, "ctx", "t1"));
			collector.registerContextForLogging("ctx");
			collector.registerContextForLogging("ctx");

			collector.performLogUpload(aid, eid, "ctx", "t1");
			// another experiment's list is loaded last; finishing this one must use its own list
			TaskListManager.getInstance().loadExperimentTaskList(aid, new EID(9));
			collector.finishLogUpload(aid, eid);

			// Each record is written as time, level and message separated by TABs into
			// logs/context/task/log; t3 was already marked uploaded and gets no folder, and
			// finishing marks every task true.
			assertEquals("10\tINFO\tone\n", read(dir.resolve("logs/ctx/t1/log")));
			assertEquals("20\tERROR\ttwo\n", read(dir.resolve("logs/ctx/t2/log")));
			assertFalse(Files.exists(dir.resolve("logs/ctx/t3")));
			assertEquals("t1\ttrue\nt2\ttrue\nt3\ttrue\n", read(dir.resolve("1/2/tasks.list")));
		} finally {
			// Forced unexport frees the RMI export even when an assertion failed.
			UnicastRemoteObject.unexportObject(port, true);
		}
	}
}
