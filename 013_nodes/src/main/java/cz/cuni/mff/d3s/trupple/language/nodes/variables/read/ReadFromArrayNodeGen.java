/*
 * Reads one element at an integer index from an array-like value, as a Truffle node that learns
 * which container types it meets and keeps a fast path for each. Each execute method evaluates the
 * value child before the index child. It then checks the bits of specializationState set by
 * earlier executions and calls the matching read method inherited from ReadFromArrayNode. When no
 * active bit matches, control passes to executeAndSpecialize, which records the new type in
 * specializationState under the node lock and performs the read. The typed execute methods defer
 * to executeGeneric once the Object[] case is active, and getCost reports how many container types
 * have been recorded.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.ReadIndexNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PCharValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(ReadFromArrayNode.class)
public final class ReadFromArrayNodeGen extends ReadFromArrayNode {

    /**
     * Type descriptor returned unchanged by getReturnType.
     */
    private final TypeDescriptor returnType;
    @Node.Child private ExpressionNode valueNode;
    /**
     * Child that yields the index; it is read through executeInt, so a non-int index surfaces as
     * UnexpectedResultException.
     */
    @Node.Child private ReadIndexNode indexNode;

    // Bit 0: uninitialized, bits 1-8: active specializations, bits 9-10: implicit PascalString cast
    @CompilerDirectives.CompilationFinal private int specializationState = 0x1;

    /**
     * Private, so instances are built only through create.
     */
    private ReadFromArrayNodeGen(ExpressionNode valueNode, ReadIndexNode indexNode, TypeDescriptor returnType) {
        this.returnType = returnType;
        this.valueNode = valueNode;
        this.indexNode = indexNode;
    }

    @Override
    protected TypeDescriptor getReturnType() {
        return returnType;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // State is read once into a local, so every check in this call sees the same bits even if
        // another thread specializes meanwhile.
        int state = specializationState;
        Object value = valueNode.executeGeneric(frameValue);
        int index;
        // If the index child does not produce an int, its boxed result goes straight to
        // executeAndSpecialize, which reads only for an Integer index and otherwise throws
        // UnsupportedSpecializationException.
        try {
            index = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(value, ex.getResult());
        }
        // Checks run in the same order executeAndSpecialize tries them, and both the bit and the
        // runtime type must match, so a node that has seen int[] still specializes again when it
        // first meets long[].
        if ((state & 0x2) != 0 && value instanceof int[]) {
            int[] value1 = (int[]) value;
            return readInt(value1, index);
        }
        if ((state & 0x4) != 0 && value instanceof long[]) {
            long[] value1 = (long[]) value;
            return readLong(value1, index);
        }
        if ((state & 0x8) != 0 && value instanceof double[]) {
            double[] value1 = (double[]) value;
            return readDouble(value1, index);
        }
        if ((state & 0x10) != 0 && value instanceof char[]) {
            char[] value1 = (char[]) value;
            return readChar(value1, index);
        }
        if ((state & 0x20) != 0 && value instanceof boolean[]) {
            boolean[] value1 = (boolean[]) value;
            return readBoolean(value1, index);
        }
        // Bits 9-10 hold the implicit-cast number chosen at specialization; e.g. state 0x440 has
        // the string bit plus cast number 0x400 >>> 9 = 2, which both the check and the conversion
        // reuse.
        if ((state & 0x40) != 0 && PascalTypesGen.isImplicitPascalString((state & 0x600) >>> 9, value)) {
            PascalString value1 = PascalTypesGen.asImplicitPascalString((state & 0x600) >>> 9, value);
            return readString(value1, index);
        }
        if ((state & 0x80) != 0 && value instanceof PCharValue) {
            PCharValue value1 = (PCharValue) value;
            return readPChar(value1, index);
        }
        if ((state & 0x100) != 0 && value instanceof Object[]) {
            Object[] value1 = (Object[]) value;
            return readGeneric(value1, index);
        }
        // No active case matched, so compiled code is dropped and execution returns to the
        // interpreter before the state changes, letting later compilation see the new bit.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(value, index);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        // Once the Object[] case is active an element may be any object, so the read goes through
        // executeGeneric and the result is checked as a boolean.
        if ((state & 0x100) != 0) {
            return PascalTypesGen.expectBoolean(executeGeneric(frameValue));
        }
        Object value = valueNode.executeGeneric(frameValue);
        int index;
        try {
            index = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectBoolean(executeAndSpecialize(value, ex.getResult()));
        }
        // Only boolean[] yields a primitive boolean directly; any other container goes through
        // specialization and the result check, which can throw UnexpectedResultException.
        if ((state & 0x20) != 0 && value instanceof boolean[]) {
            boolean[] value1 = (boolean[]) value;
            return readBoolean(value1, index);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectBoolean(executeAndSpecialize(value, index));
    }

    @Override
    public char executeChar(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0x100) != 0) {
            return PascalTypesGen.expectCharacter(executeGeneric(frameValue));
        }
        Object value = valueNode.executeGeneric(frameValue);
        int index;
        try {
            index = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectCharacter(executeAndSpecialize(value, ex.getResult()));
        }
        // Three containers can yield a char here: char[], a PascalString reached by implicit cast,
        // and PCharValue.
        if ((state & 0x10) != 0 && value instanceof char[]) {
            char[] value1 = (char[]) value;
            return readChar(value1, index);
        }
        if ((state & 0x40) != 0 && PascalTypesGen.isImplicitPascalString((state & 0x600) >>> 9, value)) {
            PascalString value1 = PascalTypesGen.asImplicitPascalString((state & 0x600) >>> 9, value);
            return readString(value1, index);
        }
        if ((state & 0x80) != 0 && value instanceof PCharValue) {
            PCharValue value1 = (PCharValue) value;
            return readPChar(value1, index);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectCharacter(executeAndSpecialize(value, index));
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0x100) != 0) {
            return PascalTypesGen.expectInteger(executeGeneric(frameValue));
        }
        Object value = valueNode.executeGeneric(frameValue);
        int index;
        try {
            index = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(executeAndSpecialize(value, ex.getResult()));
        }
        // Only int[] is read without boxing; other cases, such as long[], specialize and must then
        // pass expectInteger.
        if ((state & 0x2) != 0 && value instanceof int[]) {
            int[] value1 = (int[]) value;
            return readInt(value1, index);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(value, index));
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0x100) != 0) {
            return PascalTypesGen.expectLong(executeGeneric(frameValue));
        }
        Object value = valueNode.executeGeneric(frameValue);
        int index;
        try {
            index = indexNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectLong(executeAndSpecialize(value, ex.getResult()));
        }
        // Only long[] takes the unboxed path; everything else is specialized and checked by
        // expectLong.
        if ((state & 0x4) != 0 && value instanceof long[]) {
            long[] value1 = (long[]) value;
            return readLong(value1, index);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectLong(executeAndSpecialize(value, index));
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = specializationState;
        try {
        // Picks the narrowest typed execute for the active bits: 0x1fb covers every bit except
        // long[] (0x4), so zero means long[] is the only recorded case. 0x1fd, 0x12f and 0x1df
        // likewise leave only int[], the three char-producing cases, and boolean[]. Bit 0 is in
        // every mask, so an uninitialized node goes to executeGeneric.
        if ((state & 0x1fb) == 0) {
            executeLong(frameValue);
            return;
        }
        if ((state & 0x1fd) == 0) {
            executeInt(frameValue);
            return;
        }
        if ((state & 0x12f) == 0) {
            executeChar(frameValue);
            return;
        }
        if ((state & 0x1df) == 0) {
            executeBoolean(frameValue);
            return;
        }
            // Mixed cases, double[], PascalString and Object[] all end up here.
            executeGeneric(frameValue);
        } catch (UnexpectedResultException ex) {
            return;
        }
    }

    /**
     * Called on the slow path with the already evaluated child values, so the children are not
     * executed a second time.
     */
    private Object executeAndSpecialize(Object value, Object indexValue) {
        // The node lock is held while the state is updated, so two threads specializing at once
        // cannot lose each other's bits.
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clears the uninitialized bit but keeps earlier bits, so each new type adds to the
            // set; e.g. 0x2 after int[] becomes 0x6 after long[]. If nothing matches, this local
            // value is never written back.
            int state = specializationState & 0xfffffffe;
            if (indexValue instanceof Integer) {
                int index = (Integer) indexValue;
                if (value instanceof int[]) {
                    int[] value1 = (int[]) value;
                    specializationState = state | 0x2;
                    // The lock is released before the read, and clearing hasLock stops the finally
                    // block from unlocking a second time; each branch below repeats this.
                    lock.unlock();
                    hasLock = false;
                    return readInt(value1, index);
                }
                if (value instanceof long[]) {
                    long[] value1 = (long[]) value;
                    specializationState = state | 0x4;
                    lock.unlock();
                    hasLock = false;
                    return readLong(value1, index);
                }
                if (value instanceof double[]) {
                    double[] value1 = (double[]) value;
                    specializationState = state | 0x8;
                    lock.unlock();
                    hasLock = false;
                    return readDouble(value1, index);
                }
                if (value instanceof char[]) {
                    char[] value1 = (char[]) value;
                    specializationState = state | 0x10;
                    lock.unlock();
                    hasLock = false;
                    return readChar(value1, index);
                }
                if (value instanceof boolean[]) {
                    boolean[] value1 = (boolean[]) value;
                    specializationState = state | 0x20;
                    lock.unlock();
                    hasLock = false;
                    return readBoolean(value1, index);
                }
                int pascalStringNumber_;
                // A nonzero cast number means the value converts to PascalString; shifting it into
                // bits 9-10 lets the fast paths apply the same conversion.
                if ((pascalStringNumber_ = PascalTypesGen.specializeImplicitPascalString(value)) != 0) {
                    PascalString value1 = PascalTypesGen.asImplicitPascalString(pascalStringNumber_, value);
                    state |= pascalStringNumber_ << 9;
                    specializationState = state | 0x40;
                    lock.unlock();
                    hasLock = false;
                    return readString(value1, index);
                }
                if (value instanceof PCharValue) {
                    PCharValue value1 = (PCharValue) value;
                    specializationState = state | 0x80;
                    lock.unlock();
                    hasLock = false;
                    return readPChar(value1, index);
                }
                // Object[] is tried last, after every primitive array, string and PCharValue case.
                if (value instanceof Object[]) {
                    Object[] value1 = (Object[]) value;
                    specializationState = state | 0x100;
                    lock.unlock();
                    hasLock = false;
                    return readGeneric(value1, index);
                }
            }
            // Reached for a non-Integer index or a container of none of the listed types; the
            // exception carries both children and both values.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {valueNode, indexNode}, value, indexValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is removed first, so a node that has never specialized counts as uninitialized.
        int state = specializationState & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x - 1) is zero only when x has at most one bit set, and the mask 0x1fe ignores
            // bits 9-10; e.g. 0x6 & 0x5 = 0x4, so int[] plus long[] is polymorphic.
            if ((state & 0x1fe & (state & 0x1fe) - 1) == 0) {
                return NodeCost.MONOMORPHIC;
            }
        }
        return NodeCost.POLYMORPHIC;
    }

    /**
     * Sole factory; callers receive the abstract base type.
     */
    public static ReadFromArrayNode create(ExpressionNode valueNode, ReadIndexNode indexNode, TypeDescriptor returnType) {
        return new ReadFromArrayNodeGen(valueNode, indexNode, returnType);
    }

}
