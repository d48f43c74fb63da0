/*
 * Reads a variable through the base class's reference read methods, choosing on first execution
 * among int, long, double, char and boolean reference reads or the general readReference, and
 * keeping the choice as a bit in stateBits. Each execute method dispatches on stateBits. If its
 * bit is missing, it invalidates compiled code and calls executeAndSpecialize. That method tests
 * isInt, isLong, isDouble, isChar and isBoolean in order, records the first that holds, or the
 * readReference bit if none does, then reads. getCost reads the same bits to report the node's
 * cost.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(ReadReferenceVariableNode.class)
public final class ReadReferenceVariableNodeGen extends ReadReferenceVariableNode {

    /**
     * Fixed at construction and passed to the base class through getSlot and getTypeDescriptor.
     */
    private final FrameSlot slot;
    private final TypeDescriptor typeDescriptor;
    /**
     * Bit 0 flags an unspecialized node, and bits 1 to 6 stand for the int, long, double, char,
     * boolean and readReference paths. It is compilation-final, so it is constant in compiled code
     * and is rewritten only after invalidation.
     */
    @CompilerDirectives.CompilationFinal private int stateBits;

    private ReadReferenceVariableNodeGen(FrameSlot slot, TypeDescriptor typeDescriptor) {
        // With only bit 0 set, no read path is active, so the first call specializes.
        this.stateBits = 1;
        this.slot = slot;
        this.typeDescriptor = typeDescriptor;
    }

    @Override
    protected FrameSlot getSlot() {
        return slot;
    }

    @Override
    protected TypeDescriptor getTypeDescriptor() {
        return typeDescriptor;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state_0 = this.stateBits;
        if ((state_0 & 0b10) != 0 /* is-state_0 int */) {
            assert isInt();
            return this.readIntReference(frameValue);
        }
        if ((state_0 & 0b100) != 0 /* is-state_0 long */) {
            assert isLong();
            return this.readLongReference(frameValue);
        }
        if ((state_0 & 0b1000) != 0 /* is-state_0 double */) {
            assert isDouble();
            return this.readDoubleReference(frameValue);
        }
        if ((state_0 & 0b10000) != 0 /* is-state_0 char */) {
            assert isChar();
            return this.readCharReference(frameValue);
        }
        if ((state_0 & 0b100000) != 0 /* is-state_0 boolean */) {
            assert isBoolean();
            return this.readBooleanReference(frameValue);
        }
        // readReference is the catch-all path, chosen when none of the five type predicates held
        // at specialization.
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readReference */) {
            return this.readReference(frameValue);
        }
        // Specialization writes stateBits, so compiled code relying on the old value must be
        // invalidated first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        // With readReference active, executeGeneric returns a boxed value that expectBoolean
        // unboxes, or it throws UnexpectedResultException if the value is not a boolean.
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readReference */) {
            return PascalTypesGen.expectBoolean(executeGeneric(frameValue));
        }
        if ((state_0 & 0b100000) != 0 /* is-state_0 boolean */) {
            assert isBoolean();
            return this.readBooleanReference(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // The first read is type-checked as well, so a non-boolean value throws even though the
        // new bit is already stored.
        return PascalTypesGen.expectBoolean(executeAndSpecialize(frameValue));
    }

    @Override
    public char executeChar(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readReference */) {
            return PascalTypesGen.expectCharacter(executeGeneric(frameValue));
        }
        if ((state_0 & 0b10000) != 0 /* is-state_0 char */) {
            assert isChar();
            return this.readCharReference(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectCharacter(executeAndSpecialize(frameValue));
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readReference */) {
            return PascalTypesGen.expectInteger(executeGeneric(frameValue));
        }
        if ((state_0 & 0b10) != 0 /* is-state_0 int */) {
            assert isInt();
            return this.readIntReference(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(frameValue));
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readReference */) {
            return PascalTypesGen.expectLong(executeGeneric(frameValue));
        }
        if ((state_0 & 0b100) != 0 /* is-state_0 long */) {
            assert isLong();
            return this.readLongReference(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectLong(executeAndSpecialize(frameValue));
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state_0 = this.stateBits;
        // The result is not needed, so an UnexpectedResultException from a typed execute is caught
        // and dropped.
        try {
            // Each mask clears only one read bit, so the test succeeds only when that bit is the
            // sole one set. For example, 0b10000 & 0b1101111 is 0, so a char-only node uses
            // executeChar. The unspecialized state 1 and a double-only state fail every test and
            // use executeGeneric.
            if ((state_0 & 0b1111011) == 0 /* only-active-long */) {
                executeLong(frameValue);
                return;
            }
            if ((state_0 & 0b1111101) == 0 /* only-active-int */) {
                executeInt(frameValue);
                return;
            }
            if ((state_0 & 0b1101111) == 0 /* only-active-char */) {
                executeChar(frameValue);
                return;
            }
            if ((state_0 & 0b1011111) == 0 /* only-active-boolean */) {
                executeBoolean(frameValue);
                return;
            }
            executeGeneric(frameValue);
            return;
        } catch (UnexpectedResultException ex) {
        }
    }

    private Object executeAndSpecialize(VirtualFrame frameValue) {
        // The lock orders concurrent specializations so each read-modify-write of stateBits is
        // complete before another starts.
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Removing bit 0 records that the node has left the unspecialized state.
            int state_0 = this.stateBits & ~1;
            if (isInt()) {
                this.stateBits = state_0 | 0b10 /* add-active-int */;
                // The read runs outside the lock, and clearing hasLock keeps the finally block
                // from unlocking twice.
                lock.unlock();
                hasLock = false;
                return this.readIntReference(frameValue);
            }
            if (isLong()) {
                this.stateBits = state_0 | 0b100 /* add-active-long */;
                lock.unlock();
                hasLock = false;
                return this.readLongReference(frameValue);
            }
            if (isDouble()) {
                this.stateBits = state_0 | 0b1000 /* add-active-double */;
                lock.unlock();
                hasLock = false;
                return this.readDoubleReference(frameValue);
            }
            if (isChar()) {
                this.stateBits = state_0 | 0b10000 /* add-active-char */;
                lock.unlock();
                hasLock = false;
                return this.readCharReference(frameValue);
            }
            if (isBoolean()) {
                this.stateBits = state_0 | 0b100000 /* add-active-boolean */;
                lock.unlock();
                hasLock = false;
                return this.readBooleanReference(frameValue);
            }
            // No type predicate matched, so the readReference path is recorded.
            this.stateBits = state_0 | 0b1000000 /* add-active-readReference */;
            lock.unlock();
            hasLock = false;
            return this.readReference(frameValue);
        } finally {
            // The lock is still held only when an exception escaped before an explicit unlock.
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // The cost comes from the read bits only: zero is UNINITIALIZED, one bit is MONOMORPHIC (x
        // & (x - 1) == 0), and more is POLYMORPHIC. For example, 0b1000010 & 0b1000001 = 0b1000000
        // gives POLYMORPHIC.
        int state_0 = this.stateBits & ~1;
        if (state_0 == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            if ((state_0 & (state_0 - 1)) == 0 /* is-single-active */) {
                return NodeCost.MONOMORPHIC;
            }
        }
        return NodeCost.POLYMORPHIC;
    }

    /**
     * Creates the node, which cannot be constructed directly because its constructor is private.
     */
    public static ReadReferenceVariableNode create(FrameSlot slot, TypeDescriptor typeDescriptor) {
        return new ReadReferenceVariableNodeGen(slot, typeDescriptor);
    }

}
