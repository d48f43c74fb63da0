/*
 * Reads loose class files one at a time and, for each located instruction offset, saves a copy of
 * the class with only that offset removed under its own version number, plus a stripped copy under
 * the stripped version. The version counter is a field, so numbering runs on across classes: two
 * offsets in the first class give versions 0 and 1, and the next class's first offset gets 2.
 */
package cz.cuni.mff.d3s.multiver;

import cz.cuni.mff.d3s.multiver.locations.LocationMethod;
import cz.cuni.mff.d3s.multiver.locations.LocationOffset;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/*
 * Processor for manipulating with contents of .class files. For lists of loose
 * class files.
 */
class ClassProcessor extends BaseProcessor {

	private List<Path> classFilePaths;
	private VersionManager versionManager;

	private int currentVersion = 0;

	public final static String CLASS_FILE_EXTENSION = ".class";

	public ClassProcessor(List<Path> classFilePaths, SourceLocations locations, VersionManager versionManager) {
		super(locations);
		this.classFilePaths = classFilePaths;
		this.versionManager = versionManager;
	}

	@Override
	protected void processClass(ClassBuilder classBuilder) throws IOException {
		ClassNode klass = classBuilder.createClass();

		// The unmodified class goes to every version before any single version receives its
		// modified copy.
		versionManager.saveClassFileToAllVersions(klass);

		ClassNode strippedClass = classBuilder.createClass();

		for (int i = 0; i < klass.methods.size(); i++) {
			MethodNode method = klass.methods.get(i);
			LocationMethod methodLoc = locations.get(klass.name, method.name, method.desc);
			boolean strippedProcessed = false;
			for (LocationOffset offsetLoc : methodLoc) {
				// klass is a fresh node after every saved version, so the method is taken from it anew.
				ClassFileManager.removeInstructionsFromMethod(klass.methods.get(i), offsetLoc);
				versionManager.saveClassFileToVersion(klass, currentVersion++);
				klass = classBuilder.createClass();
				// The stripped copy loses only the first offset of each method; later offsets of
				// the same method are removed only in their own numbered versions.
				if (!strippedProcessed) {
					ClassFileManager.removeInstructionsFromMethod(strippedClass.methods.get(i), offsetLoc);
					strippedProcessed = true;
				}
			}
		}

		// Version -1 holds the stripped class
		versionManager.saveClassFileToVersion(strippedClass, VersionManager.STRIPPED_VERSION);

	}

	// Don't have to do anything
	@Override
	protected void finishInternal() throws IOException {

	}

	@Override
	protected void processClasses() throws IOException {
		// Each stream is closed before the next file is opened, and an IOException from any file
		// ends the loop and reaches the caller.
		for (Path classFilePath : classFilePaths) {
			try (FileInputStream fileStream = new FileInputStream(classFilePath.toFile())) {
				processClassFileStream(fileStream);
			}
		}
	}

}
