/*
 * URL message with command MU, sending the URL as its parameter.
 */
package cz.cuni.mff.ufal.volk.message;

public class PlaySoundMessage extends UrlMessage {
	public PlaySoundMessage(String url) {
		super(url);
	}

	@Override
	public String getCommand() {
		return "MU";
	}
}
