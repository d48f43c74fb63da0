package cz.cuni.mff.kolage.optimalizaceskladu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import cz.cuni.mff.kolage.optimalizaceskladu.guis.SkladGUI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the program as its README does (MariaDB from scripts/start-services.sh, a display) and
 * runs "Vygenerovat provoz" once for each optimisation method.
 */
public class SimulationTest {

	/** Pallets per lorry: the shipped layout has room for the default 20 only part of a day. */
	static final int PALLETS = 5;

	static JFrame provoz;

	@BeforeAll
	static void startProgram() throws Exception {
		Dialogs.start();
		Main.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && "Provoz skladu".equals(f.getTitle())) {
				provoz = (JFrame) f;
			}
		}
		assertNotNull(provoz);
		assertTrue(Main.F_RUNNING);
		assertEquals(36, Main.building.sectors.size());
	}

	@Test
	public void generatesAndSimulatesADayWithEachMethod() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Dialogs.find(provoz, JSlider.class).setValue(1000);
			skladGUI().palletNumSpinner.setValue(PALLETS);
		});
		Pattern result = Pattern.compile("Výsledek simulace: Celkové najeté trasy: ([0-9.]+)\\n");
		for (String method : new String[] {"Žádná", "Hladová", "Prioritní", "Dynamická"}) {
			Dialogs.clear();
			click(method);
			click("Vygenerovat provoz");
			String message = Dialogs.next(300);
			Matcher m = result.matcher(message);
			assertTrue(m.find(), message);
			assertTrue(Float.parseFloat(m.group(1)) > 0, message);
			System.out.println(method + ": " + message.replace('\n', ' '));
		}
	}

	private static SkladGUI skladGUI() {
		return (SkladGUI) provoz;
	}

	private static void click(final String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			AbstractButton b = findButton(provoz, text);
			assertNotNull(b, text);
			b.doClick();
		});
	}

	private static AbstractButton findButton(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
				return (AbstractButton) k;
			}
			if (k instanceof Container) {
				AbstractButton r = findButton((Container) k, text);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}
}
