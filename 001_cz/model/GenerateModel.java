/*
 * Build step of 001_cz: runs EMF's code generator on design.ecore (the settings below are the
 * generator model) and writes the model code to target/emf-model/src and the edit code, its
 * plugin.properties and icons to target/emf-edit. A generated class that also stands in
 * src/main/java is dropped: the shipped file wins.
 * Started by the module's pom as "java GenerateModel.java <module folder>".
 */
import java.io.File;
import java.util.Collections;

import org.eclipse.emf.codegen.ecore.generator.Generator;
import org.eclipse.emf.codegen.ecore.genmodel.GenJDKLevel;
import org.eclipse.emf.codegen.ecore.genmodel.GenModel;
import org.eclipse.emf.codegen.ecore.genmodel.GenModelFactory;
import org.eclipse.emf.codegen.ecore.genmodel.GenModelPackage;
import org.eclipse.emf.codegen.ecore.genmodel.GenPackage;
import org.eclipse.emf.codegen.ecore.genmodel.generator.GenBaseGeneratorAdapter;
import org.eclipse.emf.codegen.ecore.genmodel.generator.GenModelGeneratorAdapterFactory;
import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

public class GenerateModel {

	public static void main(String[] args) throws Exception {
		File module = new File(args[0]).getCanonicalFile();
		File target = new File(module, "target");
		// Calling eClass() on both package singletons forces their initialization and registration
		// before any model is loaded or generated, as standalone EMF needs outside Eclipse.
		EcorePackage.eINSTANCE.eClass();
		GenModelPackage.eINSTANCE.eClass();
		// These mappings make the platform paths /design.model/src and /design.edit/src set on the
		// gen model resolve into target/emf-model and target/emf-edit; the trailing slash lets
		// paths under each project resolve as children.
		EcorePlugin.getPlatformResourceMap().put("design.model",
				URI.createFileURI(new File(target, "emf-model").getPath() + "/"));
		EcorePlugin.getPlatformResourceMap().put("design.edit",
				URI.createFileURI(new File(target, "emf-edit").getPath() + "/"));

		ResourceSet resourceSet = new ResourceSetImpl();
		// Without this extension mapping, standalone EMF would have no factory for the .ecore file
		// and could not load it.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("ecore", new EcoreResourceFactoryImpl());
		Resource resource = resourceSet.getResource(URI.createFileURI(
				new File(module, "model/design.ecore").getPath()), true);
		// The first root object must be the EPackage, or this cast fails.
		EPackage ePackage = (EPackage) resource.getContents().get(0);

		GenModel genModel = GenModelFactory.eINSTANCE.createGenModel();
		genModel.initialize(Collections.singleton(ePackage));
		resource.getContents().add(genModel);
		genModel.setModelName("design");
		genModel.setModelPluginID("design.model");
		genModel.setModelDirectory("/design.model/src");
		genModel.setEditPluginID("design.edit");
		genModel.setEditDirectory("/design.edit/src");
		genModel.setEditPluginClass("cz.cuni.mff.d3s.irm.model.design.provider.DesignEditPlugin");
		genModel.setComplianceLevel(GenJDKLevel.JDK80_LITERAL);
		genModel.setCanGenerate(true);
		// initialize made one GenPackage per given EPackage, and only one was given, so index 0 is
		// the package configured here.
		GenPackage genPackage = genModel.getGenPackages().get(0);
		genPackage.setPrefix("IRMDesign");
		genPackage.setBasePackage("cz.cuni.mff.d3s.irm.model");

		Generator generator = new Generator();
		// Registers the GenModel adapter factory so generate can find adapters for the model and
		// edit project types.
		generator.getAdapterFactoryDescriptorRegistry().addDescriptor(GenModelPackage.eNS_URI,
				GenModelGeneratorAdapterFactory.DESCRIPTOR);
		generator.setInput(genModel);
		for (String projectType : new String[] { GenBaseGeneratorAdapter.MODEL_PROJECT_TYPE,
				GenBaseGeneratorAdapter.EDIT_PROJECT_TYPE }) {
			// Model code is generated first, then edit code; a diagnostic of ERROR severity aborts
			// the build, while warnings let it continue.
			Diagnostic diagnostic = generator.generate(genModel, projectType, new BasicMonitor());
			if (diagnostic.getSeverity() == Diagnostic.ERROR) {
				throw new IllegalStateException(diagnostic.toString());
			}
		}

		File shipped = new File(module, "src/main/java");
		dropShipped(new File(target, "emf-model/src"), shipped);
		dropShipped(new File(target, "emf-edit/src"), shipped);
	}

	/** Deletes each generated file whose path also stands under the shipped source folder. */
	private static void dropShipped(File generated, File shipped) {
		dropShipped(generated, shipped, "");
	}

	/**
	 * path is the file's path relative to the generated root, starting empty; for example, a
	 * generated file cz/X.java gives name "/cz/X.java", which is then looked up under the shipped
	 * folder.
	 */
	private static void dropShipped(File dir, File shipped, String path) {
		File[] files = dir.listFiles();
		// listFiles gives null when dir is missing or not a directory, so an output folder that
		// was never written is simply skipped.
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = path + "/" + file.getName();
			if (file.isDirectory()) {
				// Only files are deleted, so directories emptied this way remain.
				dropShipped(file, shipped, name);
			} else if (new File(shipped, name).exists()) {
				file.delete();
			}
		}
	}
}
