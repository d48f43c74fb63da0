/*
 * Implements the halt builtin as a node with one int operand, which it passes to the inherited
 * exit method. stateBits starts at 1, meaning uninitialized, and gains bit 1 once an Integer has
 * been seen. Anything else ends in UnsupportedSpecializationException.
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

@GeneratedBy(HaltBuiltinNode.class)
public final class HaltBuiltinNodeGen extends HaltBuiltinNode {

    @Child
    private ExpressionNode argument;
    @CompilerDirectives.CompilationFinal
    private int stateBits = 1;

    private HaltBuiltinNodeGen(final ExpressionNode argumentNode) {
        this.argument = argumentNode;
    }

    @Override
    public void executeVoid(final VirtualFrame frameValue) {
        final int stateBitsValue = this.stateBits;
        final int child0Value_;
        try {
            // The operand is read unboxed; a non-int result arrives as an
            // UnexpectedResultException carrying the value, which is specialized without
            // evaluating the child again.
            child0Value_ = this.argument.executeInt(frameValue);
        } catch (final UnexpectedResultException ex) {
            this.executeAndSpecialize(ex.getResult());
            return;
        }
        if ((stateBitsValue & 0b10) != 0 /* is-active exit(int) */) {
            exit(child0Value_);
            return;
        } else {
            // The first call lands here: the child gave an int but bit 1 is not yet set, so
            // compiled code is invalidated before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            this.executeAndSpecialize(child0Value_);
        }
    }

    /**
     * Under the node lock it accepts only an Integer, sets bit 1 and releases the lock before
     * calling exit, so exit does not run while the lock is held.
     */
    private void executeAndSpecialize(final Object value) {
        final Lock lock_ = this.getLock();
        boolean hasLock = true;
        lock_.lock();
        try {
            int stateBitsValue = this.stateBits & 0xfffffffe;
            /* Execution of different 'execute' variants lead into specialization. */
            if (value instanceof Integer) {
                final int child0Value = (int) value;
                this.stateBits = stateBitsValue = stateBitsValue | 0b10 /* add-active exit(int) */;
                lock_.unlock();
                hasLock = false;
                exit(child0Value);
                return;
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
        // Only one specialization exists, so any state other than the initial 1 counts as
        // monomorphic.
        final int stateBitsValue = this.stateBits & ~1;
        if (stateBitsValue == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static HaltBuiltinNode create(final ExpressionNode argumentNode) {
        return new HaltBuiltinNodeGen(argumentNode);
    }
}
