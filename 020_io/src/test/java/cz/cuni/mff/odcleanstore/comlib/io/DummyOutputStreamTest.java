/*
 * Serializes the same two-element list into a ByteArrayOutputStream and into DummyOutputStream and
 * requires equal byte counts. It then checks that write(byte[], off, len) adds len: writing 5
 * bytes from offset 2 raises the count by 5.
 */
package cz.cuni.mff.odcleanstore.comlib.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class DummyOutputStreamTest {

	@Test
	public void countsTheBytesOfASerializedObject() throws Exception {
		List<String> object = new ArrayList<String>();
		object.add("a");
		object.add("bc");

		ByteArrayOutputStream real = new ByteArrayOutputStream();
		try (ObjectOutputStream stream = new ObjectOutputStream(real)) {
			stream.writeObject(object);
		}
		DummyOutputStream dummy = new DummyOutputStream();
		try (ObjectOutputStream stream = new ObjectOutputStream(dummy)) {
			stream.writeObject(object);
		}
		assertEquals(real.size(), dummy.getCount());

		dummy.write(new byte[10], 2, 5);
		assertEquals(real.size() + 5, dummy.getCount());
	}
}
