/*
 * Rounds one argument, converted implicitly to double, to a long result. executeLong evaluates the
 * child generically and calls round directly when that specialization is active and the value
 * passes the stored cast code. Otherwise it invalidates compiled code and calls
 * executeAndSpecialize, which records the cast under the node lock and then rounds. Bit 0 of the
 * state is set only before the first specialization, bit 1 marks round as active and bits 2 to 4
 * hold the cast code.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;

import java.util.concurrent.locks.Lock;

@GeneratedBy(RoundBuiltinNode.class)
public final class RoundBuiltinNodeGen extends RoundBuiltinNode {

	@Child private ExpressionNode argument_;
	/**
	 * This is read as a compilation constant and rewritten only in executeAndSpecialize, after
	 * compiled code has been invalidated.
	 */
	@CompilerDirectives.CompilationFinal private int state_;
	
	private RoundBuiltinNodeGen(ExpressionNode argument) {
		// Bit 1 starts clear, so the first executeLong always specializes; getCost ignores bit 0
		// and reports UNINITIALIZED until then.
		this.state_ = 1;
		this.argument_ = argument;
	}
	
	@Override
    public long executeLong(VirtualFrame frameValue) {
        int state = state_;
        Object argumentValue = argument_.executeGeneric(frameValue);
        // The cast code is (state & 0b11100) >>> 2; for example, state 0b110 yields code 1.
        if ((state & 0b10) != 0 /* is-active round(double) */ && PascalTypesGen.isImplicitDouble((state & 0b11100) >>> 2, argumentValue)) {
            double argumentValue_ = PascalTypesGen.asImplicitDouble((state & 0b11100) >>> 2, argumentValue);
            return round(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argumentValue);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        // Returns the long from executeLong boxed, so generic callers share the same
        // specialization logic.
        return executeLong(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeLong(frameValue);
        return;
    }

    /**
     * Finds the implicit double cast for the argument, ORs its code into the state with bit 0
     * cleared and round marked active, and returns the rounded value. It runs under the node lock,
     * and a value with no implicit double cast (code 0) raises UnsupportedSpecializationException
     * naming the argument child.
     */
    private long executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & 0xfffffffe;
            int argumentImplicitDouble;
            if ((argumentImplicitDouble = PascalTypesGen.specializeImplicitDouble(argumentValue)) == 0) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument_}, argumentValue);
            }
            double argumentValue_ = PascalTypesGen.asImplicitDouble(argumentImplicitDouble, argumentValue);
            // Codes accumulate across calls, so a value needing a different cast later adds bits
            // rather than removing the earlier ones.
            state |= argumentImplicitDouble << 2;
            this.state_ = state = state | 0b10 /* add-active Round */;
            // The lock is released before round is called, and hasLock is cleared so the finally
            // block does not unlock twice.
            lock.unlock();
            hasLock = false;
            return round(argumentValue_);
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
	
    public static RoundBuiltinNode create(ExpressionNode argument) {
        return new RoundBuiltinNodeGen(argument);
    }

}
