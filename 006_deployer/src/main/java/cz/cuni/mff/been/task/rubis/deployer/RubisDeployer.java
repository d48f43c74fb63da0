/*
 * Deploys the RUBiS web archive and EJB jar into the deployment directories of a JBoss or JOnAS
 * server, driven entirely by task properties. The run method first calls init, which reads and
 * validates the properties and fills the instance fields. It then builds the two source paths
 * under the RUBiS root and the chosen benchmark directory, and copies them into the chosen
 * server's layout. For JBoss it also copies a MySQL datasource descriptor from the task directory
 * and rewrites its JDBC URL to name the database host. Copy and edit failures are rethrown as
 * TaskException.
 */
package cz.cuni.mff.been.task.rubis.deployer;

import cz.cuni.mff.been.common.RegexSubstitute;
import cz.cuni.mff.been.common.anttasks.AntTaskException;
import cz.cuni.mff.been.common.anttasks.Copy;
import cz.cuni.mff.been.task.Job;
import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskInitializationException;

import java.io.File;
import java.io.IOException;
import java.util.regex.PatternSyntaxException;

/**
 * The RubisDeployer is used to deploy Rubis application binaries
 * onto its server that can be either Jboss or Jonas.
 */
public class RubisDeployer extends Job {

	/*----------------
	 * Constants
	 *----------------*/
	public static final String RUBIS_ROOT = "rubis.root";
	/**
	 * Names the benchmark subdirectory under the RUBiS root, and init accepts only the seven
	 * values below, compared exactly with equals, so a value such as "mdb" is rejected.
	 */
	public static final String RUBIS_BENCHMARK = "rubis.benchmark";

	public static final String RUBIS_BENCHMARK_EJB_CMP2 = "EJB_CMP2.0";
	public static final String RUBIS_BENCHMARK_EJB_ENTITYBEAN_ID = "EJB_EntityBean_id";
	public static final String RUBIS_BENCHMARK_EJB_ENTITYBEAN_ID_BMP = "EJB_EntityBean_id_BMP";
	public static final String RUBIS_BENCHMARK_EJB_SESSIONBEAN = "EJB_SessionBean";
	public static final String RUBIS_BENCHMARK_EJB_SESSION_FACADE = "EJB_Session_facade";
	public static final String RUBIS_BENCHMARK_EJB_LOCAL_REMOTE = "EJB_local_remote";
	public static final String RUBIS_BENCHMARK_EJB_MDB = "MDB";

	/**
	 * The value must be exactly "jboss" or "jonas", and it decides which server root property init
	 * reads.
	 */
	public static final String EJB_SERVER = "ejb.server";
	public static final String DATABASE_HOSTNAME = "database.hostname";

	public static final String EJB_SERVER_JBOSS = "jboss";
	public static final String EJB_SERVER_JONAS = "jonas";

	public static final String JBOSS_ROOT = "jboss.root";
	public static final String JONAS_ROOT = "jonas.root";

	/**
	 * Holds the parsed form of the ejb.server property, set by init, which run tests to pick the
	 * deployment layout.
	 */
	private enum EJBServer {
		JBoss, Jonas
	}

	private final static String 	WAR_FILE = "ejb_rubis_web.war";
	private final static String 	RUBIS_JAR_FILE = "rubis.jar";

	/*----------------
	 * Members
	 *----------------*/
	private String rubisRoot;
	private String rubisBenchmark;
	private EJBServer ejbServer;
	private String jbossRoot;
	private String jonasRoot;

	public RubisDeployer() throws TaskInitializationException {
	}

	/**
	 * Must run before any path is built, because every field stays null until it does. The
	 * benchmark is validated before the server is looked at, so an unsupported benchmark fails
	 * first even when the server value is also bad.
	 */
	private void init() throws TaskException {
		this.rubisRoot = getTaskProperty(RUBIS_ROOT);
		this.logInfo("Rubis root: " + this.rubisRoot);

		this.rubisBenchmark = getTaskProperty(RUBIS_BENCHMARK);

		// check if the chosen benchmark is supported
		if ( !this.rubisBenchmark.equals(RUBIS_BENCHMARK_EJB_CMP2) && !this.rubisBenchmark.equals(RUBIS_BENCHMARK_EJB_ENTITYBEAN_ID) &&
				!this.rubisBenchmark.equals(RUBIS_BENCHMARK_EJB_ENTITYBEAN_ID_BMP) && !this.rubisBenchmark.equals(RUBIS_BENCHMARK_EJB_LOCAL_REMOTE) &&
				!this.rubisBenchmark.equals(RUBIS_BENCHMARK_EJB_MDB) && !this.rubisBenchmark.equals(RUBIS_BENCHMARK_EJB_SESSION_FACADE) &&
				!this.rubisBenchmark.equals(RUBIS_BENCHMARK_EJB_SESSIONBEAN)) {
			throw new TaskException("Unsupported value of the rubis.benchmark task property: " + this.rubisBenchmark);
		}

		this.logInfo("Rubis benchmark: " + this.rubisBenchmark);

		// get selected EJB server and set root task properties
		String server = getTaskProperty(EJB_SERVER);

		// Only the root of the selected server is read and null-checked, so the other root field
		// stays null.
		if ( server.equals(EJB_SERVER_JBOSS) ) {
			this.ejbServer = EJBServer.JBoss;
			this.logInfo("EJB server: JBoss");

			this.jbossRoot = getTaskProperty(JBOSS_ROOT);
			if ( this.jbossRoot == null ) {
				throw new TaskException(JBOSS_ROOT + " task property not set");
			}

			this.logInfo("JBoss root: " + this.jbossRoot);
		}
		else if ( server.equals(EJB_SERVER_JONAS) ) {
			this.ejbServer = EJBServer.Jonas;
			this.logInfo("EJB server: Jonas");

			this.jonasRoot = getTaskProperty(JONAS_ROOT);
			if ( this.jonasRoot == null ) {
				throw new TaskException(JONAS_ROOT + " task property not set");
			}

			this.logInfo("Jonas root: " + this.jonasRoot);
		}
		else {
			throw new TaskException("Unsupported EJB server: " + server);
		}

	}

	@Override
	protected void run() throws TaskException {

		init();

		// TODO: These paths should not be hardcoded.
		String warPath = this.rubisRoot + File.separator + this.rubisBenchmark + File.separator + WAR_FILE;
		// For example, with rubis.root=/opt/rubis and rubis.benchmark=MDB on a Unix separator,
		// this gives /opt/rubis/MDB/rubis.jar.
		String rubisJarPath = this.rubisRoot + File.separator + this.rubisBenchmark + File.separator + RUBIS_JAR_FILE;

		try {
			if ( this.ejbServer == EJBServer.Jonas ) {
				// deploy war file
				String webappsDir = this.jonasRoot + File.separator + "webapps" + File.separator + "autoload";
				Copy.copyToDir(warPath, webappsDir);

				// deploy rubis library
				String ejbJarDir = this.jonasRoot + File.separator + "ejbjars" + File.separator + "autoload";
				Copy.copyToDir(rubisJarPath, ejbJarDir);
			}

			// Uses two separate ifs, but ejbServer holds a single value, so only one block ever
			// runs.
			if ( this.ejbServer == EJBServer.JBoss ) {
				// deploy war file
				String targetDir = this.jbossRoot + File.separator + "server" + File.separator + "default" + File.separator + "deploy";
				Copy.copyToDir(warPath, targetDir);

				// deploy rubis library
				Copy.copyToDir(rubisJarPath, targetDir);

				// setup hostname of the hosts to connect to
				String databaseHostname = null;
				// The hostname is read only for JBoss, and only after the war and jar are copied,
				// so a missing value fails with those two files already placed in the deploy
				// directory.
				if ( (databaseHostname = getTaskProperty(DATABASE_HOSTNAME)) == null ) {
					throw new TaskException(DATABASE_HOSTNAME + " task property not set");
				}

				Copy.copyToDir(getTaskDirectory() + File.separator + "mysql-ds.xml", targetDir);

				// point the datasource descriptor at the database host
				RegexSubstitute.substitute(targetDir + File.separator + "mysql-ds.xml", "jdbc:mysql:///rubis", "jdbc:mysql://" + databaseHostname + "/rubis");
			}
		}
		catch (AntTaskException e) {
			// Wraps failures from every Copy.copyToDir call, for both servers, into one task
			// error.
			throw new TaskException("Cannot copy file", e);
		}
		catch (IOException e) {
			throw new TaskException("Cannot edit datasource descriptor", e);
		}
		catch (PatternSyntaxException e) {
			assert false : "Bad regexp";
		}
	}

	@Override
	protected void checkRequiredProperties() throws TaskException {
		// Only these three properties are listed here. The server roots and the database hostname
		// depend on the server choice, so they are checked later, in init and run.
		checkRequiredProperties(new String[] { RUBIS_ROOT, RUBIS_BENCHMARK, EJB_SERVER });
	}
}
