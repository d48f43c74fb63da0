package cz.cuni.mff.kolage.optimalizaceskladu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
	public void aTruckTurningUpOffARowHoldsTheLaneOfItsTurn() throws Exception {
		assertTrue(Main.loadXMLParameters(new File(Main.SKLAD_CONFIG_PATH)));
		List<Truck> t = Main.building.trucks;
		// right then up turns left across the crossroad: a truck going straight right waits
		assertTrue(enters(t.get(0), "CX3Y3", "CX4Y3", "CX4Y2"));
		assertFalse(enters(t.get(1), "CX3Y3", "CX4Y3", "CX5Y3"));
		// left then up turns right in the top lane: a truck going straight right passes beside it
		assertTrue(enters(t.get(2), "CX9Y3", "CX8Y3", "CX8Y2"));
		assertTrue(enters(t.get(3), "CX7Y3", "CX8Y3", "CX9Y3"));
	}

	/** Puts the truck on the first path of the route and lets the second path admit it. */
	private static boolean enters(Truck truck, String... route) {
		truck.cesta = new ArrayList<String>(Arrays.asList(route));
		truck.actualPathNumber = 0;
		truck.actualPath = Main.building.paths.get(route[0]);
		truck.nextPath = Main.building.paths.get(route[1]);
		return truck.nextPath.addOccupant(truck);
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
