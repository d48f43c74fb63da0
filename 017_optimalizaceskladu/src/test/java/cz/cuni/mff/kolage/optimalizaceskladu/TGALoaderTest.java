/*
 * Checks TGALoader.loadTGA against the shipped images and a hand-built one. Uncompressed 24-bit
 * files load as GL_RGB with blue and red swapped from file order, 32-bit files load as GL_RGBA,
 * and a run-length encoded type raises IOException.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.jogamp.opengl.GL;

import cz.cuni.mff.kolage.optimalizaceskladu.utils.TGALoader;
import cz.cuni.mff.kolage.optimalizaceskladu.utils.Texture;

public class TGALoaderTest {

	@TempDir
	File dir;

	@Test
	public void loadsTheShippedTexturesAsRgb() throws Exception {
		for (String name : new String[] {"shelf", "pallet", "truck", "truckfull", "floor", "walls", "lorry", "tin"}) {
			Texture t = new Texture();
			TGALoader.loadTGA(t, "data/img/" + name + ".tga");
			assertEquals(24, t.bpp);
			assertEquals(GL.GL_RGB, t.type);
			// Three bytes per pixel, so the buffer holds no alpha byte.
			assertEquals(t.width * t.height * 3, t.imageData.remaining());
		}
		Texture shelf = new Texture();
		TGALoader.loadTGA(shelf, "data/img/shelf.tga");
		// the file holds blue, green, red
		assertEquals(150, shelf.imageData.get(0) & 0xFF);
		assertEquals(50, shelf.imageData.get(2) & 0xFF);
	}

	@Test
	public void loads32BitsAsRgbaAndRejectsCompressedImages() throws Exception {
		// An 18-byte TGA header plus one 4-byte pixel: type 2 at offset 2 is uncompressed true
		// colour, width at offset 12 and height at offset 14 are both 1, and offset 16 sets 32
		// bits per pixel.
		byte[] tga = new byte[18 + 4];
		tga[2] = 2;
		tga[12] = 1;
		tga[14] = 1;
		tga[16] = 32;
		tga[18] = 1; // blue
		tga[20] = 3; // red
		tga[21] = 4; // alpha
		File file = new File(dir, "a.tga");
		Files.write(file.toPath(), tga);
		Texture t = new Texture();
		TGALoader.loadTGA(t, file.getPath());
		assertEquals(GL.GL_RGBA, t.type);
		// File order blue 1, green 0, red 3, alpha 4 comes out as red 3 first, blue 1 third and
		// alpha 4 fourth.
		assertEquals(3, t.imageData.get(0));
		assertEquals(1, t.imageData.get(2));
		assertEquals(4, t.imageData.get(3));

		tga[2] = 10; // run-length encoded
		Files.write(file.toPath(), tga);
		assertThrows(IOException.class, () -> TGALoader.loadTGA(new Texture(), file.getPath()));
	}
}
