/*
 * Implements the random builtin as an int-valued node with one int operand, delegating to the
 * inherited getRandom. executeInt does the work, executeGeneric boxes its result and executeVoid
 * discards it. stateBits uses bit 0 for the uninitialized node and bit 1 once an Integer argument
 * has been seen.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;

import java.util.concurrent.locks.Lock;

@GeneratedBy(RandomBuiltinNode.class)
public final class RandomBuiltinNodeGen extends RandomBuiltinNode {

    @Child
    private ExpressionNode argument;
    @CompilerDirectives.CompilationFinal
    private int stateBits = 1;

    private RandomBuiltinNodeGen(final ExpressionNode argumentNode) {
        this.argument = argumentNode;
    }

    @Override
    public int executeInt(final VirtualFrame frameValue) {
        final int stateBitsValue = this.stateBits;
        final int child0Value_;
        try {
            child0Value_ = this.argument.executeInt(frameValue);
        } catch (final UnexpectedResultException ex) {
            return this.executeAndSpecialize(ex.getResult());
        }
        if ((stateBitsValue & 0b10) != 0 /* is-active getRandom(int) */) {
            return getRandom(child0Value_);
        } else {
            // Reached on the first call, while stateBits is still 1 and bit 1 is clear.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return this.executeAndSpecialize(child0Value_);
        }
    }

    @Override
    public Object executeGeneric(final VirtualFrame frameValue) {
        return this.executeInt(frameValue);
    }

    @Override
    public void executeVoid(final VirtualFrame frameValue) {
        this.executeInt(frameValue);
    }

    /**
     * Sets bit 1 under the node lock and returns getRandom's int; the lock is released first so
     * getRandom runs unlocked, and hasLock keeps the finally block from unlocking twice.
     */
    private int executeAndSpecialize(final Object value) {
        final Lock lock_ = this.getLock();
        boolean hasLock = true;
        lock_.lock();
        try {
            int stateBitsValue = this.stateBits & 0xfffffffe;
            /* Execution of different 'execute' variants lead into specialization. */
            if (value instanceof Integer) {
                final int child0Value = (int) value;
                this.stateBits = stateBitsValue = stateBitsValue | 0b10 /* add-active getRandom(int) */;
                lock_.unlock();
                hasLock = false;
                return getRandom(child0Value);
            } else {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument}, value);
            }
        } finally {
            if (hasLock) {
                lock_.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Any state other than the initial 1 means the single getRandom specialization is active.
        final int stateBitsValue = this.stateBits & ~1;
        if (stateBitsValue == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static RandomBuiltinNode create(final ExpressionNode argumentNode) {
        return new RandomBuiltinNodeGen(argumentNode);
    }
}
