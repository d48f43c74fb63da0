/*
 * Adds two child expressions, choosing among four add overloads (int, long, double and
 * SetTypeValue) by the operand types seen at run time. One int field records which overloads have
 * been seen and which implicit conversions apply to each operand. The execute methods read that
 * field to take a fast typed path. When the operands do not fit, they hand the values to
 * executeAndSpecialize, which records a new overload under a lock and computes the result. getCost
 * reports the recorded set as Truffle's node cost, and create is the only way to build an
 * instance.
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

@GeneratedBy(AddNode.class)
public final class AddNodeGen extends AddNode {

    /**
     * Child expressions for the two operands; each execute method evaluates each child exactly
     * once per call.
     */
    @Node.Child private ExpressionNode leftNode_;
    @Node.Child private ExpressionNode rightNode_;

    /**
     * Bit 0 is set until the first overload is recorded. Bits 1 to 4 mark add(int,int),
     * add(long,long), add(double,double) and add(SetTypeValue,SetTypeValue) as active. Bits 5–6
     * and 7–8 hold the implicit-long conversion codes for the left and right operand, and bits
     * 9–11 and 12–14 hold the implicit-double codes. The initial value 1 therefore means no
     * overload is active yet.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private AddNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
        this.leftNode_ = leftNode;
        this.rightNode_ = rightNode;
    }

    @Override
    protected ExpressionNode getLeftNode() {
        return this.leftNode_;
    }

    @Override
    protected ExpressionNode getRightNode() {
        return this.rightNode_;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // The state is read once so every test in this call sees the same snapshot.
        int state = this.state_;

        // Mask 0b11101 is zero only when bit 0 and the long, double and set bits are all clear, so
        // at most the int overload is recorded.
        if ((state & 0b11101) == 0b0)/* is-active: add(int, int) */ {
            return executeGeneric_int_int0_(frameValue, state);
        }
        if ((state & 0b11011) == 0b0)/* is-active: add(long, long) */ {
            return executeGeneric_long_long1_(frameValue, state);
        }
        // All other states, including the initial 1 and any mix of overloads, take the generic
        // path.
        return executeGeneric_generic2_(frameValue, state);
    }

    private Object executeGeneric_int_int0_(VirtualFrame frameValue, int state) {
        int leftNodeValue_;
        try {
            // If the left child does not produce an int, the right child is still evaluated
            // generically so that both children run once. The pair then goes to
            // executeAndSpecialize.
            leftNodeValue_ = this.leftNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_;
        try {
            rightNodeValue_ = this.rightNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The left int was already read, so it is passed boxed together with the unexpected
            // right value.
            return executeAndSpecialize(leftNodeValue_, ex.getResult());
        }
        assert (state & 0b10) != 0 /* is-active */;
        return add(leftNodeValue_, rightNodeValue_);
    }

    private Object executeGeneric_long_long1_(VirtualFrame frameValue, int state) {
        long leftNodeValue_;
        int leftNodeValue_int_ = 0;
        try {
            // The left operand is read as a long when bits 0 and 6 are clear. If that fails but
            // bits 0 and 5 are clear, it is read as an int and widened. Otherwise it is read
            // generically and converted using the two-bit code in bits 5–6. A failure from any of
            // these reads lands in the catch below.
            if ((state & 0b1000001) == 0 /* is-single-active long */) {
                leftNodeValue_ = this.leftNode_.executeLong(frameValue);
            } else if ((state & 0b100001) == 0 /* is-single-active int */) {
                leftNodeValue_int_ = this.leftNode_.executeInt(frameValue);
                leftNodeValue_ = PascalTypes.castIntToLong(leftNodeValue_int_);
            } else {
                Object leftNodeValue__ = this.leftNode_.executeGeneric(frameValue);
                leftNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0b1100000) >>> 5, leftNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        long rightNodeValue_;
        int rightNodeValue_int_ = 0;
        try {
            // The same three-way choice is made for the right operand, using bits 7 and 8 and the
            // code in bits 7–8.
            if ((state & 0b100000001) == 0 /* is-single-active long */) {
                rightNodeValue_ = this.rightNode_.executeLong(frameValue);
            } else if ((state & 0b10000001) == 0 /* is-single-active int */) {
                rightNodeValue_int_ = this.rightNode_.executeInt(frameValue);
                rightNodeValue_ = PascalTypes.castIntToLong(rightNodeValue_int_);
            } else {
                Object rightNodeValue__ = this.rightNode_.executeGeneric(frameValue);
                rightNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0b110000000) >>> 7, rightNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize((state & 0b100001) == 0 /* is-single-active int */ ? (Object) leftNodeValue_int_ : leftNodeValue_, ex.getResult());
        }
        assert (state & 0b100) != 0 /* is-active */;
        return add(leftNodeValue_, rightNodeValue_);
    }

    private Object executeGeneric_generic2_(VirtualFrame frameValue, int state) {
        // Both children are evaluated before any type test, so their side effects happen once
        // whichever overload matches.
        Object leftNodeValue_ = this.leftNode_.executeGeneric(frameValue);
        Object rightNodeValue_ = this.rightNode_.executeGeneric(frameValue);
        // Active overloads are tried in the order int, long, double, set, and the first whose
        // tests accept both values wins. For example, with state 0b110 and the Integers 3 and 4,
        // the int branch returns add(3, 4) before the long branch is considered.
        if ((state & 0b10) != 0 /* is-active */) {
            int leftNodeValue__;
            int rightNodeValue__;
        if (leftNodeValue_ instanceof Integer) {
            leftNodeValue__ = (int) leftNodeValue_;
            if (rightNodeValue_ instanceof Integer) {
                rightNodeValue__ = (int) rightNodeValue_;
                return add(leftNodeValue__, rightNodeValue__);
            }
        }
    }
        if ((state & 0b100) != 0 /* is-active */) {
            long leftNodeValue__;
            long rightNodeValue__;
             // The stored conversion codes decide which source types each operand may be converted
             // from, so values seen only after specialization may not pass these tests.
             if (PascalTypesGen.isImplicitLong((state & 0b1100000) >>> 5, leftNodeValue_)) {
                leftNodeValue__ = PascalTypesGen.asImplicitLong((state & 0b1100000) >>> 5, leftNodeValue_);
                if (PascalTypesGen.isImplicitLong((state & 0b110000000) >>> 7, rightNodeValue_)) {
                    rightNodeValue__ = PascalTypesGen.asImplicitLong((state & 0b110000000) >>> 7, rightNodeValue_);
                    return add(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        if ((state & 0b1000) != 0 /* is-active */) {
            double leftNodeValue__;
            double rightNodeValue__;
            if (PascalTypesGen.isImplicitDouble((state & 0b111000000000) >>> 9, leftNodeValue_)) {
                leftNodeValue__ = PascalTypesGen.asImplicitDouble((state & 0b111000000000) >>> 9, leftNodeValue_);
                if (PascalTypesGen.isImplicitDouble((state & 0b111000000000000) >>> 12, rightNodeValue_)) {
                    rightNodeValue__ = PascalTypesGen.asImplicitDouble((state & 0b111000000000000) >>> 12, rightNodeValue_);
                    return add(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        if ((state & 0b10000) != 0 /* is-active */) {
            SetTypeValue leftNodeValue__;
            SetTypeValue rightNodeValue__;
        if (leftNodeValue_ instanceof SetTypeValue) {
            leftNodeValue__ = (SetTypeValue) leftNodeValue_;
            if (rightNodeValue_ instanceof SetTypeValue) {
                rightNodeValue__ = (SetTypeValue) rightNodeValue_;
                return add(leftNodeValue__, rightNodeValue__);
            }
        }
    }
// No recorded overload accepted the values. Compiled code is discarded before the state is
// widened, because that code relied on the old state.
CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(leftNodeValue_, rightNodeValue_);
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = this.state_;
        int leftNodeValue_;
        try {
            // Callers of executeInt need an int result, so every slow-path result is passed
            // through expectInteger.
            leftNodeValue_ = this.leftNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return PascalTypesGen.expectInteger(executeAndSpecialize(ex.getResult(), rightNodeValue));
        }
        int rightNodeValue_;
        try {
            rightNodeValue_ = this.rightNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(executeAndSpecialize(leftNodeValue_, ex.getResult()));
        }
        if ((state & 0b10) != 0 /* is-active */) {
            if (true) {
                return add(leftNodeValue_, rightNodeValue_);
            }
        }
        // Both operands are ints but add(int,int) is not recorded yet, so the code deoptimizes and
        // lets executeAndSpecialize record it.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(leftNodeValue_, rightNodeValue_));
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = this.state_;
        long leftNodeValue_;
        int leftNodeValue_int_ = 0;
        try {
            // The operand reads follow the same bit tests as executeGeneric_long_long1_.
            if ((state & 0b1000001) == 0 /* is-single-active long */) {
                leftNodeValue_ = this.leftNode_.executeLong(frameValue);
            } else if ((state & 0b100001) == 0 /* is-single-active int */) {
                leftNodeValue_int_ = this.leftNode_.executeInt(frameValue);
                leftNodeValue_ = PascalTypes.castIntToLong(leftNodeValue_int_);
            } else {
                Object leftNodeValue__ = this.leftNode_.executeGeneric(frameValue);
                leftNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0b1100000) >>> 5, leftNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return PascalTypesGen.expectLong(executeAndSpecialize(ex.getResult(), rightNodeValue));
        }
        long rightNodeValue_;
        int rightNodeValue_int_ = 0;
        try {
            if ((state & 0b100000001) == 0 /* is-single-active long */) {
                rightNodeValue_ = this.rightNode_.executeLong(frameValue);
            } else if ((state & 0b10000001) == 0 /* is-single-active int */) {
                rightNodeValue_int_ = this.rightNode_.executeInt(frameValue);
                rightNodeValue_ = PascalTypes.castIntToLong(rightNodeValue_int_);
            } else {
                Object rightNodeValue__ = this.rightNode_.executeGeneric(frameValue);
                rightNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0b110000000) >>> 7, rightNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectLong(executeAndSpecialize((state & 0b1100001) == 0b1000000 /* is-single-active int */ ? (Object) leftNodeValue_int_ : leftNodeValue_, ex.getResult()));
        }
        if ((state & 0b100) != 0 /* is-active */) {
            if (true) {
                return add(leftNodeValue_, rightNodeValue_);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // On the slow path each operand is handed over either as the int it was read as or as the
        // widened long, chosen by its bits in the state.
        return PascalTypesGen.expectLong(executeAndSpecialize((state & 0b1100001) == 0b1000000 /* is-single-active int */ ? (Object) leftNodeValue_int_ : leftNodeValue_, (state & 0b110000001) == 0b100000000 /* is-single-active int */ ? (Object) rightNodeValue_int_ : rightNodeValue_));
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        // The long path is checked before the int path. The result is discarded, so an
        // UnexpectedResultException from a typed path is simply absorbed.
        int state = this.state_;
        try {
            if ((state & 0b11011) == 0b0)/* is-active: add(long, long) */ {
                executeLong(frameValue);
                return;
            } else if ((state & 0b11101) == 0b0)/* is-active: add(int, int) */ {
                executeInt(frameValue);
                return;
            }
            executeGeneric(frameValue);
            return;
        } catch (UnexpectedResultException ex) {
            return;
        }
    }

    private Object executeAndSpecialize(Object leftNodeValue, Object rightNodeValue) {
        // The lock serializes updates to state_ by threads that share this node.
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clearing bit 0 removes the initial marker. For example, the first int+int call turns
            // 1 into 0 and then into 0b10.
            int state = this.state_ & ~(0b1);

            // The order of these tests sets priority. Two Integers always take the int overload
            // here, never the long one.
            if (leftNodeValue instanceof Integer) {
                int leftNodeValue_ = (int) leftNodeValue;
                if (rightNodeValue instanceof Integer) {
                    int rightNodeValue_ = (int) rightNodeValue;
                    state |= 0b10;
                    this.state_ = state;
                    // The lock is released before add runs. Setting hasLock to false keeps the
                    // finally block from unlocking a second time.
                    lock.unlock();
                    hasLock = false;
                    return add(leftNodeValue_, rightNodeValue_);
                }
            }
            int longCast0;
            int longCast1;
            // The right operand's code is computed only when the left one is nonzero, because of
            // &&. Both codes are kept so later calls can convert the same way.
            if ((longCast0 = PascalTypesGen.specializeImplicitLong(leftNodeValue)) != 0
                            && (longCast1 = PascalTypesGen.specializeImplicitLong(rightNodeValue)) != 0) {
                long leftNodeValue_ = PascalTypesGen.asImplicitLong(longCast0, leftNodeValue);
                long rightNodeValue_ = PascalTypesGen.asImplicitLong(longCast1, rightNodeValue);
                // The |= operations accumulate, so earlier overloads stay active and the node can
                // become polymorphic.
                state |= longCast0 << 5;
                state |= longCast1 << 7;
                state |= 0b100;
                this.state_ = state;
                lock.unlock();
                hasLock = false;
                return add(leftNodeValue_, rightNodeValue_);
            }
            int doubleCast0;
            int doubleCast1;
            if ((doubleCast0 = PascalTypesGen.specializeImplicitDouble(leftNodeValue)) != 0
                            && (doubleCast1 = PascalTypesGen.specializeImplicitDouble(rightNodeValue)) != 0) {
                double leftNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast0, leftNodeValue);
                double rightNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast1, rightNodeValue);
                // The double codes take three bits each, at 9 and 12, unlike the two-bit long
                // codes.
                state |= doubleCast0 << 9;
                state |= doubleCast1 << 12;
                state |= 0b1000;
                this.state_ = state;
                lock.unlock();
                hasLock = false;
                return add(leftNodeValue_, rightNodeValue_);
            }
            if (leftNodeValue instanceof SetTypeValue) {
                SetTypeValue leftNodeValue_ = (SetTypeValue) leftNodeValue;
                if (rightNodeValue instanceof SetTypeValue) {
                    SetTypeValue rightNodeValue_ = (SetTypeValue) rightNodeValue;
                    state |= 0b10000;
                    this.state_ = state;
                    lock.unlock();
                    hasLock = false;
                    return add(leftNodeValue_, rightNodeValue_);
                }
            }
            // When no overload fits, state_ is not written. A later call with supported values
            // therefore specializes from the unchanged state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {
                            this.leftNode_,
                            this.rightNode_}, leftNodeValue, rightNodeValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is ignored, so the initial state 1 reports UNINITIALIZED.
        int state = this.state_ & ~(0b1);

        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x-1) clears the lowest set bit, so the result is zero only when one overload
            // bit is set. For example, 0b10 & 0b01 = 0 gives MONOMORPHIC, while int plus long
            // gives 0b110 & 0b101 = 0b100 and so POLYMORPHIC. The mask 0b11110 keeps the
            // conversion-code bits out of the count.
            if ((state & 0b11110 & ((state & 0b11110) - 1)) == 0 /* is-single-active */) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * The constructor is private, so this factory is the only way to build the node.
     */
    public static AddNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new AddNodeGen(leftNode, rightNode);
    }

}
