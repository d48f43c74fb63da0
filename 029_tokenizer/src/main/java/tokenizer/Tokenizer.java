/*
 * Reads the tokens' step type and, for every value, takes no further action.
 */
package tokenizer;

import project.Tokens;

public class Tokenizer implements TokenizerInterface {

	@Override
	public void analyzeTonkens(Tokens t) {
		switch(t.getStepType()) {
			default:
				break;
		}
	}
}
