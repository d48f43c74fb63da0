/*
 * Evaluates one child expression and stores its result into a fixed frame slot, choosing among
 * typed write routines: writeInt, writeLong, writeBoolean, writeChar, writeDouble and writeEnum,
 * then assignSet, assignRecord, assignPointer, assignSubroutine, assignString and assignArray. A
 * bit set in state_ records which value kinds this node has already met. executeVoid reads that
 * set to pick a path: one typed path when int, long, boolean or char is the only kind seen,
 * otherwise a generic path that tests the value against each recorded kind. A value that fits no
 * recorded kind goes to executeAndSpecialize, which adds a kind under the node's lock and then
 * performs the write.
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

@GeneratedBy(AssignReferenceNode.class)
public final class AssignReferenceNodeGen extends AssignReferenceNode {

    /**
     * Target slot in the frame, fixed at construction and handed out by getSlot.
     */
    private final FrameSlot slot;
    /**
     * Expression whose result is assigned; asked for a typed result where a typed path allows it.
     */
    @Child private ExpressionNode valueNode_;
    /**
     * Bit 0x1 means no kind seen yet. Bits 0x2 through 0x1000 mark int, long, boolean, char,
     * double, enum, set, record, pointer, subroutine, string and array. Bits 13-14, 15-17 and
     * 18-19 hold the implicit-cast codes chosen for long, double and string.
     */
    @CompilerDirectives.CompilationFinal private int state_;

    private AssignReferenceNodeGen(ExpressionNode valueNode, FrameSlot slot) {
        // Starts with only the "nothing seen" bit, so every typed mask test in executeVoid fails
        // and the first call reaches the generic path and then specialization.
        this.state_ = 1;
        this.slot = slot;
        this.valueNode_ = valueNode;
    }

    @Override
    protected FrameSlot getSlot() {
        return this.slot;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        // Read once into a local so every test in this call sees the same state even if another
        // thread widens it.
        int state = this.state_;
        // 0x1ffd is the low thirteen bits without 0x2, so this passes only when int is the sole
        // kind recorded; for example state 0x2 passes, while 0x3 or 0xA does not. The next three
        // tests use the same idea for long, boolean and char.
        if ((state & 0x1ffd) == 0) {
            this.executeVoid_int0(frameValue, state);
            return;
        }
        if ((state & 0x1ffb) == 0) {
            this.executeVoid_long1(frameValue, state);
            return;
        }
        if ((state & 0x1ff7) == 0) {
            this.executeVoid_boolean2(frameValue, state);
            return;
        }
        if ((state & 0x1fef) == 0) {
            this.executeVoid_char3(frameValue, state);
            return;
        }
        // More than one kind recorded, or a kind with no typed path of its own (double, enum, set,
        // record and so on).
        this.executeVoid_generic4(frameValue, state);
    }

    private void executeVoid_int0(VirtualFrame frameValue, int state) {
        int valueNodeValue_;
        try {
            valueNodeValue_ = this.valueNode_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The child produced something other than an int; its actual value is taken from the
            // exception, so the child is not evaluated twice.
            this.executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        // Reaching here means the int kind was recorded, since only that bit let executeVoid
        // choose this path.
        assert (state & 0x2) != 0;
        this.writeInt(frameValue, valueNodeValue_);
    }

    private void executeVoid_long1(VirtualFrame frameValue, int state) {
        long valueNodeValue_;
        try {
            // Decodes the long cast code in bits 13-14. If bit 14 is clear, the child is asked for
            // a long directly.
            if ((state & 0x4001) == 0) {
                valueNodeValue_ = this.valueNode_.executeLong(frameValue);
            } else {
                // Cast code exactly 2: for example state 0x4004 gives 0x4004 & 0x2001 == 0, so an
                // int is read and widened with castIntToLong.
                if ((state & 0x2001) == 0) {
                    int integerValue = this.valueNode_.executeInt(frameValue);
                    valueNodeValue_ = PascalTypes.castIntToLong(integerValue);
                } else {
                    // Cast code 3: the child is evaluated generically and expectImplicitLong
                    // converts it, throwing if it no longer fits.
                    Object valueNodeValue__ = this.valueNode_.executeGeneric(frameValue);
                    valueNodeValue_ = PascalTypesGen.expectImplicitLong((state & 0x6000) >>> 13, valueNodeValue__);
                }
            }
        } catch (UnexpectedResultException ex) {
            this.executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        assert (state & 0x4) != 0;
        this.writeLong(frameValue, valueNodeValue_);
    }

    private void executeVoid_boolean2(VirtualFrame frameValue, int state) {
        boolean valueNodeValue_;
        try {
            valueNodeValue_ = this.valueNode_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            this.executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        assert (state & 0x8) != 0;
        this.writeBoolean(frameValue, valueNodeValue_);
    }

    private void executeVoid_char3(VirtualFrame frameValue, int state) {
        char valueNodeValue_;
        try {
            valueNodeValue_ = this.valueNode_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            this.executeAndSpecialize(frameValue, ex.getResult());
            return;
        }
        assert (state & 0x10) != 0;
        this.writeChar(frameValue, valueNodeValue_);
    }

    /**
     * Tests the value against each recorded kind in a fixed order and uses the first that matches.
     * Only kinds already in state_ are tried, so a new kind always falls through to
     * specialization.
     */
    private void executeVoid_generic4(VirtualFrame frameValue, int state) {
        Object valueNodeValue_ = this.valueNode_.executeGeneric(frameValue);
        if ((state & 0x2) != 0 && valueNodeValue_ instanceof Integer) {
            int valueNodeValue__ = (int) valueNodeValue_;
            this.writeInt(frameValue, valueNodeValue__);
            return;
        }
        // The cast code recorded when long was added decides which source types count as a long
        // here.
        if ((state & 0x4) != 0 && PascalTypesGen.isImplicitLong((state & 0x6000) >>> 13, valueNodeValue_)) {
            long valueNodeValue__ = PascalTypesGen.asImplicitLong((state & 0x6000) >>> 13, valueNodeValue_);
            this.writeLong(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x8) != 0 && valueNodeValue_ instanceof Boolean) {
            boolean valueNodeValue__ = (boolean) valueNodeValue_;
            this.writeBoolean(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x10) != 0 && valueNodeValue_ instanceof Character) {
            char valueNodeValue__ = (char) valueNodeValue_;
            this.writeChar(frameValue, valueNodeValue__);
            return;
        }
        // Same scheme for double, with its cast code in bits 15-17.
        if ((state & 0x20) != 0 && PascalTypesGen.isImplicitDouble((state & 0x38000) >>> 15, valueNodeValue_)) {
            double valueNodeValue__ = PascalTypesGen.asImplicitDouble((state & 0x38000) >>> 15, valueNodeValue_);
            this.writeDouble(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x40) != 0 && valueNodeValue_ instanceof EnumValue) {
            EnumValue valueNodeValue__ = (EnumValue) valueNodeValue_;
            this.writeEnum(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x80) != 0 && valueNodeValue_ instanceof SetTypeValue) {
            SetTypeValue valueNodeValue__ = (SetTypeValue) valueNodeValue_;
            this.assignSet(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x100) != 0 && valueNodeValue_ instanceof RecordValue) {
            RecordValue valueNodeValue__ = (RecordValue) valueNodeValue_;
            this.assignRecord(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x200) != 0 && valueNodeValue_ instanceof PointerValue) {
            PointerValue valueNodeValue__ = (PointerValue) valueNodeValue_;
            this.assignPointer(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x400) != 0 && valueNodeValue_ instanceof PascalSubroutine) {
            PascalSubroutine valueNodeValue__ = (PascalSubroutine) valueNodeValue_;
            this.assignSubroutine(frameValue, valueNodeValue__);
            return;
        }
        // Same scheme for string, with its cast code in bits 18-19.
        if ((state & 0x800) != 0 && PascalTypesGen.isImplicitPascalString((state & 0xc0000) >>> 18, valueNodeValue_)) {
            PascalString valueNodeValue__ = PascalTypesGen.asImplicitPascalString((state & 0xc0000) >>> 18, valueNodeValue_);
            this.assignString(frameValue, valueNodeValue__);
            return;
        }
        if ((state & 0x1000) != 0 && valueNodeValue_ instanceof PascalArray) {
            PascalArray valueNodeValue__ = (PascalArray) valueNodeValue_;
            this.assignArray(frameValue, valueNodeValue__);
            return;
        }
        // The recorded state is about to grow, so compiled code built on the old state is
        // discarded before the interpreter continues.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        this.executeAndSpecialize(frameValue, valueNodeValue_);
    }

    /**
     * Holds the node's lock while it picks a kind and records it in state_. The checks run in this
     * order: Integer, implicit long, Boolean, Character, implicit double, enum, set, record,
     * pointer, subroutine, implicit string, array. Bits are only added, never removed, so the set
     * of recorded kinds only grows.
     */
    private void executeAndSpecialize(VirtualFrame frameValue, Object valueNodeValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Drops the "nothing seen" bit so that, once any kind is added, the typed-path masks
            // in executeVoid can match.
            int state = this.state_ & ~0x01;
            // Integer is tested before the implicit-long check, so an int value always records the
            // int kind, not long.
            if (valueNodeValue instanceof Integer) {
                int valueNodeValue_ = (int) valueNodeValue;
                this.state_ = state | 0x2;
                // The lock is released before the write, so the write itself runs without it;
                // hasLock stops the finally block from unlocking a second time.
                lock.unlock();
                hasLock = false;
                this.writeInt(frameValue, valueNodeValue_);
                return;
            } else {
                int longCast0;
                if ((longCast0 = PascalTypesGen.specializeImplicitLong(valueNodeValue)) != 0) {
                    long valueNodeValue_ = PascalTypesGen.asImplicitLong(longCast0, valueNodeValue);
                    // Stores the nonzero cast code returned by specializeImplicitLong in bits
                    // 13-14 so later calls convert the value the same way.
                    state = state | (longCast0 << 13);
                    this.state_ = state = state | 0x4;
                    lock.unlock();
                    hasLock = false;
                    this.writeLong(frameValue, valueNodeValue_);
                    return;
                } else if (valueNodeValue instanceof Boolean) {
                    boolean valueNodeValue_ = (boolean) valueNodeValue;
                    this.state_ = state | 0x8;
                    lock.unlock();
                    hasLock = false;
                    this.writeBoolean(frameValue, valueNodeValue_);
                    return;
                } else if (valueNodeValue instanceof Character) {
                    char valueNodeValue_ = (char) valueNodeValue;
                    this.state_ = state | 0x10;
                    lock.unlock();
                    hasLock = false;
                    this.writeChar(frameValue, valueNodeValue_);
                    return;
                } else {
                    int doubleCast0;
                    if ((doubleCast0 = PascalTypesGen.specializeImplicitDouble(valueNodeValue)) != 0) {
                        double valueNodeValue_ = PascalTypesGen.asImplicitDouble(doubleCast0, valueNodeValue);
                        // Stores the double cast code in bits 15-17.
                        state = state | (doubleCast0 << 15);
                        this.state_ = state = state | 0x20;
                        lock.unlock();
                        hasLock = false;
                        this.writeDouble(frameValue, valueNodeValue_);
                        return;
                    } else if (valueNodeValue instanceof EnumValue) {
                        EnumValue valueNodeValue_ = (EnumValue) valueNodeValue;
                        this.state_ = state | 0x40;
                        lock.unlock();
                        hasLock = false;
                        this.writeEnum(frameValue, valueNodeValue_);
                        return;
                    } else if (valueNodeValue instanceof SetTypeValue) {
                        SetTypeValue valueNodeValue_ = (SetTypeValue) valueNodeValue;
                        this.state_ = state | 0x80;
                        lock.unlock();
                        hasLock = false;
                        this.assignSet(frameValue, valueNodeValue_);
                        return;
                    } else if (valueNodeValue instanceof RecordValue) {
                        RecordValue valueNodeValue_ = (RecordValue) valueNodeValue;
                        this.state_ = state | 0x100;
                        lock.unlock();
                        hasLock = false;
                        this.assignRecord(frameValue, valueNodeValue_);
                        return;
                    } else if (valueNodeValue instanceof PointerValue) {
                        PointerValue valueNodeValue_ = (PointerValue) valueNodeValue;
                        this.state_ = state | 0x200;
                        lock.unlock();
                        hasLock = false;
                        this.assignPointer(frameValue, valueNodeValue_);
                        return;
                    } else if (valueNodeValue instanceof PascalSubroutine) {
                        PascalSubroutine valueNodeValue_ = (PascalSubroutine) valueNodeValue;
                        this.state_ = state | 0x400;
                        lock.unlock();
                        hasLock = false;
                        this.assignSubroutine(frameValue, valueNodeValue_);
                        return;
                    } else {
                        int pascalStringCast0;
                        if ((pascalStringCast0 = PascalTypesGen.specializeImplicitPascalString(valueNodeValue)) != 0) {
                            PascalString valueNodeValue_ = PascalTypesGen.asImplicitPascalString(pascalStringCast0, valueNodeValue);
                            // Stores the string cast code in bits 18-19.
                            state = state | (pascalStringCast0 << 18);
                            this.state_ = state = state | 0x800;
                            lock.unlock();
                            hasLock = false;
                            this.assignString(frameValue, valueNodeValue_);
                            return;
                        } else if (valueNodeValue instanceof PascalArray) {
                            PascalArray valueNodeValue_ = (PascalArray) valueNodeValue;
                            this.state_ = state | 0x1000;
                            lock.unlock();
                            hasLock = false;
                            this.assignArray(frameValue, valueNodeValue_);
                            return;
                        } else {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            // No kind matched: the exception names this node, its child and the
                            // offending value, and the finally block releases the lock that is
                            // still held.
                            throw new UnsupportedSpecializationException(this, new Node[] {this.valueNode_}, valueNodeValue);
                        }
                    }
                }
            }
        } finally {
            // True only on the throwing path, since every successful branch unlocks before
            // writing.
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // The "nothing seen" bit is ignored, so the fresh state 0x1 reports UNINITIALIZED.
        int state = this.state_ & ~0x01;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x - 1) is zero when at most one bit of x is set. For example, 0x4004 masked to
            // 0x4 gives MONOMORPHIC, while 0xA (int and boolean) gives 0xA & 0x9 = 0x8 and so
            // POLYMORPHIC.
            if ((state & 0x1ffe & (state & 0x1ffe) - 1) == 0) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * The only way to build this node, because the constructor is private.
     */
    public static AssignReferenceNode create(ExpressionNode valueNode, FrameSlot slot) {
        return new AssignReferenceNodeGen(valueNode, slot);
    }

}
