/*
 * Runs the main program body through MainFunctionBodyNode.execute(), which takes no frame, so the
 * VirtualFrame given to executeGeneric and executeVoid is not used. In specializationState, bit 0
 * means never executed and bit 1 means execute() is active. The first call invalidates compiled
 * code and sets bit 1 under the node lock; later calls invoke execute() directly.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.function;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;

import java.util.concurrent.locks.Lock;

@GeneratedBy(MainFunctionBodyNode.class)
public final class MainFunctionBodyNodeGen extends MainFunctionBodyNode {

    /**
     * Returned by getSlot for the superclass; the body and frame descriptor are handed to the
     * superclass constructor instead.
     */
    private final FrameSlot slot;

    @CompilerDirectives.CompilationFinal private int specializationState = 0x1;

    private MainFunctionBodyNodeGen(StatementNode body, FrameDescriptor frameDescriptor, FrameSlot slot) {
        super(body, frameDescriptor);
        this.slot = slot;
    }

    @Override
    protected FrameSlot getSlot() {
        return this.slot;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = specializationState;
        if ((state & 0b10) != 0 /* is-active execute() */) {
            return execute();
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize();
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeGeneric(frameValue);
    }

    /**
     * Sets the active bit under the lock, then unlocks before execute() so the body never runs
     * while holding it. hasLock prevents a second unlock in finally.
     */
    private Object executeAndSpecialize() {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = specializationState & 0xfffffffe /* remove-uninitialized */;
            this.specializationState = state | 0b10 /* add-active execute() */;
            lock.unlock();
            hasLock = false;
            return execute();
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // UNINITIALIZED before the first call, MONOMORPHIC after it, since execute() is the only
        // specialization.
        int state = specializationState & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static MainFunctionBodyNode create(StatementNode body, FrameDescriptor frameDescriptor, FrameSlot slot) {
        return new MainFunctionBodyNodeGen(body, frameDescriptor, slot);
    }

}
