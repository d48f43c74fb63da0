package cz.cuni.mff.fitoptivis;

import com.google.inject.Injector;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.Issue;

/**
 * A standalone FitLang client: parses the file named on the command line, links its references,
 * prints the issues validation finds and, if there is no error, the model serialized back to text.
 */
public class FitLangExample {

	public static void main(String[] args) {
		if (args.length != 1) {
			System.err.println("usage: FitLangExample <file.fitlang>");
			System.exit(2);
		}
		Injector injector = new FitLangStandaloneSetup().createInjectorAndDoEMFRegistration();
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		Resource resource = resourceSet.getResource(URI.createFileURI(args[0]), true);
		List<Issue> issues = ((XtextResource) resource).getResourceServiceProvider().getResourceValidator()
				.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
		boolean errors = false;
		for (Issue issue : issues) {
			System.out.println(issue);
			errors |= issue.getSeverity() == org.eclipse.xtext.diagnostics.Severity.ERROR;
		}
		System.out.println(issues.size() + " issue(s)");
		if (errors) {
			System.exit(1);
		}
		// An empty file (or one holding only comments) is a valid model with no root to print.
		if (!resource.getContents().isEmpty()) {
			System.out.println(injector.getInstance(ISerializer.class).serialize(resource.getContents().get(0)));
		}
	}
}
