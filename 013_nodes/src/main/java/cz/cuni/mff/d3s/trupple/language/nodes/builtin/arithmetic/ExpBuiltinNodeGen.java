/*
 * Computes exp of an argument that is converted to double, exp being the node's only case. Bit 0
 * of state_ stays set until the first argument is handled, bit 1 enables the double case, and bits
 * 2 to 4 hold the implicit conversions into double applied so far. executeGeneric converts with
 * exactly those recorded bits and calls exp. A value outside them goes to executeAndSpecialize,
 * which asks specializeImplicitDouble for a conversion, stores it under the node lock and runs
 * exp.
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

@GeneratedBy(ExpBuiltinNode.class)
public final class ExpBuiltinNodeGen extends ExpBuiltinNode {

    @Child private ExpressionNode argument_;
    /**
     * Starts at 1, so the first call always specializes; the value is compilation-final and
     * changes only after compiled code has been invalidated.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;


    private ExpBuiltinNodeGen(ExpressionNode argument) {
        this.argument_ = argument;
    }

    public Object executeGeneric(VirtualFrame frameValue) {
        int state = state_;
        final Object argument_ = this.argument_.executeGeneric(frameValue);
        if ((state & 0b10) != 0 /* is-active exp(double) */ && PascalTypesGen.isImplicitDouble((state & 0b11100) >>> 2, argument_)) {
            double argumentValue_ = PascalTypesGen.asImplicitDouble((state & 0b11100) >>> 2, argument_);
            return exp(argumentValue_);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(argument_);
        }
    }

    public void executeVoid(VirtualFrame frameValue) {
        executeGeneric(frameValue);
        return;
    }

    @SuppressWarnings("unused")
    private double executeAndSpecialize(Object argument) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & ~1;
            int argument_doubleCast;
            // Zero means no conversion to double exists, so the value is rejected below and state_
            // stays as it was.
            if ((argument_doubleCast = PascalTypesGen.specializeImplicitDouble(argument)) != 0) {
                double argument_ = PascalTypesGen.asImplicitDouble(argument_doubleCast, argument);
                this.state_ = state = state | (argument_doubleCast << 2) /* set-implicit-state exp(double) 1:argument_ */ | 0b10 /* add-active exp(double) */;
                lock.unlock();
                hasLock = false;
                return exp(argument_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {this.argument_}, argument);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Zero after masking bit 0 means nothing was specialized; otherwise the single case makes
        // the node MONOMORPHIC.
        int state = state_ & ~1;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static ExpBuiltinNode create(ExpressionNode argument) {
        return new ExpBuiltinNodeGen(argument);
    }

}
