/*
 * Concrete string literal node whose generic entry tests a state word. On the first call the
 * specialization bit is clear, so the node leaves compiled code, sets the bit under its lock and
 * returns the stored PascalString. Every later call returns it directly. executeVoid evaluates and
 * drops the result, and getCost reads the same state.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

import java.util.concurrent.locks.Lock;

@GeneratedBy(StringLiteralNode.class)
public final class StringLiteralNodeGen extends StringLiteralNode {

    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private StringLiteralNodeGen(String value) {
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

    private PascalString executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = this.state_;
            // Keeps every bit except bit 0 and adds bit 1, so the initial 1 becomes 2.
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
        // With bit 0 masked, the initial 1 reads as 0, which reports uninitialized; any other
        // state reports monomorphic.
        int state = this.state_ & ~1;
        if (state == 0 /* only-inactive execute() */) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static StringLiteralNode create(String value) {
        return new StringLiteralNodeGen(value);
    }

}
