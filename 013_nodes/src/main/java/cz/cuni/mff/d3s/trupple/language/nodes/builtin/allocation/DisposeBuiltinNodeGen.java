/*
 * Runs the dispose builtin: executeVoid evaluates the single argument expression and passes it to
 * dispose when it is a PointerValue. state_ keeps bit 0 set until an argument has been handled,
 * and bit 1 is set once the pointer case is enabled. executeAndSpecialize sets bit 1 under the
 * node lock and then runs dispose. Any other argument ends in an
 * UnsupportedSpecializationException.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.allocation;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(DisposeBuiltinNode.class)
public final class DisposeBuiltinNodeGen extends DisposeBuiltinNode {

    @Child private ExpressionNode argument_;
    /**
     * Starts at 1 so the first call misses the fast path; it is compilation-final, so compiled
     * code reads it as a constant.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;


    private DisposeBuiltinNodeGen(ExpressionNode argument) {
        this.argument_ = argument;
    }

    public void executeVoid(VirtualFrame frameValue) {
        int state = state_;
        final Object argumentValue_ = argument_.executeGeneric(frameValue);
        if ((state & 0b10) != 0 /* is-active dispose(PointerValue) */ && argumentValue_ instanceof PointerValue) {
            PointerValue argumentValue__ = (PointerValue) argumentValue_;
            dispose(argumentValue__);
            return;
        }
        // Compiled code assumed the old state, so it is discarded before the slow path changes
        // state_.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(argumentValue_);
    }

    @SuppressWarnings("unused")
    private void executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & ~1;
            if (argumentValue instanceof PointerValue) {
                PointerValue argumentValue_ = (PointerValue) argumentValue;
                this.state_ = state = state | 0b10 /* add-active dispose(PointerValue) */;
                // The lock guards only the state write; it is released before dispose runs, and
                // hasLock stops the finally block from unlocking a second time.
                lock.unlock();
                hasLock = false;
                dispose(argumentValue_);
                return;
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {argument_}, argumentValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state = state_ & ~1;
        return state == 0 ? NodeCost.UNINITIALIZED : NodeCost.MONOMORPHIC;
    }

    public static DisposeBuiltinNode create(ExpressionNode argument) {
        return new DisposeBuiltinNodeGen(argument);
    }

}
