/*
 * Evaluates one child expression, converts its value to a double and returns the result of
 * truncate as a long. The node picks its behaviour on the first value it sees. The state_ field is
 * shared by every execute path. executeLong takes the fast path only while the double bit is set
 * and the value still converts through the recorded cast. Otherwise it leaves compiled code and
 * calls executeAndSpecialize. That method records the cast under the node lock, or throws when the
 * value has no implicit double form.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;

import java.util.concurrent.locks.Lock;

@GeneratedBy(TruncBuiltinNode.class)
public final class TruncBuiltinNodeGen extends TruncBuiltinNode {

    @Child private ExpressionNode argumentNode;

    /**
     * Bit 0 set means the node is not yet specialized, bit 1 marks the double case as active, and
     * bits 2 to 4 hold the cast index. Starting from 1, a first value whose cast index is 1 turns
     * the state into 0b110, which is 6.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private TruncBuiltinNodeGen(ExpressionNode argument) {
        this.argumentNode = argument;
    }

    @Override
    public long executeLong(VirtualFrame frameValue) {
        int state = state_;
        Object argumentValue = argumentNode.executeGeneric(frameValue);
        // The cast index is read back from bits 2 to 4, so for a state of 6, (6 & 0b11100) >>> 2
        // gives 1.
        if ((state & 0b10) != 0 /* is-active truncate(double) */ && PascalTypesGen.isImplicitDouble((state & 0b11100) >>> 2, argumentValue)) {
            double argumentValue_ = PascalTypesGen.asImplicitDouble((state & 0b11100) >>> 2, argumentValue);
            return truncate(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argumentValue);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return (Long) executeLong(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeLong(frameValue);
    }

    private long executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clearing bit 0 drops the uninitialized mark, so only the specialization bits go into
            // the new state.
            int state = state_ & ~1;
            int doubleCast = 0;
            if ((doubleCast = PascalTypesGen.specializeImplicitDouble(argumentValue)) != 0 /* is-implicit double */) {
                double argumentValue_ = PascalTypesGen.asImplicitDouble(doubleCast, argumentValue);
                state |= doubleCast << 2 /* set-implicit-active double */;
                this.state_ = state = state | 0b10 /* set-active truncate(double) */;
                // The lock is released before truncate runs, and clearing hasLock keeps the
                // finally block from unlocking a second time.
                lock.unlock();
                hasLock = false;
                return truncate(argumentValue_);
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
        // Once bit 0 is masked off, any remaining bit means a specialization was recorded.
        int state = state_ & ~1;
        if (state == 0b0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static TruncBuiltinNode create(ExpressionNode argument) {
        return new TruncBuiltinNodeGen(argument);
    }

}
