/*
 * Concrete node for the graph-closing statement. The bits in state_ record whether closeGraph is
 * active: once it is, executeVoid calls it directly, and otherwise it leaves compiled code and
 * activates it under the node lock. Instances are made through create.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.graph;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;

import java.util.concurrent.locks.Lock;

@GeneratedBy(CloseGraphNode.class)
public final class CloseGraphNodeGen extends CloseGraphNode {

    /**
     * Bit 0 marks the node as uninitialized and bit 1 marks closeGraph as active; CompilationFinal
     * lets compiled code treat the value as a constant until it is invalidated.
     */
    @CompilerDirectives.CompilationFinal private int state_;

    private CloseGraphNodeGen() {
        this.state_ = 1;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = state_;
        if ((state & 0b10) != 0 /* is-active closeGraph(VirtualFrame) */) {
            closeGraph(frameValue);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue);
        return;
    }

    private void executeAndSpecialize(VirtualFrame frameValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_;
            {
                state = state & ~0b1 /* remove-uninitialized */;
                state |= 0b10 /* add-active closeGraph(VirtualFrame) */;
                state_ = state;
                // The new state is stored before the lock is released, and closeGraph then runs
                // without holding it.
                lock.unlock();
                hasLock = false;
                closeGraph(frameValue);
                return;
            }
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // After activation the state is 0b10, which is non-zero, so the node reports MONOMORPHIC.
        int state = state_ & ~0b1 /* exclude-uninitialized */;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static CloseGraphNode create() {
        return new CloseGraphNodeGen();
    }
}
