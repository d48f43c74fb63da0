package cz.cuni.mff.ufal.volk.boot;

/**
 * Provides the boot code for a Bunny.
 */
public interface BootCodeLoader {
	/**
	 * @param version the version of the Bunny's boot loader ("v" of the boot request)
	 * @param serial the serial number of the Bunny
	 * @return the boot code to send
	 */
	BootCode loadBootCode(String version, String serial);
}
