/*
 * Runs UnitInvokeNode's invoke(VirtualFrame) behind a one-specialization state word. In
 * specializationState, bit 0 means never executed and bit 1 means invoke is active. The first
 * executeGeneric call takes the slow path: it invalidates compiled code and sets bit 1 under the
 * node lock. Every later call goes straight to invoke, and executeVoid simply discards the result.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.call;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(UnitInvokeNode.class)
public final class UnitInvokeNodeGen extends UnitInvokeNode {

    @CompilerDirectives.CompilationFinal private int specializationState = 0x1;

    private UnitInvokeNodeGen(String identifier, String unitIdentifier, ExpressionNode[] argumentNodes, TypeDescriptor returnType) {
        super(identifier, unitIdentifier, argumentNodes, returnType);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = specializationState;
        if ((state & 0b10) != 0 /* is-active invoke(VirtualFrame) */) {
            return invoke(frameValue);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeGeneric(frameValue);
    }

    /**
     * Clears the uninitialized bit and activates invoke while holding the lock. It then releases
     * the lock before invoking, so the call does not run under it. hasLock keeps finally from
     * unlocking a second time.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = specializationState & 0xfffffffe /* remove-uninitialized */;
            this.specializationState = state | 0b10 /* add-active invoke(VirtualFrame) */;
            lock.unlock();
            hasLock = false;
            return invoke(frameValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // UNINITIALIZED until the first call, then MONOMORPHIC, since invoke is the only
        // specialization and its bit is never cleared.
        int state = specializationState & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static UnitInvokeNode create(String identifier, String unitIdentifier, ExpressionNode[] argumentNodes, TypeDescriptor returnType) {
        return new UnitInvokeNodeGen(identifier, unitIdentifier, argumentNodes, returnType);
    }

}
