/*
 * Assigns the value of one child expression to a fixed frame slot, choosing among the typed write
 * and assign methods of SimpleAssignmentNode by the runtime type of that value. A bit set in
 * specializationState records each value kind seen so far, plus implicit-cast codes for long,
 * double and PascalString values. executeVoid takes a fast path that evaluates the child directly
 * as int, long, boolean or char when that kind is the only one recorded. Otherwise it takes a
 * generic path that evaluates the child to an Object and tests each recorded kind in a fixed
 * order. A value no recorded kind accepts goes to executeAndSpecialize, which adds the matching
 * bit under the node's lock and then performs the write.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypes;
import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalArray;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalSubroutine;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.RecordValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;

import java.util.concurrent.locks.Lock;

/**
 * Instances come only from create, since the constructor is private; the slot and child are set
 * once at construction.
 */
@GeneratedBy(SimpleAssignmentNode.class)
public final class SimpleAssignmentNodeGen extends SimpleAssignmentNode {

    private final FrameSlot slot;
    /**
     * The expression whose result is stored; every path through executeVoid evaluates it exactly
     * once, passing an already computed value on to executeAndSpecialize instead of evaluating
     * again.
     */
    @Child private ExpressionNode valueNodeChild;

    /**
     * Bit 0 marks a node that has never run; bits 1 to 18 enable int, long, boolean, char, double,
     * enum, set, record, pointer, string, subroutine, int[], long[], double[], char[], boolean[],
     * Object[] and PascalArray in that order; bits 19-20, 21-23 and 24-25 hold the cast codes for
     * long, double and PascalString. Apart from bit 0, bits are only ever set, never cleared.
     * Compiled code reads the field as a constant, so it must be changed only after invalidation.
     */
    @CompilerDirectives.CompilationFinal private int specializationState;

    private SimpleAssignmentNodeGen(ExpressionNode valueNode, FrameSlot slot) {
        // Starting at 1 makes every only-active mask in executeVoid fail, because each mask
        // includes bit 0, and the generic path finds no enabled kind, so the first execution
        // always specializes.
        this.specializationState = 1;
        this.slot = slot;
        this.valueNodeChild = valueNode;
    }

    protected FrameSlot getSlot() {
        return this.slot;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int stateValue_ = this.specializationState;
        // Each mask covers bits 0 to 18 except the bit being tested, so the test passes only when
        // that bit is the sole active one and bit 0 is clear: state 0b10 passes this test, while
        // 0b1010 (int and boolean) passes none and goes generic.
        if ((stateValue_ & 0b1111111111111111101) == 0 /* only-active writeInt(VirtualFrame, int) */) {
            executeVoidInt(frameValue, stateValue_);
            return;
        } else if ((stateValue_ & 0b1111111111111111011) == 0 /* only-active writeLong(VirtualFrame, long) */) {
            executeVoidLong(frameValue, stateValue_);
            return;
        } else if ((stateValue_ & 0b1111111111111110111) == 0 /* only-active writeBoolean(VirtualFrame, boolean) */) {
            executeVoidBoolean(frameValue, stateValue_);
            return;
        } else if ((stateValue_ & 0b1111111111111101111) == 0 /* only-active writeChar(VirtualFrame, char) */) {
            executeVoidChar(frameValue, stateValue_);
            return;
        } else {
            executeVoidGeneric(frameValue, stateValue_);
            return;
        }

    }

    /**
     * Reads the child as an unboxed int; if the child produces another type it throws
     * UnexpectedResultException carrying the actual value, which goes to executeAndSpecialize and
     * widens the state.
     */
    private void executeVoidInt(VirtualFrame frameValue, int stateValue_) {
        int frameValueInt_;
        try {
            frameValueInt_ = this.valueNodeChild.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        // Holds because executeVoid chose this path only when bit 1 was the single active
        // specialization bit.
        assert (stateValue_ & 0b10) != 0 /* is-state_0 writeInt(VirtualFrame, int)*/;
        writeInt(frameValue, frameValueInt_);
    }

    /**
     * Chooses how to read the child from the long cast-code bits; each test also includes bit 0,
     * which is already known to be clear here.
     */
    private void executeVoidLong(VirtualFrame frameValue, int stateValue_) {
        long frameValueLong_;
        try {
            // With bit 20 clear the child is read directly as a long; with bit 20 set and bit 19
            // clear it is read as an int and widened by castIntToLong; with both set it is read as
            // an Object and converted by expectImplicitLong.
            if ((stateValue_ & 0b100000000000000000001) == 0) {
                frameValueLong_ = this.valueNodeChild.executeLong(frameValue);
            } else if ((stateValue_ & 0b10000000000000000001) == 0) {
                int frameValueImplicitLongInt_ = this.valueNodeChild.executeInt(frameValue);
                frameValueLong_ = PascalTypes.castIntToLong(frameValueImplicitLongInt_);
            } else {
                Object frameValueImplicitLongValue_ = this.valueNodeChild.executeGeneric(frameValue);
                // Masking bits 19-20 and shifting right by 19 recovers the code stored by
                // executeAndSpecialize: a code of 2 was stored as 2 << 19 and comes back as 2.
                frameValueLong_ = PascalTypesGen.expectImplicitLong((stateValue_ & 0b110000000000000000000) >>> 19, frameValueImplicitLongValue_);
            }
        } catch (UnexpectedResultException ex) {
            // An unexpected result from any of the three reads hands the actual value to
            // executeAndSpecialize, which records the new kind.
            executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        assert (stateValue_ & 0b100) != 0 /* is-state_0 writeLong(VirtualFrame, long)*/;
        writeLong(frameValue, frameValueLong_);
    }

    /**
     * Same pattern as executeVoidInt, reading the child as an unboxed boolean and writing it only
     * while bit 3 is the single active bit.
     */
    private void executeVoidBoolean(VirtualFrame frameValue, int stateValue_) {
        boolean frameValueBoolean_;
        try {
            frameValueBoolean_ = this.valueNodeChild.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        assert (stateValue_ & 0b1000) != 0 /* is-state_0 writeBoolean(VirtualFrame, boolean)*/;
        writeBoolean(frameValue, frameValueBoolean_);
    }

    /**
     * Same pattern as executeVoidInt for char, used while bit 4 is the single active bit.
     */
    private void executeVoidChar(VirtualFrame frameValue, int stateValue_) {
        char frameValueChar_;
        try {
            frameValueChar_ = this.valueNodeChild.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        assert (stateValue_ & 0b10000) != 0 /* is-state_0 writeChar(VirtualFrame, char)*/;
        writeChar(frameValue, frameValueChar_);
    }

    /**
     * Evaluates the child once as a boxed Object and tries each specialization whose bit is set,
     * in the order executeAndSpecialize tests them; the first whose type test passes does the
     * write. A kind whose bit is unset is skipped even if the value fits it.
     */
    private void executeVoidGeneric(VirtualFrame frameValue, int stateValue_) {
        Object frameValueValue_ = this.valueNodeChild.executeGeneric(frameValue);
        if ((stateValue_ & 0b10) != 0 /* is-state_0 writeInt(VirtualFrame, int)*/ && frameValueValue_ instanceof Integer) {
            int frameValue_ = (int) frameValueValue_;
            writeInt(frameValue, frameValue_);
            return;
        }
        // For long, double and PascalString the stored cast code is passed to the isImplicit and
        // asImplicit helpers, which test and convert the value from that code.
        if ((stateValue_ & 0b100) != 0 /* is-state_0 writeLong(VirtualFrame, long)*/ && PascalTypesGen.isImplicitLong((stateValue_ & 0b110000000000000000000) >>> 19, frameValueValue_)) {
            long frameValue_ = PascalTypesGen.asImplicitLong((stateValue_ & 0b110000000000000000000) >>> 19, frameValueValue_);
            writeLong(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b1000) != 0 /* is-state_0 writeBoolean(VirtualFrame, boolean)*/ && frameValueValue_ instanceof Boolean) {
            boolean frameValue_ = (boolean) frameValueValue_;
            writeBoolean(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b10000) != 0 /* is-state_0 writeChar(VirtualFrame, char)*/ && frameValueValue_ instanceof Character) {
            char frameValue_ = (char) frameValueValue_;
            writeChar(frameValue, frameValue_);
            return;
        }
        // Bits 21-23 hold a three-bit cast code for double, brought down by shifting right 21.
        if ((stateValue_ & 0b100000) != 0 /* is-state_0 writeDouble(VirtualFrame, double)*/ && PascalTypesGen.isImplicitDouble((stateValue_ & 0b111000000000000000000000) >>> 21, frameValueValue_)) {
            double frameValue_ = PascalTypesGen.asImplicitDouble((stateValue_ & 0b111000000000000000000000) >>> 21, frameValueValue_);
            writeDouble(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b1000000) != 0 /* is-state_0 writeEnum(VirtualFrame, EnumValue)*/ && frameValueValue_ instanceof EnumValue) {
            EnumValue frameValue_ = (EnumValue) frameValueValue_;
            writeEnum(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b10000000) != 0 /* is-state_0 assignSet(VirtualFrame, SetTypeValue)*/ && frameValueValue_ instanceof SetTypeValue) {
            SetTypeValue frameValue_ = (SetTypeValue) frameValueValue_;
            assignSet(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b100000000) != 0 /* is-state_0 assignRecord(VirtualFrame, RecordValue)*/ && frameValueValue_ instanceof RecordValue) {
            RecordValue frameValue_ = (RecordValue) frameValueValue_;
            assignRecord(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b1000000000) != 0 /* is-state_0 assignPointers(VirtualFrame, PointerValue)*/ && frameValueValue_ instanceof PointerValue) {
            PointerValue frameValue_ = (PointerValue) frameValueValue_;
            assignPointers(frameValue, frameValue_);
            return;
        }
        // Bits 24-25 hold the PascalString cast code, brought down by shifting right 24.
        if ((stateValue_ & 0b10000000000) != 0 /* is-state_0 assignString(VirtualFrame, PascalString)*/ && PascalTypesGen.isImplicitPascalString((stateValue_ & 0b11000000000000000000000000) >>> 24, frameValueValue_)) {
            PascalString frameValue_ = PascalTypesGen.asImplicitPascalString((stateValue_ & 0b11000000000000000000000000) >>> 24, frameValueValue_);
            assignString(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b100000000000) != 0 /* is-state_0 assignSubroutine(VirtualFrame, PascalSubroutine)*/ && frameValueValue_ instanceof PascalSubroutine) {
            PascalSubroutine frameValue_ = (PascalSubroutine) frameValueValue_;
            assignSubroutine(frameValue, frameValue_);
            return;
        }
        // Each typed array test matches only its own element type, since int[] is not long[] and
        // no primitive array is an Object[].
        if ((stateValue_ & 0b1000000000000) != 0 /* is-state_0 assignIntArray(VirtualFrame, int[])*/ && frameValueValue_ instanceof int[]) {
            int[] frameValue_ = (int[]) frameValueValue_;
            assignIntArray(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b10000000000000) != 0 /* is-state_0 assignLongArray(VirtualFrame, long[])*/ && frameValueValue_ instanceof long[]) {
            long[] frameValue_ = (long[]) frameValueValue_;
            assignLongArray(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b100000000000000) != 0 /* is-state_0 assignDoubleArray(VirtualFrame, double[])*/ && frameValueValue_ instanceof double[]) {
            double[] frameValue_ = (double[]) frameValueValue_;
            assignDoubleArray(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b1000000000000000) != 0 /* is-state_0 assignCharArray(VirtualFrame, char[])*/ && frameValueValue_ instanceof char[]) {
            char[] frameValue_ = (char[]) frameValueValue_;
            assignCharArray(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b10000000000000000) != 0 /* is-state_0 assignBooleanArray(VirtualFrame, boolean[])*/ && frameValueValue_ instanceof boolean[]) {
            boolean[] frameValue_ = (boolean[]) frameValueValue_;
            assignBooleanArray(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b100000000000000000) != 0 /* is-state_0 assignArray(VirtualFrame, Object[])*/ && frameValueValue_ instanceof Object[]) {
            Object[] frameValue_ = (Object[]) frameValueValue_;
            assignArray(frameValue, frameValue_);
            return;
        }
        if ((stateValue_ & 0b1000000000000000000) != 0 /* is-state_0 assignArray(VirtualFrame, PascalArray)*/ && frameValueValue_ instanceof PascalArray) {
            PascalArray frameValue_ = (PascalArray) frameValueValue_;
            assignArray(frameValue, frameValue_);
            return;
        }
        // No enabled kind accepted the value; compiled code built against the current state is
        // discarded before executeAndSpecialize changes it.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frameValue, frameValueValue_);
    }

    /**
     * Holds the node's lock while it decides, clears bit 0, and tests the value against each kind
     * in a fixed order. The first match ORs in its bit and any cast code, stores the state, then
     * releases the lock before writing, so the write never runs under the lock. hasLock tells the
     * finally block whether it still must unlock, as on the exception path.
     */
    private void executeAndSpecialize(VirtualFrame frameValue, Object frameValueValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Keeping the earlier bits leaves previously seen kinds enabled; clearing bit 0 lets
            // the fast paths in executeVoid match from now on.
            int stateValue_ = this.specializationState & 0xFFFFFFFE;
            // Integer is tested before the implicit long case, so an Integer arriving here always
            // enables writeInt rather than a long cast.
            if (frameValueValue instanceof Integer) {
                int frameValue_ = (int) frameValueValue;
                // The state is stored while the lock is still held, so a caller waiting on the
                // lock sees the added bit when it gets in.
                this.specializationState = stateValue_ | 0b10;
                // Clearing hasLock right after unlocking keeps the finally block from unlocking a
                // second time.
                lock.unlock();
                hasLock = false;
                writeInt(frameValue, frameValue_);
                return;
            }
            int frameValueImplicitLongCast1_;
            // A nonzero result from specializeImplicitLong is treated as a cast code; it is ORed
            // into bits 19-20 so later reads on the fast and generic paths convert values the same
            // way. A code of 1 adds 1 << 19.
            if ((frameValueImplicitLongCast1_ = PascalTypesGen.specializeImplicitLong(frameValueValue)) != 0) {
                long frameValue_ = PascalTypesGen.asImplicitLong(frameValueImplicitLongCast1_, frameValueValue);
                stateValue_ |= frameValueImplicitLongCast1_ << 19;
                this.specializationState = stateValue_ | 0b100;
                lock.unlock();
                hasLock = false;
                writeLong(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof Boolean) {
                boolean frameValue_ = (boolean) frameValueValue;
                this.specializationState = stateValue_ | 0b1000;
                lock.unlock();
                hasLock = false;
                writeBoolean(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof Character) {
                char frameValue_ = (char) frameValueValue;
                this.specializationState = stateValue_ | 0b10000;
                lock.unlock();
                hasLock = false;
                writeChar(frameValue, frameValue_);
                return;
            }
            int frameValueImplicitDoubleCast1_;
            // Same scheme as for long, with the double cast code shifted into bits 21-23.
            if ((frameValueImplicitDoubleCast1_ = PascalTypesGen.specializeImplicitDouble(frameValueValue)) != 0) {
                double frameValue_ = PascalTypesGen.asImplicitDouble(frameValueImplicitDoubleCast1_, frameValueValue);
                stateValue_ |= frameValueImplicitDoubleCast1_ << 21;
                this.specializationState = stateValue_ | 0b100000;
                lock.unlock();
                hasLock = false;
                writeDouble(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof EnumValue) {
                EnumValue frameValue_ = (EnumValue) frameValueValue;
                this.specializationState = stateValue_ | 0b1000000;
                lock.unlock();
                hasLock = false;
                writeEnum(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof SetTypeValue) {
                SetTypeValue frameValue_ = (SetTypeValue) frameValueValue;
                this.specializationState = stateValue_ | 0b10000000;
                lock.unlock();
                hasLock = false;
                assignSet(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof RecordValue) {
                RecordValue frameValue_ = (RecordValue) frameValueValue;
                this.specializationState = stateValue_ | 0b100000000;
                lock.unlock();
                hasLock = false;
                assignRecord(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof PointerValue) {
                PointerValue frameValue_ = (PointerValue) frameValueValue;
                this.specializationState = stateValue_ | 0b1000000000;
                lock.unlock();
                hasLock = false;
                assignPointers(frameValue, frameValue_);
                return;
            }
            int frameValueImplicitPascalStringCast1_;
            // Same scheme again, with the PascalString cast code shifted into bits 24-25.
            if ((frameValueImplicitPascalStringCast1_ = PascalTypesGen.specializeImplicitPascalString(frameValueValue)) != 0) {
                PascalString frameValue_ = PascalTypesGen.asImplicitPascalString(frameValueImplicitPascalStringCast1_, frameValueValue);
                stateValue_ |= frameValueImplicitPascalStringCast1_ << 24;
                this.specializationState = stateValue_ | 0b10000000000;
                lock.unlock();
                hasLock = false;
                assignString(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof PascalSubroutine) {
                PascalSubroutine frameValue_ = (PascalSubroutine) frameValueValue;
                this.specializationState = stateValue_ | 0b100000000000;
                lock.unlock();
                hasLock = false;
                assignSubroutine(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof int[]) {
                int[] frameValue_ = (int[]) frameValueValue;
                this.specializationState = stateValue_ | 0b1000000000000;
                lock.unlock();
                hasLock = false;
                assignIntArray(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof long[]) {
                long[] frameValue_ = (long[]) frameValueValue;
                this.specializationState = stateValue_ | 0b10000000000000;
                lock.unlock();
                hasLock = false;
                assignLongArray(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof double[]) {
                double[] frameValue_ = (double[]) frameValueValue;
                this.specializationState = stateValue_ | 0b100000000000000;
                lock.unlock();
                hasLock = false;
                assignDoubleArray(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof char[]) {
                char[] frameValue_ = (char[]) frameValueValue;
                this.specializationState = stateValue_ | 0b1000000000000000;
                lock.unlock();
                hasLock = false;
                assignCharArray(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof boolean[]) {
                boolean[] frameValue_ = (boolean[]) frameValueValue;
                this.specializationState = stateValue_ | 0b10000000000000000;
                lock.unlock();
                hasLock = false;
                assignBooleanArray(frameValue, frameValue_);
                return;
            }
            // Object[] is tested before PascalArray; both call assignArray, but through different
            // overloads.
            if (frameValueValue instanceof Object[]) {
                Object[] frameValue_ = (Object[]) frameValueValue;
                this.specializationState = stateValue_ | 0b100000000000000000;
                lock.unlock();
                hasLock = false;
                assignArray(frameValue, frameValue_);
                return;
            }
            if (frameValueValue instanceof PascalArray) {
                PascalArray frameValue_ = (PascalArray) frameValueValue;
                this.specializationState = stateValue_ | 0b1000000000000000000;
                lock.unlock();
                hasLock = false;
                assignArray(frameValue, frameValue_);
                return;
            }
            // Reached when no specialization accepts the value; the exception reports this node,
            // its child and the value, and the finally block then releases the lock.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, new Node[] {this.valueNodeChild}, frameValueValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is ignored, so a node that has never specialized reports UNINITIALIZED.
        int stateValue_ = this.specializationState & 0xFFFFFFFE;
        if (stateValue_ == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x - 1) clears the lowest set bit among bits 1 to 18, so the result is zero
            // exactly when one specialization is active: 0b100 gives 4 & 3 = 0, MONOMORPHIC; 0b110
            // gives 6 & 5 = 4, POLYMORPHIC. Cast-code bits are not counted.
            if ((stateValue_ & 0b1111111111111111110 & (stateValue_ & 0b1111111111111111110) - 1) == 0) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * The only way to build this node; it starts in the never-run state, so its first execution
     * specializes.
     */
    public static SimpleAssignmentNode create(ExpressionNode valueNode, FrameSlot slot) {
        return new SimpleAssignmentNodeGen(valueNode, slot);
    }

}
