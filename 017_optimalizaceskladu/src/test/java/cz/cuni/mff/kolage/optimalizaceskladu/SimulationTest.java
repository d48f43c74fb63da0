package cz.cuni.mff.kolage.optimalizaceskladu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Delivery;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.SkladGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program as its README does (MariaDB from scripts/start-services.sh, a display) and
 * runs "Vygenerovat provoz" once for each optimisation method and once more with Prioritní at
 * "Míra zaplnění" 90, looks ahead for a due article with no free pallet, then loads another warehouse.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class SimulationTest {

	/** Pallets per lorry: the shipped layout has room for the default 20 only part of a day. */
	static final int PALLETS = 2;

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
	@Order(1)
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
		// Prioritní at Míra zaplnění 90 draws some articles more often than their bands hold: the
		// fill skips those pallets and the day runs until its result or the out-of-room message.
		SwingUtilities.invokeAndWait(() -> skladGUI().loadLevelSpinner.setValue(90));
		Dialogs.clear();
		click("Prioritní");
		click("Vygenerovat provoz");
		String message = Dialogs.next(300);
		assertTrue(result.matcher(message).find() || message.contains("nedostatek místa"), message);
		System.out.println("Prioritní at 90 %: " + message.replace('\n', ' '));
	}

	@Test
	@Order(2)
	public void looksAheadPastAnArticleWithNoFreePallet() throws Exception {
		final Simulator sim = skladGUI().sim;
		final List<Pallet> blocked = new ArrayList<Pallet>();
		SwingUtilities.invokeAndWait(() -> {
			// the warehouse is filled as before a day, then every pallet of one article is
			// blocked, as by earlier deliveries
			sim.gen.randomWarehouseFill();
			for (long ean : FlowGenerator.articles.keySet()) {
				for (Pallet p = sim.dbProc.getClosestPallet(ean); p != null; p = sim.dbProc.getClosestPallet(ean)) {
					blocked.add(p);
				}
				if (!blocked.isEmpty()) {
					Delivery due = new Delivery("due", sim.simTime, true, 1);
					due.eans[0] = ean;
					sim.gen.unprocessedOutDeliveries.add(due);
					break;
				}
			}
		});
		assertFalse(blocked.isEmpty());
		Method lookAhead = Simulator.class.getDeclaredMethod("checkNearestDeliveries");
		lookAhead.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			try {
				lookAhead.invoke(sim);
			} catch (ReflectiveOperationException e) {
				fail(e.getCause());
			}
			assertTrue(sim.gen.unprocessedOutDeliveries.isEmpty());
			for (Pallet p : blocked) {
				sim.dbProc.unblockPallet(p);
			}
		});
	}

	@Test
	@Order(3)
	public void loadsAnotherWarehouse(@TempDir File dir) throws Exception {
		File layout = Layouts.write(dir, Layouts.ONE_SECTOR);
		// the file chooser is modal: the click must not wait for it
		SwingUtilities.invokeLater(() -> findButton(provoz, "Načíst jiný sklad").doClick());
		JFileChooser chooser = null;
		for (int i = 0; i < 200 && chooser == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					chooser = Dialogs.find((JDialog) w, JFileChooser.class);
				}
			}
		}
		assertNotNull(chooser);
		final JFileChooser fc = chooser;
		SwingUtilities.invokeAndWait(() -> {
			fc.setSelectedFile(layout);
			fc.approveSelection();
		});
		for (int i = 0; i < 400 && !"Maly".equals(Main.building.name); i++) {
			Thread.sleep(50);
		}
		assertEquals("Maly", Main.building.name);
		// the reload ends when the model window has loaded the new models
		for (int i = 0; i < 400 && skladGUI().reloading; i++) {
			Thread.sleep(50);
		}
		assertFalse(skladGUI().reloading);
		assertEquals(1, skladGUI().sectorModel.getSize());
		assertEquals(1, skladGUI().forkliftModel.getSize());
		assertEquals("SKLADMALY", Main.skladID);
	}

	@Test
	@Order(4)
	public void bringsAPalletToTheSectorBesideTheEntryPath() throws Exception {
		final Simulator sim = skladGUI().sim;
		click("Žádná");
		Dialogs.clear();
		SwingUtilities.invokeAndWait(() -> {
			// one incoming pallet for the only sector: the truck's way back is C1, HC0
			sim.gen.resetState();
			skladGUI().dodavkaModel.addElement(sim.gen.generatePackFromPallet(sim.gen.generateOneFrequentPallet()));
			sim.startSimulation();
			sim.runSimulator();
		});
		String message = Dialogs.next(60);
		assertTrue(message.startsWith("Výsledek simulace"), message);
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
