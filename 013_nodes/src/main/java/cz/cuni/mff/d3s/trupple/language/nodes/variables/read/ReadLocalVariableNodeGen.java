/*
 * Reads a variable's value from a frame slot through one of six paths (int, long, double, char,
 * boolean, or a generic fallback), chosen on first execution and remembered as one bit of
 * stateBits. The typed execute methods and executeGeneric each test stateBits and, when their bit
 * is absent, invalidate compiled code and call executeAndSpecialize. That method evaluates isInt,
 * isLong, isDouble, isChar and isBoolean in that order, stores the bit of the first that holds, or
 * the generic bit, and reads. getCost derives the node's cost from the same bits.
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

@GeneratedBy(ReadLocalVariableNode.class)
public final class ReadLocalVariableNodeGen extends ReadLocalVariableNode {

    /**
     * Both values are set once in the constructor and exposed to the base class only through the
     * two getters below.
     */
    private final FrameSlot slot;
    private final TypeDescriptor typeDescriptor;
    /**
     * Bit 0 means not yet specialized, and bits 1 to 6 are the int, long, double, char, boolean
     * and generic reads. Compiled code treats this field as constant, so it may change only after
     * transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int stateBits;

    private ReadLocalVariableNodeGen(FrameSlot slot, TypeDescriptor typeDescriptor) {
        // Starting at 1 leaves every read bit clear, so the first execution always reaches
        // executeAndSpecialize.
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
            return this.readInt(frameValue);
        }
        if ((state_0 & 0b100) != 0 /* is-state_0 long */) {
            assert isLong();
            return this.readLong(frameValue);
        }
        if ((state_0 & 0b1000) != 0 /* is-state_0 double */) {
            assert isDouble();
            return this.readDouble(frameValue);
        }
        if ((state_0 & 0b10000) != 0 /* is-state_0 char */) {
            assert isChar();
            return this.readChar(frameValue);
        }
        if ((state_0 & 0b100000) != 0 /* is-state_0 boolean */) {
            assert isBoolean();
            return this.readBoolean(frameValue);
        }
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readGeneric */) {
            return this.readGeneric(frameValue);
        }
        // No read has been chosen, so compiled code is invalidated before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        // Once the generic read is active, its boxed result is checked by expectBoolean, which
        // throws UnexpectedResultException for any other type.
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readGeneric */) {
            return PascalTypesGen.expectBoolean(executeGeneric(frameValue));
        }
        if ((state_0 & 0b100000) != 0 /* is-state_0 boolean */) {
            assert isBoolean();
            return this.readBoolean(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // The value returned by the first specialization is checked too, so a mismatched type
        // throws after stateBits has already been set.
        return PascalTypesGen.expectBoolean(executeAndSpecialize(frameValue));
    }

    @Override
    public char executeChar(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readGeneric */) {
            return PascalTypesGen.expectCharacter(executeGeneric(frameValue));
        }
        if ((state_0 & 0b10000) != 0 /* is-state_0 char */) {
            assert isChar();
            return this.readChar(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectCharacter(executeAndSpecialize(frameValue));
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readGeneric */) {
            return PascalTypesGen.expectInteger(executeGeneric(frameValue));
        }
        if ((state_0 & 0b10) != 0 /* is-state_0 int */) {
            assert isInt();
            return this.readInt(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(frameValue));
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readGeneric */) {
            return PascalTypesGen.expectLong(executeGeneric(frameValue));
        }
        if ((state_0 & 0b100) != 0 /* is-state_0 long */) {
            assert isLong();
            return this.readLong(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectLong(executeAndSpecialize(frameValue));
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state_0 = this.stateBits;
        // The value is discarded, so an UnexpectedResultException from the typed call is ignored
        // by the empty catch.
        try {
            // A mask ANDs to zero only when the named read bit is the sole bit set. For example,
            // state 0b10 & 0b1111101 is 0, so an int-only node calls executeInt. An unspecialized
            // state (bit 0) or a double-only state matches no mask and goes to executeGeneric.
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
        // Locking keeps two threads specializing at once from losing each other's bit.
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Bit 0 is dropped so that the stored state counts as initialized.
            int state_0 = this.stateBits & ~1;
            if (isInt()) {
                this.stateBits = state_0 | 0b10 /* add-active-int */;
                // The unlock comes before the read, and hasLock tells the finally block not to
                // unlock again.
                lock.unlock();
                hasLock = false;
                return this.readInt(frameValue);
            }
            if (isLong()) {
                this.stateBits = state_0 | 0b100 /* add-active-long */;
                lock.unlock();
                hasLock = false;
                return this.readLong(frameValue);
            }
            if (isDouble()) {
                this.stateBits = state_0 | 0b1000 /* add-active-double */;
                lock.unlock();
                hasLock = false;
                return this.readDouble(frameValue);
            }
            if (isChar()) {
                this.stateBits = state_0 | 0b10000 /* add-active-char */;
                lock.unlock();
                hasLock = false;
                return this.readChar(frameValue);
            }
            if (isBoolean()) {
                this.stateBits = state_0 | 0b100000 /* add-active-boolean */;
                lock.unlock();
                hasLock = false;
                return this.readBoolean(frameValue);
            }
            // The generic read is the fallback when no type predicate holds.
            this.stateBits = state_0 | 0b1000000 /* add-active-readGeneric */;
            lock.unlock();
            hasLock = false;
            return this.readGeneric(frameValue);
        } finally {
            // This branch runs only if an exception left the method while the lock was still held.
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // The read bits alone decide the cost: none gives UNINITIALIZED, and a power of two gives
        // MONOMORPHIC. For example, 0b100000 & 0b011111 = 0 is MONOMORPHIC, while 0b100010 is
        // POLYMORPHIC.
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
     * Factory that is the only way to build the node, because the constructor is private.
     */
    public static ReadLocalVariableNode create(FrameSlot slot, TypeDescriptor typeDescriptor) {
        return new ReadLocalVariableNodeGen(slot, typeDescriptor);
    }

}
