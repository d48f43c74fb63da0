package cz.cuni.mff.been.task.rubis.mysql.initialize;

import cz.cuni.mff.been.common.ArrayUtils;
import cz.cuni.mff.been.common.OutputReader;
import cz.cuni.mff.been.common.OutputType;
import cz.cuni.mff.been.task.Job;
import cz.cuni.mff.been.task.TaskException;
import cz.cuni.mff.been.task.TaskInitializationException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Task initializing the MySQL database for a RUBiS benchmark.
 *
 * @been.task
 *
 */
public class RubisMySQLInitialize
	extends Job {

	/**
	 * Property for MySQL root directory.
	 */
	public static final String MYSQL_ROOT = "mysql.root"; //NOI18N
	/**
	 * Property for dump root directory.
	 */
	public static final String DUMP_ROOT = "dump.root"; //NOI18N

	/**
	 * Name of the database that will be created.
	 */
	private static final String DATABASE_NAME = "rubis"; //NOI18N

	/**
	 * Default size of buffer used for copying files.
	 */
	private static final int BUFFER_SIZE = 1024;

	/**
	 * MySQL installation root.
	 */
	private String mysqlRoot;
	/**
	 * The root directory of the RUBiS dump.
	 */
	private String dumpRoot;

	/*-
	 *******************************************************************
	 * LifeCycle methods.
	 *******************************************************************
	 */

	/**
	 * Creates a new instance of {@link RubisMySQLInitialize}, a task doing
	 * initialization work.
	 *
	 * @throws cz.cuni.mff.been.task.TaskInitializationException
	 *         If an error occurs.
	 */
	public RubisMySQLInitialize()
		throws TaskInitializationException {
		super();
	}

	/*-
	 *******************************************************************
	 * Private methods.
	 *******************************************************************
	 */

	/**
	 * Creates the database.
	 *
	 * @throws cz.cuni.mff.been.task.TaskException
	 *         If a error occurs.
	 */
	private void createDatabase()
		throws TaskException {

		// Every command runs with the MySQL root as working directory and calls the client
		// binaries by full path under bin.
		final String fSep = File.separator;
		logInfo("Creating database"); //NOI18N

		try {
			// With an argument array no shell is involved, so the SQL statement goes to mysql as
			// one argument without quoting.
			String[] cmdArray = new String[] {
				mysqlRoot + fSep + "bin" + fSep + "mysql", "-u", "root", "-e", "CREATE DATABASE " + DATABASE_NAME //NOI18N
			};
			logDebug("Executing: " + ArrayUtils.join(" ", cmdArray)); //NOI18N

			/* Execute command 'mysql -u root -e "CREATE DATABASE rubis"'. */
			Process p = Runtime.getRuntime().exec(cmdArray, null, new File(mysqlRoot));

			// Both output streams are drained on their own threads before waitFor, so the child
			// cannot block on a full pipe buffer and hang the task.
			OutputReader stdoutReader = new OutputReader(p.getInputStream(), OutputType.STDOUT);
			OutputReader stderrReader = new OutputReader(p.getErrorStream(), OutputType.STDERR);
			stdoutReader.start();
			stderrReader.start();

			int exit_value = p.waitFor();

			// This exception is caught by the catch below and wrapped again, so callers see the
			// "Cannot create" message with this one as the cause.
			if (exit_value != 0) {
				throw new TaskException("Database creation failed, see the standard output of this task."); //NOI18N
			}
		} //try
		catch (Exception e) {
			throw new TaskException("Cannot create the \"" + DATABASE_NAME + "\" database", e); //NOI18N
		} //catch

		logInfo("Database created: " + DATABASE_NAME); //NOI18N
	}

	/**
	 * Creates the tables in the database.
	 *
	 * @throws cz.cuni.mff.been.task.TaskException
	 *         If an error occurs.
	 */
	private void createTables()
		throws TaskException {

		final String fSep = File.separator;
		logInfo("Creating tables in the database: " + DATABASE_NAME); //NOI18N

		try {
			String[] cmdArray = new String[] {
				mysqlRoot + fSep + "bin" + fSep + "mysql", "-u", "root", DATABASE_NAME //NOI18N
			};
			// Without a shell there is no '<' redirection, so the SQL file is copied into the
			// process's standard input by hand.
			logDebug("Executing: " + ArrayUtils.join(" ", cmdArray)); //NOI18N
			logDebug("Piping file as input for mysql: " + dumpRoot + fSep + "create_tables.sql"); //NOI18N

			/* Execute command 'mysql -u root rubis < file'. */
			Process p = Runtime.getRuntime().exec(cmdArray, null, new File(mysqlRoot));

			// The readers start before the file is written in, so mysql's output cannot fill up
			// and stall the copy.
			OutputReader stdoutReader = new OutputReader(p.getInputStream(), OutputType.STDOUT);
			OutputReader stderrReader = new OutputReader(p.getErrorStream(), OutputType.STDERR);
			stdoutReader.start();
			stderrReader.start();

			InputStream in = new FileInputStream(dumpRoot + fSep + "create_tables.sql"); //NOI18N
			BufferedReader reader =
				new BufferedReader(new InputStreamReader(in), BUFFER_SIZE);

			OutputStream out = p.getOutputStream();
			BufferedWriter writer =
				new BufferedWriter(new OutputStreamWriter(out), BUFFER_SIZE);

			char[] buf = new char[BUFFER_SIZE];
			int read = 0;

			try {
				while ((read = reader.read(buf)) != -1) {
					writer.write(buf, 0, read);
				} //while

				reader.close();
				// Closing the writer flushes it and closes mysql's standard input. Without this
				// mysql never sees end of input and waitFor would never return.
				writer.close();
			} //try
			catch (IOException e) {
				// This is caught by the outer catch and wrapped a second time.
				throw new TaskException("Cannot pipe file as input for the mysql command", e); //NOI18N
			} //catch
			finally {
				try {
					reader.close();
				} catch (IOException e) {
					// already failed or closed
				}
				try {
					out.close();
				} catch (IOException e) {
					// already failed or closed
				}
			} //finally

			int exit_value = p.waitFor();

			if (exit_value != 0) {
				throw new Exception("Failed creating tables in the database, see the standard output of this task."); //NOI18N
			}
		} //try
		catch (Exception e) {
			throw new TaskException("Cannot create tables in the database", e); //NOI18N
		} //catch

		logInfo("Created tables in the database: " + DATABASE_NAME); //NOI18N
	}

	/**
	 * Fills the database with data.
	 *
	 * @throws cz.cuni.mff.been.task.TaskException
	 *         If an error occurs.
	 */
	private void fillDatabase()
		throws TaskException {
		final String fSep = File.separator;
		logInfo("Filling database: " + DATABASE_NAME); //NOI18N

		/* Define files to be imported. */
		final String[] files =
			new String[] {
			"bids.txt", "buy_now.txt", "categories.txt", "comments.txt", "ids.txt",
			"items.txt", "old_items.txt", "regions.txt", "users.txt"
		};

		/* Import data files. */
		for (int i = 0; i < files.length; i++) {
			// mysqlimport takes the table name from the file name minus its extension, so each
			// file must be named after an existing table. --local reads the file on the client
			// side. Fields are split on commas, may be wrapped in single quotes and use backslash
			// as escape.
			try {
				String[] cmdArray = new String[] {
					mysqlRoot + fSep + "bin" + fSep + "mysqlimport", "-u", "root", "--local", //NOI18N
					"--fields-terminated-by=,", "--fields-optionally-enclosed-by='", "--fields-escaped-by=\\", //NOI18N
					DATABASE_NAME, dumpRoot + fSep + files[i]
				};
				logDebug("Executing: " + ArrayUtils.join(" ", cmdArray)); //NOI18N


				/* Execute import command. */
				Process p = Runtime.getRuntime().exec(cmdArray, null, new File(mysqlRoot));

				OutputReader stdoutReader = new OutputReader(p.getInputStream(), OutputType.STDOUT);
				OutputReader stderrReader = new OutputReader(p.getErrorStream(), OutputType.STDERR);
				stdoutReader.start();
				stderrReader.start();

				int exit_value = p.waitFor();

				// The loop stops at the first failing file. Files already imported stay in the
				// database.
				if (exit_value != 0) {
					throw new Exception("Failed filling the database, see the standard output of this task."); //NOI18N
				}
			} //try
			catch (Exception e) {
				throw new TaskException("Cannot fill the \"" + DATABASE_NAME + "\" database", e); //NOI18N
			} //catch
		}

		logInfo("Database filled: " + DATABASE_NAME); //NOI18N
	}

	/**
	 * Moves old items from the items table to the old_items table.
	 *
	 * @throws cz.cuni.mff.been.task.TaskException
	 *         If an error occurs.
	 */
	private void updateOldItems()
		throws TaskException {

		final String fSep = File.separator;
		logInfo("Updating old items"); //NOI18N

		try {
			// The copy into old_items runs before the delete, so rows leave items only after the
			// insert statement has run.
			String[] cmdArray = new String[] {
				mysqlRoot + fSep + "bin" + fSep + "mysql", "-u", "root", DATABASE_NAME, //NOI18N
				"-e", "INSERT INTO old_items SELECT * FROM items WHERE end_date < \"2001-10-18 16:17:00\"; DELETE FROM items WHERE end_date < \"2001-10-18 16:17:00\"" //NOI18N
			};
			logDebug("Executing: " + ArrayUtils.join(" ", cmdArray)); //NOI18N

			/* Update old items. */
			Process p = Runtime.getRuntime().exec(cmdArray, null, new File(mysqlRoot));

			OutputReader stdoutReader = new OutputReader(p.getInputStream(), OutputType.STDOUT);
			OutputReader stderrReader = new OutputReader(p.getErrorStream(), OutputType.STDERR);
			stdoutReader.start();
			stderrReader.start();

			int exit_value = p.waitFor();

			if (exit_value != 0) {
				throw new Exception("Old items updating failed, see the standard output of this task."); //NOI18N
			}
		} //try
		catch (Exception e) {
			throw new TaskException("Cannot update old items in the database", e); //NOI18N
		} //catch

		logInfo("Updated old items"); //NOI18N
	}

	/*-
	 *******************************************************************
	 * Instance methods.
	 *******************************************************************
	 */

	/**
	 * Initializes MySQL database for a RUBiS benchmark.
	 *
	 * @throws cz.cuni.mff.been.task.TaskException
	 *         If an error occurs.
	 */
	@Override
	protected void run()
		throws TaskException {

		/* Get the MySQL root from the task's properties. */
		mysqlRoot = getTaskProperty("mysql.root"); //NOI18N
		logInfo("MySQL installation root directory: " + mysqlRoot); //NOI18N
		/* Get the dump root directory from the task properties. */
		dumpRoot = getTaskProperty("dump.root"); //NOI18N
		logInfo("MySQL dump root directory: " + dumpRoot); //NOI18N

		// Order matters: the database must exist before its tables, the tables before the import,
		// and items must be filled before old rows are moved.
		createDatabase();
		createTables();
		fillDatabase();
		updateOldItems();
	}

	/**
	 * Checks the required parameters.
	 *
	 * @throws cz.cuni.mff.been.task.TaskException
	 *         If an error occurs.
	 */
	@Override
	protected void checkRequiredProperties()
		throws TaskException {
		// run reads the same two keys, so a missing one fails here before any command runs.
		checkRequiredProperties(new String[] {
					MYSQL_ROOT,
					DUMP_ROOT
				});
	}
}
