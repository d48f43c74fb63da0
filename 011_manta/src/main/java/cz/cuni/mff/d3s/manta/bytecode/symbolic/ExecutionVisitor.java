package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import cz.cuni.mff.d3s.manta.common.ProgramPoint;

import java.util.List;
import java.util.Set;

/**
 * Callbacks fired by the ExecutionSimulator on the interesting instructions of a symbolically interpreted method.
 * Every callback gets the program point of the instruction and the symbolic expressions of its operands.
 *
 */
public interface ExecutionVisitor {

    void visitArrayLoadInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType);

    void visitArrayStoreInsn(ProgramPoint pp, Expression arrayObj, String arrayClassName, Expression elementIndex, String elementType, Expression newValue);

    /**
     * For a static field, obj is the ClassNameExpression of the owner class.
     */
    void visitGetInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic);

    void visitPutInsn(ProgramPoint pp, Expression obj, String className, String fieldName, String fieldType, boolean isStatic, Expression newValue);

    /**
     * For a static call, obj is null. The arguments exclude the receiver; retValue is null for a void method.
     */
    void visitInvokeInsn(ProgramPoint pp, String methodSig, boolean isStaticCall, boolean isInterfaceCall, boolean isAbstractCall, Expression obj, List<Expression> arguments, ReturnValueExpression retValue) throws Exception;

    void visitLoadInsn(ProgramPoint pp, LocalVarExpression localVar);

    void visitNewInsn(ProgramPoint pp, NewObjectExpression newObj);

    /**
     * retValue is null for a return from a void method.
     */
    void visitReturnInsn(ProgramPoint pp, Expression retValue);

    void visitStoreInsn(ProgramPoint pp, LocalVarExpression localVar, Expression newValue);

    /**
     * The given variables went out of scope before the instruction at pp (or at the end of the method).
     */
    void visitLocalVarScopeEnd(ProgramPoint pp, Set<LocalVarExpression> leavingVars);

    /**
     * The interpretation continues on a new control flow branch. The merged branches are those whose control flow
     * joins at the start of the new branch.
     */
    void visitNewActiveBranch(int oldBranchID, int newBranchID, Set<Integer> mergedBranchIDs);

}
