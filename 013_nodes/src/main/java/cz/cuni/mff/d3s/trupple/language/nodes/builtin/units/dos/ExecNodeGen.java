/*
 * Runs exec with two String arguments in a node that specializes once. executeVoid evaluates both
 * children and calls exec directly while state bit 0b10 is set and both values are Strings.
 * Otherwise it leaves compiled code and calls executeAndSpecialize, which, holding the node lock,
 * either sets that bit and calls exec or throws UnsupportedSpecializationException. Bit 0 of state
 * is set by the constructor and is cleared only by a successful specialization.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

import java.util.concurrent.locks.Lock;

@GeneratedBy(ExecNode.class)
public final class ExecNodeGen extends ExecNode {

    @Child private ExpressionNode child0;
    @Child private ExpressionNode child1;

    /**
     * Bit 0 marks the node as never specialized; bit 1 marks exec(String, String) as active.
     */
    @CompilerDirectives.CompilationFinal private int state;

    private ExecNodeGen(ExpressionNode child0, ExpressionNode child1) {
        super();
        this.state = 1;
        this.child0 = child0;
        this.child1 = child1;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state_ = this.state;
        // Both arguments are evaluated once and a text one is taken as a String (a PascalString or
        // a char gives its chars) before any type check, and the same values go to
        // executeAndSpecialize, so a respecialization does not run them again.
        Object child0Value = asText(this.child0.executeGeneric(frameValue));
        Object child1Value = asText(this.child1.executeGeneric(frameValue));
        if ((state_ & 0b10) != 0 /* is-active exec(String, String) */ && child0Value instanceof String) {
            if ((state_ & 0b10) != 0 /* is-active exec(String, String) */ && child1Value instanceof String) {
                String child0Value_;
                String child1Value_;
                child0Value_ = (String) child0Value;
                child1Value_ = (String) child1Value;
                exec(child0Value_, child1Value_);
                return;
            }
        }
        // Reached before the first successful call, or when a later value is not a String; the
        // compiled code is invalidated so the type check can be redone in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(child0Value, child1Value);
    }

    private void executeAndSpecialize(Object child0Value, Object child1Value) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state_ = this.state & ~0b1;
            if (child0Value instanceof String) {
                if (child1Value instanceof String) {
                    String child0Value_ = (String) child0Value;
                    String child1Value_ = (String) child1Value;
                    // Setting bit 1 and clearing bit 0 in one write lets the next executeVoid take
                    // the direct path.
                    this.state = state_ | 0b10;
                    lock.unlock();
                    hasLock = false;
                    // The lock is released before exec runs, and hasLock false keeps the finally
                    // block from unlocking again.
                    exec(child0Value_, child1Value_);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // state is left unchanged on this path, so a later call with Strings can still
            // specialize.
            throw new UnsupportedSpecializationException(this, new Node[] {this.child0, this.child1}, child0Value, child1Value);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    // Any other value stays as it is, so the type check rejects it.
    private static Object asText(Object value) {
        return value instanceof PascalString || value instanceof Character ? String.valueOf(value) : value;
    }

    @Override
    public NodeCost getCost() {
        int state_ = this.state;
        // Any bit besides bit 0 means exec has been specialized, which is the only specialization
        // this node has.
        if ((state_ & ~0b1) == 0b0 /* is-not-active exec(String, String) */) {
            return NodeCost.UNINITIALIZED;
        } else {
            return NodeCost.MONOMORPHIC;
        }
    }

    public static ExecNode create(ExpressionNode child0, ExpressionNode child1) {
        return new ExecNodeGen(child0, child1);
    }

}
