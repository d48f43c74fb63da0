/*
 * Concrete subroutine literal node controlled by one state word. executeGeneric is the entry, and
 * executeVoid delegates to it. While the specialization bit is clear, a call leaves compiled code,
 * sets the bit under the node lock and returns the stored PascalSubroutine. Every later call
 * returns it directly. getCost reads the same word to report uninitialized before the first
 * evaluation and monomorphic after it.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalSubroutine;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.subroutine.SubroutineDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(SubroutineLiteralNode.class)
public final class SubroutineLiteralNodeGen extends SubroutineLiteralNode {

    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private SubroutineLiteralNodeGen(PascalSubroutine function, SubroutineDescriptor descriptor) {
        super(function, descriptor);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = this.state_;
        if ((state & 0b10) != 0 /* is-active execute() */) {
            return execute();
        } else {
            // state_ is compilation-final, so compiled code must be invalidated before the state
            // can change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize();
        }
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeGeneric(frameValue);
    }

    private PascalSubroutine executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = this.state_;
            this.state_ = state = state & 0xfffffffe | 0b10 /* add-active execute() */;
            // The lock is released before execute. The hasLock flag lets the finally block unlock
            // only if the exit happened earlier.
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
        // Masking bit 0 makes 1 read as 0 (uninitialized), while 2 stays nonzero (monomorphic).
        int state = this.state_ & ~1;
        if (state == 0 /* only-inactive execute() */) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static SubroutineLiteralNode create(PascalSubroutine function, SubroutineDescriptor descriptor) {
        return new SubroutineLiteralNodeGen(function, descriptor);
    }

}
