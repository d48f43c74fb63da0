/*
 * Drives RunUploadCallback through real run uploads: a loopback sender delivers one small table
 * into a run folder, the callback updates run, binary, experiment and analysis metadata and queues
 * registered R calls, and the test waits for the R background thread before checking. R results
 * are read back from messages logged through a task.
 */
package cz.cuni.mff.been.resultsrepository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.resultsrepository.ResultsRepositoryExample.LoopbackSender;
import cz.cuni.mff.been.task.Job;
import cz.cuni.mff.been.task.TaskException;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Run uploads ending in RunUploadCallback, run with the queued R calls by the R background
 * thread (needs Rscript from r-base-core for R scripting on).
 */
class RunUploadCallbackTest {

	@TempDir
	Path dir;

	private Database database;

	private final AID aid = new AID(1);

	private final EID eid = new EID(1);

	private final BID bid = new BID(1);

	/** Messages logged through the task. */
	private final List<String> log = new CopyOnWriteArrayList<String>();

	@BeforeEach
	void open() throws Exception {
		// The Job is never stored; the tests rely on its creation to route repository logging into
		// log, where logDebug and logInfo add each message.
		new Job() {
			protected void run() throws TaskException {
			}

			protected void checkRequiredProperties() throws TaskException {
			}

			public void logDebug(String message) {
				log.add(message);
			}

			public void logInfo(String message) {
				log.add(message);
			}
		};
		database = new Database(dir.toString());
		MetadataManager metadata = MetadataManager.getInstance();
		// Every test starts from an invalid analysis with zero valid and complete experiments,
		// plus experiment 1 set up as below.
		metadata.storeAnalysisMetadata(aid, metadata("valid", "false", "valid experiments", "0", "complete experiments", "0"));
		storeExperiment(eid);
	}

	/** An invalid experiment of one binary that expects two runs, none uploaded. */
	private void storeExperiment(EID experiment) throws Exception {
		MetadataManager metadata = MetadataManager.getInstance();
		// The experiment expects one binary and the binary expects two runs, so completion can
		// only come with the second run.
		metadata.storeExperimentMetadata(aid, experiment, metadata("valid", "false", "valid binaries", "0", "complete binaries", "0",
				"expected binaries", "1", "complete", "false"));
		metadata.storeBinaryMetadata(aid, experiment, bid, metadata("runs", "0", "expected runs", "2", "valid runs", "0", "valid", "false",
				"complete", "false"));
	}

	private static Metadata metadata(String... items) {
		Metadata metadata = new Metadata();
		// Arguments are taken as alternating key and value; an odd count would index past the end
		// and throw.
		for (int i = 0; i < items.length; i += 2) {
			metadata.addItem(items[i], items[i + 1]);
		}
		return metadata;
	}

	private void upload(EID experiment, int run, String table, boolean valid, int tables) throws Exception {
		RID rid = new RID(run);
		LoopbackSender sender = new LoopbackSender("row\n".getBytes());
		// The callback gets the run's ids, whether this upload is valid and the table count the
		// run needs before it is counted.
		database.uploadFile(database.getFileInDatabase(aid, experiment, bid, rid + File.separator + table), "localhost", sender.getPort(), true,
				false, new RunUploadCallback(database, aid, experiment, bid, rid, valid, tables), null);
		ResultsRepositoryExample.waitForRThread();
	}

	private String binary(String key) throws Exception {
		return MetadataManager.getInstance().getBinaryMetadataItem(aid, eid, bid, key);
	}

	@Test
	void runsAreCountedAndRCallsQueued() throws Exception {
		RCallbacksManager callbacks = RCallbacksManagerFactory.getRCallbacksManager(aid, new EID(2));
		callbacks.registerRunFunction("paste()");
		callbacks.registerBinaryFunction("", false);
		callbacks.registerExperimentFunction("sum()", true);
		EID experiment = new EID(2);
		storeExperiment(experiment);

		// With R scripting off, the run call is only logged as "Would run", with aid, eid, bid and
		// rid followed by valid = TRUE, and nothing prefixed "R: " appears.
		RManager.initialize(false);
		upload(experiment, 1, "t", true, 1);
		Metadata binary = MetadataManager.getInstance().loadBinaryMetadata(aid, experiment, bid);
		// One valid run of two already makes the binary valid and, being the only expected binary,
		// lifts the analysis to one valid experiment; complete stays false.
		assertEquals("1 1 true false", binary.getItemByKey("runs") + " " + binary.getItemByKey("valid runs") + " "
				+ binary.getItemByKey("valid") + " " + binary.getItemByKey("complete"));
		assertEquals("1", MetadataManager.getInstance().getAnalysisMetadataItem(aid, "valid experiments"));
		assertTrue(log.contains("Would run R function:paste(1,2,1,1, valid = TRUE)"), log.toString());
		assertFalse(log.stream().anyMatch(m -> m.startsWith("R: ")));

		RManager.initialize(true);
		// The second run completes binary, experiment and analysis; with R on, paste prints "1 2 1
		// 2 TRUE" and sum over aid 1, eid 2 and TRUE gives 1 + 2 + 1 = 4.
		upload(experiment, 2, "t", true, 1);
		assertEquals("true", MetadataManager.getInstance().getBinaryMetadataItem(aid, experiment, bid, "complete"));
		assertEquals("true", MetadataManager.getInstance().getExperimentMetadataItem(aid, experiment, "complete"));
		assertEquals("1", MetadataManager.getInstance().getAnalysisMetadataItem(aid, "complete experiments"));
		assertTrue(log.contains("R: 1 2 1 2 TRUE"), log.toString());
		assertTrue(log.contains("R: 4"), log.toString());
	}

	@Test
	void invalidPartialUploadMakesTheRunInvalid() throws Exception {
		RManager.initialize(false);
		// With two tables needed, an invalid first host leaves the run uncounted and holds the
		// invalidrun-1 lock that remembers it.
		upload(eid, 1, "host1", false, 2);
		assertEquals("0", binary("runs"));
		assertTrue(LockManager.getInstance().isLocked(aid, eid, bid, "invalidrun-1"));

		// The valid second host completes run 1, but because of that lock it counts as a run and
		// not a valid run, and the lock is cleared.
		upload(eid, 1, "host2", true, 2);
		assertEquals("1 0 false", binary("runs") + " " + binary("valid runs") + " " + binary("valid"));
		assertFalse(LockManager.getInstance().isLocked(aid, eid, bid, "invalidrun-1"));

		upload(eid, 2, "host1", true, 1);
		// Run 2, valid with a single table, is the first valid run and the second of two, so the
		// binary becomes valid and complete and the experiment valid.
		assertEquals("2 1 true true", binary("runs") + " " + binary("valid runs") + " " + binary("valid") + " " + binary("complete"));
		assertEquals("true", MetadataManager.getInstance().getExperimentMetadataItem(aid, eid, "valid"));
	}

	@Test
	void registeredArgumentsFollowTheIds() throws Exception {
		EID experiment = new EID(3);
		RCallbacksManager callbacks = RCallbacksManagerFactory.getRCallbacksManager(aid, experiment);
		callbacks.registerRunFunction("paste(sep = \"-\")");
		callbacks.registerBinaryFunction("paste(sep = \"-\")", false);
		callbacks.registerExperimentFunction("paste(sep = \"-\")", false);
		storeExperiment(experiment);

		RManager.initialize(true);
		upload(experiment, 1, "t", true, 1);
		// With sep "-" the arguments show their order: aid, eid, bid, rid for runs, aid, eid, bid
		// for binaries, aid, eid for experiments, each ending in TRUE.
		assertTrue(log.contains("R: 1-3-1-1-TRUE") && log.contains("R: 1-3-1-TRUE") && log.contains("R: 1-3-TRUE"), log.toString());
	}

	@Test
	void invalidRunOfTheLastValidBinaryInvalidatesExperimentAndAnalysis() throws Exception {
		MetadataManager metadata = MetadataManager.getInstance();
		metadata.storeAnalysisMetadata(aid, metadata("valid", "true", "valid experiments", "1", "complete experiments", "0"));
		metadata.setExperimentMetadataItem(aid, eid, "valid", "true");
		metadata.setExperimentMetadataItem(aid, eid, "valid binaries", "1");
		metadata.setBinaryMetadataItem(aid, eid, bid, "valid", "true");
		RManager.initialize(false);
		// One invalid run of the only binary cascades: binary, experiment and analysis all turn
		// invalid and their valid counts drop to zero.
		upload(eid, 1, "host1", false, 1);
		assertEquals("1 0 false", binary("runs") + " " + binary("valid runs") + " " + binary("valid"));
		assertEquals("false 0", metadata.getExperimentMetadataItem(aid, eid, "valid") + " "
				+ metadata.getExperimentMetadataItem(aid, eid, "valid binaries"));
		assertEquals("false 0", metadata.getAnalysisMetadataItem(aid, "valid") + " " + metadata.getAnalysisMetadataItem(aid, "valid experiments"));
	}

	@Test
	void callbacksRunOnAfterOneThrows() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		RScriptsRunner runner = RScriptsRunner.getInstance();
		// The first queued callback throws; the second must still run on the same queue, which the
		// latch checks within ten seconds.
		runner.enqueueCallbackExecution(data -> {
			throw new IllegalStateException("callback failed");
		}, null);
		runner.enqueueCallbackExecution(data -> done.countDown(), null);
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}
}
