package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.events.NabaztagEventListener;

import java.util.Collection;

/**
 * The user actions a Bunny reports in the first character of the "sd" parameter
 * of its ping; the rest of the parameter is the argument of the action.
 */
public enum UserAction {
	/** A plain ping, nothing happened. */
	PING('0') {
		@Override
		void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right) {
		}
	},
	DOUBLE_CLICK('1') {
		@Override
		void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right) {
			listener.onDoubleClick(sender);
		}
	},
	VOICE_INTERRUPTED('2') {
		@Override
		void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right) {
			listener.onVoiceInterrupted(sender);
		}
	},
	CLICK('3') {
		@Override
		void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right) {
			listener.onClick(sender);
		}
	},
	/** The Bunny has finished the last message. */
	COMPLETED('5') {
		@Override
		void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right) {
			listener.onCompleted(sender);
		}
	},
	TIMEOUT('6') {
		@Override
		void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right) {
			listener.onTimeout(sender);
		}
	},
	/** The ears were moved by hand; the argument holds the left and right position as two hex digits each. */
	EARS_MOVED('8') {
		@Override
		void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right) {
			listener.onEarsMoved(sender, left, right);
		}
	};

	private final char id;

	private UserAction(char id) {
		this.id = id;
	}

	public char getCharacterId() {
		return id;
	}

	abstract void raise(NabaztagEventListener listener, NabaztagProxy sender, int left, int right);

	/**
	 * @return the action with the given character or null if there is none
	 */
	public static UserAction byCharacterId(char id) {
		for (UserAction action : values()) {
			if (action.id == id) {
				return action;
			}
		}
		return null;
	}

	/**
	 * Raises the event of this action on every listener.
	 * 
	 * @throws MalformedRequestException if the ear positions cannot be read from the argument
	 */
	public void process(Collection<NabaztagEventListener> listeners, NabaztagProxy sender, String arg) throws MalformedRequestException {
		int left = 0, right = 0;
		if (this == EARS_MOVED) {
			if (!arg.matches("[0-9a-fA-F]{4}")) {
				throw new MalformedRequestException("Incorrect ear positions: " + arg);
			}
			left = Integer.parseInt(arg.substring(0, 2), 16);
			right = Integer.parseInt(arg.substring(2), 16);
		}
		synchronized (listeners) {
			for (NabaztagEventListener listener : listeners) {
				raise(listener, sender, left, right);
			}
		}
	}
}
