/*
 * Builds a test warehouse on disk: write copies data/sklad.xsd, read relative to the working
 * directory, into the given folder, then writes the layout beside it as sklad.xml and returns that
 * file. The schema goes next to the layout because the XML names sklad.xsd as its schema location
 * without a path.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Writes a small layout beside a copy of the shipped schema. */
class Layouts {

	/** One path with a two-level sector, the entry path HC0 below it and one truck. */
	static final String ONE_SECTOR = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<sklad IDsklad=\"SKLADMALY\" hlavni_cesta=\"HC0\" "
			+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"sklad.xsd\">\n"
			+ "<nazev>Maly</nazev><rozmer><delka>680</delka><sirka>680</sirka><vyska>1000</vyska></rozmer>\n"
			+ "<dvere IDvstup=\"E01\"><x>100</x><y>680</y><delka>10</delka><sirka>200</sirka></dvere>\n"
			+ "<cesta IDcesta=\"C1\"><x>100</x><y>100</y><delka>240</delka><sirka>240</sirka>\n"
			+ "<sektor IDsektor=\"A1\"><x>340</x><y>100</y><delka>180</delka><sirka>240</sirka>"
			+ "<patro cislo=\"0\">0</patro><patro cislo=\"1\">200</patro></sektor>\n"
			+ "<cestaRF rf=\"HC0\"/></cesta>\n"
			+ "<cesta IDcesta=\"HC0\"><x>100</x><y>340</y><delka>240</delka><sirka>240</sirka><cestaRF rf=\"C1\"/></cesta>\n"
			+ "<truck IDtruck=\"TR0\"><delka>175</delka><sirka>110</sirka><vyska>200</vyska><zdvih>500</zdvih>"
			+ "<rychlost>200</rychlost></truck>\n"
			+ "</sklad>\n";

	static File write(File dir, String xml) throws IOException {
		// Files.copy without options throws FileAlreadyExistsException when dir already holds
		// sklad.xsd, so each folder takes a single call.
		Files.copy(new File("data/sklad.xsd").toPath(), new File(dir, "sklad.xsd").toPath());
		File file = new File(dir, "sklad.xml");
		// UTF-8 matches the encoding declared in the layout's XML prolog.
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}
}
