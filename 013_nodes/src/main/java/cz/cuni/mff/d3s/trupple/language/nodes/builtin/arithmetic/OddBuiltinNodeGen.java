/*
 * Computes Pascal odd of one argument widened to long and returns a boolean. executeBoolean reads
 * the child with executeLong, executeInt or executeGeneric, depending on the cast code stored in
 * the state, then calls odd when that specialization is active. Otherwise it falls back to
 * executeAndSpecialize, which finds the implicit long cast under the node lock, stores it and
 * computes the result. Bit 0 is set only before the first specialization, bit 1 marks odd as
 * active and bits 2 and 3 hold the cast code; executeGeneric and executeVoid both run through
 * executeBoolean.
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

@GeneratedBy(OddBuiltinNode.class)
public final class OddBuiltinNodeGen extends OddBuiltinNode {

	@Child private ExpressionNode argument_;
	/**
	 * Compiled code reads this as a constant; it changes only inside executeAndSpecialize.
	 */
	@CompilerDirectives.CompilationFinal private int state_;
	
	private OddBuiltinNodeGen(ExpressionNode argument) {
		// The initial value 1 sends the first read through executeGeneric and leaves odd inactive,
		// so the first call always specializes.
		this.state_  = 1;
		this.argument_ = argument;
	}
	
    @Override
    public boolean executeBoolean(VirtualFrame frameValue) {
        int state = state_;
        int argumentImplicitInt = 0;
        long argumentImplicitLong;
        try {
            // With bit 0 clear, cast code 1 (only bit 2) reads a long directly, code 2 (only bit
            // 3) reads an int and widens it, and code 3 or the initial state 1 goes through
            // executeGeneric and expectImplicitLong.
            if ((state & 0b1001) == 0) {
                argumentImplicitLong = argument_.executeLong(frameValue);
            } else {
                if ((state & 0b0101) == 0) {
                    argumentImplicitInt = argument_.executeInt(frameValue);
                    argumentImplicitLong = PascalTypes.castIntToLong(argumentImplicitInt);
                } else {
                    Object argumentValue = argument_.executeGeneric(frameValue);
                    argumentImplicitLong = PascalTypesGen.expectImplicitLong((state & 0b1100) >>> 2, argumentValue);
                }
            }
        } catch (UnexpectedResultException ex) {
            // A child value that does not fit the chosen read is handed to executeAndSpecialize,
            // so its cast code is added to the state instead of the node failing.
            return executeAndSpecialize(ex.getResult());
        }
        if ((state & 0b10) != 0 /* is-active Odd(long) */) {
            return odd(argumentImplicitLong);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize((state & 0b0101) == 0 ? (Object) argumentImplicitInt : (Object) argumentImplicitLong);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // Boxes the boolean result so that callers without a typed expectation can use this node.
        return executeBoolean(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeBoolean(frameValue);
        return;
    }

    /**
     * Records the implicit long cast of the argument in the state under the node lock and executes odd.
     */
    private boolean executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Bit 0 is cleared and the new cast code is OR-ed in at bits 2 and 3; for example,
            // code 2 on the initial state 1 gives 0b1010.
            int state = state_ & 0xfffffffe;
            int argumentImplicitLong;
            // A zero code means the value has no implicit long cast, so the node reports the
            // argument child and value instead of computing odd.
            if ((argumentImplicitLong = PascalTypesGen.specializeImplicitLong(argumentValue)) == 0) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument_}, argumentValue);
            }
            long argumentImplicitLong_ = PascalTypesGen.asImplicitLong(argumentImplicitLong, argumentValue);
            state |= argumentImplicitLong << 2;
            this.state_ = state = state | 0b10 /* add-active Odd(long) */;
            // The lock is dropped before odd runs, and hasLock set to false keeps the finally
            // block from unlocking a second time.
            lock.unlock();
            hasLock = false;
            return odd(argumentImplicitLong_);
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
            return NodeCost.MONOMORPHIC;
        }
	}
	
    public static OddBuiltinNode create(ExpressionNode argument) {
        return new OddBuiltinNodeGen(argument);
    }

}
