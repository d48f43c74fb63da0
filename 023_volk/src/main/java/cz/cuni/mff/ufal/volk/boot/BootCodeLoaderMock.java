package cz.cuni.mff.ufal.volk.boot;

/**
 * Serves an empty boot code, for runs where no boot code file is at hand.
 */
public class BootCodeLoaderMock implements BootCodeLoader {
	@Override
	public BootCode loadBootCode(String version, String serial) {
		return new BootCode(new byte[0]);
	}
}
