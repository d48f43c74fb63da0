/*
 * Reads class entries from one JAR and, as with loose files, saves one version per located offset,
 * each holding the class with only that offset removed, written against the JAR path. Stripped
 * classes are kept in memory and written together as the stripped version only in finishInternal,
 * so none are written if finish is never reached.
 */
package cz.cuni.mff.d3s.multiver;

import cz.cuni.mff.d3s.multiver.locations.LocationMethod;
import cz.cuni.mff.d3s.multiver.locations.LocationOffset;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/*
 * Processor for JAR files
 */
class JarProcessor extends BaseProcessor {

	private Path jarFile;
	private VersionManager versionManager;

	private int currentVersion = 0;

	/**
	 * Stripped nodes of every processed entry, held until finishInternal.
	 */
	private List<ClassNode> strippedClasses = new ArrayList<>();

	public JarProcessor(Path jarPath, SourceLocations locations, VersionManager versionManager) {
		super(locations);
		this.jarFile = jarPath;
		this.versionManager = versionManager;
	}

	@Override
	protected void processClass(ClassBuilder classBuilder) throws IOException {
		ClassNode klass = classBuilder.createClass();
		ClassNode strippedClass = classBuilder.createClass();
		for (int i = 0; i < klass.methods.size(); i++) {
			MethodNode method = klass.methods.get(i);
			LocationMethod methodLoc = locations.get(klass.name, method.name, method.desc);
			boolean strippedProcessed = false;
			for (LocationOffset offsetLoc : methodLoc) {
				// klass is a fresh node after every saved version, so the method is taken from it anew.
				ClassFileManager.removeInstructionsFromMethod(klass.methods.get(i), offsetLoc);
				// The counter is shared by all entries of the JAR, so each located offset gets its
				// own number.
				versionManager.saveClassToJar(klass, jarFile, currentVersion++);
				klass = classBuilder.createClass();
				if (!strippedProcessed) {
					ClassFileManager.removeInstructionsFromMethod(strippedClass.methods.get(i), offsetLoc);
					strippedProcessed = true;
				}
			}
		}
		strippedClasses.add(strippedClass);
	}

	@Override
	protected void finishInternal() throws IOException {
		versionManager.saveClassesToJar(strippedClasses, jarFile, VersionManager.STRIPPED_VERSION);
	}

	@Override
	protected void processClasses() throws IOException {

		try (FileInputStream fileStream = new FileInputStream(jarFile.toFile())) {
			try (JarInputStream jarStream = new JarInputStream(fileStream)) {
				JarEntry jarEntry;
				while (null != (jarEntry = jarStream.getNextJarEntry())) {
					// This extension test is case-sensitive, unlike the directory walk, and
					// directory entries are skipped.
					if (!jarEntry.isDirectory() && jarEntry.getName().endsWith(ClassProcessor.CLASS_FILE_EXTENSION)) {
						// The JarInputStream itself is passed on; its reads return only the
						// current entry's bytes until getNextJarEntry moves to the next one.
						processClassFileStream(jarStream);
					}
				}
			}
		}

	}

}
