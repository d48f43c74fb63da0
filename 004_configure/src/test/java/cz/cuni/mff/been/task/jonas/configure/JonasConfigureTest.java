/*
 * Runs the JonasConfigure job through TaskLauncher on a copy of the sample tree in a temporary
 * folder and checks the edited JOnAS files: web archives, the JDBC connector jar, the datasource,
 * registry ports and the web connector port. Two failure cases check that the job names what is
 * missing and that the configuration stays unedited or the tree is never created.
 */
package cz.cuni.mff.been.task.jonas.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskLauncher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JonasConfigureTest {

	@TempDir
	Path dir;

	private static void copyTree(Path from, Path to) throws IOException {
		try (Stream<Path> paths = Files.walk(from)) {
			// Files.walk lists a directory before its entries, so folders exist before their files
			// are copied; the root's empty relative path resolves to the target folder itself.
			for (Path p : (Iterable<Path>) paths::iterator) {
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(target);
				} else {
					Files.copy(p, target);
				}
			}
		}
	}

	private static Properties load(Path file) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file.toFile())) {
			properties.load(in);
		}
		return properties;
	}

	@Test
	void configuresTheJonasTree() throws Exception {
		copyTree(Paths.get("sample"), dir);
		Path jonas = dir.resolve("jonas");
		Properties properties = load(dir.resolve("configure.properties"));
		// jonas.root is pointed at the copy so the job edits the temporary tree and never the
		// sample.
		properties.setProperty("jonas.root", jonas.toString());

		TaskLauncher.runJob(new JonasConfigure(), properties, dir.toString());

		// Expected result: ctxroot.war removed from autoload while earsample.war stays, the
		// connector jar in lib/ext, MySQL as the only datasource, 1097 instead of 1099 as the
		// registry port and the web connector on 9080.
		assertFalse(Files.exists(jonas.resolve("webapps/autoload/ctxroot.war")));
		assertTrue(Files.exists(jonas.resolve("webapps/autoload/earsample.war")));
		assertTrue(Files.exists(jonas.resolve("lib/ext/mysql-connector.jar")));
		assertEquals("MySQL", load(jonas.resolve("conf/jonas.properties")).getProperty("jonas.service.dbm.datasources"));
		assertEquals("rmi://localhost:1097", load(jonas.resolve("conf/carol.properties")).getProperty("carol.jrmp.url"));
		Properties mysql = load(jonas.resolve("conf/MySQL.properties"));
		assertEquals("rubis", mysql.getProperty("datasource.name"));
		assertEquals("jdbc:mysql://localhost/rubis", mysql.getProperty("datasource.url"));
		assertEquals("cecchet", mysql.getProperty("datasource.username"));
		assertEquals("40", mysql.getProperty("jdbc.maxconpool"));
		assertEquals("10", mysql.getProperty("jdbc.minconpool"));
		String domain = new String(Files.readAllBytes(jonas.resolve("conf/domain.xml")));
		assertTrue(domain.contains("port=\"1097\"") && !domain.contains("1099"));
		String server = new String(Files.readAllBytes(jonas.resolve("conf/server.xml")));
		assertTrue(server.contains("<Connector port=\"9080\""));
	}

	@Test
	void missingConnectorStopsBeforeConf() throws Exception {
		// Without configure.properties only jonas.root is set, so no connector is given; the job
		// fails naming the jdbc connector, and jonas.properties still lists DerbyPool.
		copyTree(Paths.get("sample/jonas"), dir.resolve("jonas"));
		Properties properties = new Properties();
		properties.setProperty("jonas.root", dir.resolve("jonas").toString());

		TaskException e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new JonasConfigure(), properties, dir.toString()));
		assertTrue(e.getMessage().contains("jdbc connector"));
		assertTrue(load(dir.resolve("jonas/conf/jonas.properties")).getProperty("jonas.service.dbm.datasources").contains("DerbyPool"));
	}

	@Test
	void missingJonasRootIsReported() {
		// With no jonas.root at all, the error names the property and no jonas folder is created.
		TaskException e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new JonasConfigure(), new Properties(), dir.toString()));
		assertTrue(e.getMessage().contains("jonas.root"));
		assertFalse(new File(dir.toFile(), "jonas").exists());
	}
}
