/*
 * Runs the OmniorbSourcePackage job through TaskLauncher.runJob, with a JUnit temporary directory
 * as its task and working directory, then inspects what the job leaves there. The first test lists
 * the produced gzip archive with the system tar and compares its sorted file entries with the
 * sample tree. The second checks that a missing source root is reported by name and that no
 * archive is left.
 */
package cz.cuni.mff.been.task.omniorb.source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskLauncher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OmniorbSourcePackageTest {

	@TempDir
	Path dir;

	@Test
	void packsTheSourceTree() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("omniorb.source.root", Paths.get("sample/omniORB").toAbsolutePath().toString());

		TaskLauncher.runJob(new OmniorbSourcePackage(), properties, dir.toString());

		Path archive = dir.resolve("xampler-source.tar.gz");
		assertTrue(Files.exists(archive));
		Process tar = new ProcessBuilder("tar", "tzf", archive.toString()).start();
		List<String> entries = new ArrayList<String>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(tar.getInputStream()))) {
			String line;
			while ((line = in.readLine()) != null) {
				// tar prints directory entries with a trailing slash, so dropping them limits the
				// check to files.
				if (!line.endsWith("/")) {
					entries.add(line);
				}
			}
		}
		// The exit status is awaited only after the listing is fully read, so tar cannot stall on
		// a full output pipe.
		assertEquals(0, tar.waitFor());
		Collections.sort(entries);
		assertEquals("[README, configure.ac, include/omniORB4/CORBA.h, src/lib/omniORB/orbcore/giopClient.cc]", entries.toString());
	}

	@Test
	void missingSourceRootIsReported() {
		TaskException e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new OmniorbSourcePackage(), new Properties(), dir.toString()));
		assertTrue(e.getMessage().contains("omniorb.source.root"));
		assertFalse(Files.exists(dir.resolve("xampler-source.tar.gz")));
	}
}
