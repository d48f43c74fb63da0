/*
 * Leaves Xtext's generation step empty: processing a FitLang resource writes nothing through the
 * file system access, and the context is never read.
 */
package cz.cuni.mff.fitoptivis.generator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.AbstractGenerator;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

public class FitLangGenerator extends AbstractGenerator {

	@Override
	public void doGenerate(Resource resource, IFileSystemAccess2 fsa, IGeneratorContext context) {
		// No output is generated.
	}
}
