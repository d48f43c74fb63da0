/*
 * Evaluates a child expression and hands the result to rewrite when it is a FileValue, producing
 * no value. Only executeVoid is overridden, so this node is used for its effect alone. With bit 1
 * of state_ set and a FileValue argument, rewrite runs on the fast path. Any other case exits
 * compiled code into executeAndSpecialize. That method marks the FileValue case under the node
 * lock and calls rewrite after unlocking, or throws UnsupportedSpecializationException for any
 * other value type.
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

@GeneratedBy(RewriteBuiltinNode.class)
public final class RewriteBuiltinNodeGen extends RewriteBuiltinNode {

    @Child private ExpressionNode fileNode;

    /**
     * The initial 1 flags an unspecialized node, and the first FileValue replaces it with 0b10.
     */
    @CompilerDirectives.CompilationFinal private int state_ = 1;

    private RewriteBuiltinNodeGen(ExpressionNode file) {
        this.fileNode = file;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = state_;
        Object fileValue = fileNode.executeGeneric(frameValue);
        if ((state & 0b10) != 0 /* is-active rewrite(FileValue) */ && fileValue instanceof FileValue) {
            FileValue file_ = (FileValue) fileValue;
            rewrite(file_);
            // Without this return, a successful rewrite would also fall into the slow path below.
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
                this.state_ = state = state | 0b10 /* set-active rewrite(FileValue) */;
                // The lock is released before rewrite so it is not held during the call, and
                // clearing hasLock prevents a second unlock in finally.
                lock.unlock();
                hasLock = false;
                rewrite(file_);
                return;
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The exception lists fileNode and the offending value so the mismatch can be
            // reported.
            throw new UnsupportedSpecializationException(this, new Node[] { this.fileNode }, fileValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // After bit 0 is cleared, 0b10 yields MONOMORPHIC and 0 yields UNINITIALIZED.
        int state = state_ & ~1;
        if (state == 0b0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static RewriteBuiltinNode create(ExpressionNode file) {
        return new RewriteBuiltinNodeGen(file);
    }

}
