/*
 * Tests the FitLang language through one injector created once for the class. The helpers load a
 * string into a fresh resource set, run the full validator, and load the example file, which must
 * validate with no issues. The tests check the tree that parsing and linking build for the example
 * and the shape of arithmetic comparisons. They check the issues reported for an unresolved
 * reference and for a syntax error. They also check that serializing a copy of the example and
 * parsing the text back gives an equal model.
 */
package cz.cuni.mff.fitoptivis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;

import cz.cuni.mff.fitoptivis.fitLang.AdditiveExpression;
import cz.cuni.mff.fitoptivis.fitLang.BoolExpression;
import cz.cuni.mff.fitoptivis.fitLang.Component;
import cz.cuni.mff.fitoptivis.fitLang.Configuration;
import cz.cuni.mff.fitoptivis.fitLang.ConfigurationBody;
import cz.cuni.mff.fitoptivis.fitLang.Configurations;
import cz.cuni.mff.fitoptivis.fitLang.ConfiguredAsPredicate;
import cz.cuni.mff.fitoptivis.fitLang.ImplicationPredicate;
import cz.cuni.mff.fitoptivis.fitLang.Model;
import cz.cuni.mff.fitoptivis.fitLang.MultiplicativeExpression;
import cz.cuni.mff.fitoptivis.fitLang.QualityExpression;
import cz.cuni.mff.fitoptivis.fitLang.SubComponentPredicate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.Issue;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Parsing, linking, validation and serialization of FitLang through the standalone setup, as
 * FitLangExample joins them.
 */
public class FitLangTest {

	/**
	 * Set by setUp before any test runs; each helper takes a new resource set from it, so
	 * documents from different tests do not see each other.
	 */
	private static Injector injector;

	@BeforeAll
	static void setUp() {
		injector = new FitLangStandaloneSetup().createInjectorAndDoEMFRegistration();
	}

	/**
	 * The name's extension selects the FitLang resource factory; the content comes from the string
	 * and not from a file.
	 */
	private static XtextResource parse(String text, String name) throws IOException {
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		XtextResource resource = (XtextResource) resourceSet.createResource(URI.createURI(name));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	/**
	 * Runs every check, with no cancellation; the tests expect syntax and linking errors among the
	 * returned issues too.
	 */
	private static List<Issue> validate(Resource resource) {
		return ((XtextResource) resource).getResourceServiceProvider().getResourceValidator()
				.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
	}

	private static Model example() {
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		// A relative path, so the tests must run from the directory that holds example/.
		Resource resource = resourceSet.getResource(URI.createFileURI("example/surveillance.fitlang"), true);
		// Any issue fails here, so callers get a model with every reference resolved.
		assertEquals(List.of(), validate(resource));
		return (Model) resource.getContents().get(0);
	}

	@Test
	void exampleParsesAndLinks() {
		Model model = example();
		assertEquals(1, model.getBudgets().size());
		assertEquals(1, model.getChannels().size());
		assertEquals(2, model.getComponents().size());
		assertEquals(1, model.getSystems().size());

		// The first component uses explicit configuration blocks, so its rules are a
		// Configurations node.
		Component camera = model.getComponents().get(0);
		Configurations configurations = (Configurations) camera.getComponentRules();
		assertEquals(List.of("hd", "sd"), configurations.getConfiguration().stream()
				.map(c -> c.getName()).collect(Collectors.toList()));
		ConfigurationBody hd = configurations.getConfiguration().get(0).getConfigBody();
		// assertSame checks that the references resolved to the very objects declared at the top
		// of the model.
		assertSame(model.getChannels().get(0), hd.getOutputs().get(0).getChannel());
		assertSame(model.getBudgets().get(0), hd.getRequires().get(0).getEnvironment());

		// A component without "configuration" blocks holds one body of its own.
		ConfigurationBody detector = ((Configuration) model.getComponents().get(1).getComponentRules()).getConfigBody();
		assertEquals(1, detector.getInputs().size());
		assertEquals(1, detector.getQualities().size());
		assertInstanceOf(ImplicationPredicate.class, detector.getIndependentPredicates().get(0));

		// The second subcomponent of the only system.
		SubComponentPredicate det = model.getSystems().get(0).getSubComponents().get(1);
		assertEquals("det", det.getName());
		assertSame(model.getComponents().get(1), det.getType());
	}

	@Test
	void configuredAsPredicate() {
		// The third independent predicate of the system.
		ConfiguredAsPredicate predicate = (ConfiguredAsPredicate) example().getSystems().get(0)
				.getIndependentPredicates().get(2);
		assertEquals("cam", predicate.getComponent().getQualityName());
		assertEquals("hd", predicate.getConfiguration());
	}

	@Test
	void arithmeticComparisonTree() throws IOException {
		// Both predicates compare arithmetic, but the first begins with a quality name and the
		// second with a number.
		Model model = (Model) parse("system s { x * 2 + 1 > 5; 2 * x < 10; }", "a.fitlang").getContents().get(0);
		// A comparison that starts with a quality: multiplication, then addition, then the comparison.
		BoolExpression first = (BoolExpression) model.getSystems().get(0).getIndependentPredicates().get(0);
		// The comparison is the root, with x * 2 + 1 on its left: the sum holds the product, and
		// the product holds x.
		assertEquals(">", first.getOp());
		AdditiveExpression sum = (AdditiveExpression) first.getLeft();
		assertEquals("+", sum.getOp());
		MultiplicativeExpression product = (MultiplicativeExpression) sum.getLeft();
		assertEquals("x", ((QualityExpression) product.getLeft()).getQualityName());
		// One that starts with anything else goes through the other alternative to the same shape.
		BoolExpression second = (BoolExpression) model.getSystems().get(0).getIndependentPredicates().get(1);
		assertEquals("<", second.getOp());
		assertEquals("*", ((MultiplicativeExpression) second.getLeft()).getOp());
	}

	@Test
	void unresolvedReferenceIsReported() throws IOException {
		// "gpu" is never declared, so exactly one linking issue names it.
		List<Issue> issues = validate(parse("budget cpu { }\ncomponent C { requires gpu host { }; }", "b.fitlang"));
		assertEquals(1, issues.size());
		assertTrue(issues.get(0).getMessage().contains("Budget 'gpu'"), issues.get(0).getMessage());
		// Issue line numbers count from 1, so 2 is the component line.
		assertEquals(2, issues.get(0).getLineNumber());
	}

	@Test
	void syntaxErrorIsReported() throws IOException {
		// The missing semicolon after cores yields a single issue, a syntax one.
		List<Issue> issues = validate(parse("budget cpu { quality cores }", "c.fitlang"));
		assertEquals(1, issues.size());
		assertEquals(org.eclipse.xtext.diagnostics.Diagnostic.SYNTAX_DIAGNOSTIC, issues.get(0).getCode());
	}

	@Test
	void serializedModelParsesBackToEqualModel() throws IOException {
		Model model = example();
		// A copy has no node model, so the text is written from the semantic model alone.
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		Resource copy = resourceSet.createResource(URI.createURI("copy.fitlang"));
		// The copy is placed in a resource of its own before it is serialized.
		copy.getContents().add(EcoreUtil.copy(model));
		String text = injector.getInstance(ISerializer.class).serialize(copy.getContents().get(0));

		XtextResource reparsed = parse(text, "d.fitlang");
		// The generated text is the failure message, so a failing round trip shows what was
		// written.
		assertEquals(List.of(), validate(reparsed), text);
		EObject again = reparsed.getContents().get(0);
		// EcoreUtil.equals compares the models structurally, so the reparsed model must match the
		// original feature by feature.
		assertTrue(EcoreUtil.equals(model, again), text);
	}
}
