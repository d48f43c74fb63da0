/*
 * Truffle node that yields a constant value. It picks a typed read the first time it runs and
 * records that choice in a bit set. On that first run no type bit is set, so any execute method
 * invalidates compiled code and calls executeAndSpecialize. Under the node lock, that method tests
 * isInt, isLong, isDouble, isChar and isBoolean in that order and records the first match, or the
 * generic case. Later runs dispatch straight to the recorded read, and the typed execute methods
 * hand off to executeGeneric once the generic bit is set.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.constant.ConstantDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(ReadConstantNode.class)
public final class ReadConstantNodeGen extends ReadConstantNode {

    private final ConstantDescriptor typeDescriptor;

    /**
     * Bit 0 (0x1) marks a node that has never run. Bits 1 to 6 mark the int, long, double, char,
     * boolean and generic reads, in that order. CompilationFinal lets compiled code treat the
     * field as a constant, so the writes in executeAndSpecialize come only after the callers call
     * transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int specializationState;

    private ReadConstantNodeGen(Object constant, ConstantDescriptor typeDescriptor) {
        super(constant);
        // Starting at 0x1 instead of 0 leaves every type bit clear, so each execute method falls
        // through to specialization on its first call.
        this.specializationState = 0x1;
        this.typeDescriptor = typeDescriptor;
    }

    protected ConstantDescriptor getTypeDescriptor() {
        return typeDescriptor;
    }

    @Override
    public Object executeGeneric(VirtualFrame frame) {
        // The checks follow the same order that executeAndSpecialize uses to pick a type, so if
        // several bits were ever set, the earliest type wins.
        int state = specializationState;
        if ((state & 0b10) != 0) {
            assert isInt();
            return readInt();
        } else if ((state & 0b100) != 0) {
            assert isLong();
            return readLong();
        } else if ((state & 0b1000) != 0) {
            assert isDouble();
            return readDouble();
        } else if ((state & 0b10000) != 0) {
            assert isChar();
            return readChar();
        } else if ((state & 0b100000) != 0) {
            assert isBoolean();
            return readBoolean();
        } else if ((state & 0b1000000) != 0) {
            return readGeneric();
        }
        // No type bit is set, so this is the first run: drop compiled code so it sees the state
        // change, then specialize in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize();
    }

    @Override
    public boolean executeBoolean(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        // Once the generic bit is set, the typed read is skipped and the boxed result of
        // executeGeneric is passed through PascalTypesGen.expectBoolean.
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectBoolean(executeGeneric(frame));
        }
        if ((state & 0b100000) != 0) {
            assert isBoolean();
            return readBoolean();
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectBoolean(executeAndSpecialize());
    }

    @Override
    public char executeChar(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectCharacter(executeGeneric(frame));
        }
        if ((state & 0b10000) != 0) {
            assert isChar();
            return readChar();
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectCharacter(executeAndSpecialize());
    }

    @Override
    public int executeInt(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectInteger(executeGeneric(frame));
        }
        if ((state & 0b10) != 0) {
            assert isInt();
            return readInt();
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize());
    }

    @Override
    public long executeLong(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectLong(executeGeneric(frame));
        }
        if ((state & 0b100) != 0) {
            assert isLong();
            return readLong();
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectLong(executeAndSpecialize());
    }

    @Override
    public void executeVoid(VirtualFrame frame) {
        int state = specializationState;
        // The value is thrown away, so an UnexpectedResultException from a typed execute is caught
        // and ignored.
        try {
            // Each mask holds every bit except one type bit, bit 0 included, so the test passes
            // only when that type alone is specialized. For example, 0b100 & 0b1111011 is 0, so a
            // long-only node runs executeLong. Double, generic and fresh (0x1) nodes reach
            // executeGeneric.
            if ((state & 0b1111011) == 0) {
                executeLong(frame);
                return;
            }
            if ((state & 0b1111101) == 0) {
                executeInt(frame);
                return;
            }
            if ((state & 0b1101111) == 0) {
                executeChar(frame);
                return;
            }
            if ((state & 0b1011111) == 0) {
                executeBoolean(frame);
                return;
            }
            executeGeneric(frame);
        } catch (UnexpectedResultException ex) {
        }
    }

    /**
     * Clearing bit 0 and ORing in one type bit keeps any bits that are already set. The lock is
     * released before the read call so the read runs unlocked. hasLock stops the finally block
     * from unlocking a second time, so finally unlocks only if a type test throws.
     */
    private Object executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = specializationState & ~0b1;
            if (isInt()) {
                this.specializationState = state | 0b10;
                lock.unlock();
                hasLock = false;
                return readInt();
            } else if (isLong()) {
                this.specializationState = state | 0b100;
                lock.unlock();
                hasLock = false;
                return readLong();
            } else if (isDouble()) {
                this.specializationState = state | 0b1000;
                lock.unlock();
                hasLock = false;
                return readDouble();
            } else if (isChar()) {
                this.specializationState = state | 0b10000;
                lock.unlock();
                hasLock = false;
                return readChar();
            } else if (isBoolean()) {
                this.specializationState = state | 0b100000;
                lock.unlock();
                hasLock = false;
                return readBoolean();
            } else {
                this.specializationState = state | 0b1000000;
                lock.unlock();
                hasLock = false;
                return readGeneric();
            }
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is masked off so a fresh node (0x1) reports UNINITIALIZED. x & (x - 1) clears the
        // lowest set bit: 0b10 & 0b01 = 0 gives MONOMORPHIC, while 0b110 & 0b101 = 0b100 gives
        // POLYMORPHIC.
        int state = specializationState & ~0b1;
        if (state == 0b0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // at most one specialization bit set
            if ((state & 0b1111110 & ((state & 0b1111110) - 1)) == 0) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * This factory is the only way to build the node, because the constructor is private.
     */
    public static ReadConstantNode create(Object constant, ConstantDescriptor typeDescriptor) {
        return new ReadConstantNodeGen(constant, typeDescriptor);
    }

}
