package project;

/**
 * Stand-in for the caller's type project.Tokens, which is not part of this project: the tokens
 * of one use-case step, with the one member the tokenizer calls.
 */
public class Tokens {

	private final int stepType;

	public Tokens(int stepType) {
		this.stepType = stepType;
	}

	public int getStepType() {
		return stepType;
	}
}
