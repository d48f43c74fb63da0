/*
 * Evaluates Pascal set membership. Both children are always evaluated generically, and the left
 * value, whatever its type, is passed with the right value to the inherited inOperation. That call
 * requires the right value to be a SetTypeValue. state_ starts at 1, so the first execution goes
 * through executeAndSpecialize, which sets bit 1 while holding the node lock. After that,
 * executeBoolean calls inOperation directly as long as the right value is a set.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.logic;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(InNode.class)
public final class InNodeGen extends InNode {
    @Node.Child
    private ExpressionNode leftNode_;
    @Node.Child
    private ExpressionNode rightNode_;
    // bit 0: uninitialized; bit 1: set specialization active
    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private InNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
        leftNode_ = leftNode;
        rightNode_ = rightNode;
    }

    @Override
    protected ExpressionNode getLeftNode() {
        return leftNode_;
    }

    @Override
    protected ExpressionNode getRightNode() {
        return rightNode_;
    }

    /**
     * When the right value is not a set, compiled code is invalidated on every such execution,
     * even after specialization. executeAndSpecialize then throws
     * UnsupportedSpecializationException.
     */
    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = state_;
        Object leftNodeValue_ = leftNode_.executeGeneric(frameValue);
        Object rightNodeValue_ = rightNode_.executeGeneric(frameValue);
        if ((state & 0x2) != 0)  {
            if (rightNodeValue_ instanceof SetTypeValue) {
                SetTypeValue rightNodeValue__ = (SetTypeValue) rightNodeValue_;
                return inOperation(leftNodeValue_, (rightNodeValue__));
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(leftNodeValue_, rightNodeValue_);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return executeBoolean(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeBoolean(frameValue);
    }

    /**
     * Only the right operand's type is checked. The bit is stored and the lock released before
     * inOperation runs. If the throw leaves while the lock is still held, the finally block
     * unlocks it.
     */
    private boolean executeAndSpecialize(Object leftNodeValue, Object rightNodeValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & ~1;
            SetTypeValue rightNodeValue_;
            if (rightNodeValue instanceof SetTypeValue) {
                rightNodeValue_ = (SetTypeValue) rightNodeValue;
            } else {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {leftNode_, rightNode_}, leftNodeValue, rightNodeValue);
            }
            this.state_ = state = state | 0x2;
            lock.unlock();
            hasLock = false;
            return inOperation(leftNodeValue, (rightNodeValue_));
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    /**
     * With a single possible specialization, the node is either uninitialized or monomorphic,
     * never polymorphic.
     */
    @Override
    public NodeCost getCost() {
        int state = state_ & ~1;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    /**
     * The only way to build the node, since the constructor is private.
     */
    public static InNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new InNodeGen(leftNode, rightNode);
    }

}
