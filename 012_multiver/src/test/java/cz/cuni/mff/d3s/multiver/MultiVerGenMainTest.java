/*
 * Runs MultiVerGenMain on the compiled Calls class in three input forms: a single class file, a
 * directory and a jar. Each run writes one folder per location plus a folder named stripped. The
 * helpers read every output class back with ASM and turn calls() into the comma-joined names of
 * its method-call instructions, in order. The tests compare those strings, so the i-th call
 * instruction of calls() is location index i.
 */
package cz.cuni.mff.d3s.multiver;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class MultiVerGenMainTest {

	/** Input class: each statement of calls() is one instruction that can go alone. */
	public static class Calls {
		/**
		 * Each empty static method gives calls() one call instruction per statement, and these are
		 * the indices the -l options refer to.
		 */
		static void a() {}
		static void b() {}
		static void c() {}
		static void d() {}
		static void e() {}

		static void calls() {
			a(); b(); c(); d(); e();
		}
	}

	/**
	 * Internal JVM name, with slashes and $ for the nested class. It doubles as the relative path
	 * of the class file in every output tree.
	 */
	private static final String CLASS = "cz/cuni/mff/d3s/multiver/MultiVerGenMainTest$Calls";

	@TempDir
	Path tmp;

	@Test
	public void classFilesModeRemovesEachLocationInItsOwnVersion() throws IOException {
		Path out = tmp.resolve("out");
		// Two -l options give two versions. Range 0-2 removes calls 0 and 1, which leaves c,d,e.
		// Index 3 removes d, which leaves a,b,c,e. The class here is named without its package.
		MultiVerGenMain.main(new String[] { "-l", "MultiVerGenMainTest$Calls#calls:0-2", "-l", "MultiVerGenMainTest$Calls#calls:3", "-o", out.toString(),
				classFile().toString() });

		assertEquals(set("c,d,e", "a,b,c,e"), callsOfVersions(out, false));
		// the stripped version takes the first location of the method only
		assertEquals("c,d,e", calls(Files.readAllBytes(out.resolve("stripped").resolve(CLASS + ".class"))));
	}

	@Test
	public void directoryModeRemovesTheListedIndicesOnly() throws IOException {
		Path in = tmp.resolve("in");
		Files.createDirectories(in.resolve(CLASS).getParent());
		Files.copy(classFile(), in.resolve(CLASS + ".class"));
		Path out = tmp.resolve("out");
		// One -l option with a comma list is a single location, so indices 0 and 3 go together in
		// one version: b,c,e.
		MultiVerGenMain.main(new String[] { "-l", "MultiVerGenMainTest$Calls#calls:0,3", "-o", out.toString(), in.toString() });

		assertEquals(set("b,c,e"), callsOfVersions(out, false));
		assertEquals("b,c,e", calls(Files.readAllBytes(out.resolve("stripped").resolve(CLASS + ".class"))));
	}

	@Test
	public void jarModeReplacesTheClassInACopyOfTheJar() throws IOException {
		Path jar = tmp.resolve("input.jar");
		try (JarOutputStream stream = new JarOutputStream(Files.newOutputStream(jar))) {
			stream.putNextEntry(new JarEntry("readme.txt"));
			stream.write("text".getBytes());
			stream.putNextEntry(new JarEntry(CLASS + ".class"));
			stream.write(Files.readAllBytes(classFile()));
		}
		Path out = tmp.resolve("out");
		// In jar mode the location gives the full internal class name. Index 4 removes e.
		MultiVerGenMain.main(new String[] { "-l", "cz/cuni/mff/d3s/multiver/MultiVerGenMainTest$Calls#calls:4",
				"-o", out.toString(), jar.toString() });

		assertEquals(set("a,b,c,d"), callsOfVersions(out, true));
		try (ZipFile stripped = new ZipFile(out.resolve("stripped").resolve("input.jar").toFile())) {
			assertEquals("a,b,c,d", calls(stripped.getInputStream(stripped.getEntry(CLASS + ".class")).readAllBytes()));
			assertEquals("text", new String(stripped.getInputStream(stripped.getEntry("readme.txt")).readAllBytes()));
		}
	}

	private static Path classFile() {
		// Path relative to the working directory, pointing at the test output folder where the
		// build writes Calls.
		return Paths.get("target/test-classes", CLASS + ".class");
	}

	/** The calls left in calls() of each version folder but the stripped one. */
	private static Set<String> callsOfVersions(Path out, boolean jar) throws IOException {
		Set<String> result = new HashSet<String>();
		List<Path> versions;
		try (Stream<Path> list = Files.list(out)) {
			versions = list.filter(p -> !p.getFileName().toString().equals("stripped")).collect(Collectors.toList());
		}
		for (Path version : versions) {
			if (jar) {
				try (ZipFile zip = new ZipFile(version.resolve("input.jar").toFile());
						InputStream stream = zip.getInputStream(zip.getEntry(CLASS + ".class"))) {
					result.add(calls(stream.readAllBytes()));
				}
			} else {
				result.add(calls(Files.readAllBytes(version.resolve(CLASS + ".class"))));
			}
		}
		// Two versions with the same calls would collapse in the set. This check makes every
		// version distinct.
		assertEquals(result.size(), versions.size());
		return result;
	}

	/**
	 * Reads the class into a ClassNode tree. A class without calls() gives an empty string.
	 */
	private static String calls(byte[] classData) {
		ClassNode klass = new ClassNode();
		new ClassReader(classData).accept(klass, 0);
		List<String> names = new ArrayList<String>();
		for (MethodNode method : klass.methods) {
			if (method.name.equals("calls")) {
				for (AbstractInsnNode insn : method.instructions) {
					if (insn instanceof MethodInsnNode) {
						names.add(((MethodInsnNode) insn).name);
					}
				}
			}
		}
		return String.join(",", names);
	}

	private static Set<String> set(String... values) {
		return new HashSet<String>(java.util.Arrays.asList(values));
	}
}
