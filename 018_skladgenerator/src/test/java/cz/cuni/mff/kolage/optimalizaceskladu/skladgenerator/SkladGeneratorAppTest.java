/*
 * Launches the generator through the Swing Application Framework, checks some texts of its window,
 * and clicks Generovat with the default settings. It finds the written file by comparing the
 * listing of the data folder before and after the click, checks that the dialog message names it,
 * and parses it to count sectors and trucks. The file is deleted and the frame disposed even when
 * an assertion fails. The helpers poll the window lists every 50 ms for up to 200 rounds, about
 * ten seconds, because the window and the dialog appear asynchronously.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.skladgenerator;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jdesktop.application.Application;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/** Runs the program under a display (DISPLAY=:99, started by scripts/start-services.sh). */
public class SkladGeneratorAppTest {

	@Test
	public void showsItsTextsAndGeneratesALayout() throws Exception {
		Application.launch(SkladGeneratorApp.class, new String[0]);
		JFrame frame = waitForFrame();
		assertEquals("Generátor skladu", frame.getTitle());
		assertEquals("Řádky:", ((JLabel) find(frame, "jLabel2")).getText());
		assertEquals("Soubor", frame.getJMenuBar().getMenu(0).getText());
		AbstractButton generate = (AbstractButton) find(frame, "generateButton");
		assertEquals("Generovat", generate.getText());

		Set<String> before = new HashSet<String>(java.util.Arrays.asList(new File("data").list()));
		// invokeLater rather than invokeAndWait, so the test thread is not held while the click
		// opens the message dialog; the dialog is polled for instead.
		SwingUtilities.invokeLater(generate::doClick);
		JDialog dialog = waitForDialog();
		// A JOptionPane dialog holds the option pane as the first component of its content pane.
		String message = (String) ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
		SwingUtilities.invokeAndWait(dialog::dispose);

		File written = null;
		// Any name missing from the earlier listing counts; if several appear, the last one listed
		// is kept.
		for (String name : new File("data").list()) {
			if (!before.contains(name)) {
				written = new File("data", name);
			}
		}
		assertNotNull(written);
		try {
			assertTrue(written.getName().matches("sklad\\d+\\.xml"));
			assertEquals("Sklad vygenerován a uložen jako " + written.getName() + ".", message);
			Document layout = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(written);
			assertEquals("Hlavní sklad", layout.getElementsByTagName("nazev").item(0).getTextContent());
			// 2 rows, 1 column, 1 stall per block: two sectors, one truck
			assertEquals(2, layout.getElementsByTagName("sektor").getLength());
			assertEquals(1, layout.getElementsByTagName("truck").getLength());
		} finally {
			written.delete();
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	/**
	 * Returns the first showing JFrame that Frame.getFrames lists, or fails after the polling
	 * rounds run out.
	 */
	private static JFrame waitForFrame() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Frame frame : Frame.getFrames()) {
				if (frame.isShowing() && frame instanceof JFrame) {
					return (JFrame) frame;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window shown");
	}

	private static JDialog waitForDialog() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof JDialog) {
					return (JDialog) window;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog shown");
	}

	/**
	 * Depth-first search by Component.getName rather than by text; a match deeper in an earlier
	 * branch wins over later siblings, and null means no match.
	 */
	private static Component find(Container container, String name) {
		for (Component component : container.getComponents()) {
			if (name.equals(component.getName())) {
				return component;
			}
			if (component instanceof Container) {
				Component found = find((Container) component, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
