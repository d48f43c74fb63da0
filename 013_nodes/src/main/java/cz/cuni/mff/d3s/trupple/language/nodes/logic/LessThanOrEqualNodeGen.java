/*
 * Evaluates a Pascal less-than-or-equal comparison of two child expressions, choosing among int,
 * long, double, char, boolean, set and enum overloads of lessThanOrEqual by a bit set held in
 * state_. executeBoolean takes a typed fast path when exactly one of int, long, char or boolean is
 * active; otherwise it takes the generic path, which evaluates both children as objects and tests
 * each active specialization in turn. A value that no active specialization accepts goes to
 * executeAndSpecialize. That method, under the node lock, picks the first type that matches both
 * values, records it in state_ and computes the result. executeGeneric and executeVoid both route
 * through executeBoolean.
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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(LessThanOrEqualNode.class)
public final class LessThanOrEqualNodeGen extends LessThanOrEqualNode {

    @Child private ExpressionNode leftNode_;
    @Child private ExpressionNode rightNode_;

    /**
     * Bit 0 marks a node that has not yet specialized, and bits 1 to 7 mark active int, long,
     * double, char, boolean, set and enum. Bits 8-9 and 10-11 hold the left and right implicit
     * long cast codes, and bits 12-14 and 15-17 hold the left and right implicit double cast
     * codes. Being compilation-final, it may be folded as a constant by compiled code.
     */
    @CompilerDirectives.CompilationFinal private int state_;

    private LessThanOrEqualNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
        this.leftNode_ = leftNode;
        this.rightNode_ = rightNode;
        // Starting at 1 fails every only-active test in executeBoolean, so the first call goes
        // through the generic path, finds no active bit and specializes.
        this.state_ = 1;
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
    public boolean executeBoolean(VirtualFrame frameValue) {
        // Each mask clears one type bit and keeps bit 0 and the other low bits, so a zero result
        // means that type alone is active. Example: state 0x2 gives 0x2 & 0xfd = 0, so the int
        // path runs, while state 0x6 matches no mask and falls to the generic path. Bits above 7
        // are not masked, so a lone long with cast codes still takes the long path.
        int state = state_;
        // try int, int
        if ((state & 0xfd /* 11111101 */) == 0 /* only-active int */) {
            return executeBoolean_int_int0(frameValue, state);
        }
        // try long, long
        if ((state & 0xfb /* 11111011 */) == 0 /* only-active long */) {
            return executeBoolean_long_long1(frameValue, state);
        }
        // try char, char
        if ((state & 0xef /* 11101111 */) == 0 /* only-active char */) {
            return executeBoolean_char_char2(frameValue, state);
        }
        // try boolean, boolean
        if ((state & 0xdf /* 11011111 */) == 0 /* only-active boolean */) {
            return executeBoolean_boolean_boolean3(frameValue, state);
        }
        // Double, set and enum, and any mix of two or more active types, are handled only here.
        return executeBoolean_generic4(frameValue, state);
    }

    private boolean executeBoolean_int_int0(VirtualFrame frameValue, int state) {
        int leftNodeValue_;
        // If the left child yields a non-int, the right child is still evaluated once,
        // generically, so both values reach executeAndSpecialize and the right side still runs.
        try {
            leftNodeValue_ = leftNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_;
        try {
            rightNodeValue_ = rightNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(leftNodeValue_, ex.getResult());
        }
        assert (state & 0x2) != 0 /* is-active int */;
        return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
    }

    private boolean executeBoolean_long_long1(VirtualFrame frameValue, int state) {
        long leftNodeValue_;
        int leftNodeValue_int = 0;
        try {
            // The left cast code in bits 8-9 chooses how the child is read. With bit 9 clear it is
            // read as a long directly. With bit 9 set and bit 8 clear it is read as an int and
            // widened by castIntToLong. Otherwise it is read generically and converted by
            // expectImplicitLong, which can throw.
            if ((state & 0x201) == 0  /* only-active long */) {
                leftNodeValue_ = leftNode_.executeLong(frameValue);
            } else if ((state & 0x101) == 0  /* only-active int */) {
                leftNodeValue_int = leftNode_.executeInt(frameValue);
                leftNodeValue_ = PascalTypes.castIntToLong(leftNodeValue_int);
            } else {
                Object leftNodeValue__ = leftNode_.executeGeneric(frameValue);
                leftNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0x300) >>> 8, leftNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        long rightNodeValue_;
        int rightNodeValue_int = 0;
        try {
            // The right operand's cast code in bits 10-11 selects its read the same way.
            if ((state & 0x801) == 0  /* only-active long */) {
                rightNodeValue_ = rightNode_.executeLong(frameValue);
            } else if ((state & 0x401) == 0  /* only-active int */) {
                rightNodeValue_int = rightNode_.executeInt(frameValue);
                rightNodeValue_ = PascalTypes.castIntToLong(rightNodeValue_int);
            } else {
                Object rightNodeValue__ = rightNode_.executeGeneric(frameValue);
                rightNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0xc00) >>> 10, rightNodeValue__);
            }
        } catch (UnexpectedResultException ex) {
            // When the left side was read as an int, the unwidened Integer is passed on, so
            // re-specialization sees that type; for example, two Integers then select the int
            // specialization.
            return executeAndSpecialize((state & 0x101) == 0  /* only-active int */ ? (Object) leftNodeValue_int : leftNodeValue_, ex.getResult());
        }
        assert (state & 0x4) != 0 /* is-active long */;
        return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
    }

    private boolean executeBoolean_char_char2(VirtualFrame frameValue, int state) {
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
        assert (state & 0x10) != 0 /* is-active char */;
        return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
    }

    private boolean executeBoolean_boolean_boolean3(VirtualFrame frameValue, int state) {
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
        assert (state & 0x20) != 0 /* is-active boolean */;
        return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
    }

    private boolean executeBoolean_generic4(VirtualFrame frameValue, int state) {
        // Both children run exactly once before any type test, so every check below sees the same
        // pair of values.
        Object leftNodeValue_ = leftNode_.executeGeneric(frameValue);
        Object rightNodeValue_ = rightNode_.executeGeneric(frameValue);
        if ((state & 0x2) != 0 /* is-active int */ && leftNodeValue_ instanceof Integer) {
            int leftNodeValue__ = (int) leftNodeValue_;
            if (rightNodeValue_ instanceof Integer) {
                int rightNodeValue__ = (int) rightNodeValue_;
                return lessThanOrEqual(leftNodeValue__, rightNodeValue__);
            }
        }
        // Long and double tests pass each side's recorded cast code to the type-system helpers
        // instead of using instanceof.
        if ((state & 0x4) != 0 /* is-active long */ && PascalTypesGen.isImplicitLong((state & 0x300) >>> 8, leftNodeValue_)) {
            long leftNodeValue__ = PascalTypesGen.asImplicitLong((state & 0x300) >>> 8, leftNodeValue_);
            if (PascalTypesGen.isImplicitLong((state & 0xc00) >>> 10, rightNodeValue_)) {
                long rightNodeValue__ = PascalTypesGen.asImplicitLong((state & 0xc00) >>> 10, rightNodeValue_);
                return lessThanOrEqual(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state & 0x8) != 0 /* is-active double */ && PascalTypesGen.isImplicitDouble((state & 0x7000) >>> 12, leftNodeValue_)) {
            double leftNodeValue__ = PascalTypesGen.asImplicitDouble((state & 0x7000) >>> 12, leftNodeValue_);
            if (PascalTypesGen.isImplicitDouble((state & 0x38000) >>> 15, rightNodeValue_)) {
                double rightNodeValue__ = PascalTypesGen.asImplicitDouble((state & 0x38000) >>> 15, rightNodeValue_);
                return lessThanOrEqual(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state & 0x10) != 0 /* is-active char */ && leftNodeValue_ instanceof Character) {
            char leftNodeValue__ = (char) leftNodeValue_;
            if (rightNodeValue_ instanceof Character) {
                char rightNodeValue__ = (char) rightNodeValue_;
                return lessThanOrEqual(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state & 0x20) != 0 /* is-active boolean */ && leftNodeValue_ instanceof Boolean) {
            boolean leftNodeValue__ = (boolean) leftNodeValue_;
            if (rightNodeValue_ instanceof Boolean) {
                boolean rightNodeValue__ = (boolean) rightNodeValue_;
                return lessThanOrEqual(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state & 0x40) != 0 /* is-active set */ && leftNodeValue_ instanceof SetTypeValue) {
            SetTypeValue leftNodeValue__ = (SetTypeValue) leftNodeValue_;
            if (rightNodeValue_ instanceof SetTypeValue) {
                SetTypeValue rightNodeValue__ = (SetTypeValue) rightNodeValue_;
                return lessThanOrEqual(leftNodeValue__, rightNodeValue__);
            }
        }
        if ((state & 0x80) != 0 /* is-active enum */ && leftNodeValue_ instanceof EnumValue) {
            EnumValue leftNodeValue__ = (EnumValue) leftNodeValue_;
            if (rightNodeValue_ instanceof EnumValue) {
                EnumValue rightNodeValue__ = (EnumValue) rightNodeValue_;
                return lessThanOrEqual(leftNodeValue__, rightNodeValue__);
            }
        }
        // No active specialization fits these values, so compiled code built on the current state_
        // is invalidated before state_ is extended.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(leftNodeValue_, rightNodeValue_);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // The comparison result is returned boxed as a Boolean; executeVoid discards it but still
        // runs both children.
        return executeBoolean(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeBoolean(frameValue);
    }

    /**
     * Tries int, long, double, char, boolean, set and enum in that order and takes the first where
     * both values match, so two Integers pick int before long is considered. The lock guards the
     * read-modify-write of state_ and is released before lessThanOrEqual runs; hasLock stops the
     * finally block from unlocking twice. Bits are only ever ORed in, so active specializations
     * accumulate.
     */
    private boolean executeAndSpecialize(Object leftNodeValue, Object rightNodeValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clearing bit 0 marks the node as specialized once a bit is added; for example, 1
            // becomes 0, and two Integers then store 0x2.
            int state = state_ & ~1;
            if (leftNodeValue instanceof Integer) {
                int leftNodeValue_ = (int) leftNodeValue;
                if (rightNodeValue instanceof Integer) {
                    int rightNodeValue_ = (int) rightNodeValue;
                    this.state_ = state = state | 0x2 /* add-active int */;
                    lock.unlock();
                    hasLock = false;
                    return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
                }
            }
            int longCast0;
            if ((longCast0 = PascalTypesGen.specializeImplicitLong(leftNodeValue)) != 0) {
                long leftNodeValue_ = PascalTypesGen.asImplicitLong(longCast0, leftNodeValue);
                int longCast1;
                if ((longCast1 = PascalTypesGen.specializeImplicitLong(rightNodeValue)) != 0) {
                    long rightNodeValue_ = PascalTypesGen.asImplicitLong(longCast1, rightNodeValue);
                    // The nonzero codes from specializeImplicitLong are stored at bits 8 and 10,
                    // so later fast and generic paths convert each side the same way.
                    this.state_ = state = state | 0x4 /* add-active long */ | (longCast0 << 8) | (longCast1 << 10);
                    lock.unlock();
                    hasLock = false;
                    return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
                }
            }
            int doubleCast0;
            if ((doubleCast0 = PascalTypesGen.specializeImplicitDouble(leftNodeValue)) != 0) {
                double leftNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast0, leftNodeValue);
                int doubleCast1;
                if ((doubleCast1 = PascalTypesGen.specializeImplicitDouble(rightNodeValue)) != 0) {
                    double rightNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast1, rightNodeValue);
                    // Double cast codes take three bits per side, shifted to bits 12 and 15.
                    this.state_ = state = state | 0x8 /* add-active double */ | (doubleCast0 << 12) | (doubleCast1 << 15);
                    lock.unlock();
                    hasLock = false;
                    return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof Character) {
                char leftNodeValue_ = (char) leftNodeValue;
                if (rightNodeValue instanceof Character) {
                    char rightNodeValue_ = (char) rightNodeValue;
                    this.state_ = state = state | 0x10 /* add-active char */;
                    lock.unlock();
                    hasLock = false;
                    return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof Boolean) {
                boolean leftNodeValue_ = (boolean) leftNodeValue;
                if (rightNodeValue instanceof Boolean) {
                    boolean rightNodeValue_ = (boolean) rightNodeValue;
                    this.state_ = state = state | 0x20 /* add-active boolean */;
                    lock.unlock();
                    hasLock = false;
                    return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof SetTypeValue) {
                SetTypeValue leftNodeValue_ = (SetTypeValue) leftNodeValue;
                if (rightNodeValue instanceof SetTypeValue) {
                    SetTypeValue rightNodeValue_ = (SetTypeValue) rightNodeValue;
                    this.state_ = state = state | 0x40 /* add-active set */;
                    lock.unlock();
                    hasLock = false;
                    return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof EnumValue) {
                EnumValue leftNodeValue_ = (EnumValue) leftNodeValue;
                if (rightNodeValue instanceof EnumValue) {
                    EnumValue rightNodeValue_ = (EnumValue) rightNodeValue;
                    this.state_ = state = state | 0x80 /* add-active enum */;
                    lock.unlock();
                    hasLock = false;
                    return lessThanOrEqual(leftNodeValue_, rightNodeValue_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Reached when no type pair matches, such as an Integer compared with a Character; the
            // exception carries both children and both values.
            throw new UnsupportedSpecializationException(this, new Node[] {this.leftNode_, this.rightNode_}, leftNodeValue, rightNodeValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is ignored, so a zero remainder means no specialization has been recorded.
        int state = state_ & ~1;

        if (state == 0b00000000) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x - 1) clears the lowest set bit, so zero means at most one of bits 1-7 is set.
            // Example: 0x2 & 0x1 = 0 is monomorphic, while 0x6 & 0x5 = 0x4 is polymorphic. The
            // mask 0xfe leaves the cast-code bits out of the count.
            if ((state & 0xfe & (state & 0xfe) - 1) == 0) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * Only way to build the node, since the constructor is private.
     */
    public static LessThanOrEqualNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new LessThanOrEqualNodeGen(leftNode, rightNode);
    }
}
