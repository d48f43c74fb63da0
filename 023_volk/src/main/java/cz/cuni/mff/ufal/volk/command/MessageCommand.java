/*
 * Collects messages in the order they are added, through the convenience methods or the varargs
 * constructor. getBytes then renders them in that same order as the command's text body.
 * commandType gives the separate type byte that goes with this body.
 */
package cz.cuni.mff.ufal.volk.command;

import cz.cuni.mff.ufal.volk.message.ChoreographyMessage;
import cz.cuni.mff.ufal.volk.message.Message;
import cz.cuni.mff.ufal.volk.message.PlaySoundMessage;
import cz.cuni.mff.ufal.volk.message.SetLedColorMessage;
import cz.cuni.mff.ufal.volk.message.SetPalletteMessage;
import cz.cuni.mff.ufal.volk.message.WaitMessage;
import cz.cuni.mff.ufal.volk.nabaztag.ChoreographyPallette;
import cz.cuni.mff.ufal.volk.nabaztag.Led;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A message for the Bunny: one line per {@link Message}, the command, then
 * a space and the parameter if there is one, in plain text.
 */
public class MessageCommand extends Command {
	/**
	 * Insertion order is the order of the lines in getBytes.
	 */
	private final List<Message> messages = new ArrayList<Message>();

	public MessageCommand() {
	}

	public MessageCommand(Message... messages) {
		this.messages.addAll(Arrays.asList(messages));
	}

	public void playSound(String url) {
		messages.add(new PlaySoundMessage(url));
	}

	public void playChoreography(String url) {
		messages.add(new ChoreographyMessage(url));
	}

	public void setChoreographyPallette(ChoreographyPallette pallette) {
		messages.add(new SetPalletteMessage(pallette));
	}

	public void setLedColor(Led led, int red, int green, int blue) {
		messages.add(new SetLedColorMessage(led, red, green, blue));
	}

	public void waitForPreviousCommand() {
		messages.add(new WaitMessage());
	}

	@Override
	public byte commandType() {
		return 0x0A;
	}

	@Override
	public byte[] getBytes() {
		StringBuilder sb = new StringBuilder();
		for (Message message : messages) {
			sb.append(message.getCommand());
			// A null parameter means no space is written: a message with command "X" and no
			// parameter renders as "X\n".
			if (message.getParameterString() != null) {
				sb.append(' ').append(message.getParameterString());
			}
			sb.append('\n');
		}
		// String.getBytes replaces any non-ASCII character, e.g. in a URL, with '?'.
		return sb.toString().getBytes(StandardCharsets.US_ASCII);
	}
}
