/*
 * Runs the RubisMySQLInitialize job against a live MariaDB and checks the rubis database it
 * builds, using the mysql command-line client, whose output the helper returns on a single line.
 * The load test drops the database first, checks row counts and selected rows, then shows that a
 * second run fails because the database now exists. The other test checks that a missing dump.root
 * is named in the error.
 */
package cz.cuni.mff.been.task.rubis.mysql.initialize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskLauncher;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Needs MariaDB started by scripts/start-services.sh, with root reachable over the socket.
 */
class RubisMySQLInitializeTest {

	@TempDir
	Path dir;

	private static String mysql(String sql) throws Exception {
		// -N drops column headers and -B gives plain batch output, and the merged standard error
		// puts any failure text into the assertion message.
		Process p = new ProcessBuilder("mysql", "-u", "root", "-N", "-B", "-e", sql).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = p.getInputStream()) {
			in.transferTo(out);
		}
		assertEquals(0, p.waitFor(), out.toString());
		// Trimming drops the last newline and the remaining newlines become spaces, so rows 3 and
		// 4 read "3 4".
		return out.toString().trim().replace('\n', ' ');
	}

	private Properties properties() {
		Properties properties = new Properties();
		properties.setProperty("mysql.root", "/usr");
		properties.setProperty("dump.root", Paths.get("sample/dump").toAbsolutePath().toString());
		return properties;
	}

	@Test
	void createsAndLoadsTheDatabase() throws Exception {
		// Without this drop, a leftover database would make the first run fail just as the second
		// one does.
		mysql("DROP DATABASE IF EXISTS rubis");

		TaskLauncher.runJob(new RubisMySQLInitialize(), properties(), dir.toString());

		// UNION ALL keeps equal counts such as the two 1s; a plain UNION would merge them and
		// shorten the expected string.
		assertEquals("3 2 3 4 2 1 1", mysql("SELECT COUNT(*) FROM rubis.categories UNION ALL SELECT COUNT(*) FROM rubis.regions"
				+ " UNION ALL SELECT COUNT(*) FROM rubis.users UNION ALL SELECT COUNT(*) FROM rubis.bids"
				+ " UNION ALL SELECT COUNT(*) FROM rubis.comments UNION ALL SELECT COUNT(*) FROM rubis.buy_now"
				+ " UNION ALL SELECT COUNT(*) FROM rubis.ids"));
		assertEquals("3 4", mysql("SELECT id FROM rubis.items ORDER BY id"));
		assertEquals("1 2 100", mysql("SELECT id FROM rubis.old_items ORDER BY id"));
		assertEquals("An old brass lamp, it's working", mysql("SELECT description FROM rubis.old_items WHERE id = 1"));

		// a second run finds the database there already
		TaskException e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new RubisMySQLInitialize(), properties(), dir.toString()));
		assertTrue(e.getMessage().contains("Cannot create the \"rubis\" database"));
	}

	@Test
	void missingDumpRootIsReported() {
		Properties properties = properties();
		properties.remove("dump.root");
		TaskException e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new RubisMySQLInitialize(), properties, dir.toString()));
		assertTrue(e.getMessage().contains("dump.root"));
	}
}
