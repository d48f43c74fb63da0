/*
 * Runs one forward pass over a method's instruction array. processMethod first seeds the context
 * with the parameter variables and builds a map from each handler start to its caught type. Then,
 * for each instruction in index order, it may open a new branch (startNewBranch), reports
 * variables whose table range has ended (endLocalVarScopes), applies the instruction to the
 * expression stack (interpretInstruction), and records the stack for each forward jump. All of
 * this state lives in the InterpretationContext that is passed in, and processMethod clears only
 * the variable map, at the end. Visitor callbacks arrive in instruction order.
 */
package cz.cuni.mff.d3s.manta.bytecode.symbolic;

import com.ibm.wala.classLoader.IBytecodeMethod;
import com.ibm.wala.shrike.shrikeBT.ArrayLengthInstruction;
import com.ibm.wala.shrike.shrikeBT.CheckCastInstruction;
import com.ibm.wala.shrike.shrikeBT.ConstantInstruction;
import com.ibm.wala.shrike.shrikeBT.DupInstruction;
import com.ibm.wala.shrike.shrikeBT.ExceptionHandler;
import com.ibm.wala.shrike.shrikeBT.IArrayLoadInstruction;
import com.ibm.wala.shrike.shrikeBT.IArrayStoreInstruction;
import com.ibm.wala.shrike.shrikeBT.IBinaryOpInstruction;
import com.ibm.wala.shrike.shrikeBT.IComparisonInstruction;
import com.ibm.wala.shrike.shrikeBT.IConversionInstruction;
import com.ibm.wala.shrike.shrikeBT.IGetInstruction;
import com.ibm.wala.shrike.shrikeBT.IInstanceofInstruction;
import com.ibm.wala.shrike.shrikeBT.IInstruction;
import com.ibm.wala.shrike.shrikeBT.IInvokeInstruction;
import com.ibm.wala.shrike.shrikeBT.ILoadInstruction;
import com.ibm.wala.shrike.shrikeBT.IPutInstruction;
import com.ibm.wala.shrike.shrikeBT.IShiftInstruction;
import com.ibm.wala.shrike.shrikeBT.IStoreInstruction;
import com.ibm.wala.shrike.shrikeBT.IUnaryOpInstruction;
import com.ibm.wala.shrike.shrikeBT.InvokeDynamicInstruction;
import com.ibm.wala.shrike.shrikeBT.NewInstruction;
import com.ibm.wala.shrike.shrikeBT.ReturnInstruction;
import com.ibm.wala.shrike.shrikeBT.SwapInstruction;
import com.ibm.wala.types.TypeReference;

import cz.cuni.mff.d3s.manta.Configuration;
import cz.cuni.mff.d3s.manta.Utils;
import cz.cuni.mff.d3s.manta.common.ProgramPoint;
import cz.cuni.mff.d3s.manta.wala.StaticAnalysisContext;
import cz.cuni.mff.d3s.manta.wala.WALAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Symbolic interpreter of a single bytecode method. It walks the method's Shrike instructions in their order,
 * keeps a stack of symbolic expressions (local variables, field and array accesses over them, constants, new objects,
 * return values of calls, arithmetic), and fires the visitor callbacks on the instructions that read or write memory,
 * call methods or allocate objects.
 *
 * Control flow: every jump records the expression stack it brings to its target, and every instruction that is a
 * jump target, an exception handler or follows a jump starts a new branch. A branch continues with the stack of the
 * fall-through path, or else with the first stack recorded for it; an exception handler starts with the caught
 * exception alone. Each instruction is interpreted once, so loops are not iterated.
 *
 */
public class ExecutionSimulator {

    /**
     * Symbolically interprets the given method.
     *
     * @param mth bytecode method to interpret
     * @param iptCtx interpretation state (reset)
     * @param execVisitor visitor that receives the callbacks
     * @param config configuration object
     * @param staCtx static analysis context (used to resolve the called methods)
     * @throws Exception in case of an error, including one thrown by the visitor
     */
    public static void processMethod(IBytecodeMethod mth, InterpretationContext iptCtx, ExecutionVisitor execVisitor,
            Configuration config, StaticAnalysisContext staCtx) throws Exception {

        Object[] insns = mth.getInstructions();
        // With no instructions nothing is reported, not even the scope end of the parameters.
        if (insns == null || insns.length == 0) {
            return;
        }

        String mthSig = mth.getSignature();

        // the start of each exception handler, with the (plain) name of the exception it catches
        ExceptionHandler[][] handlers = mth.getHandlers();
        // Keys are instruction indices, the same indices as the loop counter below, so the lookup
        // at each instruction is a plain map probe.
        Map<Integer, String> handlerIndex2CatchClass = new HashMap<Integer, String>();
        for (int i = 0; i < handlers.length; i++) {
            for (ExceptionHandler eh : handlers[i]) {
                // A null catch class marks a catch-all handler (as used for finally), which is
                // modelled as catching Throwable.
                String catchCls = (eh.getCatchClass() == null) ? "java.lang.Throwable" : toPlainTypeName(eh.getCatchClass());
                // When several entries share one handler start, the first type seen is kept.
                if (!handlerIndex2CatchClass.containsKey(eh.getHandler())) {
                    handlerIndex2CatchClass.put(eh.getHandler(), catchCls);
                }
            }
        }

        // the parameters (including 'this') are in scope from the start
        int slot = 0;
        // Slot numbers advance by the size of each parameter. For example, in a static m(long a,
        // int b), a is in slot 0 and b is in slot 2.
        for (int p = 0; p < mth.getNumberOfParameters(); p++) {
            TypeReference paramType = mth.getParameterType(p);
            // The name is looked up at bytecode position 0, where the parameters are in scope.
            String name = mth.getLocalVariableName(0, slot);
            if (name != null) {
                // Only slots named by the table are later checked for scope ends; fallback names
                // stay until the slot is reused or the method ends.
                iptCtx.slotsWithTableNames.add(slot);
            }
            else {
                name = (p == 0 && !mth.isStatic()) ? "this" : "local" + slot;
            }
            String typeName = WALAUtils.getTypeNameStr(paramType, staCtx);
            // Parameters enter the variable map without any visitor callback.
            iptCtx.slot2LocalVar.put(slot, new LocalVarExpression(mthSig, slot, name, typeName));
            slot += (paramType == TypeReference.Long || paramType == TypeReference.Double) ? 2 : 1;
        }

        boolean prevFallsThrough = true;
        boolean prevBranches = false;
        // Kept after the loop so that the final scope-end report uses the position of the last
        // instruction.
        ProgramPoint pp = null;

        for (int i = 0; i < insns.length; i++) {
            IInstruction insn = (IInstruction) insns[i];
            iptCtx.curInsnIndex = i;
            iptCtx.nextInsnIndex = i + 1;
            // A ProgramPoint holds the bytecode offset, not the instruction index; the local
            // variable table is queried by offset.
            pp = new ProgramPoint(mthSig, mth.getBytecodeIndex(i));

            // A branch starts after an instruction that cannot fall through (goto, return, throw),
            // after any jump (its fall-through successor), at a recorded jump target, and at a
            // handler start. For example, after 'ifeq' at index 5, index 6 starts a new branch
            // that keeps the current stack.
            if (i > 0 && (!prevFallsThrough || prevBranches || iptCtx.insnIndex2IncomingBranchIDs.containsKey(i)
                    || handlerIndex2CatchClass.containsKey(i))) {
                startNewBranch(i, prevFallsThrough, handlerIndex2CatchClass.get(i), pp, iptCtx, execVisitor);
            }

            // Runs before interpretation, so scope ends are reported before this instruction's own
            // callbacks.
            endLocalVarScopes(mth, pp, iptCtx, execVisitor);

            // the handlers protecting this instruction can be reached from the current branch
            for (ExceptionHandler eh : handlers[i]) {
                // Adds the current branch ID as an incoming branch of each protecting handler, so
                // a handler's branch lists every branch of its range that lies before it.
                addIncomingBranch(eh.getHandler(), i, iptCtx);
            }

            interpretInstruction(mth, insn, insns, pp, iptCtx, execVisitor, staCtx);

            // the (forward) jumps carry the current stack to their targets
            int[] targets = insn.getBranchTargets();
            // Targets at or before the current index have already been interpreted, so recording a
            // stack there would have no effect.
            if (targets != null) {
                for (int tgt : targets) {
                    if (tgt <= i) {
                        continue;
                    }
                    ControlFlowBranchData bd = iptCtx.insnIndex2BranchData.get(tgt);
                    // One record per target; further jumps to the same target append their stacks
                    // to it.
                    if (bd == null) {
                        bd = new ControlFlowBranchData();
                        bd.resumeInsnIndex = tgt;
                        iptCtx.insnIndex2BranchData.put(tgt, bd);
                    }
                    // These are overwritten by each later jump to the same target, so they
                    // describe the last jump seen.
                    bd.curInsnIndex = i;
                    bd.nextInsnIndex = i + 1;
                    // A copy, because the live stack keeps changing as interpretation continues.
                    bd.fullExprStacks.add(new LinkedList<Expression>(iptCtx.exprStack));
                    addIncomingBranch(tgt, i, iptCtx);
                }
            }
            prevFallsThrough = insn.isFallThrough();
            prevBranches = (targets != null && targets.length > 0);
        }

        // at the end of the method all variables go out of scope
        if (!iptCtx.slot2LocalVar.isEmpty()) {
            // Reports every variable still mapped, parameters included, in a single callback.
            Set<LocalVarExpression> leavingVars = new HashSet<LocalVarExpression>(iptCtx.slot2LocalVar.values());
            iptCtx.slot2LocalVar.clear();
            execVisitor.visitLocalVarScopeEnd(pp, leavingVars);
        }
    }

    // -- Private implementation ----------------------------

    private static void addIncomingBranch(int tgtIndex, int srcIndex, InterpretationContext iptCtx) {
        // A backward source cannot affect a target that has already been passed.
        if (tgtIndex <= srcIndex) {
            return;
        }
        Set<Integer> incoming = iptCtx.insnIndex2IncomingBranchIDs.get(tgtIndex);
        if (incoming == null) {
            incoming = new HashSet<Integer>();
            iptCtx.insnIndex2IncomingBranchIDs.put(tgtIndex, incoming);
        }
        incoming.add(iptCtx.curBranchID);
    }

    /**
     * Makes a new branch active at the given instruction and sets its expression stack.
     */
    private static void startNewBranch(int insnIndex, boolean fallsThrough, String catchClass, ProgramPoint pp,
            InterpretationContext iptCtx, ExecutionVisitor execVisitor) {

        // The incoming IDs and the branch data are removed here, so each is used exactly once.
        Set<Integer> mergedBranchIDs = new HashSet<Integer>();
        Set<Integer> incoming = iptCtx.insnIndex2IncomingBranchIDs.remove(insnIndex);
        if (incoming != null) {
            mergedBranchIDs.addAll(incoming);
        }
        ControlFlowBranchData bd = iptCtx.insnIndex2BranchData.remove(insnIndex);

        // At a handler start, the stack of the preceding code is dropped and only the recorded
        // incoming branches are merged.
        if (catchClass != null) {
            // the handler starts with the caught exception alone
            iptCtx.exprStack = new LinkedList<Expression>();
            iptCtx.exprStack.push(new NewObjectExpression(new ClassNameExpression(catchClass), pp));
        }
        else if (fallsThrough) {
            // On fall-through the live stack stays. It is also appended to the recorded stacks and
            // selected as current; for example, two jump stacks plus this one give curStackNum 2.
            mergedBranchIDs.add(iptCtx.curBranchID);
            if (bd != null) {
                bd.fullExprStacks.add(new LinkedList<Expression>(iptCtx.exprStack));
                bd.curStackNum = bd.fullExprStacks.size() - 1;
            }
        }
        else if (bd != null && !bd.fullExprStacks.isEmpty()) {
            // Without fall-through the first recorded jump stack is used, and it is copied so that
            // the record itself stays unchanged.
            bd.curStackNum = 0;
            iptCtx.exprStack = new LinkedList<Expression>(bd.fullExprStacks.get(bd.curStackNum));
        }
        else {
            // reached only by a backward jump, or dead code
            iptCtx.exprStack = new LinkedList<Expression>();
        }

        // Branch IDs only grow, so each branch gets a unique ID. The visitor receives the old ID,
        // the new ID and the merged set before the switch.
        int newBranchID = ++iptCtx.maxBranchID;
        execVisitor.visitNewActiveBranch(iptCtx.curBranchID, newBranchID, mergedBranchIDs);
        iptCtx.curBranchID = newBranchID;
    }

    /**
     * Reports the variables (named by the local variable table) whose scope does not cover the given point.
     */
    private static void endLocalVarScopes(IBytecodeMethod mth, ProgramPoint pp, InterpretationContext iptCtx,
            ExecutionVisitor execVisitor) throws Exception {

        Set<LocalVarExpression> leavingVars = new HashSet<LocalVarExpression>();
        Iterator<Map.Entry<Integer, LocalVarExpression>> lvIt = iptCtx.slot2LocalVar.entrySet().iterator();
        while (lvIt.hasNext()) {
            Map.Entry<Integer, LocalVarExpression> me = lvIt.next();
            int slot = me.getKey();
            // Fallback-named slots are skipped because the table has nothing to compare them with.
            if (!iptCtx.slotsWithTableNames.contains(slot)) {
                continue;
            }
            String name = mth.getLocalVariableName(pp.insnPos, slot);
            // A null or different name at this offset means that the recorded variable is no
            // longer in range here.
            if (!me.getValue().varName.equals(name)) {
                // The entry is dropped even when the name reappears later, so the next load or
                // store declares a fresh variable with the same name.
                lvIt.remove();
                iptCtx.slotsWithTableNames.remove(slot);
                // a gap in the range (javac splits it around a jump) is no scope end if the slot next carries the same name
                for (int k = iptCtx.curInsnIndex + 1; name == null && k < mth.getInstructions().length; k++) {
                    name = mth.getLocalVariableName(mth.getBytecodeIndex(k), slot);
                }
                // A different name found ahead means that the slot is reused, which counts as a
                // real scope end.
                if (!me.getValue().varName.equals(name)) {
                    leavingVars.add(me.getValue());
                }
            }
        }
        if (!leavingVars.isEmpty()) {
            execVisitor.visitLocalVarScopeEnd(pp, leavingVars);
        }
    }

    private static void interpretInstruction(IBytecodeMethod mth, IInstruction insn, Object[] insns, ProgramPoint pp,
            InterpretationContext iptCtx, ExecutionVisitor execVisitor, StaticAnalysisContext staCtx) throws Exception {

        String mthSig = pp.methodSig;

        if (insn instanceof ConstantInstruction) {
            Object value = ((ConstantInstruction) insn).getValue();
            // A class literal becomes a ClassNameExpression held inside the constant, so its value
            // is a type name rather than a Shrike token.
            if (value instanceof ConstantInstruction.ClassToken) {
                value = new ClassNameExpression(toPlainTypeName(((ConstantInstruction.ClassToken) value).getTypeName()));
            }
            push(iptCtx, new ConstantExpression(value));
        }
        else if (insn instanceof ILoadInstruction) {
            ILoadInstruction loadInsn = (ILoadInstruction) insn;
            int slot = loadInsn.getVarIndex();
            LocalVarExpression localVar = iptCtx.slot2LocalVar.get(slot);
            if (localVar == null) {
                // not stored before in the instruction order (e.g., stored later in a loop body)
                localVar = declareLocalVar(mth, slot, pp.insnPos, toPlainTypeName(loadInsn.getType()), iptCtx);
            }
            // The visitor sees the variable before it is pushed.
            execVisitor.visitLoadInsn(pp, localVar);
            push(iptCtx, localVar);
        }
        else if (insn instanceof IStoreInstruction) {
            IStoreInstruction storeInsn = (IStoreInstruction) insn;
            Expression newValue = pop(iptCtx);
            int slot = storeInsn.getVarIndex();

            // the variable's scope starts at the next instruction
            int scopePos = (iptCtx.nextInsnIndex < insns.length) ? mth.getBytecodeIndex(iptCtx.nextInsnIndex) : pp.insnPos;
            String name = mth.getLocalVariableName(scopePos, slot);
            LocalVarExpression localVar = iptCtx.slot2LocalVar.get(slot);

            // A new variable is declared when the slot is unseen, or when the table names a
            // different variable there; a null name keeps the existing variable.
            if (localVar == null || (name != null && !name.equals(localVar.varName))) {
                if (localVar != null) {
                    // the slot is reused by another variable
                    Set<LocalVarExpression> leavingVars = new HashSet<LocalVarExpression>();
                    leavingVars.add(localVar);
                    iptCtx.slot2LocalVar.remove(slot);
                    // The old variable is reported before the new one is declared, so the visitor
                    // never sees two variables in one slot at once.
                    execVisitor.visitLocalVarScopeEnd(pp, leavingVars);
                }
                String typeName = toPlainTypeName(storeInsn.getType());
                // For reference stores, the type of the stored access expression, where it is
                // known, replaces the instruction's type name.
                if (!Utils.isPrimitiveType(typeName) && ExpressionUtils.getAccessExprTypeName(newValue) != null) {
                    typeName = ExpressionUtils.getAccessExprTypeName(newValue);
                }
                localVar = declareLocalVar(mth, slot, scopePos, typeName, iptCtx);
            }
            // Called after any declaration, so the visitor always receives the variable that is
            // now in the slot.
            execVisitor.visitStoreInsn(pp, localVar, newValue);
        }
        else if (insn instanceof IGetInstruction) {
            IGetInstruction getInsn = (IGetInstruction) insn;
            String className = toPlainTypeName(getInsn.getClassType());
            String fieldType = toPlainTypeName(getInsn.getFieldType());
            // A static field has no receiver on the stack, so the class itself stands as the
            // target.
            Expression obj = getInsn.isStatic() ? new ClassNameExpression(className) : pop(iptCtx);
            execVisitor.visitGetInsn(pp, obj, className, getInsn.getFieldName(), fieldType, getInsn.isStatic());
            push(iptCtx, new FieldAccessExpression(obj, className, getInsn.getFieldName(), fieldType, getInsn.isStatic()));
        }
        else if (insn instanceof IPutInstruction) {
            IPutInstruction putInsn = (IPutInstruction) insn;
            String className = toPlainTypeName(putInsn.getClassType());
            String fieldType = toPlainTypeName(putInsn.getFieldType());
            // The value is on top and the receiver is below it, so the pop order matters.
            Expression newValue = pop(iptCtx);
            Expression obj = putInsn.isStatic() ? new ClassNameExpression(className) : pop(iptCtx);
            execVisitor.visitPutInsn(pp, obj, className, putInsn.getFieldName(), fieldType, putInsn.isStatic(), newValue);
        }
        else if (insn instanceof IArrayLoadInstruction) {
            // The index is on top of the array reference.
            Expression elementIndex = pop(iptCtx);
            Expression arrayObj = pop(iptCtx);
            String arrayClassName = getArrayClassName(arrayObj, ((IArrayLoadInstruction) insn).getType());
            String elementType = Utils.getElementTypeFromArrayTypeName(arrayClassName);
            execVisitor.visitArrayLoadInsn(pp, arrayObj, arrayClassName, elementIndex, elementType);
            push(iptCtx, new ArrayAccessExpression(arrayObj, arrayClassName, elementIndex, elementType));
        }
        else if (insn instanceof IArrayStoreInstruction) {
            // The stack holds array, index and value, with the value on top.
            Expression newValue = pop(iptCtx);
            Expression elementIndex = pop(iptCtx);
            Expression arrayObj = pop(iptCtx);
            String arrayClassName = getArrayClassName(arrayObj, ((IArrayStoreInstruction) insn).getType());
            String elementType = Utils.getElementTypeFromArrayTypeName(arrayClassName);
            execVisitor.visitArrayStoreInsn(pp, arrayObj, arrayClassName, elementIndex, elementType, newValue);
        }
        else if (insn instanceof IInvokeInstruction) {
            IInvokeInstruction invokeInsn = (IInvokeInstruction) insn;
            // invokedynamic has no receiver, so it is handled like a static call.
            boolean isStaticCall = (insn instanceof InvokeDynamicInstruction)
                    || (invokeInsn.getInvocationCode() == IInvokeInstruction.Dispatch.STATIC);
            boolean isInterfaceCall = (invokeInsn.getInvocationCode() == IInvokeInstruction.Dispatch.INTERFACE);

            // The popped count includes the receiver. For obj.m(a, b) the count is 3, so argCount
            // is 2: b then a are popped, addFirst restores [a, b], and obj comes last.
            int argCount = insn.getPoppedCount() - (isStaticCall ? 0 : 1);
            LinkedList<Expression> arguments = new LinkedList<Expression>();
            for (int k = 0; k < argCount; k++) {
                arguments.addFirst(pop(iptCtx));
            }
            Expression obj = isStaticCall ? null : pop(iptCtx);

            String desc = invokeInsn.getMethodSignature();
            // For example, "pkg.Cls.name(I)V": the plain class name, a dot, the method name and
            // the raw descriptor.
            String calleeSig = toPlainTypeName(invokeInsn.getClassType()) + "." + invokeInsn.getMethodName() + desc;
            boolean isAbstractCall = WALAUtils.isAbstractMethod(calleeSig, staCtx);

            ReturnValueExpression retValue = null;
            // Only non-void calls get a return-value expression, which is then pushed for later
            // uses.
            if (!desc.endsWith(")V")) {
                retValue = new ReturnValueExpression(calleeSig, pp);
            }
            execVisitor.visitInvokeInsn(pp, calleeSig, isStaticCall, isInterfaceCall, isAbstractCall, obj,
                    new ArrayList<Expression>(arguments), retValue);
            if (retValue != null) {
                push(iptCtx, retValue);
            }
        }
        else if (insn instanceof NewInstruction) {
            NewInstruction newInsn = (NewInstruction) insn;
            // array dimensions
            for (int k = 0; k < newInsn.getArrayBoundsCount(); k++) {
                pop(iptCtx);
            }
            // The program point is part of the expression, which lets allocations of the same type
            // be told apart by site.
            NewObjectExpression newObj = new NewObjectExpression(new ClassNameExpression(toPlainTypeName(newInsn.getType())), pp);
            execVisitor.visitNewInsn(pp, newObj);
            push(iptCtx, newObj);
        }
        else if (insn instanceof ReturnInstruction) {
            // A void return pops nothing, and the visitor then receives null.
            Expression retValue = (insn.getPoppedCount() > 0) ? pop(iptCtx) : null;
            execVisitor.visitReturnInsn(pp, retValue);
        }
        else if (insn instanceof DupInstruction) {
            // copies the top 'size' elements below the 'delta' elements under them
            DupInstruction dupInsn = (DupInstruction) insn;
            List<Expression> copied = new ArrayList<Expression>();
            for (int k = 0; k < dupInsn.getSize(); k++) {
                copied.add(pop(iptCtx));
            }
            List<Expression> skipped = new ArrayList<Expression>();
            for (int k = 0; k < dupInsn.getDelta(); k++) {
                skipped.add(pop(iptCtx));
            }
            // Lists are pushed back in reverse so that each group keeps its original order.
            for (int k = copied.size() - 1; k >= 0; k--) {
                push(iptCtx, copied.get(k));
            }
            for (int k = skipped.size() - 1; k >= 0; k--) {
                push(iptCtx, skipped.get(k));
            }
            for (int k = copied.size() - 1; k >= 0; k--) {
                push(iptCtx, copied.get(k));
            }
        }
        else if (insn instanceof SwapInstruction) {
            Expression value1 = pop(iptCtx);
            Expression value2 = pop(iptCtx);
            push(iptCtx, value1);
            push(iptCtx, value2);
        }
        else if (insn instanceof IBinaryOpInstruction) {
            Expression value2 = pop(iptCtx);
            Expression value1 = pop(iptCtx);
            push(iptCtx, new ArithmeticExpression(getOperatorSymbol(((IBinaryOpInstruction) insn).getOperator()), value1, value2));
        }
        else if (insn instanceof IShiftInstruction) {
            Expression value2 = pop(iptCtx);
            Expression value1 = pop(iptCtx);
            push(iptCtx, new ArithmeticExpression(getOperatorSymbol(((IShiftInstruction) insn).getOperator()), value1, value2));
        }
        else if (insn instanceof IUnaryOpInstruction) {
            Expression value = pop(iptCtx);
            // The only unary operation is negation, modelled as 0 minus the value so that it can
            // reuse ArithmeticExpression.
            push(iptCtx, new ArithmeticExpression("-", new ConstantExpression(Integer.valueOf(0)), value));
        }
        else if (insn instanceof IComparisonInstruction) {
            Expression value2 = pop(iptCtx);
            Expression value1 = pop(iptCtx);
            // Three-way comparisons are kept as a "cmp" pair without deciding the result.
            push(iptCtx, new ArithmeticExpression("cmp", value1, value2));
        }
        else if (insn instanceof IInstanceofInstruction) {
            Expression value = pop(iptCtx);
            String typeName = toPlainTypeName(((IInstanceofInstruction) insn).getType());
            push(iptCtx, new ArithmeticExpression("instanceof", value, new ClassNameExpression(typeName)));
        }
        else if (insn instanceof ArrayLengthInstruction) {
            Expression arrayObj = pop(iptCtx);
            // Array length is modelled as an int field "length" of the array. When the array's
            // type is unknown, the element type Object gives "java.lang.Object[]".
            push(iptCtx, new FieldAccessExpression(arrayObj, getArrayClassName(arrayObj, "Ljava/lang/Object;"), "length", "int", false));
        }
        else if ((insn instanceof IConversionInstruction) || (insn instanceof CheckCastInstruction)) {
            // the value stays as it is
        }
        else {
            // branches, switches, throws, monitors and the like only consume values
            for (int k = 0; k < insn.getPoppedCount(); k++) {
                pop(iptCtx);
            }
            // Anything else that pushes a value gets a null constant, so that the stack depth
            // still matches.
            if (insn.getPushedWordSize() > 0) {
                push(iptCtx, new ConstantExpression(null));
            }
        }
    }

    private static LocalVarExpression declareLocalVar(IBytecodeMethod mth, int slot, int scopePos, String typeName,
            InterpretationContext iptCtx) {
        // The name is looked up at the offset given by the caller: the next instruction for a
        // store, or the current one for an unresolved load.
        String name = mth.getLocalVariableName(scopePos, slot);
        if (name != null) {
            iptCtx.slotsWithTableNames.add(slot);
        }
        else {
            name = "local" + slot;
            // Untracking the slot keeps endLocalVarScopes from comparing the fallback name with
            // the table.
            iptCtx.slotsWithTableNames.remove(slot);
        }
        LocalVarExpression localVar = new LocalVarExpression(mth.getSignature(), slot, name, typeName);
        iptCtx.slot2LocalVar.put(slot, localVar);
        return localVar;
    }

    /**
     * The plain array type of the array object where it is known, or else the array of the instruction's element type.
     */
    private static String getArrayClassName(Expression arrayObj, String insnElementType) {
        // A known plain array type from the expression, such as a field's declared type, is more
        // precise than the instruction's element type.
        String typeName = ExpressionUtils.getAccessExprTypeName(arrayObj);
        if (typeName != null && Utils.isPlainArrayTypeName(typeName)) {
            return typeName;
        }
        // Otherwise the instruction's element type is converted and "[]" is appended.
        return toPlainTypeName(insnElementType) + "[]";
    }

    private static String getOperatorSymbol(Object operator) {
        if (operator == IBinaryOpInstruction.Operator.ADD) return "+";
        if (operator == IBinaryOpInstruction.Operator.SUB) return "-";
        if (operator == IBinaryOpInstruction.Operator.MUL) return "*";
        if (operator == IBinaryOpInstruction.Operator.DIV) return "/";
        if (operator == IBinaryOpInstruction.Operator.REM) return "%";
        if (operator == IBinaryOpInstruction.Operator.AND) return "&";
        if (operator == IBinaryOpInstruction.Operator.OR) return "|";
        if (operator == IBinaryOpInstruction.Operator.XOR) return "^";
        if (operator == IShiftInstruction.Operator.SHL) return "<<";
        if (operator == IShiftInstruction.Operator.SHR) return ">>";
        if (operator == IShiftInstruction.Operator.USHR) return ">>>";
        // Operators without a symbol above fall back to their own toString.
        return operator.toString();
    }

    /**
     * Converts a type from the bytecode form ("Ljava/lang/String;", "I", "[I", or "Ljava/lang/String" without the ';'
     * as the class of an invokedynamic) to the plain form.
     */
    private static String toPlainTypeName(String internalTypeName) {
        // This branch handles class names lacking the ';'. For example, "Ljava/lang/String" gives
        // "java/lang/String" after dropping the first character, then "java.lang.String".
        // Single-character, array and ';'-terminated forms go to Utils.
        if (internalTypeName.length() > 1 && !internalTypeName.startsWith("[") && !internalTypeName.endsWith(";")) {
            return internalTypeName.substring(1).replace('/', '.');
        }
        return Utils.getPlainTypeName(internalTypeName);
    }

    private static void push(InterpretationContext iptCtx, Expression expr) {
        iptCtx.exprStack.push(expr);
    }

    private static Expression pop(InterpretationContext iptCtx) {
        if (iptCtx.exprStack.isEmpty()) {
            // the stack is unknown here (a branch entered only by a backward jump)
            return new ConstantExpression(null);
        }
        // The most recent push is on top, matching the JVM operand stack order that the handlers
        // above assume.
        return iptCtx.exprStack.pop();
    }

}
