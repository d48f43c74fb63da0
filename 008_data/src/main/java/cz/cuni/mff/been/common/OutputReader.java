package cz.cuni.mff.been.common;

import cz.cuni.mff.been.task.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Thread that reads an output stream of a process line by line into the task log (standard
 * output as information, standard error as warnings), so that the process never blocks on a
 * full pipe.
 */
public class OutputReader extends Thread {

	private final InputStream stream;
	private final OutputType type;

	/**
	 * @param stream the stream to read
	 * @param type which stream it is
	 */
	public OutputReader(InputStream stream, OutputType type) {
		this.stream = stream;
		this.type = type;
		setDaemon(true);
	}

	@Override
	public void run() {
		Task task = Task.getTaskHandle();
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (task == null) {
					(type == OutputType.STDOUT ? System.out : System.err).println(line);
				} else if (type == OutputType.STDOUT) {
					task.logInfo(line);
				} else {
					task.logWarning(line);
				}
			}
			reader.close();
		} catch (IOException e) {
			if (task != null) {
				task.logError("Cannot read the " + type + " of a process: " + e.getMessage());
			}
		}
	}
}
