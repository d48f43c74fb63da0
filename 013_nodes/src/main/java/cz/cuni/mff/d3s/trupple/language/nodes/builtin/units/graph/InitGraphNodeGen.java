/*
 * Concrete node for the graphics initialization call with three child expressions. The first two
 * children are read as long values, widened from int when needed, and the third as a PascalString.
 * state_ packs an uninitialized flag, the active flag for initGraph and a two-bit implicit cast
 * code per child, so executeVoid can choose the cheapest execute method for each child. Any
 * mismatch goes to executeAndSpecialize, which records the cast codes under the node lock or
 * throws when a value cannot be converted.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.graph;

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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

import java.util.concurrent.locks.Lock;

@GeneratedBy(InitGraphNode.class)
public final class InitGraphNodeGen extends InitGraphNode {

    @Node.Child private ExpressionNode child0_;
    @Node.Child private ExpressionNode child1_;
    @Node.Child private ExpressionNode child2_;
    /**
     * Bit 0 means uninitialized and bit 1 means initGraph is active; bits 2-3, 4-5 and 6-7 hold
     * the cast codes for child0, child1 and child2.
     */
    @CompilerDirectives.CompilationFinal private int state_;

    private InitGraphNodeGen(ExpressionNode child0, ExpressionNode child1, ExpressionNode child2) {
        this.state_ = 1;
        this.child0_ = child0;
        this.child1_ = child1;
        this.child2_ = child2;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = state_;
        int child0Value_int = 0;
        long child0Value_;
        try {
            // pick the execute method from the implicit casts seen so far
            if ((state & 0b1001) == 0) {
                child0Value_ = this.child0_.executeLong(frameValue);
            } else if ((state & 0b101) == 0) {
                child0Value_int = this.child0_.executeInt(frameValue);
                child0Value_ = PascalTypes.castIntToLong(child0Value_int);
            } else {
                Object child0Value__ = this.child0_.executeGeneric(frameValue);
                child0Value_ = PascalTypesGen.expectImplicitLong((state & 0b1100) >>> 2, child0Value__);
            }
        } catch (UnexpectedResultException ex) {
            Object child1Value = this.child1_.executeGeneric(frameValue);
            Object child2Value = this.child2_.executeGeneric(frameValue);
            executeAndSpecialize(ex.getResult(), child1Value, child2Value);
            return;
        }
        int child1Value_int = 0;
        long child1Value_;
        try {
            // The same selection is made for child1 using bits 4-5, and bit 0 again forces the
            // generic read.
            if ((state & 0b100001) == 0) {
                child1Value_ = this.child1_.executeLong(frameValue);
            } else if ((state & 0b10001) == 0) {
                child1Value_int = this.child1_.executeInt(frameValue);
                child1Value_ = PascalTypes.castIntToLong(child1Value_int);
            } else {
                Object child1Value__ = this.child1_.executeGeneric(frameValue);
                child1Value_ = PascalTypesGen.expectImplicitLong((state & 0b110000) >>> 4, child1Value__);
            }
        } catch (UnexpectedResultException ex) {
            Object child2Value = this.child2_.executeGeneric(frameValue);
            // child0 is reboxed as Integer when it was read with executeInt and as Long otherwise,
            // so executeAndSpecialize gets a boxed value of the type that was read.
            executeAndSpecialize((state & 0b101) == 0 ? (Object) Integer.valueOf(child0Value_int) : Long.valueOf(child0Value_), ex.getResult(), child2Value);
            return;
        }
        Object child2Value_ = this.child2_.executeGeneric(frameValue);
        // The fast path needs both the active bit and a child2 value that matches a string cast
        // code in bits 6-7; any other value falls through to respecialization.
        if ((state & 0b10) != 0 /* is-active initGraph(long, long, PascalString) */ && PascalTypesGen.isImplicitPascalString((state & 0b11000000) >>> 6, child2Value_)) {
            PascalString child2Value__ = PascalTypesGen.asImplicitPascalString((state & 0b11000000) >>> 6, child2Value_);
            initGraph(child0Value_, child1Value_, child2Value__);
            return;
        }
        // Compiled code must be left here because executeAndSpecialize rewrites state_, which
        // compiled code treats as a constant.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize((state & 0b101) == 0 ? (Object) Integer.valueOf(child0Value_int) : Long.valueOf(child0Value_), (state & 0b10001) == 0 ? (Object) Integer.valueOf(child1Value_int) : Long.valueOf(child1Value_), child2Value_);
        return;
    }

    private void executeAndSpecialize(Object child0Value, Object child1Value, Object child2Value) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = state_;
            int typeValue_specializeCast;
            {
                // The children are classified in order, and a zero code for any of them skips to
                // the exception below.
                typeValue_specializeCast = PascalTypesGen.specializeImplicitLong(child0Value);
                if ((typeValue_specializeCast) != 0) {
                    long child0Value_ = PascalTypesGen.asImplicitLong(typeValue_specializeCast, child0Value);
                    int typeValue__specializeCast;
                    {
                        typeValue__specializeCast = PascalTypesGen.specializeImplicitLong(child1Value);
                        if ((typeValue__specializeCast) != 0) {
                            long child1Value_ = PascalTypesGen.asImplicitLong(typeValue__specializeCast, child1Value);
                            int typeValue___specializeCast;
                            {
                                typeValue___specializeCast = PascalTypesGen.specializeImplicitPascalString(child2Value);
                                if ((typeValue___specializeCast) != 0) {
                                    PascalString child2Value_ = PascalTypesGen.asImplicitPascalString(typeValue___specializeCast, child2Value);
                                    state = state & ~0b1 /* remove-uninitialized */;
                                    // Codes are OR-ed into the existing bits, so a child that has
                                    // seen two different cast codes ends up with both of its bits
                                    // set and is read through executeGeneric from then on.
                                    state |= typeValue_specializeCast << 2 /* set-implicit-state-bits 1 dynamic parameter bits */;
                                    state |= typeValue__specializeCast << 4 /* set-implicit-state-bits 1 dynamic parameter bits */;
                                    state |= typeValue___specializeCast << 6 /* set-implicit-state-bits 1 dynamic parameter bits */;
                                    state |= 0b10 /* add-active initGraph(long, long, PascalString) */;
                                    state_ = state;
                                    // state_ is written before the lock is released, and initGraph
                                    // then runs without holding it.
                                    lock.unlock();
                                    hasLock = false;
                                    initGraph(child0Value_, child1Value_, child2Value_);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Reached only when some child value has no implicit conversion; the exception carries
            // the three child nodes and their values, and state_ is left unchanged.
            throw new UnsupportedSpecializationException(this, new Node[] {this.child0_, this.child1_, this.child2_}, child0Value, child1Value, child2Value);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Any bit other than the uninitialized flag means the single initGraph specialization is
        // in use, which is reported as MONOMORPHIC.
        int state = state_ & ~0b1 /* exclude-uninitialized */;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static InitGraphNode create(ExpressionNode child0, ExpressionNode child1, ExpressionNode child2) {
        return new InitGraphNodeGen(child0, child1, child2);
    }
}
