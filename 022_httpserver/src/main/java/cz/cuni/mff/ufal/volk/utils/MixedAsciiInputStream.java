package cz.cuni.mff.ufal.volk.utils;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that can be read both as ASCII lines and as bytes:
 * {@link #nextLine()} reads exactly one line, so the bytes after it
 * stay readable from the same stream.
 * 
 */
public class MixedAsciiInputStream extends FilterInputStream {
	
	public MixedAsciiInputStream(InputStream in) {
		super(in);
	}
	
	/**
	 * Reads the next line. The line ends with LF or CR LF, neither of which is returned.
	 * 
	 * @return the line without its end
	 * @throws EOFException if the stream ends before any character of the line
	 * @throws IOException if an I/O error occurs
	 */
	public String nextLine() throws IOException {
		StringBuilder sb = new StringBuilder();
		int b;
		while ((b = read()) != '\n') {
			if (b == -1) {
				if (sb.length() == 0) {
					throw new EOFException("The stream has ended");
				}
				break;
			}
			sb.append((char) b);
		}
		int last = sb.length() - 1;
		if (last >= 0 && sb.charAt(last) == '\r') {
			sb.setLength(last);
		}
		return sb.toString();
	}
}
