package cz.cuni.mff.d3s.multiver;

import cz.cuni.mff.d3s.multiver.locations.LocationClass;
import cz.cuni.mff.d3s.multiver.locations.LocationMethod;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/*
 * Superclass for processors working with different inputs, that is JAR files
 * and list of class files.
 * This implementation only knows how to process each class one by one and
 * perform necessary operations.
 */
abstract class BaseProcessor {


	/**
	 * Location database shared with subclasses, which query it per class and per method.
	 */
	protected SourceLocations locations;

	/**
	 * Names of classes read through processClassFileStream; finish uses them to warn about class
	 * locations that matched nothing.
	 */
	private List<String> processedClassNames = new ArrayList<>();

	protected BaseProcessor(SourceLocations locations) {
		this.locations = locations;
	}

	/*
	 * Processes given stream as a class file stream. In Java, .class files for
	 * JARs are loaded as streams.
	 */
	protected final void processClassFileStream(InputStream iStream) throws IOException {
		// The builder is handed to processClass so that it can create further class nodes from the
		// same input.
		ClassBuilder classBuilder = new ClassBuilder(iStream);
		ClassNode klass = classBuilder.createClass();
		// Runs on a node that no removal has touched yet, so it sees every method the input
		// declares.
		checkIfMethodExists(klass);
		processClass(classBuilder);
		// Recorded only after processClass returns normally; a class whose processing throws is
		// not counted.
		processedClassNames.add(klass.name);
	}

	/*
	 * Checks if a method of a given class file, for which we have locations, has been processed.
	 * If no such method is found a warning is printed.
	 */
	private void checkIfMethodExists(ClassNode klass) {
		// An unmatched class yields LocationClass.EMPTY rather than null, so the loop below then
		// has nothing to check.
		LocationClass classLoc = locations.get(klass.name);

		// Check if we have some locations to this method
		for (LocationMethod methodLoc : classLoc) {
			boolean matches = false;
			for (MethodNode method : klass.methods) {
				if (methodLoc.matches(method.name, method.desc)) {
					matches = true;
					break;
				}
			}
			if (!matches) {
				System.err.println("Warning: Location for class " + klass.name +
						" and method " + methodLoc + " exists, but no such method exists within the class.");
			}
		}
	}

	/*
	 * Checks if class of kind Class# has any class files to process and prints warning
	 * if not.
	 */
	private void checkIfClassExists() {
		for (LocationClass classLoc : locations) {
			boolean matches = false;
			for (String className : processedClassNames) {
				if (classLoc.matches(className)) {
					matches = true;
					break;
				}
			}
			if (!matches) {
				System.err.println("Warning: Location for class " + classLoc +
						" exists, but no such class was processed.");
			}
		}
	}

	/*
	 * Finishes processing. This is called once after all class files are
	 * processed.
	 */
	public void finish() throws IOException {
		// Warnings are printed before the subclass finishing step, so they appear even if that
		// step throws.
		checkIfClassExists();
		finishInternal();
	}

	/*
	 * Process single class file
	 */
	protected abstract void processClass(ClassBuilder classBuilder) throws IOException;

	protected abstract void finishInternal() throws IOException;

	/**
	 * Reads every input. It must run before finish, which relies on what it gathered.
	 */
	abstract void processClasses() throws IOException;

}
