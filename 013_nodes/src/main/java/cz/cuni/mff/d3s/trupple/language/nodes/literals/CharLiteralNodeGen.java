/*
 * Concrete char literal node that keeps one state word recording whether its single specialization
 * is active. The typed entry executeChar tests the active bit. On the first call it leaves
 * compiled code, flips the bit under the node lock and returns the value. Every later call returns
 * the value directly. executeGeneric and executeVoid both go through executeChar, and getCost
 * reads the same word to report uninitialized or monomorphic.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import java.util.concurrent.locks.Lock;

@GeneratedBy(CharLiteralNode.class)
public final class CharLiteralNodeGen extends CharLiteralNode {

    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private CharLiteralNodeGen(char value) {
        super(value);
    }

    @Override
    public char executeChar(VirtualFrame frameValue) {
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
        return executeChar(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeChar(frameValue);
    }

    private char executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = this.state_;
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
        // Masking out bit 0 makes the initial 1 read as 0, which means uninitialized; 2 stays 2,
        // which means monomorphic.
        int state = this.state_ & ~1;
        if (state == 0 /* only-inactive execute() */) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static CharLiteralNode create(char value) {
        return new CharLiteralNodeGen(value);
    }

}
