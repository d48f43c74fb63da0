/*
 * Checks that Tokenizer.analyzeTonkens returns normally for a Tokens built with 3 and throws
 * NullPointerException on null.
 */
package tokenizer;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import project.Tokens;

public class TokenizerTest {

	@Test
	public void anyStepTypeReturnsAndNullThrows() {
		TokenizerInterface tokenizer = new Tokenizer();
		tokenizer.analyzeTonkens(new Tokens(3));
		assertThrows(NullPointerException.class, () -> tokenizer.analyzeTonkens(null));
	}
}
