package cz.cuni.mff.kolage.optimalizaceskladu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cz.cuni.mff.kolage.optimalizaceskladu.objects.Path;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Truck;

public class LayoutTest {

	@TempDir
	File dir;

	@Test
	public void loadsTheShippedLayout() throws Exception {
		assertTrue(Main.loadXMLParameters(new File(Main.SKLAD_CONFIG_PATH)));
		assertEquals("Hlavní sklad", Main.building.name);
		assertEquals(36, Main.building.sectors.size());
		// 36 sectors of 5 levels, all reachable from the entry path
		assertEquals(180, Main.availPlaces);
		Path entry = Main.building.paths.get("HC0");
		assertEquals(1, entry.junctions.size());
		assertSame(Main.building.paths.get("CX0Y11"), entry.junctions.get("CX0Y11"));
		assertEquals(4, Main.building.trucks.size());
		for (Truck truck : Main.building.trucks) {
			assertTrue(truck.collides(entry));
		}
	}

	@Test
	public void rejectsALayoutThatBreaksTheSchemaAndKeepsThePreviousOne() throws Exception {
		assertTrue(Main.loadXMLParameters(Layouts.write(dir, Layouts.ONE_SECTOR)));
		assertEquals(1, Main.building.sectors.size());
		File bad = new File(dir, "bad");
		bad.mkdir();
		Main.F_RUNNING = true;
		Dialogs.start();
		assertFalse(Main.loadXMLParameters(Layouts.write(bad, Layouts.ONE_SECTOR.replace("rf=\"C1\"", "rf=\"C9\""))));
		assertEquals("Závažná chyba: Chyba při kontrole struktury XML souboru.", Dialogs.next(10));
		assertEquals("Maly", Main.building.name);
	}
}
