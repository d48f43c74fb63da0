/*
 * Evaluates unary negation of one operand child, specializing on whether the value is an int, an
 * implicitly converted long or an implicitly converted double. The field state_ accumulates which
 * of the three neg variants have been used, together with the argument's long and double cast
 * codes. Typed execute methods read state_ once and take a direct path when one variant applies.
 * Values that no active variant accepts go to executeAndSpecialize, which records a new variant
 * under the node lock and returns the negation, so the argument runs once per call.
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

@GeneratedBy(NegationNode.class)
public final class NegationNodeGen extends NegationNode {

    @Child
    private ExpressionNode argument_;
    /**
     * Bit 0 marks the unspecialized start state. Bits 1, 2 and 3 mark the int, long and double
     * variants. Bits 4-5 store the implicit-long cast code and bits 6-8 the implicit-double cast
     * code. The field is compilation-final, so compiled code treats it as constant.
     */
    @CompilerDirectives.CompilationFinal
    private int state_ = 1;

    private NegationNodeGen(ExpressionNode argument) {
        this.argument_ = argument;
    }

    @Override
    protected ExpressionNode getArgument() {
        return argument_;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // Mask 0b1101 is zero only when bits 0, 2 and 3 are clear, so int is the sole active
        // variant; for example, state 0b10 after a first int argument takes this branch.
        int state__ = state_;
        if ((state__ & 0b1101) == 0   /* is-active executeGeneric(int) */) {
            return executeGeneric_int0(frameValue, state__);
        } else if ((state__ & 0b1011) == 0   /* is-active executeGeneric(long) */) {
            return executeGeneric_long1(frameValue, state__);
        } else {
            return executeGeneric_generic2(frameValue, state__);
        }
    }

    /**
     * Reads the argument as an int. Any other value arrives inside the exception and is passed to
     * executeAndSpecialize, which may add a variant.
     */
    private Object executeGeneric_int0(VirtualFrame frameValue, int state__) {
        int argumentValue_;
        try {
            argumentValue_ = argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state__ & 0b10) != 0 /* is-state_0 executeGeneric(int) */;
        return neg(argumentValue_);
    }

    /**
     * Reads the argument according to the cast code in bits 4-5. Code 1 reads a long directly.
     * Code 2 reads an int and widens it with castIntToLong. Code 3 reads the value generically and
     * converts it through expectImplicitLong.
     */
    private Object executeGeneric_long1(VirtualFrame frameValue, int state__) {
        int argumentValue_int = 0;
        long argumentValue_;
        try {
            if ((state__ & 0b100001) == 0 /* is-not-state_1 executeGeneric(long) */) {
                argumentValue_ = argument_.executeLong(frameValue);
            } else if ((state__ & 0b10001) == 0 /* is-not-state_1 executeGeneric(long) */) {
                argumentValue_int = argument_.executeInt(frameValue);
                argumentValue_ = PascalTypes.castIntToLong(argumentValue_int);
            } else {
                Object argumentValue__ = argument_.executeGeneric(frameValue);
                argumentValue_ = PascalTypesGen.expectImplicitLong((state__ & 0b110000) >>> 4, argumentValue__);
            }
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state__ & 0b100) != 0 /* is-state_0 executeGeneric(long) */;
        return neg(argumentValue_);
    }

    /**
     * Tries int, long and double in that order, each only if its bit is set; for long and double,
     * the value must also pass the test for the recorded cast code. A miss invalidates compiled
     * code and then specializes.
     */
    private Object executeGeneric_generic2(VirtualFrame frameValue, int state__) {
        Object argumentValue_ = argument_.executeGeneric(frameValue);
        if ((state__ & 0b10) != 0 /* is-state_0 executeGeneric(int) */ && argumentValue_ instanceof Integer) {
            int argumentValue__ = (int) argumentValue_;
            return neg(argumentValue__);
        }
        if ((state__ & 0b100) != 0 /* is-state_0 executeGeneric(long) */ && PascalTypesGen.isImplicitLong((state__ & 0b110000) >>> 4, argumentValue_)) {
            long argumentValue__ = PascalTypesGen.asImplicitLong((state__ & 0b110000) >>> 4, argumentValue_);
            return neg(argumentValue__);
        }
        if ((state__ & 0b1000) != 0 /* is-state_0 executeGeneric(double) */ && PascalTypesGen.isImplicitDouble((state__ & 0b111000000) >>> 6, argumentValue_)) {
            double argumentValue__ = PascalTypesGen.asImplicitDouble((state__ & 0b111000000) >>> 6, argumentValue_);
            return neg(argumentValue__);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argumentValue_);
    }

    /**
     * Returns neg directly when the argument is an int and the int variant is active. Otherwise
     * the node specializes, and expectInteger throws UnexpectedResultException if the result is
     * not an Integer.
     */
    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state__ = state_;
        int argumentValue_;
        try {
            argumentValue_ = argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(executeAndSpecialize(ex.getResult()));
        }
        if ((state__ & 0b10) != 0 /* is-state_0 executeInt(int) */) {
            return neg(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(argumentValue_));
    }

    /**
     * Reads the argument as in executeGeneric_long1 but can run in any state, so the bit 2 test
     * decides between direct negation and specializing. expectLong rethrows a non-long result.
     */
    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state__ = state_;
        int argumentValue_int = 0;
        long argumentValue_;
        try {
            if ((state__ & 0b100001) == 0 /* is-not-state_1 executeLong(VirtualFrame) */) {
                argumentValue_ = argument_.executeLong(frameValue);
            } else if ((state__ & 0b10001) == 0 /* is-not-state_1 executeLong(VirtualFrame) */) {
                argumentValue_int = argument_.executeInt(frameValue);
                argumentValue_ = PascalTypes.castIntToLong(argumentValue_int);
            } else {
                Object argumentValue__ = argument_.executeGeneric(frameValue);
                argumentValue_ = PascalTypesGen.expectImplicitLong((state__ & 0b110000) >>> 4, argumentValue__);
            }
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectLong(executeAndSpecialize(ex.getResult()));
        }
        if ((state__ & 0b100) != 0 /* is-state_0 executeLong(VirtualFrame) */) {
            return neg(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // The argument is reboxed as an Integer only when bit 5 is set and bits 4 and 0 are clear,
        // meaning cast code 2 where an int was read; otherwise it is reboxed as a Long.
        return PascalTypesGen.expectLong(executeAndSpecialize((state__ & 0b100001) != 0 && (state__ & 0b10001) == 0 /* is-not-state_1 executeLong(VirtualFrame) */
                ? (Object) Integer.valueOf(argumentValue_int)
                : Long.valueOf(argumentValue_)));
    }

    /**
     * Runs the argument for its effects through the typed execute of the single active variant, or
     * executeGeneric otherwise. A type-mismatch exception is dropped because the value is unused.
     */
    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state__ = state_;
        try {
            if ((state__ & 0b1011) == 0   /* is-active executeLong(VirtualFrame) */) {
                executeLong(frameValue);
                return;
            } else if ((state__ & 0b1101) == 0   /* is-active executeInt(VirtualFrame) */) {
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
     * Takes the node lock, keeps the earlier bits and clears bit 0, then picks the first of int,
     * implicit long and implicit double that accepts the value. It stores that variant's bit and
     * cast code, then unlocks before calling neg. For example, a fresh node given Integer 5 moves
     * from state 1 to 0b10. A value that no variant accepts leaves state_ unwritten and raises
     * UnsupportedSpecializationException, naming the argument child.
     */
    private Object executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state__ = state_ & ~0b1 /* remove implicit-state_ bit */;
            if (argumentValue instanceof Integer) {
                int argumentValue_ = (int) argumentValue;
                state_ = state__ | 0b10 /* add implicit-state_0 bit */;
                lock.unlock();
                hasLock = false;
                return neg(argumentValue_);
            }
            int longCast0;
            if ((longCast0 = PascalTypesGen.specializeImplicitLong(argumentValue)) != 0) {
                long argumentValue_ = PascalTypesGen.asImplicitLong(longCast0, argumentValue);
                state__ |= longCast0 << 4 /* add implicit-state_1 bit */;
                state_ = state__ | 0b100 /* add implicit-state_0 bit */;
                lock.unlock();
                hasLock = false;
                return neg(argumentValue_);
            }
            int doubleCast0;
            if ((doubleCast0 = PascalTypesGen.specializeImplicitDouble(argumentValue)) != 0) {
                double argumentValue_ = PascalTypesGen.asImplicitDouble(doubleCast0, argumentValue);
                state__ |= doubleCast0 << 6 /* add implicit-state_1 bit */;
                state_ = state__ | 0b1000 /* add implicit-state_0 bit */;
                lock.unlock();
                hasLock = false;
                return neg(argumentValue_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {argument_}, argumentValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    /**
     * Returns UNINITIALIZED with no variant bit set, MONOMORPHIC when exactly one of bits 1-3 is
     * set, and POLYMORPHIC otherwise. For example, 0b100 & 0b011 is 0, while 0b110 & 0b101 is
     * 0b100.
     */
    @Override
    public NodeCost getCost() {
        int state__ = state_ & ~0b1 /* ignore implicit-state_ bit */;
        if (state__ == 0b0 /* only-active uninitialized */) {
            return NodeCost.UNINITIALIZED;
        } else {
            if ((state__ & 0b1110 & (state__ & 0b1110) - 1) == 0 /* is-single customized execute* */) {
                return NodeCost.MONOMORPHIC;
            } else {
                return NodeCost.POLYMORPHIC;
            }
        }
    }

    /**
     * The constructor is private, so this factory is the only way in, and the node starts
     * unspecialized.
     */
    public static NegationNode create(ExpressionNode argument) {
        return new NegationNodeGen(argument);
    }

}
