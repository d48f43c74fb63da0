package cz.cuni.mff.procasor.parsingTools.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Thread copying everything from one stream of a parser tool to another one
 * (to the stdin of the tool, or from its stdout and stderr to the pipes).
 */
public class StreamGobbler extends Thread {

	/** Stream the data are read from. */
	protected InputStream is;
	/** Stream the data are written to. */
	protected OutputStream os;

	public StreamGobbler(InputStream is, String name, OutputStream os) {
		super(name);
		this.is = is;
		this.os = os;
		setDaemon(true);
	}

	public void run() {
		byte[] buf = new byte[4096];
		try {
			int n;
			// available() keeps the copying interruptible on a blocking stream
			while (!isInterrupted()) {
				if (is.available() <= 0) {
					n = is.read(buf, 0, 1);
				} else {
					n = is.read(buf, 0, Math.min(buf.length, is.available()));
				}
				if (n < 0)
					break;
				os.write(buf, 0, n);
				os.flush();
			}
		} catch (IOException e) {
			// the other side was closed
		} finally {
			try {
				os.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
