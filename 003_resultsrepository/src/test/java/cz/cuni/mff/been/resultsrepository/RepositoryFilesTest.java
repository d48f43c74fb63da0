/*
 * Checks the repository's on-disk formats: metadata files written and reread through
 * MetadataManager, numbered graph tables read by GraphManager, and lock files kept by LockManager
 * at analysis, experiment and binary level. Each test builds a Database over a fresh temporary
 * folder and then uses the managers' shared instances with no other setup, and asserted paths such
 * as 3/4/experiment.meta show that their files land under that folder.
 */
package cz.cuni.mff.been.resultsrepository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.resultsrepository.gui.GraphInfo;
import cz.cuni.mff.been.resultsrepository.gui.GraphType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Metadata files, graph tables and locks on a repository folder.
 */
class RepositoryFilesTest {

	@TempDir
	Path dir;

	private Database database;

	private final AID aid = new AID(3);

	private final EID eid = new EID(4);

	private final BID bid = new BID(5);

	@BeforeEach
	void open() {
		database = new Database(dir.toString());
	}

	@Test
	void metadataIsSetStoredAndLoaded() throws Exception {
		MetadataManager manager = MetadataManager.getInstance();
		manager.setAnalysisMetadataItem(aid, "valid", "true");
		manager.setAnalysisMetadataItem(aid, "valid", "false");
		// Setting a key twice replaces its value instead of adding a line, and a newly created
		// analysis file starts with an empty name item; each line is key, TAB, value.
		assertEquals("name\t\nvalid\tfalse\n", new String(Files.readAllBytes(dir.resolve("3/analysis.meta"))));

		Metadata experiment = new Metadata();
		experiment.addItem("comment", "line 1\nline 2");
		manager.storeExperimentMetadata(aid, eid, experiment);
		assertEquals("comment\tline 1\tline 2\n", new String(Files.readAllBytes(dir.resolve("3/4/experiment.meta"))));
		assertEquals("line 1\nline 2", manager.loadExperimentMetadata(aid, eid).getItemByKey("comment"));

		manager.setBinaryMetadataItem(aid, eid, bid, "runs", "2");
		assertEquals("2", manager.getBinaryMetadataItem(aid, eid, bid, "runs"));
		assertNull(manager.getBinaryMetadataItem(aid, eid, bid, "missing"));
		// A missing key reads as null, and a binary with no metadata file loads as an empty list
		// instead of failing.
		assertEquals(0, manager.loadBinaryMetadata(aid, eid, new BID(6)).getItemCount());
	}

	@Test
	void nameSetOnANewMetadataFileIsKept() throws Exception {
		MetadataManager.getInstance().setExperimentMetadataItem(aid, eid, "name", "experiment 1");
		// The name given when the file is created survives and is not replaced by the empty
		// default name.
		assertEquals("experiment 1", MetadataManager.getInstance().getExperimentMetadataItem(aid, eid, "name"));
	}

	@Test
	void graphTablesAreRead() throws Exception {
		NumberedTable table = new NumberedTable();
		// Graph table lines hold name, width, height and path separated by TABs; item 2 lacks
		// fields and item 3 is empty.
		table.addItem(1, "cpu\t640\t480\tgraphs/cpu.png");
		table.addItem(2, "broken\tline");
		table.addItem(3, "");
		table.store(database.getFileInDatabase(aid, eid, GraphManager.LOAD_GRAPH_TABLE));

		GraphManager graphs = GraphManager.getInstance();
		// The count covers every numbered item, malformed ones included, and an experiment with no
		// results table counts zero.
		assertEquals(3, graphs.getExperimentGraphCount(GraphType.LOAD, aid, eid));
		assertEquals(0, graphs.getExperimentGraphCount(GraphType.RESULTS, aid, eid));
		GraphInfo info = graphs.getExperimentGraphInfo(GraphType.LOAD, aid, eid, 1);
		assertEquals("cpu 640 480", info.getName() + " " + info.getWidth() + " " + info.getHeight());
		assertEquals("graphs/cpu.png", graphs.getExperimentGraphPath(GraphType.LOAD, aid, eid, 1));
		assertTrue(graphs.validExperimentGraph(GraphType.LOAD, aid, eid, 1));
		// An empty line is an invalid graph, a short line fails only when parsed, with
		// IOException, and a number absent from the table throws IllegalArgumentException.
		assertFalse(graphs.validExperimentGraph(GraphType.LOAD, aid, eid, 3));
		assertThrows(IOException.class, () -> graphs.getExperimentGraphInfo(GraphType.LOAD, aid, eid, 2));
		assertThrows(IllegalArgumentException.class, () -> graphs.getExperimentGraphPath(GraphType.LOAD, aid, eid, 7));

		table.store(database.getFileInDatabase(aid, GraphManager.RESULTS_GRAPH_TABLE));
		assertEquals("graphs/cpu.png", graphs.getAnalysisGraphPath(GraphType.RESULTS, aid, 1));
		assertTrue(graphs.validAnalysisGraph(GraphType.RESULTS, aid, 1));
	}

	@Test
	void runLoadGraphTableOfTheRunsLoadFolder() throws Exception {
		RID rid = new RID(1);
		GraphManager graphs = GraphManager.getInstance();
		// a run without a load folder has no table, whatever lies in the working folder
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> graphs.getRunLoadGraphInfo(aid, eid, bid, rid, 1));
		// The message starts with the graph number, and validity reports false instead of
		// throwing.
		assertTrue(e.getMessage().startsWith("Load graph #1 doesn't exist"), e.getMessage());
		assertFalse(graphs.validRunLoadGraph(aid, eid, bid, rid, 1));

		// initLoadUpload prepares the run's load folder; a table stored in its subfolder named
		// after the run number is what the run-level calls then read.
		LoadCollector.getInstance().initLoadUpload(aid, eid, bid, rid);
		NumberedTable table = new NumberedTable();
		table.addItem(1, "memory\t300\t200\tmemory.png");
		table.store(database.getLoadDirectory(aid, eid, bid) + File.separator + "1" + File.separator + GraphManager.LOAD_GRAPH_TABLE);
		assertEquals(1, graphs.getRunLoadGraphCount(aid, eid, bid, rid));
		assertEquals("memory", graphs.getRunLoadGraphInfo(aid, eid, bid, rid, 1).getName());
		assertEquals("memory.png", graphs.getRunLoadGraphPath(aid, eid, bid, rid, 1));
	}

	@Test
	void locksAtEachLevel() {
		MetadataManager.getInstance().setBinaryMetadataItem(aid, eid, bid, "runs", "0");
		LockManager locks = LockManager.getInstance();
		assertTrue(locks.getLock(aid, "erase"));
		// getLock returns true only for the call that takes the lock and clearLock only for the
		// call that removes it; each lock is a file under that level's locks folder.
		assertFalse(locks.getLock(aid, "erase"));
		assertTrue(locks.isLocked(aid, "erase"));
		assertTrue(Files.isRegularFile(dir.resolve("3/locks/erase")));
		assertTrue(locks.clearLock(aid, "erase"));
		assertFalse(locks.clearLock(aid, "erase"));

		assertTrue(locks.getLock(aid, eid, "tasks"));
		assertTrue(locks.isLocked(aid, eid, "tasks"));
		assertFalse(locks.isLocked(aid, eid, "other"));

		assertTrue(locks.getLock(aid, eid, bid, "uploading-7-host1"));
		// isAnyLock matches by name prefix, so the lock "uploading-7-host1" counts for
		// "uploading-7" but not for "uploading-8".
		assertTrue(locks.isAnyLock(aid, eid, bid, "uploading-7"));
		assertFalse(locks.isAnyLock(aid, eid, bid, "uploading-8"));
		assertTrue(locks.clearLock(aid, eid, bid, "uploading-7-host1"));
		assertFalse(locks.isAnyLock(aid, eid, bid, "uploading-7"));
	}
}
