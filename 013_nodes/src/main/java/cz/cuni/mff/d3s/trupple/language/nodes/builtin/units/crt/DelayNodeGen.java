/*
 * Widens one numeric argument to long and passes it to delay, in a node that learns how to read
 * its child. The int field state packs the flags: bit 0 stays set until the first specialization,
 * bit 1 marks delay(long) as active, and bits 2-3 hold the cast code from
 * PascalTypesGen.specializeImplicitLong. executeVoid uses these bits to pick how to read the
 * child. Before specialization, or when the read fails, it hands the value to
 * executeAndSpecialize, which records the cast under the node lock and calls delay.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.crt;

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

@GeneratedBy(DelayNode.class)
public final class DelayNodeGen extends DelayNode {

    @Child private ExpressionNode child;

    @CompilerDirectives.CompilationFinal private int state;

    private DelayNodeGen(ExpressionNode child) {
        super();
        this.state = 1;
        this.child = child;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state_ = this.state;
        long child0Value_;
        {
            int child0Value = 0;
            try {
                // Bits 0 and 3 clear selects executeLong; bits 0 and 2 clear with bit 3 set
                // selects executeInt and widening; anything else, including the starting state 1,
                // reads a generic value and converts it with the stored code.
                if ((state_ & 0b1001) == 0) {
                    child0Value_ = this.child.executeLong(frameValue);
                } else if ((state_ & 0b101) == 0) {
                    child0Value = this.child.executeInt(frameValue);
                    child0Value_ = PascalTypes.castIntToLong(child0Value);
                } else {
                    Object child0Value__ = this.child.executeGeneric(frameValue);
                    child0Value_ = PascalTypesGen.expectImplicitLong(((state_ & 0b1100) >>> 2)/* implicitLongCast */, child0Value__);
                }
            } catch (UnexpectedResultException ex) {
                // The child gave a value of another type, so its result respecializes the node,
                // and delay runs from there only once.
                executeAndSpecialize(ex.getResult());
                return;
            }
            if ((state_ & 0b10) != 0 /* is-active delay(long) */) {
                delay(child0Value_);
                return;
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(((state_ & 0b101) == 0 ? (Object) child0Value : child0Value_));
            return;
        }
    }

    private void executeAndSpecialize(Object child0Value) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state_ = this.state & ~0b1;
            int implicitLongCast0 = PascalTypesGen.specializeImplicitLong(child0Value);
            if (implicitLongCast0 == 0) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.child}, child0Value);
            }
            long child0Value_ = PascalTypesGen.asImplicitLong(implicitLongCast0, child0Value);
            // Example: cast code 2 gives state 0b1010, which fails the 0b1001 test and passes the
            // 0b101 test, so the int path runs next time; code 1 gives 0b0110 and the executeLong
            // path.
            state_ = state_ | (implicitLongCast0 << 2);
            this.state = state_ | 0b10;
            // The lock is released before delay so the delay does not hold it, and hasLock false
            // keeps the finally block from unlocking a second time.
            lock.unlock();
            hasLock = false;
            delay(child0Value_);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state_ = this.state;
        if ((state_ & ~0b1) == 0b0) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static DelayNode create(ExpressionNode child) {
        return new DelayNodeGen(child);
    }

}
