/*
 * Evaluates a pointer expression and a value expression, then passes the pointer, which must be a
 * PointerValue, and the value to the inherited assignGeneric. In state, bit 0 is the initial
 * marker and bit 1 means the PointerValue case is active. executeVoid takes the fast path when bit
 * 1 is set and the pointer matches. Otherwise it leaves compiled code, and executeAndSpecialize
 * either sets bit 1 under the node lock or throws UnsupportedSpecializationException.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(AssignToDereferenceNode.class)
public final class AssignToDereferenceNodeGen extends AssignToDereferenceNode {

    @Child private ExpressionNode pointerNode;
    @Child private ExpressionNode valueNode;

    /**
     * Starts at 1. Compiled code treats it as a constant, so every change to it is preceded by
     * transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int state = 1;

    private AssignToDereferenceNodeGen(ExpressionNode pointerNode, ExpressionNode valueNode) {
        this.pointerNode = pointerNode;
        this.valueNode = valueNode;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int stateValue = state;
        final Object pointerValue = pointerNode.executeGeneric(frameValue);
        // Both children run before the type check, so the value expression's effects happen even
        // when the pointer result turns out not to be a PointerValue.
        final Object valueValue = valueNode.executeGeneric(frameValue);
        if ((stateValue & 0b10) != 0 /* is-active assignGeneric(PointerValue, Object) */ && pointerValue instanceof PointerValue) {
            PointerValue pointerValue1 = (PointerValue) pointerValue;
            assignGeneric(pointerValue1, valueValue);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(pointerValue, valueValue);
    }

    private void executeAndSpecialize(Object pointerValue, Object valueValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clearing bit 0 ends the initial marker, so the first successful call turns state 1
            // into 0b10.
            int stateValue = state & ~0b1 /* only-active */;
            if (pointerValue instanceof PointerValue) {
                PointerValue pointerValue1 = (PointerValue) pointerValue;
                state = stateValue | 0b10 /* add-active assignGeneric(PointerValue, Object) */;
                // The lock is dropped before assignGeneric runs, and hasLock stops the finally
                // block from unlocking a second time.
                lock.unlock();
                hasLock = false;
                assignGeneric(pointerValue1, valueValue);
                return;
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached for any pointer result that is not a PointerValue, including null, and
                // leaves state unchanged.
                throw new UnsupportedSpecializationException(this, new Node[] {pointerNode, valueNode}, pointerValue, valueValue);
            }
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int stateValue = state & ~0b1 /* only-active */;
        if (stateValue == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static AssignToDereferenceNode create(ExpressionNode pointerNode, ExpressionNode valueNode) {
        return new AssignToDereferenceNodeGen(pointerNode, valueNode);
    }

}
