package cz.cuni.mff.ufal.volk.boot;

import cz.cuni.mff.ufal.volk.InitializationException;
import cz.cuni.mff.ufal.volk.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Serves the content of a boot code file to every Bunny, whatever its version.
 */
public class DefaultBootCodeLoader implements BootCodeLoader {
	/** The file used when none is given, relative to the working directory. */
	public static final String DEFAULT_PATH = "bootcode.bin";

	private final File file;

	public DefaultBootCodeLoader() {
		this(DEFAULT_PATH);
	}

	public DefaultBootCodeLoader(String path) {
		this.file = new File(path);
	}

	/**
	 * @throws InitializationException if the file cannot be read
	 */
	@Override
	public BootCode loadBootCode(String version, String serial) {
		try {
			return new BootCode(Utils.readAllBytes(file));
		} catch (IOException e) {
			throw new InitializationException("Cannot read the boot code " + file.getAbsolutePath(), e);
		}
	}
}
