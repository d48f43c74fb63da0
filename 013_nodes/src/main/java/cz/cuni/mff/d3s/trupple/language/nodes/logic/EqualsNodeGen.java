/*
 * Evaluates Pascal equality between two child expressions, picking a typed comparison path from
 * the operand types seen so far. The int field state_ records which operand type pairs have been
 * met and, for long and double, which implicit conversion kinds each side needed. executeBoolean
 * reads that field to choose either a fast path that reads both children unboxed or a generic path
 * that boxes both and tests each recorded pair. Values that match no recorded pair go to
 * executeAndSpecialize, which adds a bit for the first pair that fits while holding the node lock,
 * then compares with the inherited equals overloads.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.logic;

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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(EqualsNode.class)
public final class EqualsNodeGen extends EqualsNode {
    @Node.Child
    private ExpressionNode leftNode_;
    @Node.Child
    private ExpressionNode rightNode_;
    // bit 0: uninitialized; bits 1-8: active specializations; higher bits: implicit cast kinds
    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    /**
     * Private, so instances come only from create.
     */
    private EqualsNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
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
     * Each mask test checks two things: bit 0 is clear, and among bits 1-8 no bit is set except
     * the one for that path. For example, 0x1fd is bits 0-8 without the int bit 0x2. The initial
     * state 1 fails every test and reaches the generic path, which falls through to
     * specialization. Double, enum, set and pointer pairs have no typed path. Nor does any state
     * with two or more pairs recorded, so these always go through executeBoolean_generic4.
     */
    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = state_;
        if ((state & 0x1fd) == 0) {
            return executeBoolean_int_int0(frameValue, state);
        }
        if ((state & 0x1fb) == 0) {
            return executeBoolean_boolean_boolean1(frameValue, state);
        }
        if ((state & 0x1f7) == 0) {
            return executeBoolean_long_long2(frameValue, state);
        }
        if ((state & 0x1df) == 0) {
            return executeBoolean_char_char3(frameValue, state);
        }
            return executeBoolean_generic4(frameValue, state);
    }

    /**
     * Reads both children as unboxed ints. If a child produces something else,
     * UnexpectedResultException carries that value and the comparison is redone by
     * executeAndSpecialize with boxed operands.
     */
    private boolean executeBoolean_int_int0(VirtualFrame frameValue, int state) {
        int leftNodeValue_;
        try {
            leftNodeValue_ = leftNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The right child is still evaluated, generically, so that both operands exist and
            // each child runs once even on this slow path.
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_;
        try {
            rightNodeValue_ = rightNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(leftNodeValue_, ex.getResult());
        }
        {
            assert (state & 0x2) != 0;
            return equals((leftNodeValue_), (rightNodeValue_));
        }
    }

    /**
     * Same pattern as the int path, reading both children as booleans.
     */
    private boolean executeBoolean_boolean_boolean1(VirtualFrame frameValue, int state) {
        boolean leftNodeValue_;
        try {
            leftNodeValue_ = leftNode_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        boolean rightNodeValue_;
        try {
            rightNodeValue_ = rightNode_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(leftNodeValue_, ex.getResult());
        }
        {
            assert (state & 0x4) != 0;
            return equals((leftNodeValue_), (rightNodeValue_));
        }
    }

    /**
     * Used when only the long pair is recorded. Each side is read in the way its recorded
     * conversion kinds allow, and both sides are compared as long.
     */
    private boolean executeBoolean_long_long2(VirtualFrame frameValue, int state) {
        int leftNodeValue_int = 0;
        long leftNodeValue_;
        try {
            // Bits 9-10 hold the left side's conversion kinds. With bit 10 clear the child is read
            // directly as long. With bit 10 set and bit 9 clear it is read as int and widened by
            // castIntToLong. With both bits set it is read generically and converted by
            // expectImplicitLong.
            if ((state & 0x401) == 0)  {
                leftNodeValue_ = leftNode_.executeLong(frameValue);
            } else if ((state & 0x201) == 0)  {
                leftNodeValue_int = leftNode_.executeInt(frameValue);
                leftNodeValue_ = PascalTypes.castIntToLong(leftNodeValue_int);
            } else {
                Object leftNodeValue__ = leftNode_.executeGeneric(frameValue);
                leftNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0x600) >>> 9, leftNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_int = 0;
        long rightNodeValue_;
        try {
            // Same choice for the right side, using its conversion kinds in bits 11-12.
            if ((state & 0x1001) == 0)  {
                rightNodeValue_ = rightNode_.executeLong(frameValue);
            } else if ((state & 0x801) == 0)  {
                rightNodeValue_int = rightNode_.executeInt(frameValue);
                rightNodeValue_ = PascalTypes.castIntToLong(rightNodeValue_int);
            } else {
                Object rightNodeValue__ = rightNode_.executeGeneric(frameValue);
                rightNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0x1800) >>> 11, rightNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            // The left value is handed on boxed as the Integer it was read as when bit 9 is clear
            // (the int branch). This lets respecialization see the child's own type rather than
            // the widened long.
            return executeAndSpecialize((state & 0x201) == 0 ? (Object) (leftNodeValue_int) : (Object) (leftNodeValue_), ex.getResult());
        }
        {
            assert (state & 0x8) != 0;
            return equals((leftNodeValue_), (rightNodeValue_));
        }
    }

    /**
     * Same pattern as the int path, reading both children as chars.
     */
    private boolean executeBoolean_char_char3(VirtualFrame frameValue, int state) {
        char leftNodeValue_;
        try {
            leftNodeValue_ = leftNode_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        char rightNodeValue_;
        try {
            rightNodeValue_ = rightNode_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(leftNodeValue_, ex.getResult());
        }
        {
            assert (state & 0x20) != 0;
            return equals((leftNodeValue_), (rightNodeValue_));
        }
    }

    /**
     * Boxes both operands and tries each recorded pair in the same order as executeAndSpecialize.
     * A pair of values that fits several recorded pairs therefore uses the first one; for example,
     * two Integers use int equality even when long is also recorded.
     */
    private boolean executeBoolean_generic4(VirtualFrame frameValue, int state) {
        Object leftNodeValue_ = leftNode_.executeGeneric(frameValue);
        Object rightNodeValue_ = rightNode_.executeGeneric(frameValue);
        if ((state & 0x2) != 0)  {
            if (leftNodeValue_ instanceof Integer) {
                int leftNodeValue__ = (int) leftNodeValue_;
                if (rightNodeValue_ instanceof Integer) {
                    int rightNodeValue__ = (int) rightNodeValue_;
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        if ((state & 0x4) != 0)  {
            if (leftNodeValue_ instanceof Boolean) {
                boolean leftNodeValue__ = (boolean) leftNodeValue_;
                if (rightNodeValue_ instanceof Boolean) {
                    boolean rightNodeValue__ = (boolean) rightNodeValue_;
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        if ((state & 0x8) != 0)  {
            // The long and double checks pass the stored conversion kinds, so only conversions
            // already recorded are accepted. A value needing a new kind falls through to
            // respecialization, which ORs that kind in.
            if (PascalTypesGen.isImplicitLong((state & 0x600) >>> 9, leftNodeValue_)) {
                long leftNodeValue__ = PascalTypesGen.asImplicitLong((state & 0x600) >>> 9, leftNodeValue_);
                if (PascalTypesGen.isImplicitLong((state & 0x1800) >>> 11, rightNodeValue_)) {
                    long rightNodeValue__ = PascalTypesGen.asImplicitLong((state & 0x1800) >>> 11, rightNodeValue_);
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        if ((state & 0x10) != 0)  {
            if (PascalTypesGen.isImplicitDouble((state & 0xe000) >>> 13, leftNodeValue_)) {
                double leftNodeValue__ = PascalTypesGen.asImplicitDouble((state & 0xe000) >>> 13, leftNodeValue_);
                if (PascalTypesGen.isImplicitDouble((state & 0x70000) >>> 16, rightNodeValue_)) {
                    double rightNodeValue__ = PascalTypesGen.asImplicitDouble((state & 0x70000) >>> 16, rightNodeValue_);
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        if ((state & 0x20) != 0)  {
            if (leftNodeValue_ instanceof Character) {
                char leftNodeValue__ = (char) leftNodeValue_;
                if (rightNodeValue_ instanceof Character) {
                    char rightNodeValue__ = (char) rightNodeValue_;
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        if ((state & 0x40) != 0)  {
            if (leftNodeValue_ instanceof EnumValue) {
                EnumValue leftNodeValue__ = (EnumValue) leftNodeValue_;
                if (rightNodeValue_ instanceof EnumValue) {
                    EnumValue rightNodeValue__ = (EnumValue) rightNodeValue_;
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        if ((state & 0x80) != 0)  {
            if (leftNodeValue_ instanceof SetTypeValue) {
                SetTypeValue leftNodeValue__ = (SetTypeValue) leftNodeValue_;
                if (rightNodeValue_ instanceof SetTypeValue) {
                    SetTypeValue rightNodeValue__ = (SetTypeValue) rightNodeValue_;
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        if ((state & 0x100) != 0)  {
            if (leftNodeValue_ instanceof PointerValue) {
                PointerValue leftNodeValue__ = (PointerValue) leftNodeValue_;
                if (rightNodeValue_ instanceof PointerValue) {
                    PointerValue rightNodeValue__ = (PointerValue) rightNodeValue_;
                    return equals((leftNodeValue__), (rightNodeValue__));
                }
            }
        }
        // No recorded pair matched. Compiled code that relies on the current state is discarded
        // before the state is changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(leftNodeValue_, rightNodeValue_);
    }

    /**
     * Returns the comparison result boxed as a Boolean.
     */
    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return executeBoolean(frameValue);
    }

    /**
     * Discards the result; the children are still evaluated.
     */
    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeBoolean(frameValue);
    }

    /**
     * Runs under the node lock so that concurrent calls cannot lose each other's bits. The state
     * is re-read inside the lock with bit 0 cleared, so the first successful call marks the node
     * initialized. Pairs are tried in a fixed order: int, boolean, implicit long, implicit double,
     * char, enum, set, pointer. The first match ORs in its bit and releases the lock, and only
     * then calls equals, so the comparison never runs under the lock. Bits accumulate across
     * calls: once a second pair is recorded, executeBoolean uses the generic path.
     */
    private boolean executeAndSpecialize(Object leftNodeValue, Object rightNodeValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & ~1;
            {
                if (leftNodeValue instanceof Integer) {
                    int leftNodeValue_ = (int) leftNodeValue;
                    if (rightNodeValue instanceof Integer) {
                        int rightNodeValue_ = (int) rightNodeValue;
                        // The state is written to the field before unlocking so that other threads
                        // and later executions see the new specialization.
                        this.state_ = state = state | 0x2;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            {
                if (leftNodeValue instanceof Boolean) {
                    boolean leftNodeValue_ = (boolean) leftNodeValue;
                    if (rightNodeValue instanceof Boolean) {
                        boolean rightNodeValue_ = (boolean) rightNodeValue;
                        this.state_ = state = state | 0x4;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            int longCast0;
            {
                // Example: for a left Integer and a right Long, the int check fails because the
                // right value is not an Integer. If specializeImplicitLong returns nonzero kinds
                // k0 and k1 for the two values, state gains k0 at bits 9-10, k1 at bits 11-12 and
                // the long bit 0x8.
                if ((longCast0 = PascalTypesGen.specializeImplicitLong(leftNodeValue)) != 0) {
                    long leftNodeValue_ = PascalTypesGen.asImplicitLong(longCast0, leftNodeValue);
                    int longCast1;
                    if ((longCast1 = PascalTypesGen.specializeImplicitLong(rightNodeValue)) != 0) {
                        long rightNodeValue_ = PascalTypesGen.asImplicitLong(longCast1, rightNodeValue);
                        this.state_ = state = state | longCast0 << 9 | longCast1 << 11 | 0x8;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            int doubleCast0;
            {
                // Double conversion kinds take three bits per side, 13-15 for the left and 16-18
                // for the right, matching the masks 0xe000 and 0x70000 used in the generic path.
                if ((doubleCast0 = PascalTypesGen.specializeImplicitDouble(leftNodeValue)) != 0) {
                    double leftNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast0, leftNodeValue);
                    int doubleCast1;
                    if ((doubleCast1 = PascalTypesGen.specializeImplicitDouble(rightNodeValue)) != 0) {
                        double rightNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast1, rightNodeValue);
                        this.state_ = state = state | doubleCast0 << 13 | doubleCast1 << 16 | 0x10;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            {
                if (leftNodeValue instanceof Character) {
                    char leftNodeValue_ = (char) leftNodeValue;
                    if (rightNodeValue instanceof Character) {
                        char rightNodeValue_ = (char) rightNodeValue;
                        this.state_ = state = state | 0x20;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            {
                if (leftNodeValue instanceof EnumValue) {
                    EnumValue leftNodeValue_ = (EnumValue) leftNodeValue;
                    if (rightNodeValue instanceof EnumValue) {
                        EnumValue rightNodeValue_ = (EnumValue) rightNodeValue;
                        this.state_ = state = state | 0x40;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            {
                if (leftNodeValue instanceof SetTypeValue) {
                    SetTypeValue leftNodeValue_ = (SetTypeValue) leftNodeValue;
                    if (rightNodeValue instanceof SetTypeValue) {
                        SetTypeValue rightNodeValue_ = (SetTypeValue) rightNodeValue;
                        this.state_ = state = state | 0x80;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            {
                if (leftNodeValue instanceof PointerValue) {
                    PointerValue leftNodeValue_ = (PointerValue) leftNodeValue;
                    if (rightNodeValue instanceof PointerValue) {
                        PointerValue rightNodeValue_ = (PointerValue) rightNodeValue;
                        this.state_ = state = state | 0x100;
                        lock.unlock();
                        hasLock = false;
                        return equals((leftNodeValue_), (rightNodeValue_));
                    }
                }
            }
            // Reached for any pair that none of the checks above accepts, for example when the two
            // values have different kinds. The exception carries both children and both values.
            // The finally block releases the lock as the exception leaves.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {leftNode_, rightNode_}, leftNodeValue, rightNodeValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    /**
     * Bits 0 and 9 and above are ignored. Subtracting one and ANDing clears the lowest set bit, so
     * a zero result means exactly one pair is recorded. For example, 0x2 gives 0x2 & 0x1 = 0,
     * which is monomorphic, while int plus long, 0xA, gives 0xA & 0x9 = 0x8, which is polymorphic.
     */
    @Override
    public NodeCost getCost() {
        int state = state_ & ~1;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            if ((state & 0x1fe & (state & 0x1fe) - 1) == 0  /* is-single-state */) {
                return NodeCost.MONOMORPHIC;
            } else {
                return NodeCost.POLYMORPHIC;
            }
        }
    }

    /**
     * The only way to build the node; the children are stored as given.
     */
    public static EqualsNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new EqualsNodeGen(leftNode, rightNode);
    }

}
