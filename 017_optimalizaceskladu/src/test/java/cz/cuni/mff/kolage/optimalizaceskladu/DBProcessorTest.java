/*
 * Exercises DBProcessor against a live MariaDB. It drops the SKLADTEST schema so the processor has
 * to create it again, then inserts, reads back and removes an article and a pallet. Dialogs.start
 * runs before the first DBProcessor so its password dialog gets answered.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.util.List;

import org.junit.jupiter.api.Test;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;

/** Needs MariaDB from scripts/start-services.sh and a display for the password dialog. */
public class DBProcessorTest {

	@Test
	public void createsTheSchemaAndStoresGoodsAndPallets() throws Exception {
		// Loading the layout fills Main.building, whose sector A01 the later checks read.
		assertTrue(Main.loadXMLParameters(new File(Main.SKLAD_CONFIG_PATH)));
		Main.skladID = "SKLADTEST";
		// Drops the schema up front, so leftovers of an earlier failed run cannot break the
		// inserts.
		try (Connection con = DriverManager.getConnection(DBProcessor.DB_URL, DBProcessor.DB_USER, Dialogs.DB_PASSWORD)) {
			con.createStatement().execute("DROP SCHEMA IF EXISTS SKLADTEST");
		}
		Dialogs.start();
		DBProcessor db = new DBProcessor();

		Article flour = new Article(8590000000011L, "Mouka hladka", 500, 12.5f, 5);
		// The article also goes into FlowGenerator.articles; the pallet read back is expected to
		// carry this very instance.
		FlowGenerator.articles.put(flour.ean, flour);
		assertFalse(db.isArticlePresent(flour.ean));
		db.insertArticle(flour);
		assertTrue(db.isArticlePresent(flour.ean));

		Date made = Date.valueOf("2026-01-02");
		db.insertPalletToSector(new Pallet(flour, "PH1001001000", made, Date.valueOf("2027-01-02"), "A01", 2, 750, false));
		List<Pallet> pallets = db.getPalletsFromSector("A01");
		assertEquals(1, pallets.size());
		Pallet stored = pallets.get(0);
		assertEquals("PH1001001000", stored.id);
		assertSame(flour, stored.article);
		assertEquals(2, stored.level);
		assertEquals(made, stored.productDate);
		assertTrue(db.checkPalletID("PH1001001000"));

		// a new connection marks the stored pallet's level as taken
		new DBProcessor();
		Sector a01 = Main.building.sectors.get("A01");
		// Index 2 is the level the pallet was inserted with.
		assertTrue(a01.levels[2]);
		assertEquals(4, a01.capacity);
		assertTrue(Main.pallets.containsKey("PH1001001000"));

		// The pallet is removed before its article, and both removals are checked through fresh
		// queries.
		db.removePallet("PH1001001000");
		assertTrue(db.getPalletsFromSector("A01").isEmpty());
		db.removeArticle(flour.ean);
		assertFalse(db.isArticlePresent(flour.ean));
	}
}
