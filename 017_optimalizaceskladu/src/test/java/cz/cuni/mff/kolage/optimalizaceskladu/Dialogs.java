package cz.cuni.mff.kolage.optimalizaceskladu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * Answers the program's dialogs as a user would: types the MariaDB password that
 * scripts/mariadb-init/017_optimalizaceskladu.sql sets, and closes message dialogs, keeping
 * their texts. Tests run under a display (DISPLAY=:99, scripts/start-services.sh).
 */
class Dialogs {

	static final String DB_PASSWORD = "sklad";

	private static final BlockingQueue<String> messages = new LinkedBlockingQueue<String>();

	private static final Set<Window> seen = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());

	static {
		Thread t = new Thread(Dialogs::watch, "dialog-answerer");
		t.setDaemon(true);
		t.start();
	}

	static void start() {
		// the static block starts the watcher
	}

	/** Title and message of the next closed dialog, "title: message". */
	static String next(long seconds) throws InterruptedException {
		String m = messages.poll(seconds, TimeUnit.SECONDS);
		if (m == null) {
			throw new AssertionError("no dialog within " + seconds + " s");
		}
		return m;
	}

	static void clear() {
		messages.clear();
	}

	private static void watch() {
		while (true) {
			for (Window w : Window.getWindows()) {
				// A dialog is answered from its second sighting on: JOptionPane clears the chosen
				// option when the dialog's shown event comes, which may follow the first sighting.
				if (w instanceof JDialog && w.isShowing() && !seen.add(w)) {
					answer((JDialog) w);
				}
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static void answer(final JDialog d) {
		try {
			SwingUtilities.invokeAndWait(() -> {
				if (!d.isShowing()) {
					return;
				}
				JPasswordField pwd = find(d, JPasswordField.class);
				JOptionPane pane = find(d, JOptionPane.class);
				if (pwd != null) {
					pwd.setText(DB_PASSWORD);
				} else if (pane != null) {
					messages.add(d.getTitle() + ": " + pane.getMessage());
				} else {
					return;
				}
				find(d, AbstractButton.class).doClick();
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T find(Container c, Class<T> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				return (T) k;
			}
			if (k instanceof Container) {
				T r = find((Container) k, type);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}
}
