/*
 * Evaluates one argument expression and returns isEoln of its value, which must be an Object[]
 * array. Every execute method funnels into executeBoolean. executeBoolean calls isEoln directly
 * once bit 1 of state_ is set and the value is still an array. Otherwise it leaves compiled code
 * for executeAndSpecialize. That method records the array case under the node lock and then calls
 * isEoln, or throws UnsupportedSpecializationException when the value has any other type.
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

@GeneratedBy(EolnBuiltinNode.class)
public final class EolnBuiltinNodeGen extends EolnBuiltinNode {

    @Child private ExpressionNode argumentNode;

    /**
     * Value 1 means uninitialized; after specialization, bit 0 is cleared and bit 1 is set, giving
     * 0b10.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private EolnBuiltinNodeGen(ExpressionNode[] arguments) {
        // Extra elements of arguments are ignored, and a null or zero-length array leaves the
        // child null.
        this.argumentNode = arguments != null && 0 < arguments.length ? arguments[0] : null;
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = state_;
        Object argumentValue = argumentNode.executeGeneric(frameValue);
        if ((state & 0b10) != 0 /* is-active isEoln(Object[]) */ && argumentValue instanceof Object[]) {
            Object[] argumentValue_ = (Object[]) argumentValue;
            return isEoln(argumentValue_);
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
            // Masking off bit 0 means a node that was still 1 is written as just 0b10 below.
            int state = state_ & ~1;
            if (argumentValue instanceof Object[]) {
                Object[] argumentValue_ = (Object[]) argumentValue;
                this.state_ = state = state | 0b10 /* set-active isEoln(Object[]) */;
                // The lock is freed before isEoln is called, and clearing hasLock tells the
                // finally block it has already been released.
                lock.unlock();
                hasLock = false;
                return isEoln(argumentValue_);
            }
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
        // A state of 0 after masking means no array value has been seen yet.
        if (state == 0b0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static EolnBuiltinNode create(ExpressionNode[] arguments) {
        return new EolnBuiltinNodeGen(arguments);
    }

}
