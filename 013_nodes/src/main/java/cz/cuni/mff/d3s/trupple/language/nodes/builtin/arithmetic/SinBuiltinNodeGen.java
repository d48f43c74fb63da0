/*
 * Computes the sine of one argument expression after an implicit conversion to double, with an int
 * state recording the conversion in use. executeGeneric evaluates the child and calls sin directly
 * when sin is active and the value passes the stored cast. Any other value invalidates compiled
 * code and goes to executeAndSpecialize, which stores the cast under the node lock before
 * computing. Bit 0 is set only before the first specialization, bit 1 marks sin as active and bits
 * 2 to 4 carry the cast code.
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

@GeneratedBy(SinBuiltinNode.class)
public final class SinBuiltinNodeGen extends SinBuiltinNode {

	@Child private ExpressionNode argument_;
	/**
	 * Compiled code folds this value; it is written only from executeAndSpecialize, after the
	 * caller has called transferToInterpreterAndInvalidate.
	 */
	@CompilerDirectives.CompilationFinal private int state_;
	
	private SinBuiltinNodeGen(ExpressionNode argument) {
		// A value of 1 means not yet specialized: bit 1 is clear, so the first call takes the slow
		// path, and getCost reports UNINITIALIZED.
		this.state_  = 1;
		this.argument_ = argument;
	}
	
	@Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = state_;
        Object argumentValue = argument_.executeGeneric(frameValue);
        // For example, with state 0b1110, (state & 0b11100) >>> 2 is 3, and that code is given to
        // both isImplicitDouble and asImplicitDouble.
        if ((state & 0b10) != 0 /* is-active sin(double) */ && PascalTypesGen.isImplicitDouble((state & 0b11100) >>> 2, argumentValue)) {
            double argumentValue_ = PascalTypesGen.asImplicitDouble((state & 0b11100) >>> 2, argumentValue);
            return sin(argumentValue_);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argumentValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeGeneric(frameValue);
        return;
    }

    /**
     * Records the implicit double cast of the argument in the state under the node lock and executes sin.
     */
    private double executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Masking off bit 0 records that specialization has happened; earlier cast code bits
            // stay, and the new code is OR-ed on top.
            int state = state_ & 0xfffffffe;
            int argumentImplicitDouble;
            // Code 0 means no implicit double cast exists for the value, so the exception carries
            // the argument child and the value.
            if ((argumentImplicitDouble = PascalTypesGen.specializeImplicitDouble(argumentValue)) == 0) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument_}, argumentValue);
            }
            double argumentValue_ = PascalTypesGen.asImplicitDouble(argumentImplicitDouble, argumentValue);
            state |= argumentImplicitDouble << 2;
            this.state_ = state = state | 0b10 /* add-active Sin */;
            // The lock is released before sin is evaluated; clearing hasLock makes the finally
            // block unlock only on the exception path.
            lock.unlock();
            hasLock = false;
            return sin(argumentValue_);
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
            return NodeCost.MONOMORPHIC; // As there is just one specialization, monomorphic.
        }
	}
	
    public static SinBuiltinNode create(ExpressionNode argument) {
        return new SinBuiltinNodeGen(argument);
    }

}
