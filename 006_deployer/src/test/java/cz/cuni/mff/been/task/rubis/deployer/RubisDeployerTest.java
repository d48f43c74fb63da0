/*
 * Runs the RubisDeployer job through TaskLauncher.runJob with a sample RUBiS tree and with JBoss
 * and JOnAS roots inside a JUnit temporary directory, then reads back the files it deployed. The
 * properties helper sets everything except database.hostname, which each test adds or leaves out.
 * The tests cover a JBoss deploy with its datasource, a JOnAS deploy, rejected settings, and a
 * JBoss run that fails on the missing host after the archives are already copied.
 */
package cz.cuni.mff.been.task.rubis.deployer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskLauncher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RubisDeployerTest {

	@TempDir
	Path dir;

	private Properties properties(String benchmark, String server) {
		Properties properties = new Properties();
		properties.setProperty("rubis.root", Paths.get("sample/rubis").toAbsolutePath().toString());
		properties.setProperty("rubis.benchmark", benchmark);
		properties.setProperty("ejb.server", server);
		properties.setProperty("jboss.root", dir.resolve("jboss").toString());
		properties.setProperty("jonas.root", dir.resolve("jonas").toString());
		return properties;
	}

	private static String read(Path file) throws Exception {
		return new String(Files.readAllBytes(file));
	}

	@Test
	void deploysToJBoss() throws Exception {
		// The datasource template is placed in the job directory for the JBoss case, and the JOnAS
		// test does without it.
		Files.copy(Paths.get("sample/mysql-ds.xml"), dir.resolve("mysql-ds.xml"));
		Properties properties = properties("EJB_SessionBean", "jboss");
		properties.setProperty("database.hostname", "dbhost");

		TaskLauncher.runJob(new RubisDeployer(), properties, dir.toString());

		Path deploy = dir.resolve("jboss/server/default/deploy");
		// Each sample archive names its benchmark, so its content shows which variant was picked.
		assertEquals("sample RUBiS web application (EJB_SessionBean)\n", read(deploy.resolve("ejb_rubis_web.war")));
		assertEquals("sample RUBiS beans (EJB_SessionBean)\n", read(deploy.resolve("rubis.jar")));
		assertTrue(read(deploy.resolve("mysql-ds.xml")).contains("<connection-url>jdbc:mysql://dbhost/rubis</connection-url>"));
		// The template still holds its empty host, so the host was written into the deployed copy
		// alone.
		assertTrue(read(dir.resolve("mysql-ds.xml")).contains("jdbc:mysql:///rubis"));
	}

	@Test
	void deploysToJonas() throws Exception {
		TaskLauncher.runJob(new RubisDeployer(), properties("EJB_CMP2.0", "jonas"), dir.toString());

		assertEquals("sample RUBiS web application (EJB_CMP2.0)\n", read(dir.resolve("jonas/webapps/autoload/ejb_rubis_web.war")));
		assertEquals("sample RUBiS beans (EJB_CMP2.0)\n", read(dir.resolve("jonas/ejbjars/autoload/rubis.jar")));
	}

	@Test
	void rejectsBadSettings() {
		TaskException e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new RubisDeployer(), properties("EJB_Unknown", "jonas"), dir.toString()));
		assertTrue(e.getMessage().contains("EJB_Unknown"));

		// "JBoss" is refused although "jboss" works, so the server name is matched
		// case-sensitively.
		e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new RubisDeployer(), properties("MDB", "JBoss"), dir.toString()));
		assertTrue(e.getMessage().contains("Unsupported EJB server"));

		Properties noServer = properties("MDB", "jonas");
		// With ejb.server removed, the error must name the missing property.
		noServer.remove("ejb.server");
		e = assertThrows(TaskException.class, () -> TaskLauncher.runJob(new RubisDeployer(), noServer, dir.toString()));
		assertTrue(e.getMessage().contains("ejb.server"));
	}

	@Test
	void jbossWithoutDatabaseHostFailsAfterCopy() throws Exception {
		TaskException e = assertThrows(TaskException.class,
				() -> TaskLauncher.runJob(new RubisDeployer(), properties("EJB_SessionBean", "jboss"), dir.toString()));
		assertTrue(e.getMessage().contains("database.hostname"));
		// The archives are copied before the host check fails, so a failed run can still leave
		// files deployed.
		assertTrue(Files.exists(dir.resolve("jboss/server/default/deploy/rubis.jar")));
	}
}
