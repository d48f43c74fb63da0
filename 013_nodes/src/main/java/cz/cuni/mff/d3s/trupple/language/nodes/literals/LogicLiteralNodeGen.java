/*
 * Concrete boolean literal node that keeps one state word recording whether its single
 * specialization is active. executeBoolean is the typed entry, and executeGeneric and executeVoid
 * call it. While the active bit is clear, a call leaves compiled code, sets the bit under the node
 * lock and returns the value. Afterwards every call returns the stored boolean directly. getCost
 * derives uninitialized or monomorphic from the same word.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import java.util.concurrent.locks.Lock;

@GeneratedBy(LogicLiteralNode.class)
public final class LogicLiteralNodeGen extends LogicLiteralNode {

    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private LogicLiteralNodeGen(boolean value) {
        super(value);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = this.state_;
        if ((state & 0b10) != 0 /* is-active execute() */) {
            return execute();
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize();
        }
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return executeBoolean(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeBoolean(frameValue);
    }

    private boolean executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = this.state_;
            this.state_ = state = state & 0xfffffffe | 0b10 /* add-active execute() */;
            // Unlocking here, before execute, keeps the evaluation outside the lock. hasLock then
            // tells the finally block not to unlock a second time.
            lock.unlock();
            hasLock = false;
            return execute();
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state = this.state_ & ~1;
        if (state == 0 /* only-inactive execute() */) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static LogicLiteralNode create(boolean value) {
        return new LogicLiteralNodeGen(value);
    }

}
