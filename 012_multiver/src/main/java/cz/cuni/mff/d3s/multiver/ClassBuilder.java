package cz.cuni.mff.d3s.multiver;

import java.io.IOException;
import java.io.InputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

/*
 * Reads a class file once and creates independent class nodes of it. The stream is
 * not closed, so it may be an entry of a JarInputStream.
 */
class ClassBuilder {

	private byte[] classData;

	public ClassBuilder(InputStream iStream) throws IOException {
		classData = iStream.readAllBytes();
	}

	/*
	 * Creates a fresh node of the class on each call.
	 */
	public ClassNode createClass() {
		ClassNode klass = new ClassNode();
		new ClassReader(classData).accept(klass, 0);
		return klass;
	}
}
