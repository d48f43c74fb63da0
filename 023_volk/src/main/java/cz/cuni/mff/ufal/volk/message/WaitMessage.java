/*
 * Message MW carrying no parameter, so getParameterString returns null.
 */
package cz.cuni.mff.ufal.volk.message;

public class WaitMessage implements Message {

	@Override
	public String getCommand() {
		return "MW";
	}

	@Override
	public String getParameterString() {
		return null;
	}

}
