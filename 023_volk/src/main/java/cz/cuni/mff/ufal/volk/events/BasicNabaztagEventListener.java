/*
 * Reacts to rabbit events by logging each one with the device serial. A few events also send
 * something back through the same proxy. Startup sets the ping interval and a centre LED colour.
 * Single and double clicks play short choreographies of ear moves, LED colours and random MIDI. An
 * interrupted voice gets a spoken reply from the registered text-to-speech service, and the
 * remaining callbacks only log.
 */
package cz.cuni.mff.ufal.volk.events;

import cz.cuni.mff.ufal.volk.NabaztagProxy;
import cz.cuni.mff.ufal.volk.Speech;
import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.command.MessageCommand;
import cz.cuni.mff.ufal.volk.message.ChoreographyBuilder;
import cz.cuni.mff.ufal.volk.nabaztag.Ear;
import cz.cuni.mff.ufal.volk.nabaztag.Led;
import cz.cuni.mff.ufal.volk.nabaztag.RotationDirection;
import cz.cuni.mff.ufal.volk.services.Services;
import cz.cuni.mff.ufal.volk.services.TextToSpeech;

import org.apache.log4j.Logger;

public class BasicNabaztagEventListener implements NabaztagEventListener {
	private static final Logger log = Logger.getLogger(BasicNabaztagEventListener.class);

	@Override
	public void onStarted(NabaztagProxy sender) {
		log.info(String.format("%s#onStarted", sender.getSerial()));
		sender.setPingInterval(1);
		MessageCommand command = new MessageCommand();
		command.setLedColor(Led.CENTER, 100, 100, 100);
		command.waitForPreviousCommand();
		sender.message(command);
	}

	@Override
	public void onClick(NabaztagProxy sender) {
		log.info(String.format("%s#onClick", sender.getSerial()));
		ChoreographyBuilder ch = new ChoreographyBuilder();
		// ChoreographyBuilder writes steps in call order, so the tempo step comes first in the
		// byte stream; a tempo outside 1..255 throws.
		ch.appendTempo(100);
		ch.appendEarPosition(0, Ear.LEFT, 0, RotationDirection.FORWARD);
		// The first argument of each append is a delay of 0..255, and ear positions must be 0..18,
		// or IllegalArgumentException is thrown before anything is sent.
		ch.appendEarPosition(6, Ear.LEFT, 5, RotationDirection.BACKWARD);
		ch.appendEarPosition(6, Ear.LEFT, 0, RotationDirection.BACKWARD);
		ch.appendLed(0, Led.CENTER, 0, 255, 255);
		ch.appendLed(1, Led.LEFT, 255, 0, 255);
		ch.appendLed(1, Led.RIGHT, 255, 255, 0);
		ch.appendLed(1, Led.NOSE, 255, 0, 0);
		ch.appendLed(1, Led.BOTTOM, 100, 100, 100);
		ch.appendRandomMidi(0);
		ch.appendRandomMidi(5);
		// getBytes puts a four-byte length before the steps and four zero bytes after them.
		sender.playChoreography(ch.getBytes());
	}

	@Override
	public void onDoubleClick(NabaztagProxy sender) {
		log.info(String.format("%s#onDoubleClick", sender.getSerial()));
		ChoreographyBuilder ch = new ChoreographyBuilder();
		ch.appendEarPosition(0, Ear.LEFT, 5, RotationDirection.FORWARD);
		ch.appendEarPosition(0, Ear.RIGHT, 8, RotationDirection.BACKWARD);
		ch.appendRandomMidi(1);
		ch.appendLed(0, Led.CENTER, 50, 50, 50);
		sender.playChoreography(ch.getBytes());
	}

	@Override
	public void onSoundRecorded(NabaztagProxy sender, Speech s) {
		log.info(String.format("%s#onSoundRecorder (%d bytes)", sender.getSerial(), s.getData().size()));
	}

	@Override
	public void onEarsMoved(NabaztagProxy sender, int left, int right) {
		log.info(String.format("%s#onEarsMoved, left=%d, right=%d", sender.getSerial(), left, right));
	}

	@Override
	public void onVoiceInterrupted(NabaztagProxy sender) {
		log.info(String.format("%s#onVoiceInterrupted", sender.getSerial()));
		// The service is looked up under the key volk.tts on every interruption and cast; an entry
		// of another type makes the cast throw ClassCastException.
		TextToSpeech tts = (TextToSpeech)Services.registered().get("volk.tts");
		// Synthesises the Czech text "chm" with a null second argument and plays the resulting
		// Speech on the rabbit that raised the event.
		Speech s = tts.process(new Text("cs", "chm"), null);
		sender.playSound(s);
	}

	@Override
	public void onCompleted(NabaztagProxy sender) {
		log.info(String.format("%s#onCompleted", sender.getSerial()));
	}

	@Override
	public void onTimeout(NabaztagProxy sender) {
		log.info(String.format("%s#onTimeout", sender.getSerial()));
	}
}
