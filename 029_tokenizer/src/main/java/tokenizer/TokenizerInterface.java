/*
 * Declares the one analysis method that each tokenizer implementation receives tokens through.
 */
package tokenizer;

import project.Tokens;

public interface TokenizerInterface {
	public void analyzeTonkens(Tokens t);
}
