/*
 * Callbacks for a proxy being registered and for a serial being unregistered.
 */
package cz.cuni.mff.ufal.volk.events;

import cz.cuni.mff.ufal.volk.NabaztagProxy;

public interface NabaztagServerEventListener {
	void registered(NabaztagProxy proxy);

	void unregistered(String serial);
}
