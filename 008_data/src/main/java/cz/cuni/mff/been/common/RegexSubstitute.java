package cz.cuni.mff.been.common;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Replaces text in files.
 */
public final class RegexSubstitute {

	private RegexSubstitute() {
	}

	/**
	 * Replaces every match of a regular expression in a file and writes the file back.
	 *
	 * @param fileName the file
	 * @param regex regular expression to find
	 * @param replacement replacement, as in {@link String#replaceAll(String, String)}
	 * @throws IOException if the file cannot be read or written
	 */
	public static void substitute(String fileName, String regex, String replacement) throws IOException {
		Path path = Paths.get(fileName);
		Charset charset = Charset.defaultCharset();
		String content = new String(Files.readAllBytes(path), charset);
		Files.write(path, content.replaceAll(regex, replacement).getBytes(charset));
	}
}
