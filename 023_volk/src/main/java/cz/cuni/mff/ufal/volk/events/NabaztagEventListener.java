/*
 * Callbacks for events of one rabbit, each given the NabaztagProxy it concerns. The sound and ear
 * events also carry the recorded Speech or the left and right ear values.
 */
package cz.cuni.mff.ufal.volk.events;

import cz.cuni.mff.ufal.volk.NabaztagProxy;
import cz.cuni.mff.ufal.volk.Speech;

public interface NabaztagEventListener {
	void onStarted(NabaztagProxy sender);

	void onClick(NabaztagProxy sender);

	void onDoubleClick(NabaztagProxy sender);

	void onSoundRecorded(NabaztagProxy sender, Speech s);

	void onEarsMoved(NabaztagProxy sender, int left, int right);

	void onVoiceInterrupted(NabaztagProxy sender);

	void onCompleted(NabaztagProxy sender);

	void onTimeout(NabaztagProxy sender);
}
