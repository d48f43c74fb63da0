/*
 * Evaluates a two-operand expression by reading both children, widening each value to long and
 * passing the pair to the inherited executeGeneric(long, long). That is the only specialization;
 * any pair that cannot be made long ends in UnsupportedSpecializationException. The int field
 * stateBits is shared by every path. executeGeneric reads it to choose how each child is read.
 * executeAndSpecialize rewrites it under the node lock the first time a pair is accepted, and
 * again whenever a child returns a type it was not read as.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.arithmetic;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypes;
import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;

import java.util.concurrent.locks.Lock;

@GeneratedBy(InvalidBinaryExpressionNode.class)
public final class InvalidBinaryExpressionNodeGen extends InvalidBinaryExpressionNode {

    @Child private ExpressionNode leftNode;
    @Child private ExpressionNode rightNode;

    @CompilerDirectives.CompilationFinal private int stateBits = 0b1;

    private InvalidBinaryExpressionNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
        this.leftNode = leftNode;
        this.rightNode = rightNode;
    }

    @Override
    protected ExpressionNode getLeftNode() {
        return leftNode;
    }

    @Override
    protected ExpressionNode getRightNode() {
        return rightNode;
    }

    @Override
    public Object executeGeneric(VirtualFrame frame) {
        // Read once so both operand reads and the final check act on the same snapshot, even if
        // another thread specializes the node meanwhile.
        int state = stateBits;
        int leftValue__ = 0;
        long leftValue_1__;
        // After initialization, a child whose higher cast bit (bit 3) is clear is read as long.
        // One whose lower bit (bit 2) is clear is read as int and widened. With both bits set,
        // because codes from different calls are ORed together, it is read generically. While bit
        // 0 is set, both fast tests fail.
        try {
            // bits 2-3 hold the implicit cast used for the left operand
            if ((state & 0b1001) == 0) {
                leftValue_1__ = leftNode.executeLong(frame);
            } else if ((state & 0b101) == 0) {
                leftValue__ = leftNode.executeInt(frame);
                leftValue_1__ = PascalTypes.castIntToLong(leftValue__);
            } else {
                Object leftValue_ = leftNode.executeGeneric(frame);
                leftValue_1__ = PascalTypesGen.expectImplicitLong((state & 0b1100) >>> 2, leftValue_);
            }
        } catch (UnexpectedResultException ex) {
            // The right child is still evaluated, so both operands run once and in order before
            // the node is specialized with the real left value.
            Object rightValue_ = rightNode.executeGeneric(frame);
            return executeAndSpecialize(ex.getResult(), rightValue_);
        }
        int rightValue__ = 0;
        long rightValue_1__;
        try {
            // bits 4-5 hold the implicit cast used for the right operand
            if ((state & 0b100001) == 0) {
                rightValue_1__ = rightNode.executeLong(frame);
            } else if ((state & 0b10001) == 0) {
                rightValue__ = rightNode.executeInt(frame);
                rightValue_1__ = PascalTypes.castIntToLong(rightValue__);
            } else {
                Object rightValue_ = rightNode.executeGeneric(frame);
                rightValue_1__ = PascalTypesGen.expectImplicitLong((state & 0b110000) >>> 4, rightValue_);
            }
        } catch (UnexpectedResultException ex) {
            // The left value goes back boxed as the int it was read as, not the widened long, so
            // specialization sees its original type.
            return executeAndSpecialize(((state & 0b101) == 0 ? (Object) leftValue__ : leftValue_1__), ex.getResult());
        }
        if ((state & 0b10) != 0 /* is-active Invalid(long, long) */) {
            return executeGeneric(leftValue_1__, rightValue_1__);
        } else {
            // Reached only while bit 1 is clear, e.g. on the first call with stateBits 0b1.
            // Compiled code is discarded because the state is about to change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(((state & 0b101) == 0 ? (Object) leftValue__ : leftValue_1__), ((state & 0b10001) == 0 ? (Object) rightValue__ : rightValue_1__));
        }
    }

    @Override
    public void executeVoid(VirtualFrame frame) {
        executeGeneric(frame);
        return;
    }

    /**
     * Receives both operand values already evaluated; the lock serializes state updates between
     * threads.
     */
    private Object executeAndSpecialize(Object leftValue, Object rightValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = stateBits;
            int leftLongCast;
            long leftLong;
            if ((leftLongCast = PascalTypesGen.specializeImplicitLong(leftValue)) != 0) {
                leftLong = PascalTypesGen.asImplicitLong(leftLongCast, leftValue);
                int rightLongCast;
                long rightLong;
                if ((rightLongCast = PascalTypesGen.specializeImplicitLong(rightValue)) != 0) {
                    rightLong = PascalTypesGen.asImplicitLong(rightLongCast, rightValue);
                    state = (state & 0xfffffffe) | 0b10 /* add-active Invalid(long, long) */;
                    // Clears bit 0, sets bit 1 and keeps earlier cast bits. For example, left cast
                    // 1 and right cast 2 on the first call give 0b10 | 0b100 | 0b100000 =
                    // 0b100110.
                    stateBits = state | (leftLongCast << 2) /* set-implicit-long leftValue__ */ | (rightLongCast << 4) /* set-implicit-long rightValue__ */;
                    // The lock is released before the operation runs, and hasLock stops the
                    // finally block from unlocking a second time.
                    lock.unlock();
                    hasLock = false;
                    return executeGeneric((leftLong), (rightLong));
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Reached when specializeImplicitLong rejects either value; the exception carries both
            // children and both values.
            throw new UnsupportedSpecializationException(this, new Node[] { leftNode, rightNode }, leftValue, rightValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is ignored. Cast bits are only set together with bit 1, so any remaining bit means
        // the single specialization is active.
        int state = stateBits & ~0b1;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    /**
     * The constructor is private, so nodes are built only through this method.
     */
    public static InvalidBinaryExpressionNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new InvalidBinaryExpressionNodeGen(leftNode, rightNode);
    }

}
