/*
 * Writes one value into one element of an array-like value, using a write path chosen from the
 * runtime types that have reached this node so far. Each execution evaluates the array child
 * generically, then the index child as an int, then the value child, in that order. The bit field
 * specializationState records which combinations of array and value type have occurred.
 * executeVoid reads those bits and routes to a narrow typed path when only one family is active,
 * or to a generic path that tests every recorded case. Any unmatched input drops to the
 * interpreter, and executeAndSpecialize adds a bit under the node lock and performs the write.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypes;
import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.ReadIndexNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PCharValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

import java.util.concurrent.locks.Lock;

/**
 * Instances are obtained only through create, because the constructor is private; the assign
 * methods that do the real work come from AssignToArrayNode.
 */
@GeneratedBy(AssignToArrayNode.class)
public final class AssignToArrayNodeGen extends AssignToArrayNode {

    /**
     * The three operands are Truffle child nodes, so they take part in node replacement and are
     * treated as constant by the compiler.
     */
    @Child private ExpressionNode arrayNode;
    @Child private ReadIndexNode indexNode;
    @Child private ExpressionNode valueNode;
    /**
     * Bit 0 means nothing has been recorded yet. Bits 1 to 8 each mark one case: int, long,
     * double, char, boolean, PascalString, PCharValue, Object. Bits 9-10, 11-13 and 14-15 hold the
     * implicit-conversion tags for long values, double values and PascalString arrays. The field
     * is compilation-final, so every change must be preceded by an invalidation.
     */
    @CompilerDirectives.CompilationFinal private int specializationState = 0x1;

    private AssignToArrayNodeGen(ExpressionNode arrayNode, ReadIndexNode indexNode, ExpressionNode valueNode) {
        this.arrayNode = arrayNode;
        this.indexNode = indexNode;
        this.valueNode = valueNode;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        // The field is read once so all checks in this call use the same snapshot.
        int state = specializationState;
        // Each mask holds bit 0 and every case bit except the ones a path can serve, so it passes
        // only when no other case is recorded. For example, state 0x2 gives 0x2 & 0x1fd = 0 and
        // takes the int path, while the starting state 0x1 fails every mask and ends in the
        // generic path.
        if ((state & 0x1fd) == 0 /* is-active int(int, int) */) {
            this.executeVoidIntInt(frameValue, state);
            return;
        } else if ((state & 0x1fb) == 0 /* is-active int(int, long) */) {
            this.executeVoidIntLong(frameValue, state);
            return;
        } else if ((state & 0x12f) == 0 /* is-active int(int, char) */) {
            this.executeVoidIntChar(frameValue, state);
            return;
        } else if ((state & 0x1df) == 0 /* is-active int(int, boolean) */) {
            this.executeVoidIntBoolean(frameValue, state);
            return;
        } else if ((state & 0x7) == 0 /* is-active int(int) */) {
            this.executeVoidInt(frameValue, state);
            return;
        } else {
            // Reached with the starting state or with a mix the paths above cannot serve; it tests
            // every recorded case in turn.
            this.executeVoidGeneric(frameValue, state);
            return;
        }
    }

    private void executeVoidIntInt(VirtualFrame frameValue, int state) {
        // The array is read generically on every path, and its Java type picks the element type.
        Object arrayNodeValue_ = this.arrayNode.executeGeneric(frameValue);
        int indexNodeValue_;
        try {
            indexNodeValue_ = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
            executeAndSpecialize(arrayNodeValue_, ex.getResult(), valueNodeValue);
            return;
        }
        int valueNodeValue_;
        try {
            valueNodeValue_ = this.valueNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(arrayNodeValue_, indexNodeValue_, ex.getResult());
            return;
        }
        // The int bit has to be set for this path to be chosen, so only the array type can still
        // differ.
        assert (state & 0x2) != 0 /* is-state_0 int(int, int) */;
        if (arrayNodeValue_ instanceof int[]) {
            int[] arrayNodeValue__ = (int[]) arrayNodeValue_;
            assignInt(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
            return;
        }
        // A new combination will change the compilation-final state, so compiled code is
        // invalidated before executeAndSpecialize records it.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
        return;
    }

    private void executeVoidIntLong(VirtualFrame frameValue, int state) {
        Object arrayNodeValue_ = this.arrayNode.executeGeneric(frameValue);
        int indexNodeValue_;
        // Set to 0 because it is read again at the fallback below, even on the branch that reads
        // the value as a long directly.
        int valueNodeValue_ = 0;
        try {
            indexNodeValue_ = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
            executeAndSpecialize(arrayNodeValue_, ex.getResult(), valueNodeValue);
            return;
        }
        long valueNodeValue__;
        try {
            // Bit 0x400 clear means the long tag never recorded the widened-int form, so the value
            // child is read directly as a long.
            if ((state & 0x401) == 0 /* is-exact_0 long */) {
                valueNodeValue__ = this.valueNode.executeLong(frameValue);
            } else if ((state & 0x201) == 0 /* is-exact_1 int(long) */) {
                valueNodeValue_ = this.valueNode.executeInt(frameValue);
                valueNodeValue__ = PascalTypes.castIntToLong(valueNodeValue_);
            } else {
                Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
                valueNodeValue__ = PascalTypesGen.expectImplicitLong((state & 0x600) >>> 9 /* extract-implicit-long-valueNode */, valueNodeValue);
            }
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(arrayNodeValue_, indexNodeValue_, ex.getResult());
            return;
        }
        assert (state & 0x4) != 0 /* is-state_0 int(int, long) */;
        if (arrayNodeValue_ instanceof long[]) {
            long[] arrayNodeValue__ = (long[]) arrayNodeValue_;
            assignLong(arrayNodeValue__, indexNodeValue_, valueNodeValue__);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // When the value came in as an int, it is passed on boxed as an Integer rather than the
        // widened Long, so respecialization sees the same type the child produced.
        executeAndSpecialize(arrayNodeValue_, indexNodeValue_, (state & 0x201) == 0 /* is-exact_1 int(long) */ ? (Object) Integer.valueOf(valueNodeValue_) : Long.valueOf(valueNodeValue__));
        return;
    }

    private void executeVoidIntChar(VirtualFrame frameValue, int state) {
        Object arrayNodeValue_ = this.arrayNode.executeGeneric(frameValue);
        int indexNodeValue_;
        try {
            indexNodeValue_ = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
            executeAndSpecialize(arrayNodeValue_, ex.getResult(), valueNodeValue);
            return;
        }
        char valueNodeValue_;
        try {
            valueNodeValue_ = this.valueNode.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(arrayNodeValue_, indexNodeValue_, ex.getResult());
            return;
        }
        // Unlike the int, long and boolean paths, this path cannot assert a single bit, because
        // any of the three char cases may be the recorded one. Each case is checked in the order
        // char array, PascalString, PCharValue.
        if ((state & 0x10) != 0 /* is-state_0 int(int, char) */ && arrayNodeValue_ instanceof char[]) {
            char[] arrayNodeValue__ = (char[]) arrayNodeValue_;
            assignChar(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
            return;
        }
        // The PascalString tag in bits 14-15 tells PascalTypesGen which implicit conversion turns
        // the array value into a PascalString.
        if ((state & 0x40) != 0 /* is-state_0 int(int, char) */ && PascalTypesGen.isImplicitPascalString((state & 0xc000) >>> 14 /* extract-implicit-pascalstring-arrayNode */, arrayNodeValue_)) {
            PascalString arrayNodeValue__ = PascalTypesGen.asImplicitPascalString((state & 0xc000) >>> 14 /* extract-implicit-pascalstring-arrayNode */, arrayNodeValue_);
            assignToString(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
            return;
        }
        // A PCharValue target only matches after the two earlier char targets have failed.
        if ((state & 0x80) != 0 /* is-state_0 int(int, char) */ && arrayNodeValue_ instanceof PCharValue) {
            PCharValue arrayNodeValue__ = (PCharValue) arrayNodeValue_;
            assignToPChar(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
        return;
    }

    private void executeVoidIntBoolean(VirtualFrame frameValue, int state) {
        Object arrayNodeValue_ = this.arrayNode.executeGeneric(frameValue);
        int indexNodeValue_;
        try {
            indexNodeValue_ = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
            executeAndSpecialize(arrayNodeValue_, ex.getResult(), valueNodeValue);
            return;
        }
        boolean valueNodeValue_;
        try {
            valueNodeValue_ = this.valueNode.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(arrayNodeValue_, indexNodeValue_, ex.getResult());
            return;
        }
        assert (state & 0x20) != 0 /* is-state_0 int(int, boolean) */;
        if (arrayNodeValue_ instanceof boolean[]) {
            boolean[] arrayNodeValue__ = (boolean[]) arrayNodeValue_;
            assignBoolean(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
        return;
    }

    private void executeVoidInt(VirtualFrame frameValue, int state) {
        Object arrayNodeValue_ = this.arrayNode.executeGeneric(frameValue);
        int indexNodeValue_;
        try {
            indexNodeValue_ = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
            executeAndSpecialize(arrayNodeValue_, ex.getResult(), valueNodeValue);
            return;
        }
        // With no int or long case recorded, the value is boxed, and each case below unboxes it
        // only after the array type matches.
        Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
        // The double tag in bits 11-13 lets an implicitly convertible value be stored into a
        // double array; a value that does not convert falls through to the later cases.
        if ((state & 0x8) != 0 /* is-state_0 int(int, double) */ && arrayNodeValue_ instanceof double[]) {
            double[] arrayNodeValue__ = (double[]) arrayNodeValue_;
            if (PascalTypesGen.isImplicitDouble((state & 0x3800) >>> 11 /* extract-implicit-double-valueNode */, valueNodeValue)) {
                double valueNodeValue_ = PascalTypesGen.asImplicitDouble((state & 0x3800) >>> 11 /* extract-implicit-double-valueNode */, valueNodeValue);
                assignDouble(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0x10) != 0 /* is-state_0 int(int, char) */ && arrayNodeValue_ instanceof char[]) {
            char[] arrayNodeValue__ = (char[]) arrayNodeValue_;
            if (valueNodeValue instanceof Character) {
                char valueNodeValue_ = (Character) valueNodeValue;
                assignChar(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0x20) != 0 /* is-state_0 int(int, boolean) */ && arrayNodeValue_ instanceof boolean[]) {
            boolean[] arrayNodeValue__ = (boolean[]) arrayNodeValue_;
            if (valueNodeValue instanceof Boolean) {
                boolean valueNodeValue_ = (Boolean) valueNodeValue;
                assignBoolean(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        // 0xc0 covers both string-like targets, and the value must be a Character before the two
        // targets are tested.
        if ((state & 0xc0) != 0 /* is-state_0 int(int, char) */ && valueNodeValue instanceof Character) {
            char valueNodeValue_ = (Character) valueNodeValue;
            if ((state & 0x40) != 0 /* is-state_0 int(int, char) */ && PascalTypesGen.isImplicitPascalString((state & 0xc000) >>> 14 /* extract-implicit-pascalstring-arrayNode */, arrayNodeValue_)) {
                PascalString arrayNodeValue__ = PascalTypesGen.asImplicitPascalString((state & 0xc000) >>> 14 /* extract-implicit-pascalstring-arrayNode */, arrayNodeValue_);
                assignToString(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
            if ((state & 0x80) != 0 /* is-state_0 int(int, char) */ && arrayNodeValue_ instanceof PCharValue) {
                PCharValue arrayNodeValue__ = (PCharValue) arrayNodeValue_;
                assignToPChar(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        // The Object case accepts any value once the array is an Object array, which is why it is
        // tested last.
        if ((state & 0x100) != 0 /* is-state_0 int(int, Object) */ && arrayNodeValue_ instanceof Object[]) {
            Object[] arrayNodeValue__ = (Object[]) arrayNodeValue_;
            assignObject(arrayNodeValue__, indexNodeValue_, valueNodeValue);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(arrayNodeValue_, indexNodeValue_, valueNodeValue);
        return;
    }

    private void executeVoidGeneric(VirtualFrame frameValue, int state) {
        Object arrayNodeValue_ = this.arrayNode.executeGeneric(frameValue);
        int indexNodeValue_;
        try {
            indexNodeValue_ = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
            executeAndSpecialize(arrayNodeValue_, ex.getResult(), valueNodeValue);
            return;
        }
        Object valueNodeValue = this.valueNode.executeGeneric(frameValue);
        // The cases are tested in the same order executeAndSpecialize records them, so an input
        // matches the same case here as it did when its bit was added.
        if ((state & 0x2) != 0 /* is-state_0 int(int, int) */ && arrayNodeValue_ instanceof int[]) {
            int[] arrayNodeValue__ = (int[]) arrayNodeValue_;
            if (valueNodeValue instanceof Integer) {
                int valueNodeValue_ = (Integer) valueNodeValue;
                assignInt(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0x4) != 0 /* is-state_0 int(int, long) */ && arrayNodeValue_ instanceof long[]) {
            long[] arrayNodeValue__ = (long[]) arrayNodeValue_;
            // The long tag bits decide whether a boxed Integer or Long is accepted and how it is
            // widened.
            if (PascalTypesGen.isImplicitLong((state & 0x600) >>> 9 /* extract-implicit-long-valueNode */, valueNodeValue)) {
                long valueNodeValue_ = PascalTypesGen.asImplicitLong((state & 0x600) >>> 9 /* extract-implicit-long-valueNode */, valueNodeValue);
                assignLong(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0x8) != 0 /* is-state_0 int(int, double) */ && arrayNodeValue_ instanceof double[]) {
            double[] arrayNodeValue__ = (double[]) arrayNodeValue_;
            if (PascalTypesGen.isImplicitDouble((state & 0x3800) >>> 11 /* extract-implicit-double-valueNode */, valueNodeValue)) {
                double valueNodeValue_ = PascalTypesGen.asImplicitDouble((state & 0x3800) >>> 11 /* extract-implicit-double-valueNode */, valueNodeValue);
                assignDouble(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0x10) != 0 /* is-state_0 int(int, char) */ && arrayNodeValue_ instanceof char[]) {
            char[] arrayNodeValue__ = (char[]) arrayNodeValue_;
            if (valueNodeValue instanceof Character) {
                char valueNodeValue_ = (Character) valueNodeValue;
                assignChar(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0x20) != 0 /* is-state_0 int(int, boolean) */ && arrayNodeValue_ instanceof boolean[]) {
            boolean[] arrayNodeValue__ = (boolean[]) arrayNodeValue_;
            if (valueNodeValue instanceof Boolean) {
                boolean valueNodeValue_ = (Boolean) valueNodeValue;
                assignBoolean(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0xc0) != 0 /* is-state_0 int(int, char) */ && valueNodeValue instanceof Character) {
            char valueNodeValue_ = (Character) valueNodeValue;
            if ((state & 0x40) != 0 /* is-state_0 int(int, char) */ && PascalTypesGen.isImplicitPascalString((state & 0xc000) >>> 14 /* extract-implicit-pascalstring-arrayNode */, arrayNodeValue_)) {
                PascalString arrayNodeValue__ = PascalTypesGen.asImplicitPascalString((state & 0xc000) >>> 14 /* extract-implicit-pascalstring-arrayNode */, arrayNodeValue_);
                assignToString(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
            if ((state & 0x80) != 0 /* is-state_0 int(int, char) */ && arrayNodeValue_ instanceof PCharValue) {
                PCharValue arrayNodeValue__ = (PCharValue) arrayNodeValue_;
                assignToPChar(arrayNodeValue__, indexNodeValue_, valueNodeValue_);
                return;
            }
        }
        if ((state & 0x100) != 0 /* is-state_0 int(int, Object) */ && arrayNodeValue_ instanceof Object[]) {
            Object[] arrayNodeValue__ = (Object[]) arrayNodeValue_;
            assignObject(arrayNodeValue__, indexNodeValue_, valueNodeValue);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // Nothing recorded matched, which also happens on the first execution from state 0x1.
        executeAndSpecialize(arrayNodeValue_, indexNodeValue_, valueNodeValue);
        return;
    }

    private void executeAndSpecialize(Object arrayNodeValue, Object indexNodeValue, Object valueNodeValue) {
        // The node lock serialises updates to specializationState when several threads execute the
        // same node.
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Bit 0 is cleared so the first recorded case leaves state as a plain case mask. For
            // example, 0x1 with an int array and an Integer value becomes 0x2.
            int state = specializationState & 0xfffffffe;
            // Every case needs an int index, so any other index type goes straight to the
            // exception below.
            if (indexNodeValue instanceof Integer) {
                int indexNodeValue_ = (int) indexNodeValue;
                if (arrayNodeValue instanceof int[]) {
                    int[] arrayNodeValue_ = (int[]) arrayNodeValue;
                    if (valueNodeValue instanceof Integer) {
                        int valueNodeValue_ = (int) valueNodeValue;
                        this.specializationState = state | 0x2 /* add-state_0 int(int, int) */;
                        // The lock is released before the write, and hasLock stops the finally
                        // block from unlocking a second time.
                        lock.unlock();
                        hasLock = false;
                        assignInt(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
                        return;
                    }
                }
                // An int array only matches an Integer value. For example, an int array with a
                // Long value fails here and at every later case, because an int array is not an
                // Object array, so the call ends in UnsupportedSpecializationException.
                if (arrayNodeValue instanceof long[]) {
                    long[] arrayNodeValue_ = (long[]) arrayNodeValue;
                    int implicitValueNode;
                    // A nonzero tag means the value can become a long; the tag is shifted into
                    // bits 9-10 so the typed path can later read the value in the same form.
                    if ((implicitValueNode = PascalTypesGen.specializeImplicitLong(valueNodeValue)) != 0) {
                        long valueNodeValue_ = PascalTypesGen.asImplicitLong(implicitValueNode, valueNodeValue);
                        // Tags are ORed into any earlier ones, so after both forms have been seen
                        // both bits are set and executeVoidIntLong takes its generic branch.
                        state = state | (implicitValueNode << 9) /* add-implicit-long-valueNode */;
                        this.specializationState = state | 0x4 /* add-state_0 int(int, long) */;
                        lock.unlock();
                        hasLock = false;
                        assignLong(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
                        return;
                    }
                }
                if (arrayNodeValue instanceof double[]) {
                    double[] arrayNodeValue_ = (double[]) arrayNodeValue;
                    int implicitValueNode;
                    // The double tag goes into bits 11-13, which executeVoidInt and
                    // executeVoidGeneric use to convert the boxed value.
                    if ((implicitValueNode = PascalTypesGen.specializeImplicitDouble(valueNodeValue)) != 0) {
                        double valueNodeValue_ = PascalTypesGen.asImplicitDouble(implicitValueNode, valueNodeValue);
                        state = state | (implicitValueNode << 11) /* add-implicit-double-valueNode */;
                        this.specializationState = state | 0x8 /* add-state_0 int(int, double) */;
                        lock.unlock();
                        hasLock = false;
                        assignDouble(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
                        return;
                    }
                }
                if (arrayNodeValue instanceof char[]) {
                    char[] arrayNodeValue_ = (char[]) arrayNodeValue;
                    if (valueNodeValue instanceof Character) {
                        char valueNodeValue_ = (char) valueNodeValue;
                        this.specializationState = state | 0x10 /* add-state_0 int(int, char) */;
                        lock.unlock();
                        hasLock = false;
                        assignChar(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
                        return;
                    }
                }
                if (arrayNodeValue instanceof boolean[]) {
                    boolean[] arrayNodeValue_ = (boolean[]) arrayNodeValue;
                    if (valueNodeValue instanceof Boolean) {
                        boolean valueNodeValue_ = (boolean) valueNodeValue;
                        this.specializationState = state | 0x20 /* add-state_0 int(int, boolean) */;
                        lock.unlock();
                        hasLock = false;
                        assignBoolean(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
                        return;
                    }
                }
                // A Character value that reached this point has no char array to go into, so it is
                // tried against a PascalString and then a PCharValue target.
                if (valueNodeValue instanceof Character) {
                    char valueNodeValue_ = (char) valueNodeValue;
                    int implicitArrayNode;
                    // Here the array operand, not the value, is converted, and its tag is stored
                    // in bits 14-15.
                    if ((implicitArrayNode = PascalTypesGen.specializeImplicitPascalString(arrayNodeValue)) != 0) {
                        PascalString arrayNodeValue_ = PascalTypesGen.asImplicitPascalString(implicitArrayNode, arrayNodeValue);
                        state = state | (implicitArrayNode << 14) /* add-implicit-pascalstring-arrayNode */;
                        this.specializationState = state | 0x40 /* add-state_0 int(int, char) */;
                        lock.unlock();
                        hasLock = false;
                        assignToString(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
                        return;
                    }
                    if (arrayNodeValue instanceof PCharValue) {
                        PCharValue arrayNodeValue_ = (PCharValue) arrayNodeValue;
                        this.specializationState = state | 0x80 /* add-state_0 int(int, char) */;
                        lock.unlock();
                        hasLock = false;
                        assignToPChar(arrayNodeValue_, indexNodeValue_, valueNodeValue_);
                        return;
                    }
                }
                // Any value type is accepted for an Object array, so this case comes after all
                // typed cases, which are tried first.
                if (arrayNodeValue instanceof Object[]) {
                    Object[] arrayNodeValue_ = (Object[]) arrayNodeValue;
                    this.specializationState = state | 0x100 /* add-state_0 int(int, Object) */;
                    lock.unlock();
                    hasLock = false;
                    assignObject(arrayNodeValue_, indexNodeValue_, valueNodeValue);
                    return;
                }
            }
            // Nothing matched, so the node reports the three children and their values. The state
            // field is not changed on this path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {this.arrayNode, this.indexNode, this.valueNode}, arrayNodeValue, indexNodeValue, valueNodeValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is masked off, so a node that has not yet been executed reports UNINITIALIZED.
        int state = specializationState & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // state & (state - 1) clears the lowest set bit, and 0x1fe keeps only case bits. For
            // example, 0x204 gives 0x200, which masks to 0, so the node is monomorphic. 0x12 gives
            // 0x10, so it is polymorphic.
            if ((state & (state - 1) & 0x1fe) == 0 /* is-single-state_0 */) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * This is the only way to build the node; the constructor is private.
     */
    public static AssignToArrayNode create(ExpressionNode arrayNode, ReadIndexNode indexNode, ExpressionNode valueNode) {
        return new AssignToArrayNodeGen(arrayNode, indexNode, valueNode);
    }

}
