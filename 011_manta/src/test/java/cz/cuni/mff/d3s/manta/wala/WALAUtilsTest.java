/*
 * Checks the WALAUtils queries against the Aliases sample: which methods the call graph reaches,
 * lookups of unknown names, class-hierarchy and field queries, and loading the standard library
 * from a JRE directory. The first three tests share the cached context from SampleContext. The
 * last test builds its own context from a fresh Configuration. Signatures are written as the class
 * name, a dot, the method name and the JVM descriptor, with nested classes joined by $.
 */
package cz.cuni.mff.d3s.manta.wala;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wala.ipa.callgraph.CGNode;

import cz.cuni.mff.d3s.manta.Configuration;
import cz.cuni.mff.d3s.manta.sample.SampleContext;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class WALAUtilsTest {

    private static final String CLS = SampleContext.CLS;

    @Test
    public void callGraphReachesTheMethodsCalledFromTheEntry() throws Exception {
        StaticAnalysisContext ctx = SampleContext.context();

        Set<String> reached = new HashSet<String>();
        // Collects the signature of every call-graph node, so the asserts below only test
        // membership and ignore how many contexts a method has.
        for (CGNode node : ctx.clGraph) {
            reached.add(node.getMethod().getSignature());
        }
        assertTrue(reached.contains(CLS + ".main([Ljava/lang/String;)V"));
        assertTrue(reached.contains(CLS + ".make()Ljava/lang/Object;"));
        // the virtual call on Shape reaches both overriding methods
        assertTrue(reached.contains(CLS + "$Square.corners()I"));
        assertTrue(reached.contains(CLS + "$Triangle.corners()I"));

        // make() is reached from main through callResult() and caught()
        Set<String> nested = WALAUtils.gatherNestedMethodCallsWithPrefix(CLS + ".main([Ljava/lang/String;)V",
                Collections.singleton(CLS + ".make("), ctx);
        // The prefix set filters the nested calls. Only make() matches, even though the comment
        // above says main reaches it along two paths.
        assertEquals(Collections.singleton(CLS + ".make()Ljava/lang/Object;"), nested);
    }

    @Test
    public void unknownNamesGiveNullNotAnException() throws Exception {
        StaticAnalysisContext ctx = SampleContext.context();

        // Each lookup of an unknown class, method or field must answer null, false or an empty
        // collection rather than throw.
        assertNull(WALAUtils.findClass("no.such.Cls", ctx));
        assertNull(WALAUtils.findMethod("no.such.Cls.m()V", ctx));
        assertNull(WALAUtils.findMethod(CLS + ".noSuchMethod()V", ctx));
        assertFalse(WALAUtils.existsMethod(CLS + ".noSuchMethod()V", ctx));
        assertNull(WALAUtils.getField("no.such.Cls", "f", ctx));
        assertTrue(WALAUtils.getMethodSigsForSuperclasses("no.such.Cls.m()V", ctx).isEmpty());
        assertFalse(WALAUtils.existsSubtypeRelationBetweenClasses("no.such.Cls", CLS, ctx));
        assertFalse(WALAUtils.isAbstractMethod("no.such.Cls.m()V", ctx));
        // For an unknown method the test expects true, the opposite of the false that main's void
        // descriptor gives further down.
        assertTrue(WALAUtils.hasMethodReturnValue("no.such.Cls.m()V", ctx));
        assertTrue(WALAUtils.gatherAllImplementingMethodsForAbsItf("no.such.Cls.m()V", ctx).isEmpty());
    }

    @Test
    public void hierarchyQueries() throws Exception {
        StaticAnalysisContext ctx = SampleContext.context();
        String shapeCorners = CLS + "$Shape.corners()I";

        assertNotNull(WALAUtils.findClass(CLS + "$Square", ctx));
        // an inherited method is found under the subclass' name
        assertTrue(WALAUtils.existsMethod(CLS + "$Square.toString()Ljava/lang/String;", ctx));
        assertTrue(WALAUtils.isAbstractMethod(shapeCorners, ctx));
        assertFalse(WALAUtils.isAbstractMethod(CLS + "$Square.corners()I", ctx));
        assertFalse(WALAUtils.hasMethodReturnValue(CLS + ".main([Ljava/lang/String;)V", ctx));

        assertEquals(java.util.Arrays.asList(CLS + "$Shape.corners()I", "java.lang.Object.corners()I"),
                WALAUtils.getMethodSigsForSuperclasses(CLS + "$Square.corners()I", ctx));
        assertTrue(WALAUtils.getMethodSigsForSubclasses(shapeCorners, ctx).contains(CLS + "$Triangle.corners()I"));

        Set<String> impls = new HashSet<String>();
        impls.add(CLS + "$Square.corners()I");
        impls.add(CLS + "$Triangle.corners()I");
        assertEquals(impls, WALAUtils.gatherAllImplementingMethodsForAbsItf(shapeCorners, ctx));

        assertTrue(WALAUtils.existsSubtypeRelationBetweenClasses(CLS + "$Square", CLS + "$Shape", ctx));
        assertFalse(WALAUtils.existsSubtypeRelationBetweenClasses(CLS + "$Square", CLS + "$Triangle", ctx));
        assertEquals("java.lang.Object", WALAUtils.findDeclaringClassForMethod(CLS + "$Square", "hashCode()I", ctx));
        assertEquals(CLS + "$Square", WALAUtils.findDeclaringClassForMethod(CLS + "$Square", "corners()I", ctx));

        assertNotNull(WALAUtils.getField(CLS + "$Holder", "ref", ctx));
        assertTrue(WALAUtils.existsInstanceField(CLS + "$Holder", "ref", ctx));
        assertFalse(WALAUtils.existsInstanceField(CLS + "$Holder", "other", ctx));

        // The third argument limits the search to the sample class. The prefix ".br" then matches
        // one method only.
        assertEquals(Collections.singleton(CLS + ".branches(I)I"),
                WALAUtils.getAllMethodSignaturesForPrefix(CLS + ".br", ctx, CLS));
        // The test expects slot 0 as the highest parameter slot of branches(I)I.
        assertEquals(0, WALAUtils.getMethodParamMaxSlot(CLS + ".branches(I)I", ctx));
    }

    @Test
    public void standardLibraryFromTheGivenJREDirectory() throws Exception {
        // The jmods folder under java.home holds the standard library. The assert message names
        // the path it looked for.
        File jmods = new File(System.getProperty("java.home"), "jmods");
        assertTrue(jmods.isDirectory(), "the JDK's jmods folder is needed: " + jmods);

        Configuration cfg = SampleContext.config();
        cfg.optionalDirWithJRE = jmods.getPath();
        cfg.walaScopeDefLines.add("Application,Java,binaryDir,target/classes");
        // Only initLibrary runs here, without the call-graph step, so the test checks class and
        // method lookups only.
        StaticAnalysisContext ctx = WALAUtils.initLibrary(cfg);

        assertNotNull(WALAUtils.findClass("java.lang.String", ctx));
        assertNotNull(WALAUtils.findClass("cz.cuni.mff.d3s.manta.wala.WALAUtils", ctx));
        assertNotNull(WALAUtils.findMethod(CLS + ".main([Ljava/lang/String;)V", ctx));
    }

}
