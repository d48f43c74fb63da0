/*
 * Truffle node that evaluates a child pointer expression and reads the value it points to. It
 * picks a typed dereference on first use and caches that choice in a bit set. Each execute path
 * evaluates pointerNode once and then dispatches on specializationState. If no type bit is set, or
 * the value is not a PointerValue, it invalidates compiled code and passes the value it already
 * computed to executeAndSpecialize. Under the node lock, that method throws
 * UnsupportedSpecializationException for a non-pointer, or records the first matching type check,
 * with the generic dereference as the fallback.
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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(ReadDereferenceNode.class)
public final class ReadDereferenceNodeGen extends ReadDereferenceNode {

    /**
     * In the shown code this is kept only to be returned by getReturnType.
     */
    private final TypeDescriptor returnType;
    /**
     * Child pointer expression. It is evaluated exactly once per execute call, before any
     * dereference.
     */
    @Child private ExpressionNode pointerNode;
    /**
     * Bit 0 marks a node that has never run. Bits 1 to 6 mark the int, long, double, char, boolean
     * and generic dereferences.
     */
    @CompilerDirectives.CompilationFinal private int specializationState;

    private ReadDereferenceNodeGen(ExpressionNode pointerNode, TypeDescriptor returnType) {
        this.specializationState = 0x1;
        this.returnType = returnType;
        this.pointerNode = pointerNode;
    }

    protected TypeDescriptor getReturnType() {
        return returnType;
    }

    @Override
    public Object executeGeneric(VirtualFrame frame) {
        int state = specializationState;
        // The child runs before the state check so its value can be handed to executeAndSpecialize
        // without evaluating it a second time.
        Object pointerNodeValue_ = pointerNode.executeGeneric(frame);
        // A non-pointer value skips every branch, even on a specialized node, and goes to
        // executeAndSpecialize, which throws for it.
        if ((state & 0b1111110) != 0 && pointerNodeValue_ instanceof PointerValue) {
            PointerValue pointerNodeValue = ((PointerValue) pointerNodeValue_);
            if ((state & 0b10) != 0) {
                assert isInt();
                return dereferenceInt(pointerNodeValue);
            } else if ((state & 0b100) != 0) {
                assert isLong();
                return dereferenceLong(pointerNodeValue);
            } else if ((state & 0b1000) != 0) {
                assert isDouble();
                return dereferenceDouble(pointerNodeValue);
            } else if ((state & 0b10000) != 0) {
                assert isChar();
                return dereferenceChar(pointerNodeValue);
            } else if ((state & 0b100000) != 0) {
                assert isBoolean();
                return dereferenceBoolean(pointerNodeValue);
            } else if ((state & 0b1000000) != 0) {
                return dereferenceGeneric(pointerNodeValue);
            }
        }
        // Reached on the first run or for a non-pointer. Invalidating compiled code makes it pick
        // up the new state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(pointerNodeValue_);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        // This is tested before pointerNode runs because executeGeneric evaluates the child
        // itself; testing it later would run the child twice.
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectBoolean(executeGeneric(frame));
        }
        Object pointerNodeValue_ = this.pointerNode.executeGeneric(frame);
        // This path needs both the boolean bit and a PointerValue. Anything else, such as a node
        // specialized to int, goes through executeAndSpecialize again, and that result is passed
        // through PascalTypesGen.expectBoolean.
        if ((state & 0b100000) != 0 && pointerNodeValue_ instanceof PointerValue) {
            PointerValue pointerNodeValue = ((PointerValue) pointerNodeValue_);
            assert isBoolean();
            return dereferenceBoolean(pointerNodeValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectBoolean(executeAndSpecialize(pointerNodeValue_));
    }

    @Override
    public char executeChar(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectCharacter(executeGeneric(frame));
        }
        Object pointerNodeValue_ = this.pointerNode.executeGeneric(frame);
        if ((state & 0b10000) != 0 && pointerNodeValue_ instanceof PointerValue) {
            PointerValue pointerNodeValue = ((PointerValue) pointerNodeValue_);
            assert isChar();
            return dereferenceChar(pointerNodeValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectCharacter(executeAndSpecialize(pointerNodeValue_));
    }

    @Override
    public int executeInt(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectInteger(executeGeneric(frame));
        }
        Object pointerNodeValue_ = this.pointerNode.executeGeneric(frame);
        if ((state & 0b10) != 0 && pointerNodeValue_ instanceof PointerValue) {
            PointerValue pointerNodeValue = ((PointerValue) pointerNodeValue_);
            assert isInt();
            return dereferenceInt(pointerNodeValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(pointerNodeValue_));
    }

    @Override
    public long executeLong(VirtualFrame frame) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0) {
            return PascalTypesGen.expectLong(executeGeneric(frame));
        }
        Object pointerNodeValue_ = this.pointerNode.executeGeneric(frame);
        if ((state & 0b100) != 0 && pointerNodeValue_ instanceof PointerValue) {
            PointerValue pointerNodeValue = ((PointerValue) pointerNodeValue_);
            assert isLong();
            return dereferenceLong(pointerNodeValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectLong(executeAndSpecialize(pointerNodeValue_));
    }

    @Override
    public void executeVoid(VirtualFrame frame) {
        int state = specializationState;
        // The result is thrown away, so an UnexpectedResultException from a typed execute is
        // ignored.
        try {
            // Each mask holds every bit except one type bit, bit 0 included, so only a node
            // specialized to that single type takes the typed call. Double, generic and fresh
            // nodes use executeGeneric.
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
     * The caller passes in the pointer value it already has, so the child is never run twice in
     * one execution.
     */
    private Object executeAndSpecialize(Object pointerNodeValue_) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = specializationState & ~0b1;
            // This check comes before any state write, so a non-pointer leaves specializationState
            // unchanged, bit 0 included. The finally block releases the lock as the exception
            // propagates.
            if (!(pointerNodeValue_ instanceof PointerValue)) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] { this.pointerNode }, pointerNodeValue_);
            }
            PointerValue pointerNodeValue = (PointerValue) pointerNodeValue_;
            // The first matching test wins, and its bit is ORed into the state with bit 0 cleared.
            // The lock is dropped before the dereference so it runs unlocked, and hasLock = false
            // keeps the finally block from unlocking again.
            if (isInt()) {
                this.specializationState = state | 0b10;
                lock.unlock();
                hasLock = false;
                return dereferenceInt(pointerNodeValue);
            } else if (isLong()) {
                this.specializationState = state | 0b100;
                lock.unlock();
                hasLock = false;
                return dereferenceLong(pointerNodeValue);
            } else if (isDouble()) {
                this.specializationState = state | 0b1000;
                lock.unlock();
                hasLock = false;
                return dereferenceDouble(pointerNodeValue);
            } else if (isChar()) {
                this.specializationState = state | 0b10000;
                lock.unlock();
                hasLock = false;
                return dereferenceChar(pointerNodeValue);
            } else if (isBoolean()) {
                this.specializationState = state | 0b100000;
                lock.unlock();
                hasLock = false;
                return dereferenceBoolean(pointerNodeValue);
            } else {
                this.specializationState = state | 0b1000000;
                lock.unlock();
                hasLock = false;
                return dereferenceGeneric(pointerNodeValue);
            }
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // The state is decoded by stripping bit 0; zero means UNINITIALIZED. state & (state - 1)
        // is zero only for a single bit: 0b1000000 gives MONOMORPHIC, while 0b1000010 leaves
        // 0b1000000 and gives POLYMORPHIC.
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
    public static ReadDereferenceNode create(ExpressionNode pointerNode, TypeDescriptor returnType) {
        return new ReadDereferenceNodeGen(pointerNode, returnType);
    }

}
