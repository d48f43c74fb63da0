/*
 * Message ID whose parameter is the id in lower-case hexadecimal, so 255 gives ff.
 */
package cz.cuni.mff.ufal.volk.message;

public class IdMessage implements Message {
	private final long id;

	public IdMessage(long id) {
		this.id = id;
	}

	@Override
	public String getCommand() {
		return "ID";
	}

	@Override
	public String getParameterString() {
		return Long.toHexString(id);
	}
}
