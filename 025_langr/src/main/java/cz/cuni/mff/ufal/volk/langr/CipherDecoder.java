package cz.cuni.mff.ufal.volk.langr;

import java.io.Serializable;

/**
 * Turns encoded text back into plain text; implementations must be serializable.
 */
public interface CipherDecoder extends Serializable {	
	/**
	 * Returns the decoded version of encoded text. 
	 * @param encoded encoded text to be decoded
	 * @return the decoded version of encoded text
	 */
	String decode(String encoded);
}
