/*
 * Collects every regular file under a directory tree whose name ends in .class, in any letter
 * case, and hands the list to a ClassProcessor that shares the same locations and version manager.
 * processClasses must run before finish, because the inner processor only exists after that call.
 */
package cz.cuni.mff.d3s.multiver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/*
 * Processor for class file directories
 */
class ClassDirectoryProcessor extends BaseProcessor {

	private Path classDirectory;
	private VersionManager versionManager;
	private ClassProcessor internalProcessor;

	public ClassDirectoryProcessor(Path classDirectory, SourceLocations locations, VersionManager versionManager) {
		super(locations);
		this.classDirectory = classDirectory;
		this.versionManager = versionManager;
	}

	@Override
	protected void processClass(ClassBuilder classBuilder) throws IOException {
		//this method should NOT be called for this implementation, since we completely delegate
		throw new IOException("Unsupported call");
	}

	@Override
	protected void finishInternal() throws IOException {
		// Delegating to the inner processor's finish makes its class-existence check run over the
		// classes it actually read.
		internalProcessor.finish();
	}

	private static boolean isClassFile(Path path) {
		return Files.isRegularFile(path) &&
				path.getFileName().toString().toLowerCase().endsWith(".class");
	}

	@Override
	protected void processClasses() throws IOException {

		// Gather class files
		List<Path> classFilePaths = new ArrayList<>();
		// Files.walk descends into all subdirectories, and the try block closes the stream once
		// the paths are gathered.
		try (Stream<Path> paths = Files.walk(classDirectory)) {
			paths
				.filter(ClassDirectoryProcessor::isClassFile)
				.forEach(path -> classFilePaths.add(path));
		}

		// And delegate processing to internal processor
		internalProcessor = new ClassProcessor(classFilePaths, locations, versionManager);
		internalProcessor.processClasses();
	}

	@Override
	public void finish() throws IOException {
		// The base finish is bypassed because this object's own list of processed names stays
		// empty, so its check would warn about every location.
		finishInternal();
	}
}
