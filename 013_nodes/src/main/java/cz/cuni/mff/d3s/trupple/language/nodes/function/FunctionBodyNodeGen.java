/*
 * Produces a function body's result through one of five typed variants (int, long, boolean, char,
 * double), each of which may throw FrameSlotTypeException, or through the generic executeFunction.
 * In specializationState, bit 0 means never executed, bits 1–5 mark the typed variants active and
 * bit 6 marks the generic one. exclude keeps one bit per typed variant that has failed. The
 * execute methods dispatch on these bits. When nothing suitable is active or a variant fails, they
 * fall into executeAndSpecialize, which picks the first non-excluded variant whose
 * isInt/isLong/isBoolean/isChar/isDouble predicate holds. All bit changes are made while holding
 * the node lock.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.function;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.FrameSlotTypeException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(FunctionBodyNode.class)
public final class FunctionBodyNodeGen extends FunctionBodyNode {

    /**
     * Fixed at construction and exposed only through the getSlot and getTypeDescriptor overrides.
     */
    private final FrameSlot slot;
    private final TypeDescriptor typeDescriptor;

    /**
     * Bit layout: 0x1 uninitialized, 0b10 int, 0b100 long, 0b1000 boolean, 0b10000 char, 0b100000
     * double, 0b1000000 generic. A typed bit is cleared only when its variant throws
     * FrameSlotTypeException.
     */
    @CompilerDirectives.CompilationFinal private int specializationState = 0x1;
    /**
     * Each typed variant's bit sits one place right of its state bit (int 0b1 up to double
     * 0b10000). Bits are never cleared, so a variant that failed once is never chosen again. With
     * all five set, only the generic variant remains.
     */
    @CompilerDirectives.CompilationFinal private int exclude;

    private FunctionBodyNodeGen(StatementNode bodyNode, FrameSlot slot, TypeDescriptor typeDescriptor) {
        super(bodyNode);
        this.slot = slot;
        this.typeDescriptor = typeDescriptor;
    }

    @Override
    protected FrameSlot getSlot() {
        return this.slot;
    }

    @Override
    protected TypeDescriptor getTypeDescriptor() {
        return this.typeDescriptor;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = specializationState;
        // Bits are tested in the same order executeAndSpecialize chooses them; an uninitialized
        // node (state 0x1) skips straight to the slow path.
        if ((state & 0b1111110) != 0 /* is-active any specialization */) {
            int resultType = state;
            if ((resultType & 0b10) != 0) /* is-active intFunction(VirtualFrame) */ {
                // Checks that the predicate that selected this variant still holds.
                assert isInt();
                try {
                    return executeIntFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        // The int variant failed. Under the lock it is excluded for good and
                        // deactivated, then the call is redone through executeAndSpecialize, which
                        // picks the next eligible variant or the generic one.
                        Lock lock = getLock();
                        lock.lock();
                        try {
                            exclude |= 0b1 /* add-excluded intFunction(VirtualFrame) */;
                            this.specializationState &= 0xfffffffd /* remove-active intFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((resultType & 0b100) != 0) /* is-active longFunction(VirtualFrame) */ {
                assert isLong();
                try {
                    return executeLongFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        // Same recovery for the long variant, setting exclude bit 0b10 so later
                        // passes skip it.
                        Lock lock = getLock();
                        lock.lock();
                        try {
                            exclude |= 0b10 /* add-excluded longFunction(VirtualFrame) */;
                            this.specializationState &= 0xfffffffb /* remove-active longFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((resultType & 0b1000) != 0) /* is-active booleanFunction(VirtualFrame) */ {
                assert isBoolean();
                try {
                    return executeBooleanFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        Lock lock = getLock();
                        lock.lock();
                        try {
                            exclude |= 0b100 /* add-excluded booleanFunction(VirtualFrame) */;
                            this.specializationState &= 0xfffffff7 /* remove-active booleanFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((resultType & 0b10000) != 0) /* is-active charFunction(VirtualFrame) */ {
                assert isChar();
                try {
                    return executeCharFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        Lock lock = getLock();
                        lock.lock();
                        try {
                            exclude |= 0b1000 /* add-excluded charFunction(VirtualFrame) */;
                            this.specializationState &= 0xffffffef /* remove-active charFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((resultType & 0b100000) != 0) /* is-active doubleFunction(VirtualFrame) */ {
                // No executeDouble override exists here, so this variant is reached only through
                // executeGeneric, including executeVoid's fallback.
                assert isDouble();
                try {
                    return executeDoubleFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        Lock lock = getLock();
                        lock.lock();
                        try {
                            exclude |= 0b10000 /* add-excluded doubleFunction(VirtualFrame) */;
                            this.specializationState &= 0xffffffdf /* remove-active doubleFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((resultType & 0b1000000) != 0) /* is-active function(VirtualFrame) */ {
                // The generic variant has no FrameSlotTypeException path, so no exclusion handling
                // is needed.
                return executeFunction(frameValue);
            }
        }
        // Reached before the first specialization, or once every typed bit has been cleared.
        // Compiled code that assumed the old state is discarded first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        // With the generic variant active, the boxed result is checked by expectBoolean. Its
        // UnexpectedResultException, declared by this method, carries a non-boolean value back to
        // the caller.
        if ((state & 0b1000000) != 0   /* is-active function(VirtualFrame) */) {
            return PascalTypesGen.expectBoolean(executeGeneric(frameValue));
        } else {
            if ((state & 0b111110) != 0 /* is-active typeSpecificFunction */) {
                int resultType = state;
                // Only the boolean variant can answer this call unboxed; any other active typed
                // variant falls through to respecialization.
                if ((resultType & 0b1000) != 0) /* is-active booleanFunction(VirtualFrame) */ {
                    assert isBoolean();
                    try {
                        return executeBooleanFunction(frameValue);
                    } catch (FrameSlotTypeException ex) {
                        {
                            Lock lock = getLock();
                            lock.lock();
                            try {
                                exclude |= 0b100 /* add-excluded booleanFunction(VirtualFrame) */;
                                this.specializationState &= 0xfffffff7 /* remove-active booleanFunction(VirtualFrame) */;
                            } finally {
                                lock.unlock();
                            }
                            // Once excluded, the boolean variant is never selected again, so
                            // whatever variant is chosen next has its result checked by
                            // expectBoolean.
                            return PascalTypesGen.expectBoolean(executeAndSpecialize(frameValue));
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Example: a node specialized to int gets executeBoolean and arrives here.
            // executeAndSpecialize picks the int variant again and returns an int, so
            // expectBoolean rejects it and the caller gets UnexpectedResultException carrying that
            // int.
            return PascalTypesGen.expectBoolean(executeAndSpecialize(frameValue));
        }
    }

    @Override
    public char executeChar(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0   /* is-active function(VirtualFrame) */) {
            return PascalTypesGen.expectCharacter(executeGeneric(frameValue));
        } else {
            if ((state & 0b111110) != 0 /* is-active typeSpecificFunction */) {
                int resultType = state;
                // Mirrors executeBoolean: only the char variant is served directly, and any other
                // result goes through expectCharacter.
                if ((resultType & 0b10000) != 0) /* is-active charFunction(VirtualFrame) */ {
                    assert isChar();
                    try {
                        return executeCharFunction(frameValue);
                    } catch (FrameSlotTypeException ex) {
                        {
                            Lock lock = getLock();
                            lock.lock();
                            try {
                                exclude |= 0b1000 /* add-excluded charFunction(VirtualFrame) */;
                                this.specializationState &= 0xffffffef /* remove-active charFunction(VirtualFrame) */;
                            } finally {
                                lock.unlock();
                            }
                            return PascalTypesGen.expectCharacter(executeAndSpecialize(frameValue));
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectCharacter(executeAndSpecialize(frameValue));
        }
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0   /* is-active function(VirtualFrame) */) {
            return PascalTypesGen.expectInteger(executeGeneric(frameValue));
        } else {
            if ((state & 0b111110) != 0 /* is-active typeSpecificFunction */) {
                int resultType = state;
                // Mirrors executeBoolean for the int variant; a result of another type is rejected
                // by expectInteger.
                if ((resultType & 0b10) != 0) /* is-active intFunction(VirtualFrame) */ {
                    assert isInt();
                    try {
                        return executeIntFunction(frameValue);
                    } catch (FrameSlotTypeException ex) {
                        {
                            Lock lock = getLock();
                            lock.lock();
                            try {
                                exclude |= 0b1 /* add-excluded intFunction(VirtualFrame) */;
                                this.specializationState &= 0xfffffffd /* remove-active intFunction(VirtualFrame) */;
                            } finally {
                                lock.unlock();
                            }
                            return PascalTypesGen.expectInteger(executeAndSpecialize(frameValue));
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectInteger(executeAndSpecialize(frameValue));
        }
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0b1000000) != 0   /* is-active function(VirtualFrame) */) {
            return PascalTypesGen.expectLong(executeGeneric(frameValue));
        } else {
            if ((state & 0b111110) != 0 /* is-active typeSpecificFunction */) {
                int resultType = state;
                // Mirrors executeBoolean for the long variant; a result of another type is
                // rejected by expectLong.
                if ((resultType & 0b100) != 0) /* is-active longFunction(VirtualFrame) */ {
                    assert isLong();
                    try {
                        return executeLongFunction(frameValue);
                    } catch (FrameSlotTypeException ex) {
                        {
                            Lock lock = getLock();
                            lock.lock();
                            try {
                                exclude |= 0b10 /* add-excluded longFunction(VirtualFrame) */;
                                this.specializationState &= 0xfffffffb /* remove-active longFunction(VirtualFrame) */;
                            } finally {
                                lock.unlock();
                            }
                            return PascalTypesGen.expectLong(executeAndSpecialize(frameValue));
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectLong(executeAndSpecialize(frameValue));
        }
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = specializationState;
        try {
            // Each mask keeps every state bit except one typed bit, so the test passes only when
            // that variant alone is active. For example, 0b100 & 0b1111011 = 0 selects
            // executeLong. Double-only, generic, mixed and uninitialized states (0x1 & 0b1111011 =
            // 1) go through executeGeneric.
            if ((state & 0b1111011   /* only-active longFunction(VirtualFrame) */) == 0) {
                executeLong(frameValue);
            } else if ((state & 0b1111101   /* only-active intFunction(VirtualFrame) */) == 0) {
                executeInt(frameValue);
            } else if ((state & 0b1101111   /* only-active charFunction(VirtualFrame) */) == 0) {
                executeChar(frameValue);
            } else if ((state & 0b1110111   /* only-active booleanFunction(VirtualFrame) */) == 0) {
                executeBoolean(frameValue);
            } else {
                executeGeneric(frameValue);
            }
        } catch (UnexpectedResultException ex) {
            // The result is discarded anyway, so a value of an unexpected type is ignored rather
            // than propagated.
            return;
        }
    }

    /**
     * Holds the lock only while updating state. It picks the first variant, in the order int,
     * long, boolean, char, double, that is not excluded and whose predicate holds, otherwise the
     * generic one. It then clears the uninitialized bit, sets the chosen bit and unlocks before
     * running it. Other active bits are left as they are.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            int state = specializationState;
            // Copied once under the lock so the whole chain below tests one consistent set of
            // exclusions.
            int exclude = this.exclude;
            if ((exclude & 0b1) == 0 /* is-not excluded intFunction(VirtualFrame) */ && isInt()) {
                this.specializationState = state = (state & 0xfffffffe) /* remove-uninitialized */ | 0b10 /* add-active intFunction(VirtualFrame) */;
                try {
                    // Unlocking before the variant runs keeps execution from holding the lock.
                    // hasLock = false tells finally not to unlock again.
                    lock.unlock();
                    hasLock = false;
                    return executeIntFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        // The catch runs without the lock, so the lock is taken again just for the
                        // exclusion update and released before recursing. Each failure adds one
                        // exclude bit, so after at most five failures the generic branch is
                        // reached.
                        lock.lock();
                        try {
                            this.exclude |= 0b1 /* add-excluded intFunction(VirtualFrame) */;
                            this.specializationState &= 0xfffffffd /* remove-active intFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((exclude & 0b10) == 0 /* is-not excluded longFunction(VirtualFrame) */ && isLong()) {
                // isLong is consulted only when the int variant is excluded or isInt is false.
                this.specializationState = state = (state & 0xfffffffe) /* remove-uninitialized */ | 0b100 /* add-active longFunction(VirtualFrame) */;
                try {
                    lock.unlock();
                    hasLock = false;
                    return executeLongFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        lock.lock();
                        try {
                            this.exclude |= 0b10 /* add-excluded longFunction(VirtualFrame) */;
                            this.specializationState &= 0xfffffffb /* remove-active longFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((exclude & 0b100) == 0 /* is-not excluded booleanFunction(VirtualFrame) */ && isBoolean()) {
                this.specializationState = state = (state & 0xfffffffe) /* remove-uninitialized */ | 0b1000 /* add-active booleanFunction(VirtualFrame) */;
                try {
                    lock.unlock();
                    hasLock = false;
                    return executeBooleanFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        lock.lock();
                        try {
                            this.exclude |= 0b100 /* add-excluded booleanFunction(VirtualFrame) */;
                            this.specializationState &= 0xfffffff7 /* remove-active booleanFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((exclude & 0b1000) == 0 /* is-not excluded charFunction(VirtualFrame) */ && isChar()) {
                this.specializationState = state = (state & 0xfffffffe) /* remove-uninitialized */ | 0b10000 /* add-active charFunction(VirtualFrame) */;
                try {
                    lock.unlock();
                    hasLock = false;
                    return executeCharFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        lock.lock();
                        try {
                            this.exclude |= 0b1000 /* add-excluded charFunction(VirtualFrame) */;
                            this.specializationState &= 0xffffffef /* remove-active charFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else if ((exclude & 0b10000) == 0 /* is-not excluded doubleFunction(VirtualFrame) */ && isDouble()) {
                this.specializationState = state = (state & 0xfffffffe) /* remove-uninitialized */ | 0b100000 /* add-active doubleFunction(VirtualFrame) */;
                try {
                    lock.unlock();
                    hasLock = false;
                    return executeDoubleFunction(frameValue);
                } catch (FrameSlotTypeException ex) {
                    {
                        lock.lock();
                        try {
                            this.exclude |= 0b10000 /* add-excluded doubleFunction(VirtualFrame) */;
                            this.specializationState &= 0xffffffdf /* remove-active doubleFunction(VirtualFrame) */;
                        } finally {
                            lock.unlock();
                        }
                        return executeAndSpecialize(frameValue);
                    }
                }
            } else {
                // Fallback when no typed variant applies: every predicate is false, or each
                // matching variant has been excluded.
                this.specializationState = state = (state & 0xfffffffe) /* remove-uninitialized */ | 0b1000000 /* add-active function(VirtualFrame) */;
                lock.unlock();
                hasLock = false;
                return executeFunction(frameValue);
            }
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // UNINITIALIZED when only bit 0 is set. Otherwise x & (x - 1) clears the lowest active
        // bit: 0b100 gives 0, so MONOMORPHIC; 0b1000100 gives 0b1000000, so POLYMORPHIC.
        int state = specializationState & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else if ((state & 0b1111110 & (state & 0b1111110) - 1 /* is not only active */) == 0) {
            return NodeCost.MONOMORPHIC;
        } else {
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * Only way to construct the node, since the constructor is private.
     */
    public static FunctionBodyNode create(StatementNode bodyNode, FrameSlot slot, TypeDescriptor typeDescriptor) {
        return new FunctionBodyNodeGen(bodyNode, slot, typeDescriptor);
    }

}
