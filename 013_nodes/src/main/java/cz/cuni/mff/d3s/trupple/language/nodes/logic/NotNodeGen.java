/*
 * Evaluates Pascal logical not over one child expression, with a single boolean specialization
 * tracked in state_ (bit 0 unspecialized, bit 1 boolean). executeBoolean reads the child as a
 * boolean and applies logicalNot once bit 1 is set. Before that, or when the child yields a
 * non-boolean, the value goes to executeAndSpecialize. That method, under the node lock, records
 * the boolean bit or throws UnsupportedSpecializationException.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.logic;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;

import java.util.concurrent.locks.Lock;

@GeneratedBy(NotNode.class)
public final class NotNodeGen extends NotNode {

    @Child private ExpressionNode argument_;

    @CompilerDirectives.CompilationFinal private int state_;

    private NotNodeGen(ExpressionNode argument) {
        this.argument_ = argument;
        // With bit 1 clear at start, the first executeBoolean call invalidates and specializes
        // even for a boolean argument.
        this.state_ = 1;
    }

    @Override
    protected ExpressionNode getArgument() {
        return argument_;
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = state_;
        boolean argumentValue_;
        try {
            // A non-boolean result from the child skips the state test and goes straight to
            // specialization with that value, which throws unless it is a Boolean.
            argumentValue_ = argument_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        if ((state & 0x2) != 0 /* is-active bool1 */) {
            return logicalNot(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argumentValue_);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return executeBoolean(frameValue);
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
                        // The state is updated under the lock, but the lock is dropped before
                        // logicalNot runs; hasLock keeps the finally block from unlocking a second
                        // time.
                        int state = state_ & ~1;
                        if (argumentValue instanceof Boolean) {
                                boolean argumentValue_ = (boolean) argumentValue;
                                this.state_ = state = state | 0x2 /* add-active bool1 */;
                                lock.unlock();
                                hasLock = false;
                                return logicalNot(argumentValue_);
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        throw new UnsupportedSpecializationException(this, new Node[] {this.argument_}, argumentValue);
                } finally {
                        if (hasLock) {
                                lock.unlock();
                        }
                }
        }

    @Override
    public NodeCost getCost() {
        // Only one specialization exists, so any nonzero state left after clearing bit 0 is
        // monomorphic.
        int state = state_ & ~1;

        if (state == 0b00000000) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static NotNode create(ExpressionNode argument) {
        return new NotNodeGen(argument);
    }
}
