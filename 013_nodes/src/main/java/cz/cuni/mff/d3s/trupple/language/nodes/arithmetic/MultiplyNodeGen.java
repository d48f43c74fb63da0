/*
 * Evaluates a binary multiplication whose implementation specializes itself on the runtime types
 * of its two operand children. The int field state_ accumulates which of the int, implicit-long,
 * implicit-double and SetTypeValue variants of mul have been used, plus the implicit cast code
 * each operand needed. Every execute method reads state_ once and takes a direct typed path when a
 * single variant is active, or tests the active variants one by one otherwise. Operand types that
 * no active variant accepts go to executeAndSpecialize, which adds a state bit under the node lock
 * and computes the product. On every path each child is evaluated once, left before right.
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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(MultiplyNode.class)
public final class MultiplyNodeGen extends MultiplyNode {

    @Child
    private ExpressionNode leftNode_;
    @Child
    private ExpressionNode rightNode_;
    /**
     * Bit 0 marks a node that has not specialized yet, which is why the field starts at 1. Bits 1
     * to 4 mark the int, long, double and SetTypeValue variants. Bits 5-6 and 7-8 hold the left
     * and right implicit-long cast codes, and bits 9-11 and 12-14 hold the left and right
     * implicit-double cast codes. The field is compilation-final, so compiled code treats its
     * value as a constant.
     */
    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private MultiplyNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
        this.leftNode_ = leftNode;
        this.rightNode_ = rightNode;
    }

    @Override
    protected ExpressionNode getLeftNode() {
        return leftNode_;
    }

    @Override
    protected ExpressionNode getRightNode() {
        return rightNode_;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // Copying state_ into a local keeps every test in this call consistent. Mask 0b11101 is
        // zero only when bits 0, 2, 3 and 4 are all clear, so int is the only active variant; for
        // example, after one int*int call state_ is 0b10 and this branch is taken.
        int state__ = state_;
        if ((state__ & 0b11101) == 0   /* is-active executeGeneric(int, int) */) {
            return executeGeneric_int_int0(frameValue, state__);
        } else if ((state__ & 0b11011) == 0   /* is-active executeGeneric(long, long) */) {
            return executeGeneric_long_long1(frameValue, state__);
        } else {
            // Two or more variants are active, so the operand types must be tested one at a time.
            return executeGeneric_generic2(frameValue, state__);
        }
    }

    /**
     * Direct path for the int-only state, which asks both children for ints. If either child
     * yields another type, UnexpectedResultException carries the value it already computed, and
     * the pair is handed to executeAndSpecialize without re-running that child.
     */
    private Object executeGeneric_int_int0(VirtualFrame frameValue, int state__) {
        int leftNodeValue_;
        try {
            leftNodeValue_ = leftNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The right child has not run yet, so it is read generically to give
            // executeAndSpecialize a complete pair.
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_;
        try {
            rightNodeValue_ = rightNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(leftNodeValue_, ex.getResult());
        }
        // The entry test excludes bit 0, and state_ is never written back to zero, so bit 1 must
        // be set.
        assert (state__ & 0b10) != 0 /* is-state_0 executeGeneric(int, int) */;
        return mul(leftNodeValue_, rightNodeValue_);
    }

    /**
     * Direct path for the long-only state, where each operand is read according to its 2-bit cast
     * code. Code 1 reads a long directly. Code 2 reads an int through executeInt and widens it
     * with castIntToLong. Code 3 reads the value generically and converts it with
     * expectImplicitLong, which can throw UnexpectedResultException.
     */
    private Object executeGeneric_long_long1(VirtualFrame frameValue, int state__) {
        // The raw int is kept so the left value can be reboxed as an Integer if the right operand
        // fails.
        int leftNodeValue_int = 0;
        long leftNodeValue_;
        try {
            if ((state__ & 0b1000001) == 0 /* is-not-state_1 executeGeneric(long, long) */) {
                leftNodeValue_ = leftNode_.executeLong(frameValue);
            } else if ((state__ & 0b100001) == 0 /* is-not-state_1 executeGeneric(long, long) */) {
                leftNodeValue_int = leftNode_.executeInt(frameValue);
                leftNodeValue_ = PascalTypes.castIntToLong(leftNodeValue_int);
            } else {
                Object leftNodeValue__ = leftNode_.executeGeneric(frameValue);
                leftNodeValue_ = PascalTypesGen.expectImplicitLong((state__ & 0b1100000) >>> 5, leftNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_int = 0;
        long rightNodeValue_;
        try {
            if ((state__ & 0b100000001) == 0 /* is-not-state_1 executeGeneric(long, long) */) {
                rightNodeValue_ = rightNode_.executeLong(frameValue);
            } else if ((state__ & 0b10000001) == 0 /* is-not-state_1 executeGeneric(long, long) */) {
                rightNodeValue_int = rightNode_.executeInt(frameValue);
                rightNodeValue_ = PascalTypes.castIntToLong(rightNodeValue_int);
            } else {
                Object rightNodeValue__ = rightNode_.executeGeneric(frameValue);
                rightNodeValue_ = PascalTypesGen.expectImplicitLong((state__ & 0b110000000) >>> 7, rightNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            // The left operand is reboxed in the form it was read: as an Integer when bit 5 is
            // clear (code 2, an int read), otherwise as a Long. This lets executeAndSpecialize
            // choose a variant from its real type.
            return executeAndSpecialize((state__ & 0b100001) == 0 /* is-not-state_1 executeGeneric(long, long) */
                    ? (Object) Integer.valueOf(leftNodeValue_int)
                    : Long.valueOf(leftNodeValue_), ex.getResult());
        }
        assert (state__ & 0b100) != 0 /* is-state_0 executeGeneric(long, long) */;
        return mul(leftNodeValue_, rightNodeValue_);
    }

    /**
     * Evaluates both children generically, then tries each active variant in the order
     * executeAndSpecialize adds them: int, long, double, set. For the long and double variants,
     * the value must also pass the test for the cast codes recorded for that operand. When nothing
     * matches, compiled code is invalidated before state_ is extended.
     */
    private Object executeGeneric_generic2(VirtualFrame frameValue, int state__) {
        Object leftNodeValue_ = leftNode_.executeGeneric(frameValue);
        Object rightNodeValue_ = rightNode_.executeGeneric(frameValue);
        if ((state__ & 0b10) != 0 /* is-state_0 executeGeneric(int, int) */ && leftNodeValue_ instanceof Integer) {
            int leftNodeValue__ = (int) leftNodeValue_;
            if (rightNodeValue_ instanceof Integer) {
                int rightNodeValue__ = (int) rightNodeValue_;
                return mul(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state__ & 0b100) != 0 /* is-state_0 executeGeneric(long, long) */ && PascalTypesGen.isImplicitLong((state__ & 0b1100000) >>> 5, leftNodeValue_)) {
            long leftNodeValue__ = PascalTypesGen.asImplicitLong((state__ & 0b1100000) >>> 5, leftNodeValue_);
            if (PascalTypesGen.isImplicitLong((state__ & 0b110000000) >>> 7, rightNodeValue_)) {
                long rightNodeValue__ = PascalTypesGen.asImplicitLong((state__ & 0b110000000) >>> 7, rightNodeValue_);
                return mul(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state__ & 0b1000) != 0 /* is-state_0 executeGeneric(double, double) */ && PascalTypesGen.isImplicitDouble((state__ & 0b111000000000) >>> 9, leftNodeValue_)) {
            double leftNodeValue__ = PascalTypesGen.asImplicitDouble((state__ & 0b111000000000) >>> 9, leftNodeValue_);
            if (PascalTypesGen.isImplicitDouble((state__ & 0b111000000000000) >>> 12, rightNodeValue_)) {
                double rightNodeValue__ = PascalTypesGen.asImplicitDouble((state__ & 0b111000000000000) >>> 12, rightNodeValue_);
                return mul(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state__ & 0b10000) != 0 /* is-state_0 executeGeneric(SetTypeValue, SetTypeValue) */ && leftNodeValue_ instanceof SetTypeValue) {
            SetTypeValue leftNodeValue__ = (SetTypeValue) leftNodeValue_;
            if (rightNodeValue_ instanceof SetTypeValue) {
                SetTypeValue rightNodeValue__ = (SetTypeValue) rightNodeValue_;
                return mul(leftNodeValue__, rightNodeValue__);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(leftNodeValue_, rightNodeValue_);
    }

    /**
     * Entry point for parents that want an int. If an operand is not an int, or the int variant is
     * not active, the node specializes. expectInteger then throws UnexpectedResultException when
     * the product is not an Integer, which passes the boxed value up to the caller.
     */
    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state__ = state_;
        int leftNodeValue_;
        try {
            leftNodeValue_ = leftNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return PascalTypesGen.expectInteger(executeAndSpecialize(ex.getResult(), rightNodeValue));
        }
        int rightNodeValue_;
        try {
            rightNodeValue_ = rightNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(executeAndSpecialize(leftNodeValue_, ex.getResult()));
        }
        if ((state__ & 0b10) != 0 /* is-state_0 executeInt(int, int) */) {
            return mul(leftNodeValue_, rightNodeValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(leftNodeValue_, rightNodeValue_));
    }

    /**
     * Reads operands the same way as executeGeneric_long_long1 but returns a primitive long. This
     * method can run in any state, so the bit 2 test decides between the direct product and
     * re-specializing.
     */
    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state__ = state_;
        int leftNodeValue_int = 0;
        long leftNodeValue_;
        try {
            if ((state__ & 0b1000001) == 0 /* is-not-state_1 executeLong(VirtualFrame) */) {
                leftNodeValue_ = leftNode_.executeLong(frameValue);
            } else if ((state__ & 0b100001) == 0 /* is-not-state_1 executeLong(VirtualFrame) */) {
                leftNodeValue_int = leftNode_.executeInt(frameValue);
                leftNodeValue_ = PascalTypes.castIntToLong(leftNodeValue_int);
            } else {
                Object leftNodeValue__ = leftNode_.executeGeneric(frameValue);
                leftNodeValue_ = PascalTypesGen.expectImplicitLong((state__ & 0b1100000) >>> 5, leftNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return PascalTypesGen.expectLong(executeAndSpecialize(ex.getResult(), rightNodeValue));
        }
        int rightNodeValue_int = 0;
        long rightNodeValue_;
        try {
            if ((state__ & 0b100000001) == 0 /* is-not-state_1 executeLong(VirtualFrame) */) {
                rightNodeValue_ = rightNode_.executeLong(frameValue);
            } else if ((state__ & 0b10000001) == 0 /* is-not-state_1 executeLong(VirtualFrame) */) {
                rightNodeValue_int = rightNode_.executeInt(frameValue);
                rightNodeValue_ = PascalTypes.castIntToLong(rightNodeValue_int);
            } else {
                Object rightNodeValue__ = rightNode_.executeGeneric(frameValue);
                rightNodeValue_ = PascalTypesGen.expectImplicitLong((state__ & 0b110000000) >>> 7, rightNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            // The left value is reboxed as an Integer only when the node is initialized and its
            // cast code is 2 (bit 6 set, bit 5 clear); otherwise it is reboxed as a Long.
            return PascalTypesGen.expectLong(executeAndSpecialize((state__ & 0b1100001) == 0b1000000 /* is-not-state_1 executeLong(VirtualFrame) */
                    ? (Object) Integer.valueOf(leftNodeValue_int)
                    : Long.valueOf(leftNodeValue_), ex.getResult()));
        }
        if ((state__ & 0b100) != 0 /* is-state_0 executeLong(VirtualFrame) */) {
            return mul(leftNodeValue_, rightNodeValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // Both operands are reboxed by the same rule before specializing. The right operand uses
        // its cast code in bits 7-8.
        return PascalTypesGen.expectLong(executeAndSpecialize((state__ & 0b1100001) == 0b1000000 /* is-not-state_1 executeLong(VirtualFrame) */
                ? (Object) Integer.valueOf(leftNodeValue_int)
                : Long.valueOf(leftNodeValue_), (state__ & 0b110000001) == 0b100000000 /* is-not-state_1 executeLong(VirtualFrame) */
                ? (Object) Integer.valueOf(rightNodeValue_int)
                : Long.valueOf(rightNodeValue_)));
    }

    /**
     * Evaluates only for side effects. It calls executeLong or executeInt when that variant is the
     * sole active one, and executeGeneric otherwise. UnexpectedResultException is dropped because
     * it only means the discarded result had another type; both children have already run.
     */
    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state__ = state_;
        try {
            if ((state__ & 0b11011) == 0   /* is-active executeLong(VirtualFrame) */) {
                executeLong(frameValue);
                return;
            } else if ((state__ & 0b11101) == 0   /* is-active executeInt(VirtualFrame) */) {
                executeInt(frameValue);
                return;
            } else {
                executeGeneric(frameValue);
                return;
            }
        } catch (UnexpectedResultException ex) {
            return;
        }
    }

    /**
     * Picks the first variant that accepts both operands, in the order int, implicit long,
     * implicit double, SetTypeValue, and ORs its bit into state_ while holding the node lock. The
     * lock is released before mul runs, and hasLock stops the finally block from unlocking twice.
     * For example, Integer 3 and Integer 4 on a fresh node turn state_ from 1 into 0b10 and return
     * mul(3, 4).
     */
    private Object executeAndSpecialize(Object leftNodeValue, Object rightNodeValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Starting from the current bits keeps earlier variants active, so the state only
            // grows; only bit 0 is dropped.
            int state__ = state_ & ~0b1 /* remove implicit-state_ bit */;
            if (leftNodeValue instanceof Integer) {
                int leftNodeValue_ = (int) leftNodeValue;
                if (rightNodeValue instanceof Integer) {
                    int rightNodeValue_ = (int) rightNodeValue;
                    state_ = state__ | 0b10 /* add implicit-state_0 bit */;
                    lock.unlock();
                    hasLock = false;
                    return mul(leftNodeValue_, rightNodeValue_);
                }
            }
            int longCast0;
            // specializeImplicitLong returns 0 when the value cannot become a long. A non-zero
            // result is the cast code that the direct paths later use to read that operand.
            if ((longCast0 = PascalTypesGen.specializeImplicitLong(leftNodeValue)) != 0) {
                long leftNodeValue_ = PascalTypesGen.asImplicitLong(longCast0, leftNodeValue);
                int longCast1;
                if ((longCast1 = PascalTypesGen.specializeImplicitLong(rightNodeValue)) != 0) {
                    long rightNodeValue_ = PascalTypesGen.asImplicitLong(longCast1, rightNodeValue);
                    // Cast codes are ORed in, so an operand seen with codes 1 and 2 ends up with
                    // code 3. The direct paths then read that operand generically.
                    state__ |= longCast0 << 5 /* add implicit-state_1 bit */;
                    state__ |= longCast1 << 7 /* add implicit-state_1 bit */;
                    state_ = state__ | 0b100 /* add implicit-state_0 bit */;
                    lock.unlock();
                    hasLock = false;
                    return mul(leftNodeValue_, rightNodeValue_);
                }
            }
            int doubleCast0;
            if ((doubleCast0 = PascalTypesGen.specializeImplicitDouble(leftNodeValue)) != 0) {
                double leftNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast0, leftNodeValue);
                int doubleCast1;
                if ((doubleCast1 = PascalTypesGen.specializeImplicitDouble(rightNodeValue)) != 0) {
                    double rightNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast1, rightNodeValue);
                    // Double cast codes take three bits per operand, at positions 9-11 and 12-14.
                    state__ |= doubleCast0 << 9 /* add implicit-state_1 bit */;
                    state__ |= doubleCast1 << 12 /* add implicit-state_1 bit */;
                    state_ = state__ | 0b1000 /* add implicit-state_0 bit */;
                    lock.unlock();
                    hasLock = false;
                    return mul(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof SetTypeValue) {
                SetTypeValue leftNodeValue_ = (SetTypeValue) leftNodeValue;
                if (rightNodeValue instanceof SetTypeValue) {
                    SetTypeValue rightNodeValue_ = (SetTypeValue) rightNodeValue;
                    state_ = state__ | 0b10000 /* add implicit-state_0 bit */;
                    lock.unlock();
                    hasLock = false;
                    return mul(leftNodeValue_, rightNodeValue_);
                }
            }
            // No variant accepts the pair, so state_ is not written; execution leaves compiled
            // code before throwing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {leftNode_, rightNode_}, leftNodeValue, rightNodeValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    /**
     * Returns UNINITIALIZED when none of bits 1-4 is set, MONOMORPHIC when exactly one is, and
     * POLYMORPHIC otherwise. The expression x & (x - 1) clears the lowest set bit, so it is zero
     * for a single bit: 0b10 gives 0, while 0b10010 gives 0b10000 and therefore POLYMORPHIC.
     */
    @Override
    public NodeCost getCost() {
        int state__ = state_ & ~0b1 /* ignore implicit-state_ bit */;
        if (state__ == 0b0 /* only-active uninitialized */) {
            return NodeCost.UNINITIALIZED;
        } else {
            if ((state__ & 0b11110 & (state__ & 0b11110) - 1) == 0 /* is-single customized execute* */) {
                return NodeCost.MONOMORPHIC;
            } else {
                return NodeCost.POLYMORPHIC;
            }
        }
    }

    /**
     * The constructor is private, so this is the only way to build the node, and the node starts
     * unspecialized.
     */
    public static MultiplyNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new MultiplyNodeGen(leftNode, rightNode);
    }

}
