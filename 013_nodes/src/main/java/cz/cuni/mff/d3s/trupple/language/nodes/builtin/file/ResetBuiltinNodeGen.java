/*
 * Evaluates a child expression and, when the result is a FileValue, passes it to reset, returning
 * nothing. The state_ field decides the path. With bit 1 set and a FileValue in hand, executeVoid
 * calls reset directly. Any other combination leaves compiled code for executeAndSpecialize. That
 * method sets bit 1 while holding the node lock, then releases the lock and calls reset, or throws
 * UnsupportedSpecializationException when the value is not a FileValue.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.file;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.FileValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(ResetBuiltinNode.class)
public final class ResetBuiltinNodeGen extends ResetBuiltinNode {

    @Child private ExpressionNode fileNode;

    /**
     * Begins at 1, meaning nothing is specialized, and changes to 0b10 after the first FileValue
     * is seen.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private ResetBuiltinNodeGen(ExpressionNode file) {
        this.fileNode = file;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = state_;
        Object fileValue = fileNode.executeGeneric(frameValue);
        if ((state & 0b10) != 0 /* is-active reset(FileValue) */ && fileValue instanceof FileValue) {
            FileValue file_ = (FileValue) fileValue;
            reset(file_);
            // The return keeps the fast path from falling through into the slow path after reset
            // succeeds.
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(fileValue);
    }

    private void executeAndSpecialize(Object fileValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_ & ~1;
            if (fileValue instanceof FileValue) {
                FileValue file_ = (FileValue) fileValue;
                this.state_ = state = state | 0b10 /* set-active reset(FileValue) */;
                // Unlocking before reset keeps the lock out of that call, and clearing hasLock
                // stops the finally block from unlocking again.
                lock.unlock();
                hasLock = false;
                reset(file_);
                return;
            }
            // Invalidation comes before the throw, so compiled code does not keep this failing
            // path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] { this.fileNode }, fileValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is masked off, so a state of 1 reads as 0 and reports UNINITIALIZED.
        int state = state_ & ~1;
        if (state == 0b0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static ResetBuiltinNode create(ExpressionNode file) {
        return new ResetBuiltinNodeGen(file);
    }

}
