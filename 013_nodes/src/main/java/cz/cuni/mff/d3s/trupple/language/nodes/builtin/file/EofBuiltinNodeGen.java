/*
 * Evaluates one argument expression and returns isEof of its value when that value is an Object[]
 * array. executeGeneric boxes that boolean and executeVoid discards it. On the fast path, a set
 * bit 1 in state_ together with an array value calls isEof directly. Any other case drops out of
 * compiled code into executeAndSpecialize. That method sets bit 1 under the node lock, or throws
 * UnsupportedSpecializationException for a value that is not an Object[].
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.file;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;

import java.util.concurrent.locks.Lock;

@GeneratedBy(EofBuiltinNode.class)
public final class EofBuiltinNodeGen extends EofBuiltinNode {

    @Child private ExpressionNode argumentNode;

    /**
     * Starts at 1, the uninitialized mark, and becomes 0b10 after the first array argument, which
     * getCost then reports as monomorphic.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private EofBuiltinNodeGen(ExpressionNode[] arguments) {
        // Only the first expression is kept, and a null or empty array leaves argumentNode null.
        this.argumentNode = arguments != null && 0 < arguments.length ? arguments[0] : null;
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = state_;
        Object argumentValue = argumentNode.executeGeneric(frameValue);
        if ((state & 0b10) != 0 /* is-active isEof(Object[]) */ && argumentValue instanceof Object[]) {
            Object[] argumentValue_ = (Object[]) argumentValue;
            return isEof(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argumentValue);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return (Boolean) executeBoolean(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeBoolean(frameValue);
    }

    private boolean executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & ~1;
            if (argumentValue instanceof Object[]) {
                Object[] argumentValue_ = (Object[]) argumentValue;
                this.state_ = state = state | 0b10 /* set-active isEof(Object[]) */;
                // Unlocking happens before isEof runs so the lock never covers the call, and
                // hasLock = false stops the finally block from unlocking twice.
                lock.unlock();
                hasLock = false;
                return isEof(argumentValue_);
            }
            // Compiled code is invalidated before the exception, so this failing path does not
            // stay in it.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] { this.argumentNode }, argumentValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state = state_ & ~1;
        if (state == 0b0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static EofBuiltinNode create(ExpressionNode[] arguments) {
        return new EofBuiltinNodeGen(arguments);
    }

}
