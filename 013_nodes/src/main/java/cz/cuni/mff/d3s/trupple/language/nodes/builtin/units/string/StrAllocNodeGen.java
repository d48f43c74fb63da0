/*
 * Evaluates a size expression as a Pascal long and passes it to strAlloc, returning the
 * PointerValue it gives. specializationState packs three things. Bit 0 marks the node as never
 * executed, bit 1 marks strAlloc(long) as active, and bits 2–3 hold the implicit-to-long
 * conversion codes seen so far. executeGeneric reads the child in the narrowest way these bits
 * allow. When a value does not fit, it falls back to executeAndSpecialize, which updates the bits
 * under the node lock.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.string;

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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(StrAllocNode.class)
public final class StrAllocNodeGen extends StrAllocNode {

    @Child private ExpressionNode sizeNode;

    /**
     * Starts at 0x1. executeAndSpecialize is the only writer, and it only removes bit 0 and ORs in
     * more bits, so recorded conversions accumulate.
     */
    @CompilerDirectives.CompilationFinal private int specializationState = 0x1;

    private StrAllocNodeGen(ExpressionNode sizeNode) {
        this.sizeNode = sizeNode;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = specializationState;
        int pascalInteger_ = 0;
        long pascalLong_;
        try {
            // With bit 0 clear and only the long conversion recorded, the child is asked for a
            // long directly. If it yields another type, executeLong throws
            // UnexpectedResultException carrying the value, which is then used to respecialize.
            if ((state & 0b1001) == 0   /* only-active pascalLong */) {
                pascalLong_ = sizeNode.executeLong(frameValue);
            } else if ((state & 0b101) == 0   /* only-active pascalInteger */) {
                pascalInteger_ = sizeNode.executeInt(frameValue);
                pascalLong_ = PascalTypes.castIntToLong(pascalInteger_);
            } else {
                Object sizeNodeValue_ = this.sizeNode.executeGeneric(frameValue);
                pascalLong_ = PascalTypesGen.expectImplicitLong((state & 0b1100) >>> 2, sizeNodeValue_);
            }
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }

        if ((state & 0b10) != 0   /* is-active strAlloc(long) */) {
            return strAlloc(pascalLong_);
        } else {
            // Reached when strAlloc is not yet active, as on the first call. Compiled code is
            // invalidated and the node is specialized with the value just read: the raw int when
            // only the int path ran, otherwise the long.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize((state & 0b101) == 0   /* only-active pascalInteger */ ? (Object) pascalInteger_ : (Object) pascalLong_);
        }
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeGeneric(frameValue);
    }

    /**
     * Under the lock, clears bit 0 and asks PascalTypesGen for a conversion code; 0 means none,
     * which raises UnsupportedSpecializationException naming the size child. The code is then ORed
     * into bits 2–3 and strAlloc is activated. The lock is dropped before strAlloc runs, and
     * hasLock stops finally from unlocking twice.
     */
    private PointerValue executeAndSpecialize(Object sizeNodeValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = specializationState & 0xfffffffe /* remove-uninitialized */;
            int pascalLongCast;
            if ((pascalLongCast = PascalTypesGen.specializeImplicitLong(sizeNodeValue)) == 0) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.sizeNode}, sizeNodeValue);
            }
            long pascalLong0 = PascalTypesGen.asImplicitLong(pascalLongCast, sizeNodeValue);
            state = state | (pascalLongCast << 2) /* set-implicit pascalLong */;
            this.specializationState = state | 0b10 /* add-active strAlloc(long) */;
            lock.unlock();
            hasLock = false;
            return strAlloc(pascalLong0);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state = specializationState & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        }
        return NodeCost.MONOMORPHIC;
    }

    public static StrAllocNode create(ExpressionNode sizeNode) {
        return new StrAllocNodeGen(sizeNode);
    }

}
