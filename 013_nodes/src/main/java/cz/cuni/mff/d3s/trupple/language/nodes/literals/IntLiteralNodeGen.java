/*
 * Concrete int literal node driven by a one-word state. executeInt is the typed entry, and
 * executeGeneric and executeVoid delegate to it. The first call finds the active bit clear, so it
 * leaves compiled code, sets the bit under the node lock and returns the value. After that, each
 * call returns the stored int straight away. getCost turns the same word into an uninitialized or
 * monomorphic report.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import java.util.concurrent.locks.Lock;

@GeneratedBy(IntLiteralNode.class)
public final class IntLiteralNodeGen extends IntLiteralNode {

    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private IntLiteralNodeGen(int value) {
        super(value);
    }

    @Override
    public int executeInt(VirtualFrame frameValue) {
        int state = this.state_;
        if ((state & 0b10) != 0 /* is-active execute() */) {
            return execute();
        } else {
            // state_ is compilation-final, so compiled code has assumed its current value.
            // Invalidating that code lets the state change take effect.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize();
        }
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return executeInt(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeInt(frameValue);
    }

    private int executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = this.state_;
            // Clears bit 0 and sets bit 1, so 1 becomes 2; other bits are kept.
            this.state_ = state = state & 0xfffffffe | 0b10 /* add-active execute() */;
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

    public static IntLiteralNode create(int value) {
        return new IntLiteralNodeGen(value);
    }

}
