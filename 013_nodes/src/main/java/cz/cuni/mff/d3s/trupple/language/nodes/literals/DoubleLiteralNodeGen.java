/*
 * Concrete double literal node whose generic entry checks a state word. Until the specialization
 * bit is set, a call leaves compiled code and specializes under the node lock. Every later call
 * returns the stored value, boxed as an Object. executeVoid evaluates and discards the result.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import java.util.concurrent.locks.Lock;

@GeneratedBy(DoubleLiteralNode.class)
public final class DoubleLiteralNodeGen extends DoubleLiteralNode {

    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private DoubleLiteralNodeGen(double value) {
        super(value);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = this.state_;
        if ((state & 0b10) != 0 /* is-active execute() */) {
            return execute();
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize();
        }
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeGeneric(frameValue);
    }

    private double executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = this.state_;
            this.state_ = state = state & 0xfffffffe | 0b10 /* add-active execute() */;
            // The lock is released before execute runs. hasLock tells the finally block whether it
            // still has to unlock, so an exception thrown before this point does not leave the
            // lock held.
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

    public static DoubleLiteralNode create(double value) {
        return new DoubleLiteralNodeGen(value);
    }

}
