/*
 * Runs the symbolic aliasing analysis once over the methods declared by the sample class, then
 * checks the alias sets it reports for local variables, field and array accesses, call return
 * values and objects created on two branches. All tests read the one static analysis built in the
 * BeforeAll method and do not change it, so they can run in any order. Expected expressions are
 * built fresh and matched by equals, so a local variable must carry the same method signature,
 * slot and name as the interpreted one; its type is not compared.
 */
package cz.cuni.mff.d3s.manta.analysis;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wala.classLoader.IMethod;

import cz.cuni.mff.d3s.manta.bytecode.symbolic.ArrayAccessExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ClassNameExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ConstantExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.Expression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.FieldAccessExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.LocalVarExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.NewObjectExpression;
import cz.cuni.mff.d3s.manta.bytecode.symbolic.ReturnValueExpression;
import cz.cuni.mff.d3s.manta.common.ProgramPoint;
import cz.cuni.mff.d3s.manta.sample.SampleContext;
import cz.cuni.mff.d3s.manta.wala.StaticAnalysisContext;
import cz.cuni.mff.d3s.manta.wala.WALAUtils;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class SymbolicAliasingAnalysisTest {

    private static final String CLS = SampleContext.CLS;

    private static SymbolicAliasingAnalysis analysis;

    /**
     * Collects the signature of every method WALA lists as declared by the sample class, so
     * aliases of every sample method are available to each test.
     */
    @BeforeAll
    public static void analyze() throws Exception {
        StaticAnalysisContext ctx = SampleContext.context();
        Set<String> mthSigs = new HashSet<String>();
        for (IMethod mth : WALAUtils.findClass(CLS, ctx).getDeclaredMethods()) {
            mthSigs.add(mth.getSignature());
        }
        analysis = new SymbolicAliasingAnalysis(SampleContext.sharedConfig(), ctx);
        analysis.analyzeProgram(mthSigs);
    }

    /**
     * Integer.MAX_VALUE lies past any bytecode position of the method, so the query concerns the
     * state after all of its instructions.
     */
    private static ProgramPoint endOf(String mthSig) {
        return new ProgramPoint(mthSig, Integer.MAX_VALUE);
    }

    @Test
    public void fieldStoreThenLoad() {
        String sig = CLS + ".fieldStoreLoad()Ljava/lang/Object;";
        // The sample method is static, so its locals start at slot 0, giving h, o and p the slots
        // 0, 1 and 2 in declaration order.
        LocalVarExpression h = new LocalVarExpression(sig, 0, "h", CLS + "$Holder");
        LocalVarExpression o = new LocalVarExpression(sig, 1, "o", "java.lang.Object");
        LocalVarExpression p = new LocalVarExpression(sig, 2, "p", "java.lang.Object");
        FieldAccessExpression hRef = new FieldAccessExpression(h, CLS + "$Holder", "ref", "java.lang.Object", false);

        Set<Expression> aliases = analysis.getAliasesForExpression(endOf(sig), o);
        assertTrue(aliases.contains(hRef), aliases.toString());
        // p aliases o only transitively, through h.ref
        assertTrue(aliases.contains(p), aliases.toString());
        assertTrue(analysis.getAliasesForExpression(endOf(sig), p).contains(o));

        // before the field is stored, o aliases only the new object
        ProgramPoint beforePut = new ProgramPoint(sig, 17);
        // After the new object is stored, o already has aliases at this point, but the field
        // access h.ref is not yet among them.
        assertFalse(analysis.getAliasesForExpression(beforePut, o).contains(hRef));
        assertTrue(analysis.definesAliasesForExpression(beforePut, o));
        // At position 0 no store to o has happened, so the analysis is expected to define no
        // aliases for it there.
        assertFalse(analysis.definesAliasesForExpression(new ProgramPoint(sig, 0), o));
    }

    @Test
    public void arrayStoreThenLoad() {
        String sig = CLS + ".arrayStoreLoad()Ljava/lang/Object;";
        LocalVarExpression arr = new LocalVarExpression(sig, 0, "arr", "java.lang.Object[]");
        LocalVarExpression o = new LocalVarExpression(sig, 1, "o", "java.lang.Object");
        LocalVarExpression q = new LocalVarExpression(sig, 2, "q", "java.lang.Object");
        // The index is the constant 1, as written in arr[1], and the element type matches the
        // array's component type.
        ArrayAccessExpression element = new ArrayAccessExpression(arr, "java.lang.Object[]",
                new ConstantExpression(Integer.valueOf(1)), "java.lang.Object");

        Set<Expression> aliases = analysis.getAliasesForExpression(endOf(sig), q);
        assertTrue(aliases.contains(element), aliases.toString());
        assertTrue(aliases.contains(o), aliases.toString());
    }

    @Test
    public void returnValueOfACall() {
        String sig = CLS + ".callResult()Ljava/lang/Object;";
        LocalVarExpression r = new LocalVarExpression(sig, 0, "r", "java.lang.Object");
        LocalVarExpression s = new LocalVarExpression(sig, 1, "s", "java.lang.Object");
        // The call to make() is the first instruction of callResult, so the return value is
        // identified by the callee signature and position 0.
        ReturnValueExpression made = new ReturnValueExpression(CLS + ".make()Ljava/lang/Object;", new ProgramPoint(sig, 0));

        // The alias relation is checked in both directions, from the return value to s and from s
        // back to it.
        assertTrue(analysis.getAliasesForExpression(endOf(sig), made).contains(s));
        Set<Expression> aliases = analysis.getAliasesForExpression(endOf(sig), s);
        assertTrue(aliases.contains(made) && aliases.contains(r), aliases.toString());
        // the aliases of one method are not seen in another
        assertTrue(analysis.getAliasesForExpression(endOf(CLS + ".make()Ljava/lang/Object;"), s).isEmpty());
    }

    @Test
    public void bothBranchesAfterTheJoin() {
        String sig = CLS + ".branches(I)I";
        LocalVarExpression sh = new LocalVarExpression(sig, 1, "sh", CLS + "$Shape");
        // Each allocation is told apart by its class and its position in the bytecode of
        // branches(I)I; both must match the interpreted new instructions.
        NewObjectExpression square = new NewObjectExpression(new ClassNameExpression(CLS + "$Square"), new ProgramPoint(sig, 4));
        NewObjectExpression triangle = new NewObjectExpression(new ClassNameExpression(CLS + "$Triangle"), new ProgramPoint(sig, 15));

        // javac splits the range of sh around the goto of the then branch
        Set<Expression> aliases = analysis.getAliasesForExpression(endOf(sig), sh);
        assertTrue(aliases.contains(square) && aliases.contains(triangle), aliases.toString());
    }

}
