/*
 * Hands four Reference arguments to getTime in a node that has one specialization. executeVoid
 * evaluates the four children in order, and it takes the direct call only when state bit 0b10 is
 * set and all four values are References. In every other case it invalidates the compiled code and
 * calls executeAndSpecialize, which checks the values again while holding the node lock. If they
 * pass, it sets the active bit and calls getTime; if not, it throws
 * UnsupportedSpecializationException carrying the children and their values. getCost derives the
 * node's reported cost from the same state field.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;

import java.util.concurrent.locks.Lock;

@GeneratedBy(GetTimeNode.class)
public final class GetTimeNodeGen extends GetTimeNode {

    @Child private ExpressionNode child0;
    @Child private ExpressionNode child1;
    @Child private ExpressionNode child2;
    @Child private ExpressionNode child3;

    /**
     * The constructor sets bit 0 to mean not yet specialized; bit 1 means getTime(Reference,
     * Reference, Reference, Reference) is active.
     */
    @CompilerDirectives.CompilationFinal private int state;

    private GetTimeNodeGen(ExpressionNode child0, ExpressionNode child1, ExpressionNode child2, ExpressionNode child3) {
        super();
        this.state = 1;
        this.child0 = child0;
        this.child1 = child1;
        this.child2 = child2;
        this.child3 = child3;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state_ = this.state;
        // The children run before any type check and in fixed order, so each is evaluated exactly
        // once per call, and the slow path receives these same values instead of evaluating them
        // again.
        Object child0Value = this.child0.executeGeneric(frameValue);
        Object child1Value = this.child1.executeGeneric(frameValue);
        Object child2Value = this.child2.executeGeneric(frameValue);
        Object child3Value = this.child3.executeGeneric(frameValue);
        // The active bit is checked together with each argument; if any one value is not a
        // Reference, control falls through to the specialization path below.
        if ((state_ & 0b10) != 0 /* is-active getTime(Reference, Reference, Reference, Reference) */ && child0Value instanceof Reference) {
            if ((state_ & 0b10) != 0 /* is-active getTime(Reference, Reference, Reference, Reference) */ && child1Value instanceof Reference) {
                if ((state_ & 0b10) != 0 /* is-active getTime(Reference, Reference, Reference, Reference) */ && child2Value instanceof Reference) {
                    if ((state_ & 0b10) != 0 /* is-active getTime(Reference, Reference, Reference, Reference) */ && child3Value instanceof Reference) {
                        Reference child0Value_;
                        Reference child1Value_;
                        Reference child2Value_;
                        Reference child3Value_;
                        child0Value_ = (Reference) child0Value;
                        child1Value_ = (Reference) child1Value;
                        child2Value_ = (Reference) child2Value;
                        child3Value_ = (Reference) child3Value;
                        getTime(child0Value_, child1Value_, child2Value_, child3Value_);
                        return;
                    }
                }
            }
        }
        // Invalidating first makes the respecialization and its checks run in the interpreter, not
        // in compiled code.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(child0Value, child1Value, child2Value, child3Value);
    }

    private void executeAndSpecialize(Object child0Value, Object child1Value, Object child2Value, Object child3Value) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Bit 0 is cleared here, so a successful write below also records that the node has
            // been specialized.
            int state_ = this.state & ~0b1;
            if (child0Value instanceof Reference) {
                if (child1Value instanceof Reference) {
                    if (child2Value instanceof Reference) {
                        if (child3Value instanceof Reference) {
                            Reference child0Value_ = (Reference) child0Value;
                            Reference child1Value_ = (Reference) child1Value;
                            Reference child2Value_ = (Reference) child2Value;
                            Reference child3Value_ = (Reference) child3Value;
                            // The write happens under the lock, so two threads specializing at the
                            // same moment both store the same value.
                            this.state = state_ | 0b10;
                            lock.unlock();
                            // Unlocking before getTime keeps the call outside the lock; hasLock
                            // false stops the finally block from unlocking twice.
                            hasLock = false;
                            getTime(child0Value_, child1Value_, child2Value_, child3Value_);
                            return;
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // No state is written on failure, so the node stays unspecialized and can still
            // specialize on a later call with four References.
            throw new UnsupportedSpecializationException(this, new Node[] {this.child0, this.child1, this.child2, this.child3}, child0Value, child1Value, child2Value, child3Value);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state_ = this.state;
        // Any bit other than bit 0 means getTime is active, since it is the node's only
        // specialization.
        if ((state_ & ~0b1) == 0b0 /* is-not-active getTime(Reference, Reference, Reference, Reference) */) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static GetTimeNode create(ExpressionNode child0, ExpressionNode child1, ExpressionNode child2, ExpressionNode child3) {
        return new GetTimeNodeGen(child0, child1, child2, child3);
    }

}
