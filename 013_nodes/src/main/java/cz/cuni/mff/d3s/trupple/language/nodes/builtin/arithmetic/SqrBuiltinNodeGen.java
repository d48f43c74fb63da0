/*
 * Squares one argument using up to three specializations, for int, implicit long and implicit
 * double, which can be active together. The int state uses bit 0 for not yet specialized and bits
 * 1, 2 and 3 for the int, long and double specializations. Bits 4 and 5 hold the long cast code
 * and bits 6 to 8 the double cast code. executeGeneric, executeInt, executeLong and executeVoid
 * choose a read of the child from these bits and fall back to executeAndSpecialize, which tries
 * int, then long, then double under the node lock and adds the chosen bits. getCost counts the
 * active bits.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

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

@GeneratedBy(SqrBuiltinNode.class)
public final class SqrBuiltinNodeGen extends SqrBuiltinNode {

	@Child private ExpressionNode argument_;
	/**
	 * This state is a compilation constant for compiled code and is rewritten only in
	 * executeAndSpecialize; bits are only ever added there, never removed.
	 */
	@CompilerDirectives.CompilationFinal private int state_;
	
	private SqrBuiltinNodeGen(ExpressionNode argument) {
		// The initial value 1 has no active bits, so every entry point's first call ends in
		// executeAndSpecialize or the Object path.
		this.state_  = 1;
		this.argument_ = argument;
	}
	
	@Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = state_;
        // This is true only when int is the sole active specialization and bit 0 is clear; for
        // example, state 0b0010 passes, but 0b0110 (int and long) does not.
        if ((state & 0b1101) == 0) {
            return executeGeneric_int(frameValue, state);
        }
        // This is true when only long is active; the long cast code in bits 4 and 5 is not masked,
        // so it does not affect the test.
        if ((state & 0b1011) == 0) {
            return executeGeneric_long(frameValue, state);
        }
        {
            // This path covers the initial state, double, and any mix of specializations, and it
            // checks each active one in turn.
            return executeGeneric_Object0(frameValue, state);
        }
    }

    private Object executeGeneric_int(VirtualFrame frameValue, int state) {
        int argumentValue_;
        try {
            argumentValue_ = this.argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        // The assert records what executeGeneric already ensured: this path is reached only when
        // the int bit is the one active specialization.
        assert (state & 0b0010) != 0 /* is-active integerSquareValue(int) */;
        return integerSquareValue(argumentValue_);
    }

    private Object executeGeneric_long(VirtualFrame frameValue, int state) {
        int argumentImplicitInt = 0;
        long argumentImplicitLong;
        try {
            // The read follows the long cast code: code 1 (bit 4) reads a long, code 2 (bit 5)
            // reads an int and widens it with castIntToLong, and code 3 reads generically through
            // expectImplicitLong.
            if ((state & 0b100001) == 0) {
                argumentImplicitLong = this.argument_.executeLong(frameValue);
            } else {
                if ((state & 0b010001) == 0) {
                    argumentImplicitInt = this.argument_.executeInt(frameValue);
                    argumentImplicitLong = PascalTypes.castIntToLong(argumentImplicitInt);
                } else {
                    Object argumentValue = this.argument_.executeGeneric(frameValue);
                    argumentImplicitLong = PascalTypesGen.expectImplicitLong((state & 0b110000) >>> 4, argumentValue);
                }
            }
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state & 0b000100) != 0 /* is-active longSquareValue(long) */;
        return longSquareValue(argumentImplicitLong);
    }

    private Object executeGeneric_Object0(VirtualFrame frameValue, int state) {
        Object argumentValue = this.argument_.executeGeneric(frameValue);
        // The order is int, then long, then double, matching executeAndSpecialize, so an Integer
        // goes to integerSquareValue whenever int is active.
        if ((state & 0b000010) != 0 /* is-active integerSquareValue(int) */ && argumentValue instanceof Integer) {
            int argumentImplicitInt = (int) argumentValue;
            return integerSquareValue(argumentImplicitInt);
        }
        if ((state & 0b000100) != 0 /* is-active longSquareValue(long) */ && PascalTypesGen.isImplicitLong((state & 0b110000) >>> 4, argumentValue)) {
            long argumentImplicitLong = PascalTypesGen.asImplicitLong((state & 0b110000) >>> 4, argumentValue);
            return longSquareValue(argumentImplicitLong);
        }
        if ((state & 0b001000) != 0 /* is-active doubleSquareValue(double) */ && PascalTypesGen.isImplicitDouble((state & 0b111000000) >>> 6, argumentValue)) {
            double argumentImplicitDouble = PascalTypesGen.asImplicitDouble((state & 0b111000000) >>> 6, argumentValue);
            return doubleSquareValue(argumentImplicitDouble);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argumentValue);
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = state_;
        int argumentValue_;
        try {
            argumentValue_ = this.argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // Typed callers still get the specialized result, but it is passed through
            // expectInteger, so a result that is not an int reaches the caller as the
            // UnexpectedResultException this method declares.
            return PascalTypesGen.expectInteger(executeAndSpecialize(ex.getResult()));
        }
        if ((state & 0b0010) != 0 /* is-active integerSquareValue(int) */) {
            return integerSquareValue(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(argumentValue_));
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = state_;
        int argumentImplicitInt = 0;
        long argumentImplicitLong;
        try {
            if ((state & 0b100001) == 0) {
                argumentImplicitLong = this.argument_.executeLong(frameValue);
            } else {
                if ((state & 0b010001) == 0) {
                    argumentImplicitInt = this.argument_.executeInt(frameValue);
                    argumentImplicitLong = PascalTypes.castIntToLong(argumentImplicitInt);
                } else {
                    Object argumentValue = this.argument_.executeGeneric(frameValue);
                    argumentImplicitLong = PascalTypesGen.expectImplicitLong((state & 0b110000) >>> 4, argumentValue);
                }
            }
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectLong(executeAndSpecialize(ex.getResult()));
        }
        if ((state & 0b000100) != 0 /* is-active longSquareValue(long) */) {
            return longSquareValue(argumentImplicitLong);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // The state test matches the branch that read an int (only bit 5 of the cast code set, bit
        // 0 clear), so the value passed on has the type actually read.
        return PascalTypesGen.expectLong(executeAndSpecialize((state & 0b110001) == 0b100000 ? (Object) argumentImplicitInt : (Object) argumentImplicitLong));
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = state_;
        try {
            // Long-only state uses executeLong and int-only state uses executeInt, so no boxed
            // result is produced; other states use executeGeneric.
            if ((state & 0b1011) == 0) {
                this.executeLong(frameValue);
                return;
            }
            if ((state & 0b1101) == 0) {
                this.executeInt(frameValue);
                return;
            }
            {
                this.executeGeneric(frameValue);
                return;
            }
        } catch (UnexpectedResultException ex) {
            // The result is discarded, so a value of an unexpected type needs no further handling
            // here.
            return;
        }
    }

    /**
     * Picks the int, implicit long or implicit double specialization for the argument, records it in the state
     * under the node lock and executes it.
     */
    private Object executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & 0xfffffffe;
            // An Integer always picks the int specialization first, even though it could also be
            // widened to long.
            if (argumentValue instanceof Integer) {
                int argumentImplicitInt = (int) argumentValue;
                this.state_ = state = state | 0b0010 /* add-active integerSquareValue(int) */;
                lock.unlock();
                hasLock = false;
                return integerSquareValue(argumentImplicitInt);
            }
            int argumentImplicitLong;
            if ((argumentImplicitLong = PascalTypesGen.specializeImplicitLong(argumentValue)) != 0) {
                long argumentImplicitLong_ = PascalTypesGen.asImplicitLong(argumentImplicitLong, argumentValue);
                // The long cast code is shifted into bits 4 and 5; for example, code 2 on a
                // cleared state gives 0b100100 with the long bit set.
                state |= argumentImplicitLong << 4;
                this.state_ = state = state | 0b0100 /* add-active longSquareValue(long) */;
                lock.unlock();
                hasLock = false;
                return longSquareValue(argumentImplicitLong_);
            }
            int argumentImplicitDouble;
            if ((argumentImplicitDouble = PascalTypesGen.specializeImplicitDouble(argumentValue)) == 0) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument_}, argumentValue);
            }
            double argumentImplicitDouble_ = PascalTypesGen.asImplicitDouble(argumentImplicitDouble, argumentValue);
            // The double cast code goes into bits 6 to 8; for example, code 1 gives 0b1001000 once
            // the double bit is added.
            state |= argumentImplicitDouble << 6;
            this.state_ = state = state | 0b0001000 /* add-active doubleSquareValue(double) */;
            lock.unlock();
            hasLock = false;
            return doubleSquareValue(argumentImplicitDouble_);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

	@Override
	public NodeCost getCost() {
        int state = state_ & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // state & 0b1110 keeps the three specialization bits, and x & (x - 1) clears the
            // lowest one; for int and long, 0b0110 & 0b0101 = 0b0100, which is nonzero, so the
            // result is POLYMORPHIC.
            if ((state & 0b1110 & (state & 0b1110) - 1) == 0) { // group test for zero or one bit set
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
	}
	
    public static SqrBuiltinNode create(ExpressionNode argument) {
        return new SqrBuiltinNodeGen(argument);
    }

	@Override
	protected ExpressionNode getArgument() {
		return this.argument_;
	}
}
