/*
 * Evaluates a less-than comparison between two child expressions by calling one of the inherited
 * lessThan overloads for int, long, double, char, boolean, set or enum operands. The state_ bit
 * set records which operand kinds have been seen and which implicit widening casts were used.
 * executeBoolean reads these bits to pick a typed fast path that calls the children's typed
 * execute methods. When a typed read fails, or a value pair matches no recorded kind,
 * executeAndSpecialize takes the lock and adds the fitting bit before computing the result, or
 * throws UnsupportedSpecializationException. Bits are only ever added, and the start bit is
 * cleared, so the node moves from uninitialized to monomorphic to polymorphic, as getCost reports.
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

/**
 * Specialized form of LessThanNode; instances are built only through create, since the constructor
 * is private.
 */
@GeneratedBy(LessThanNode.class)
public final class LessThanNodeGen extends LessThanNode {

    /**
     * Child links, so the framework treats both operand nodes as part of this node's tree.
     */
    @Node.Child private ExpressionNode leftNode_;
    @Node.Child private ExpressionNode rightNode_;

    /**
     * Bit 0 marks the not-yet-specialized node; bits 1 to 7 mark active int, long, double, char,
     * boolean, set and enum cases; bits 8-9 and 10-11 hold the left and right implicit long cast
     * codes, bits 12-14 and 15-17 the left and right implicit double cast codes. Compiled code can
     * treat its value as a constant.
     */
    @CompilerDirectives.CompilationFinal private int state_;

    private LessThanNodeGen(ExpressionNode leftNode, ExpressionNode rightNode) {
        // Starting at 1 makes every fast-path mask test in executeBoolean fail, so the first call
        // goes to the generic path and specializes there.
        this.state_ = 1;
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
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = state_;
        // Each mask keeps bit 0 and every case bit except one, so a branch is taken only when that
        // case is the sole active one and the node is initialized; cast bits above bit 7 are
        // ignored. Example: state 0b10 gives 0b10 & 0b11111101 = 0, the int path. Double alone has
        // no fast path and, like any mix of cases, goes to the generic path.
        if ((state & 0b11111101) == 0b00000000 /* only-active int(int, int) */) {
            return this.executeBoolean_int_int0(frameValue, state);
        } else if ((state & 0b11111011) == 0b00000000 /* only-active long(long, long) */) {
            return this.executeBoolean_long_long1(frameValue, state);
        } else if ((state & 0b11101111) == 0b00000000 /* only-active char(char, char) */) {
            return this.executeBoolean_char_char2(frameValue, state);
        } else if ((state & 0b11011111) == 0b00000000 /* only-active boolean(boolean, boolean) */) {
            return this.executeBoolean_boolean_boolean3(frameValue, state);
        } else {
            return executeBoolean_generic4(frameValue, state);
        }
    }

    /**
     * Reads both operands as int; a child that yields anything else throws
     * UnexpectedResultException carrying the actual value, which is handed to
     * executeAndSpecialize.
     */
    private boolean executeBoolean_int_int0(VirtualFrame frameValue, int state) {
        int leftNodeValue_1;
        try {
            leftNodeValue_1 = leftNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The right operand is still evaluated exactly once here, so its side effects happen
            // and both values are available to respecialize on; the left value comes from the
            // exception instead of re-executing the child.
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_1;
        try {
            rightNodeValue_1 = rightNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // Only the right read failed, so the left int already read is boxed and passed along
            // with the right's actual value.
            return executeAndSpecialize(leftNodeValue_1, ex.getResult());
        }
        assert (state & 0b10) != 0  /* is-active int(int, int) */;
        return lessThan(leftNodeValue_1, rightNodeValue_1);
    }

    /**
     * Picks per operand how to get a long from the cast codes in bits 8-9 (left) and 10-11
     * (right): with the higher bit of a pair clear the child is read with executeLong, with only
     * the lower bit clear it is read with executeInt and widened, and with both set the generic
     * value is converted by expectImplicitLong using the two-bit code.
     */
    private boolean executeBoolean_long_long1(VirtualFrame frameValue, int state) {
        // Declared outside the branches so the catch below can rebox the left operand as an
        // Integer when it was read through executeInt.
        int leftNodeValue_int = 0;
        long leftNodeValue_1;
        try {
            if ((state & 0b1000000001) == 0b00000000) {
                leftNodeValue_1 = leftNode_.executeLong(frameValue);
            } else if ((state & 0b100000001) == 0b00000000) {
                leftNodeValue_int = leftNode_.executeInt(frameValue);
                leftNodeValue_1 = PascalTypes.castIntToLong(leftNodeValue_int);
            } else {
                // The code is shifted down to the range 0-3 before use; if this call throws
                // UnexpectedResultException, the catch below respecializes with the value it
                // carries.
                leftNodeValue_1 = PascalTypesGen.expectImplicitLong(((state & 0b1100000000) >>> 8), leftNode_.executeGeneric(frameValue));
            }
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        int rightNodeValue_int = 0;
        long rightNodeValue_1;
        try {
            if ((state & 0b100000000001) == 0b00000000) {
                rightNodeValue_1 = rightNode_.executeLong(frameValue);
            } else if ((state & 0b10000000001) == 0b00000000) {
                rightNodeValue_int = rightNode_.executeInt(frameValue);
                rightNodeValue_1 = PascalTypes.castIntToLong(rightNodeValue_int);
            } else {
                rightNodeValue_1 = PascalTypesGen.expectImplicitLong(((state & 0b110000000000) >>> 10), rightNode_.executeGeneric(frameValue));
            }
        } catch (UnexpectedResultException ex) {
            // hand over the left operand in the type it was actually read as
            return executeAndSpecialize((state & 0b100000001) == 0b00000000 ? (Object) Integer.valueOf(leftNodeValue_int)
                    : Long.valueOf(leftNodeValue_1), ex.getResult());
        }
        assert (state & 0b100) != 0  /* is-active long(long, long) */;
        return lessThan(leftNodeValue_1, rightNodeValue_1);
    }

    /**
     * Same pattern as the int path, reading both operands with executeChar.
     */
    private boolean executeBoolean_char_char2(VirtualFrame frameValue, int state) {
        char leftNodeValue_1;
        try {
            leftNodeValue_1 = leftNode_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        char rightNodeValue_1;
        try {
            rightNodeValue_1 = rightNode_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(leftNodeValue_1, ex.getResult());
        }
        assert (state & 0b10000) != 0  /* is-active char(char, char) */;
        return lessThan(leftNodeValue_1, rightNodeValue_1);
    }

    /**
     * Same pattern as the int path, reading both operands with executeBoolean.
     */
    private boolean executeBoolean_boolean_boolean3(VirtualFrame frameValue, int state) {
        boolean leftNodeValue_1;
        try {
            leftNodeValue_1 = leftNode_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            Object rightNodeValue = this.rightNode_.executeGeneric(frameValue);
            return executeAndSpecialize(ex.getResult(), rightNodeValue);
        }
        boolean rightNodeValue_1;
        try {
            rightNodeValue_1 = rightNode_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(leftNodeValue_1, ex.getResult());
        }
        assert (state & 0b100000) != 0  /* is-active boolean(boolean, boolean) */;
        return lessThan(leftNodeValue_1, rightNodeValue_1);
    }

    /**
     * Used while the node is uninitialized, polymorphic or double-only: both children are
     * evaluated generically and the active cases are tried in a fixed order (int, long, double,
     * char, boolean, set, enum). An Integer pair is therefore compared as int whenever the int bit
     * is set, even if long is active too.
     */
    private boolean executeBoolean_generic4(VirtualFrame frameValue, int state) {
        Object leftNodeValue_ = this.leftNode_.executeGeneric(frameValue);
        Object rightNodeValue_ = this.rightNode_.executeGeneric(frameValue);
        if ((state & 0b10) != 0  /* is-active int(int, int) */) {
            if (leftNodeValue_ instanceof Integer) {
                int leftNodeValue__ = (Integer) leftNodeValue_;
                if (rightNodeValue_ instanceof Integer) {
                    int rightNodeValue__ = (Integer) rightNodeValue_;
                    return lessThan(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        if ((state & 0b100) != 0  /* is-active long(long, long) */) {
            // The stored cast codes limit which boxed types this side accepts; a value whose type
            // was never recorded fails the test and falls through to the later cases.
            if ((PascalTypesGen.isImplicitLong(((state & 0b1100000000) >>> 8), leftNodeValue_))) {
                long leftNodeValue__ = PascalTypesGen.asImplicitLong(((state & 0b1100000000) >>> 8), leftNodeValue_);
                if ((PascalTypesGen.isImplicitLong(((state & 0b110000000000) >>> 10), rightNodeValue_))) {
                    long rightNodeValue__ = PascalTypesGen.asImplicitLong(((state & 0b110000000000) >>> 10), rightNodeValue_);
                    return lessThan(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        if ((state & 0b1000) != 0  /* is-active double(double, double) */) {
            // Double cast codes take three bits per side, at 12-14 for the left and 15-17 for the
            // right.
            if ((PascalTypesGen.isImplicitDouble(((state & 0b111000000000000) >>> 12), leftNodeValue_))) {
                double leftNodeValue__ = PascalTypesGen.asImplicitDouble(((state & 0b111000000000000) >>> 12), leftNodeValue_);
                if ((PascalTypesGen.isImplicitDouble(((state & 0b111000000000000000) >>> 15), rightNodeValue_))) {
                    double rightNodeValue__ = PascalTypesGen.asImplicitDouble(((state & 0b111000000000000000) >>> 15), rightNodeValue_);
                    return lessThan(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        if ((state & 0b10000) != 0  /* is-active char(char, char) */) {
            if (leftNodeValue_ instanceof Character) {
                char leftNodeValue__ = (Character) leftNodeValue_;
                if (rightNodeValue_ instanceof Character) {
                    char rightNodeValue__ = (Character) rightNodeValue_;
                    return lessThan(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        if ((state & 0b100000) != 0  /* is-active boolean(boolean, boolean) */) {
            if (leftNodeValue_ instanceof Boolean) {
                boolean leftNodeValue__ = (Boolean) leftNodeValue_;
                if (rightNodeValue_ instanceof Boolean) {
                    boolean rightNodeValue__ = (Boolean) rightNodeValue_;
                    return lessThan(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        // Set and enum cases have no fast path and are matched only here.
        if ((state & 0b1000000) != 0  /* is-active boolean(SetTypeValue, SetTypeValue) */) {
            if (leftNodeValue_ instanceof SetTypeValue) {
                SetTypeValue leftNodeValue__ = (SetTypeValue) leftNodeValue_;
                if (rightNodeValue_ instanceof SetTypeValue) {
                    SetTypeValue rightNodeValue__ = (SetTypeValue) rightNodeValue_;
                    return lessThan(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        if ((state & 0b10000000) != 0  /* is-active boolean(EnumValue, EnumValue) */) {
            if (leftNodeValue_ instanceof EnumValue) {
                EnumValue leftNodeValue__ = (EnumValue) leftNodeValue_;
                if (rightNodeValue_ instanceof EnumValue) {
                    EnumValue rightNodeValue__ = (EnumValue) rightNodeValue_;
                    return lessThan(leftNodeValue__, rightNodeValue__);
                }
            }
        }
        // No active case matched, so compiled code that relies on the current state is discarded
        // before the state grows.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(leftNodeValue_, rightNodeValue_);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // Boxes the boolean result; this node produces no other result type.
        return executeBoolean(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        // The comparison still runs, so both children execute and specialization still happens,
        // even though the result is dropped.
        executeBoolean(frameValue);
        return;
    }

    /**
     * Runs under the node's lock and tests the pair against each case in the same order as the
     * generic path; the first match ORs its bit and any cast codes into state_, clears bit 0 and
     * computes the result. Earlier bits are kept, so a node that saw Integer pairs and then a Long
     * pair has both int and long active. The lock is released before lessThan runs, and hasLock
     * tells the finally block whether it still has to unlock, so the lock is released exactly once
     * on both the return and the exception path.
     */
    private boolean executeAndSpecialize(Object leftNodeValue, Object rightNodeValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_;
            if (leftNodeValue instanceof Integer) {
                int leftNodeValue_ = (Integer) leftNodeValue;
                if (rightNodeValue instanceof Integer) {
                    int rightNodeValue_ = (Integer) rightNodeValue;
                    // Example: a first call with 3 and 5 turns state 1 into 0b10 and returns the
                    // int comparison, so the next call takes the int fast path.
                    this.state_ = state = state & 0xfffffffe | 0b10 /* add-active int(int, int) */;
                    lock.unlock();
                    hasLock = false;
                    return lessThan(leftNodeValue_, rightNodeValue_);
                }
            }
            int longCast0;
            // specializeImplicitLong returns 0 when the value cannot become a long, otherwise a
            // nonzero code stored per side so later reads know which conversion to apply. A pair
            // of one Integer and one Long misses the int case above and lands here.
            if ((longCast0 = PascalTypesGen.specializeImplicitLong(leftNodeValue)) != 0) {
                long leftNodeValue_ = PascalTypesGen.asImplicitLong(longCast0, leftNodeValue);
                int longCast1;
                if ((longCast1 = PascalTypesGen.specializeImplicitLong(rightNodeValue)) != 0) {
                    long rightNodeValue_ = PascalTypesGen.asImplicitLong(longCast1, rightNodeValue);
                    state = state & 0xfffffffe | (longCast0 << 8) | (longCast1 << 10);
                    this.state_ = state | 0b100 /* add-active long(long, long) */;
                    lock.unlock();
                    hasLock = false;
                    return lessThan(leftNodeValue_, rightNodeValue_);
                }
            }
            int doubleCast0;
            if ((doubleCast0 = PascalTypesGen.specializeImplicitDouble(leftNodeValue)) != 0) {
                double leftNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast0, leftNodeValue);
                int doubleCast1;
                if ((doubleCast1 = PascalTypesGen.specializeImplicitDouble(rightNodeValue)) != 0) {
                    double rightNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast1, rightNodeValue);
                    // Cast codes are ORed in, so codes from earlier calls stay and later reads
                    // accept every type seen so far on that side.
                    state = state & 0xfffffffe | (doubleCast0 << 12) | (doubleCast1 << 15);
                    this.state_ = state | 0b1000 /* add-active double(double, double) */;
                    lock.unlock();
                    hasLock = false;
                    return lessThan(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof Character) {
                char leftNodeValue_ = (Character) leftNodeValue;
                if (rightNodeValue instanceof Character) {
                    char rightNodeValue_ = (Character) rightNodeValue;
                    this.state_ = state = state & 0xfffffffe | 0b10000 /* add-active char(char, char) */;
                    lock.unlock();
                    hasLock = false;
                    return lessThan(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof Boolean) {
                boolean leftNodeValue_ = (Boolean) leftNodeValue;
                if (rightNodeValue instanceof Boolean) {
                    boolean rightNodeValue_ = (Boolean) rightNodeValue;
                    this.state_ = state = state & 0xfffffffe | 0b100000 /* add-active boolean(boolean, boolean) */;
                    lock.unlock();
                    hasLock = false;
                    return lessThan(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof SetTypeValue) {
                SetTypeValue leftNodeValue_ = (SetTypeValue) leftNodeValue;
                if (rightNodeValue instanceof SetTypeValue) {
                    SetTypeValue rightNodeValue_ = (SetTypeValue) rightNodeValue;
                    this.state_ = state = state & 0xfffffffe | 0b1000000 /* add-active boolean(SetTypeValue, SetTypeValue) */;
                    lock.unlock();
                    hasLock = false;
                    return lessThan(leftNodeValue_, rightNodeValue_);
                }
            }
            if (leftNodeValue instanceof EnumValue) {
                EnumValue leftNodeValue_ = (EnumValue) leftNodeValue;
                if (rightNodeValue instanceof EnumValue) {
                    EnumValue rightNodeValue_ = (EnumValue) rightNodeValue;
                    this.state_ = state = state & 0xfffffffe | 0b10000000 /* add-active boolean(EnumValue, EnumValue) */;
                    lock.unlock();
                    hasLock = false;
                    return lessThan(leftNodeValue_, rightNodeValue_);
                }
            }
            // Pairs of unrelated kinds, such as a char with a set, reach this point; the exception
            // carries both children and both values, and the finally block still releases the
            // lock.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {this.leftNode_, this.rightNode_}, leftNodeValue, rightNodeValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 only marks the not-yet-specialized node, so it is cleared before counting cases.
        int state = state_ & ~1;
        if (state == 0b00000000) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x - 1) clears the lowest set bit, so the result is zero only when exactly one
            // case bit among bits 1-7 is set. Example: 0b110 (int and long) gives 0b110 & 0b101 =
            // 0b100, so the node is polymorphic; cast bits above bit 7 do not count.
            if (((state & 0b11111110) & ((state & 0b11111110) - 0b00000001)) == 0b00000000) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * The only way to build the node, since the constructor is private; the node starts
     * unspecialized and specializes on its first execution.
     */
    public static LessThanNode create(ExpressionNode leftNode, ExpressionNode rightNode) {
        return new LessThanNodeGen(leftNode, rightNode);
    }

}
