package cz.cuni.mff.kolage.optimalizaceskladu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;

public class PathFinderTest {

	@TempDir
	File dir;

	@Test
	public void sectorsAtOneDistanceFillTheFirstBandAndLeaveTheOthersEmpty() throws Exception {
		assertTrue(Main.loadXMLParameters(Layouts.write(dir, Layouts.ONE_SECTOR)));
		PathFinder finder = new PathFinder(Main.building.startPath);
		Main.building.setFinder(finder);
		FlowGenerator.articles.put(1L, new Article(1L, "Mouka", 1, 1, 3));
		FlowGenerator.articles.put(2L, new Article(2L, "Cukr", 1, 1, 1));
		finder.distanceLevels = 10;
		finder.initGoodsLoad();
		// both levels of the only sector are in the nearest band
		assertSame(Main.building.sectors.get("A1"), finder.putNewPallet(1L));
		assertSame(Main.building.sectors.get("A1"), finder.putNewPallet(2L));
		// the band limit of the second article (at least one pallet) is reached
		assertNull(finder.putNewPallet(2L));
	}
}
