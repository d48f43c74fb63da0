/*
 * Runs the ExecutionSimulator over single methods of the sample class with a visitor that renders
 * the callbacks as text, then checks that text for the expected stores, field and array accesses,
 * calls, returns and branch merges. Each run builds a new context and a new visitor, so no state
 * is carried from one method to the next. Loads and scope ends are not recorded, so the checked
 * events come only from the other callbacks, in the order they were fired.
 */
package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wala.classLoader.IBytecodeMethod;

import cz.cuni.mff.d3s.manta.common.ProgramPoint;
import cz.cuni.mff.d3s.manta.sample.SampleContext;
import cz.cuni.mff.d3s.manta.wala.StaticAnalysisContext;
import cz.cuni.mff.d3s.manta.wala.WALAUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class ExecutionSimulatorTest {

    private static final String CLS = SampleContext.CLS;

    /**
     * Records the callbacks as text.
     */
    static class Recorder implements ExecutionVisitor {
        List<String> events = new ArrayList<String>();
        List<Set<Integer>> merges = new ArrayList<Set<Integer>>();

        public void visitArrayLoadInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType) {
            events.add("aload " + arrayObj + "[" + elementIndex + "] : " + arrayClassName);
        }
        public void visitArrayStoreInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType, Expression newValue) {
            events.add("astore " + arrayObj + "[" + elementIndex + "] = " + newValue);
        }
        public void visitGetInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic) {
            events.add("get " + obj + "." + fieldName);
        }
        public void visitPutInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic, Expression newValue) {
            events.add("put " + obj + "." + fieldName + " = " + newValue);
        }
        public void visitInvokeInsn(ProgramPoint pp, String methodSig, boolean isStaticCall, boolean isInterfaceCall, boolean isAbstractCall, Expression obj, List<Expression> arguments, ReturnValueExpression retValue) {
            events.add("invoke " + methodSig + " on " + obj + (isAbstractCall ? " abstract" : ""));
        }
        public void visitLoadInsn(ProgramPoint pp, LocalVarExpression localVar) {
        }
        public void visitNewInsn(ProgramPoint pp, NewObjectExpression newObj) {
            // Uses only the class name, so the expected text does not depend on the allocation
            // position.
            events.add("new " + newObj.className.getAsString());
        }
        public void visitReturnInsn(ProgramPoint pp, Expression retValue) {
            events.add("return " + retValue);
        }
        public void visitStoreInsn(ProgramPoint pp, LocalVarExpression localVar, Expression newValue) {
            // A new object is printed as "new " plus its class name instead of its own string
            // form, which would add the allocation point; any other value uses its string form,
            // such as "h.ref".
            String value = (newValue instanceof NewObjectExpression) ? "new " + ((NewObjectExpression) newValue).className : newValue.toString();
            events.add("store " + localVar + " : " + localVar.varType + " = " + value);
        }
        public void visitLocalVarScopeEnd(ProgramPoint pp, Set<LocalVarExpression> leavingVars) {
        }
        public void visitNewActiveBranch(int oldBranchID, int newBranchID, Set<Integer> mergedBranchIDs) {
            merges.add(mergedBranchIDs);
        }
    }

    /**
     * The found method is cast to a bytecode method, so a signature that does not resolve to one
     * fails with a ClassCastException.
     */
    private static Recorder interpret(String mthNameDesc) throws Exception {
        StaticAnalysisContext ctx = SampleContext.context();
        IBytecodeMethod mth = (IBytecodeMethod) WALAUtils.findMethod(CLS + "." + mthNameDesc, ctx);
        Recorder rec = new Recorder();
        InterpretationContext iptCtx = new InterpretationContext();
        iptCtx.reset();
        ExecutionSimulator.processMethod(mth, iptCtx, rec, SampleContext.sharedConfig(), ctx);
        return rec;
    }

    @Test
    public void fieldAndArrayAccessesAreExpressionsOverLocalVariables() throws Exception {
        List<String> events = interpret("fieldStoreLoad()Ljava/lang/Object;").events;
        // The declared type in the event comes from the stored variable's varType, here the Holder
        // class.
        assertTrue(events.contains("store h : " + CLS + "$Holder = new " + CLS + "$Holder"), events.toString());
        assertTrue(events.contains("put h.ref = o"), events.toString());
        assertTrue(events.contains("store p : java.lang.Object = h.ref"), events.toString());
        // The last callback is the return, and it returns the local variable p rather than the
        // field access it was loaded from.
        assertEquals("return p", events.get(events.size() - 1));

        events = interpret("arrayStoreLoad()Ljava/lang/Object;").events;
        assertTrue(events.contains("store arr : java.lang.Object[] = new java.lang.Object[]"), events.toString());
        assertTrue(events.contains("astore arr[1] = o"), events.toString());
        // The array load reports the array's own class name, java.lang.Object[], after the colon.
        assertTrue(events.contains("aload arr[1] : java.lang.Object[]"), events.toString());
        assertTrue(events.contains("store q : java.lang.Object = arr[1]"), events.toString());
    }

    @Test
    public void eachBranchKeepsItsOwnStackAndTheBranchesMerge() throws Exception {
        Recorder rec = interpret("branches(I)I");
        List<String> events = rec.events;
        // the 'else' branch, entered by the jump, stores its own new object
        assertTrue(events.contains("store sh : " + CLS + "$Square = new " + CLS + "$Square"), events.toString());
        assertTrue(events.contains("store sh : " + CLS + "$Triangle = new " + CLS + "$Triangle"), events.toString());
        // The call on sh is reported as abstract because Shape.corners() has no body in the sample
        // class.
        assertTrue(events.contains("invoke " + CLS + "$Shape.corners()I on sh abstract"), events.toString());
        // Only the start of the return value's text is fixed, so whatever follows the callee
        // signature is not checked.
        assertTrue(events.get(events.size() - 1).startsWith("return retval <" + CLS + "$Shape.corners()I"), events.toString());

        // the two branches join before the call
        boolean joined = false;
        // The two branches of the if and else are expected to join before the call, so at least
        // one merge must name exactly two branch IDs.
        for (Set<Integer> merged : rec.merges) {
            joined |= merged.size() == 2;
        }
        assertTrue(joined, rec.merges.toString());
    }

    @Test
    public void exceptionHandlerStartsWithTheCaughtException() throws Exception {
        List<String> events = interpret("caught()Ljava/lang/Object;").events;
        // The handler is expected to start with the caught exception as a new object of the catch
        // type, stored into e and then copied into x.
        assertTrue(events.contains("store e : java.lang.IllegalStateException = new java.lang.IllegalStateException"), events.toString());
        assertTrue(events.contains("store x : java.lang.IllegalStateException = e"), events.toString());
        assertEquals("return x", events.get(events.size() - 1));
    }

}
