/*
 * Parses the command line into source locations, an output folder and either loose class files or
 * one JAR or class directory, then picks the matching processor and runs it to generate the
 * versions. Each run is processClasses followed by finish, and an IOException in either makes the
 * version manager clean up before the error is rethrown. Bad arguments print a message and return
 * from main.
 */
package cz.cuni.mff.d3s.multiver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/*
 * Main class. Main entry point for variant file generation.
 */
public class MultiVerGenMain {

	private static void usage() {
		System.out.println("Usage:");
		System.out.println("  cz.cuni.mff.d3s.multiver.MultiVerGenMain [-l <source location>...] -o <result folder> file.jar");
		System.out.println("  cz.cuni.mff.d3s.multiver.MultiVerGenMain [-l <source location>...] -o <result folder> file.class...");
		System.out.println("  cz.cuni.mff.d3s.multiver.MultiVerGenMain [-l <source location>...] -o <result folder> directory");
		System.out.println("");
		System.out.println("  source location has following format:");
		System.out.println("    [package/]class#method[(params)]:{from-to|index}[...]");
	}

	private static void runProcessor(BaseProcessor processor, VersionManager manager) throws IOException {
		try {
			processor.processClasses();
			// finish has to follow processClasses: the directory processor creates its delegate
			// there, and the JAR processor writes its stripped classes only in finish.
			processor.finish();
		} catch (IOException e) {
			manager.cleanup();
			throw e;
		}
	}

	/*
	 * Runs multivergeneration for single .class files
	 */
	public static void run(List<Path> classFilePaths, SourceLocations locations, Path resultFolder) throws IOException {
		// The manager is sized by the number of location entries added, one per -l option.
		VersionManager manager = new VersionManager(resultFolder, locations.totalSize());
		BaseProcessor processor = new ClassProcessor(classFilePaths, locations, manager);
		runProcessor(processor, manager);
	}

	/*
	 * Runs multivergeneration for either a class file directory or a jar file
	 */
	public static void run(Path jarFileOrClassFileDirectory, SourceLocations locations, Path resultFolder) throws IOException {
		VersionManager manager = new VersionManager(resultFolder, locations.totalSize());
		BaseProcessor processor;
		// The choice rests on the name alone, with the .jar suffix matched in any letter case;
		// every other path is treated as a directory.
		if (jarFileOrClassFileDirectory.getFileName().toString().toLowerCase().endsWith(".jar")) {
			processor = new JarProcessor(jarFileOrClassFileDirectory, locations, manager);
		} else {
			processor = new ClassDirectoryProcessor(jarFileOrClassFileDirectory, locations, manager);
		}
		runProcessor(processor, manager);
	}

	public static void main(String[] args) throws IOException {
		 // Help is recognised only as the first argument.
		 if (args.length > 0 && (args[0].equals("-h") || args[0].equals("--help"))) {
			 usage();
			 return;
		 }

		 SourceLocations locations = new SourceLocations();
		 Path versions = null;
		 List<Path> classFilePaths = new ArrayList<>();
		 Path jarFileOrClassFileDirectory = null;

		 // This is not checked in this loop. These message can differ from real problems in init code
		 for (int i = 0; i < args.length; i++) {
			 if (args[i].equals("-l")) {
				 // The test uses the index before it is incremented: for the arguments -o out, i
				 // is 0, which is not the last index 1, so i moves to 1 and out is read; a
				 // trailing option with nothing after it fails the test.
				 if (i++ == args.length - 1) {
					 System.err.println("Missing argument for '-l' option. Exitting.");
					 return;
				 }
				 try {
					 locations.add(SourceLocation.parseLocation(args[i]));
				} catch (SourceLocationParseException e) {
					System.err.println("Can't extract location information from '" + args[i] + "'. Reason:");
					System.err.println(e.getMessage());
					System.err.println("Exitting.");
					return;
				}
			 } else if (args[i].equals("-o")) {
				 if (i++ == args.length - 1) {
					 System.err.println("Missing argument for '-o' option. Exitting.");
					 return;
				 }
				 versions = Paths.get(args[i]);
			 } else {
				 // The .class suffix is matched case-sensitively here, while the JAR check below
				 // ignores case.
				 if (args[i].endsWith(".class")) {
					 classFilePaths.add(Paths.get(args[i]));
				 } else {
					 if (jarFileOrClassFileDirectory != null) {
						 System.err.println("Only one .jar or class file directory can be specified. Exitting.");
						 return;
					 }
					 jarFileOrClassFileDirectory = Paths.get(args[i]);
					 // A .jar name is accepted without checking that the file exists; a missing
					 // JAR surfaces later as an IOException when the processor opens it.
					 if (!Files.isDirectory(jarFileOrClassFileDirectory) &&
							 !jarFileOrClassFileDirectory.getFileName().toString().toLowerCase().endsWith(".jar")) {
						 System.err.println("Invalid class files specification. " +
								 "Only directory, .class or .jar files are supported. Exitting.");
						 return;
					 }
				 }
			 }
		 }

		 // These checks run after all arguments are read, so the order of files and options on the
		 // command line does not matter.
		 if (jarFileOrClassFileDirectory != null && classFilePaths.size() > 0) {
			 System.err.println("Mixing of single .class files and directories or .jar files is not defined. Exitting.");
			 return;
		 }
		 if (jarFileOrClassFileDirectory == null && classFilePaths.size() == 0) {
			 System.err.println("No class files specified. Exitting.");
			 return;
		 }

		 if (versions == null) {
			 System.err.println("Missing -o option");
			 return;
		 }

		 try {
			if (jarFileOrClassFileDirectory != null) {
				run(jarFileOrClassFileDirectory, locations, versions);
			} else {
				run(classFilePaths, locations, versions);
			}
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
	}
}
