/*
 * Reads a variable's value from a frame slot, picking one of six read paths on first execution
 * (int, long, double, char, boolean, or a generic fallback) and recording that choice as a bit in
 * stateBits. Every execute method first checks stateBits. When no matching bit is set, it leaves
 * compiled code and calls executeAndSpecialize. That method takes the first of isInt, isLong,
 * isDouble, isChar and isBoolean that holds, records its bit and performs the read. getCost then
 * reports how many read bits have been recorded.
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

@GeneratedBy(ReadGlobalVariableNode.class)
public final class ReadGlobalVariableNodeGen extends ReadGlobalVariableNode {

    /**
     * Slot and descriptor are fixed at construction and reach the base class only through getSlot
     * and getTypeDescriptor.
     */
    private final FrameSlot slot;
    private final TypeDescriptor typeDescriptor;
    /**
     * Bit 0 marks an unspecialized node, and bits 1 to 6 select the int, long, double, char,
     * boolean and generic reads. As a compilation-final field it is folded as a constant by
     * compiled code, so every write must follow an invalidation.
     */
    @CompilerDirectives.CompilationFinal private int stateBits;

    private ReadGlobalVariableNodeGen(FrameSlot slot, TypeDescriptor typeDescriptor) {
        // Starting at 1 leaves every read bit clear, so the first call of any execute method falls
        // through to specialization.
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
        // No read bit is set yet, so compiled code that assumed this state is discarded before
        // executeAndSpecialize rewrites stateBits.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = this.stateBits;
        // With the generic read recorded, the boxed value goes through expectBoolean, which throws
        // UnexpectedResultException when it is not a boolean so the caller can fall back to
        // executeGeneric.
        if ((state_0 & 0b1000000) != 0 /* is-state_0 readGeneric */) {
            return PascalTypesGen.expectBoolean(executeGeneric(frameValue));
        }
        if ((state_0 & 0b100000) != 0 /* is-state_0 boolean */) {
            assert isBoolean();
            return this.readBoolean(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // The first read is checked the same way, so a non-boolean result throws here even though
        // stateBits has already been updated.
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
        // The value read is discarded, so an UnexpectedResultException from a typed execute is
        // simply swallowed below.
        try {
            // Each mask covers every bit except one read bit, so the test passes only when that
            // bit alone is set. For example, 0b100 & 0b1111011 is 0, so a long-only node uses
            // executeLong. Bit 0 is in every mask, so an unspecialized node, like a double-only
            // one, ends in executeGeneric.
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
        // The node's lock keeps concurrent first executions from interleaving their updates of
        // stateBits.
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clearing bit 0 marks the node initialized once a read bit is ORed in.
            int state_0 = this.stateBits & ~1;
            if (isInt()) {
                this.stateBits = state_0 | 0b10 /* add-active-int */;
                // The lock is released before the read, so only the state update runs under it.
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
            // When none of the five type predicates holds, the generic read is recorded and used.
            this.stateBits = state_0 | 0b1000000 /* add-active-readGeneric */;
            lock.unlock();
            hasLock = false;
            return this.readGeneric(frameValue);
        } finally {
            // The lock is still held here only if a predicate threw before any explicit unlock.
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Without bit 0 only read bits remain, and x & (x - 1) is zero only for a single set bit.
        // For example, 0b1000 gives MONOMORPHIC and 0b1010 gives POLYMORPHIC.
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
     * This is the only way to build the node, since the constructor is private.
     */
    public static ReadGlobalVariableNode create(FrameSlot slot, TypeDescriptor typeDescriptor) {
        return new ReadGlobalVariableNodeGen(slot, typeDescriptor);
    }

}
