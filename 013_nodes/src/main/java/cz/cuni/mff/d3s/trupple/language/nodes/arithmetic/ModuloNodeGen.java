/*
 * Evaluates a modulo expression with two specializations, one on int pairs and one on long pairs,
 * each calling the inherited mod overload for its type. The int stateBits records which are
 * active. executeGeneric dispatches to an int-only path, a long-only path, or a generic path that
 * tries both. executeInt, executeLong and executeVoid are typed entries over the same two
 * children. Whenever a child yields an unexpected type or the needed specialization is inactive,
 * executeAndSpecialize takes the node lock, adds the int or long case for the actual values and
 * returns the result, or throws UnsupportedSpecializationException when neither fits.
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

@GeneratedBy(ModuloNode.class)
public final class ModuloNodeGen extends ModuloNode {

    @Child private ExpressionNode leftNode;
    @Child private ExpressionNode rightNode;

    /**
     * Bit 0 means uninitialized, bit 1 marks Modulo(int, int) and bit 2 marks Modulo(long, long).
     * Bits 3-4 and 5-6 hold the ORed implicit-cast codes of the left and right operand for the
     * long case.
     */
    @CompilerDirectives.CompilationFinal private int stateBits = 0b1;

    private ModuloNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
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
        // For example, stateBits 0b10 takes the int path and 0b100 plus cast bits takes the long
        // path. 0b1, or 0b110 with both specializations active, takes the generic path.
        int state = stateBits;
        if ((state & 0b101) == 0) /* only-active Modulo(int, int) */ {
            return executeGeneric_int_int0(frame, state);
        }
        if ((state & 0b11) == 0) /* only-active Modulo(long, long) */ {
            return executeGeneric_long_long1(frame, state);
        }
        return executeGeneric_generic2(frame, state);
    }

    private Object executeGeneric_int_int0(VirtualFrame frame, int state) {
        int leftValue__;
        try {
            leftValue__ = leftNode.executeInt(frame);
        } catch (UnexpectedResultException ex) {
            // On a non-int left value the right child still runs, so both operands are evaluated
            // once before specializing with the values actually produced.
            Object rightValue_ = rightNode.executeGeneric(frame);
            return executeAndSpecialize(ex.getResult(), rightValue_);
        }
        int rightValue__;
        try {
            rightValue__ = rightNode.executeInt(frame);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize((leftValue__), ex.getResult());
        }
        // executeGeneric only comes here when bit 1 is the sole active specialization.
        assert (state & 0b10) != 0;
        return mod(leftValue__, rightValue__);
    }

    private Object executeGeneric_long_long1(VirtualFrame frame, int state) {
        int leftValue__ = 0;
        long leftValue_1__;
        // A child whose bit 4 is clear is read as long, and one whose bit 3 is clear is read as
        // int and widened. Both bits set, from ORing codes of different calls, means a generic
        // read.
        try {
            // bits 3-4 hold the implicit cast used for the left operand
            if ((state & 0b10001) == 0) {
                leftValue_1__ = leftNode.executeLong(frame);
            } else if ((state & 0b1001) == 0) {
                leftValue__ = leftNode.executeInt(frame);
                leftValue_1__ = PascalTypes.castIntToLong(leftValue__);
            } else {
                Object leftValue_ = leftNode.executeGeneric(frame);
                leftValue_1__ = PascalTypesGen.expectImplicitLong((state & 0b11000) >>> 3, leftValue_);
            }
        } catch (UnexpectedResultException ex) {
            Object rightValue_ = rightNode.executeGeneric(frame);
            return executeAndSpecialize(ex.getResult(), rightValue_);
        }
        int rightValue__ = 0;
        long rightValue_1__;
        try {
            // bits 5-6 hold the implicit cast used for the right operand
            if ((state & 0b1000001) == 0) {
                rightValue_1__ = rightNode.executeLong(frame);
            } else if ((state & 0b100001) == 0) {
                rightValue__ = rightNode.executeInt(frame);
                rightValue_1__ = PascalTypes.castIntToLong(rightValue__);
            } else {
                Object rightValue_ = rightNode.executeGeneric(frame);
                rightValue_1__ = PascalTypesGen.expectImplicitLong((state & 0b1100000) >>> 5, rightValue_);
            }
        } catch (UnexpectedResultException ex) {
            // With bit 0 already clear here, (state & 0b1001) == 0 means the int read was used, so
            // the left value goes back as its original Integer.
            return executeAndSpecialize(((state & 0b1001) == 0 ? (Object) leftValue__ : leftValue_1__), ex.getResult());
        }
        assert (state & 0b100) != 0;
        return mod(leftValue_1__, rightValue_1__);
    }

    private Object executeGeneric_generic2(VirtualFrame frame, int state) {
        Object leftValue_ = leftNode.executeGeneric(frame);
        Object rightValue_ = rightNode.executeGeneric(frame);
        // Int is tried first and needs both values to be Integer. Otherwise the long case is tried
        // with the recorded casts, and a pair matching neither is specialized again.
        if ((state & 0b10) != 0 /* is-active Modulo(int, int) */ && leftValue_ instanceof Integer) {
            int leftValue__ = (Integer) leftValue_;
            if (rightValue_ instanceof Integer) {
                int rightValue__ = (Integer) rightValue_;
                return mod(leftValue__, rightValue__);
            }
        }
        if ((state & 0b100) != 0 /* is-active Modulo(long, long) */ && PascalTypesGen.isImplicitLong((state & 0b11000) >>> 3, leftValue_)) {
            long leftValue_1__ = PascalTypesGen.asImplicitLong((state & 0b11000) >>> 3, leftValue_);
            if (PascalTypesGen.isImplicitLong((state & 0b1100000) >>> 5, rightValue_)) {
                long rightValue_1__ = PascalTypesGen.asImplicitLong((state & 0b1100000) >>> 5, rightValue_);
                return mod(leftValue_1__, rightValue_1__);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(leftValue_, rightValue_);
    }

    @Override
    public int executeInt(VirtualFrame frame) throws UnexpectedResultException {
        // Both children are read as int whatever the state. On a first call with 7 and 3,
        // stateBits is 0b1 and bit 1 is clear, so executeAndSpecialize(7, 3) sets bit 1 and
        // computes the result. expectInteger converts that boxed result for this int entry.
        int state = stateBits;
        int leftValue__;
        int rightValue__;
        try {
            leftValue__ = leftNode.executeInt(frame);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(executeAndSpecialize(ex.getResult(), rightNode.executeGeneric(frame)));
        }
        try {
            rightValue__ = rightNode.executeInt(frame);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(executeAndSpecialize((leftValue__), ex.getResult()));
        }
        if ((state & 0b10) != 0 /* is-active Modulo(int, int) */) {
            return mod(leftValue__, rightValue__);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectInteger(executeAndSpecialize((leftValue__), (rightValue__)));
        }
    }

    @Override
    public long executeLong(VirtualFrame frame) throws UnexpectedResultException {
        // Unlike executeGeneric_long_long1, this entry can run while bit 0 is set. Then both fast
        // reads are skipped, and each child goes through expectImplicitLong with cast code 0.
        int state = stateBits;
        int leftValue__ = 0;
        long leftValue_1__;
        try {
            if ((state & 0b10001) == 0) {
                leftValue_1__ = leftNode.executeLong(frame);
            } else if ((state & 0b1001) == 0) {
                leftValue__ = leftNode.executeInt(frame);
                leftValue_1__ = PascalTypes.castIntToLong(leftValue__);
            } else {
                Object leftValue_ = leftNode.executeGeneric(frame);
                leftValue_1__ = PascalTypesGen.expectImplicitLong((state & 0b11000) >>> 3, leftValue_);
            }
        } catch (UnexpectedResultException ex) {
            Object rightValue_ = rightNode.executeGeneric(frame);
            return PascalTypesGen.expectLong(executeAndSpecialize(ex.getResult(), rightValue_));
        }
        int rightValue__ = 0;
        long rightValue_1__;
        try {
            if ((state & 0b1000001) == 0) {
                rightValue_1__ = rightNode.executeLong(frame);
            } else if ((state & 0b100001) == 0) {
                rightValue__ = rightNode.executeInt(frame);
                rightValue_1__ = PascalTypes.castIntToLong(rightValue__);
            } else {
                Object rightValue_ = rightNode.executeGeneric(frame);
                rightValue_1__ = PascalTypesGen.expectImplicitLong((state & 0b1100000) >>> 5, rightValue_);
            }
        } catch (UnexpectedResultException ex) {
            // (state & 0b11001) == 0b10000 holds only when the left child was read as int
            // (initialized, bit 3 clear, bit 4 set), so that value is passed back as an Integer.
            return PascalTypesGen.expectLong(executeAndSpecialize(((state & 0b11001) == 0b10000 ? (Object) leftValue__ : leftValue_1__), ex.getResult()));
        }
        if ((state & 0b100) != 0 /* is-active Modulo(long, long) */) {
            return mod(leftValue_1__, rightValue_1__);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectLong(executeAndSpecialize(((state & 0b11001) == 0b10000 ? (Object) leftValue__ : leftValue_1__), ((state & 0b1100001) == 0b1000000 ? (Object) rightValue__ : rightValue_1__)));
        }
    }

    @Override
    public void executeVoid(VirtualFrame frame) {
        int state = stateBits;
        try {
            // Long is checked first, then int, so the typed entry of the single active case is
            // used. With none or both active, the generic path runs.
            if ((state & 0b11) == 0) /* only-active Modulo(long, long) */ {
                executeLong(frame);
                return;
            } else if ((state & 0b101) == 0) /* only-active Modulo(int, int) */ {
                executeInt(frame);
                return;
            } else {
                executeGeneric(frame);
                return;
            }
        } catch (UnexpectedResultException ex) {
            // These exceptions come only from expectLong or expectInteger, after
            // executeAndSpecialize has already run and updated the state. The discarded value's
            // type does not matter.
            return;
        }
    }

    /**
     * Two Integers always select the int case even when long is already active. Any other pair
     * goes to long only if specializeImplicitLong accepts both values.
     */
    private Object executeAndSpecialize(Object leftValue, Object rightValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = stateBits;
            int leftValue__ = 0;
            int rightValue__ = 0;
            long leftValue_1__ = 0;
            long rightValue_1__ = 0;
            if (leftValue instanceof Integer) {
                leftValue__ = (int) leftValue;
                if (rightValue instanceof Integer) {
                    rightValue__ = (int) rightValue;
                    // Only bit 0 is cleared and the new bit added, so earlier specializations and
                    // cast bits stay. For example, 0b100 plus cast bits becomes 0b110 plus cast
                    // bits after an int pair, and the node turns polymorphic.
                    state = (state & 0xfffffffe) | 0b10 /* add-active Modulo(int, int) */;
                    stateBits = state;
                    lock.unlock();
                    hasLock = false;
                    return mod((leftValue__), (rightValue__));
                }
            }
            int leftLongCast;
            if ((leftLongCast = PascalTypesGen.specializeImplicitLong(leftValue)) != 0) {
                leftValue_1__ = PascalTypesGen.asImplicitLong(leftLongCast, leftValue);
                int rightLongCast;
                if ((rightLongCast = PascalTypesGen.specializeImplicitLong(rightValue)) != 0) {
                    rightValue_1__ = PascalTypesGen.asImplicitLong(rightLongCast, rightValue);
                    state = (state & 0xfffffffe) | 0b100 /* add-active Modulo(long, long) */;
                    // Casts shift by 3 and 5. For example, left code 1 and right code 2 from 0b1
                    // give 0b100 | 0b1000 | 0b1000000 = 0b1001100.
                    stateBits = state | (leftLongCast << 3) /* set-implicit-long leftValue_1__ */ | (rightLongCast << 5) /* set-implicit-long rightValue_1__ */;
                    // The lock is released before computing, and hasLock keeps the finally block
                    // from unlocking twice.
                    lock.unlock();
                    hasLock = false;
                    return mod((leftValue_1__), (rightValue_1__));
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Reached when neither check accepts the pair, e.g. the left value is not an Integer
            // and specializeImplicitLong returns 0 for it.
            throw new UnsupportedSpecializationException(this, new Node[] { leftNode, rightNode }, leftValue, rightValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state = stateBits & ~0b1;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x - 1) clears the lowest set bit, so zero means only one of bits 1 and 2 is
            // set. 0b010 gives 0b010 & 0b001 = 0, which is monomorphic. 0b110 gives 0b110 & 0b101
            // = 0b100, which is polymorphic.
            if ((state & 0b110 & ((state & 0b110) - 0b1)) == 0 /* is-single-active Modulo(int, int) or Modulo(long, long) */) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * The constructor is private, so nodes are built only through this method.
     */
    public static ModuloNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new ModuloNodeGen(leftNode, rightNode);
    }

}
