/*
 * Evaluates a record expression and a value expression and passes both to one of seven inherited
 * assign methods, chosen by the value's runtime type; identifier goes to the superclass
 * constructor. In state, bit 0 is the initial marker and bits 1 to 7 flag the active int, long,
 * double, char, boolean, pointer and generic cases. Bits 8 to 9 hold the implicit long cast code
 * and bits 10 to 12 the implicit double one. executeVoid uses a typed read when the int, long,
 * char or boolean case is the only one active, and the generic path otherwise. Every miss goes to
 * executeAndSpecialize, which adds a case bit under the node lock.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.RecordValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(AssignToRecordField.class)
public final class AssignToRecordFieldNodeGen extends AssignToRecordField {

    @Child
    private ExpressionNode recordNode;
    @Child private ExpressionNode valueNode;

    /**
     * Starts at 1, so on the first call every dispatch mask in executeVoid fails and the generic
     * path sends the call on to executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal private int state = 1;

    private AssignToRecordFieldNodeGen(String identifier, ExpressionNode recordNode, ExpressionNode valueNode) {
        super(identifier);
        this.recordNode = recordNode;
        this.valueNode = valueNode;
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int stateValue = state;
        final Object recordValue = recordNode.executeGeneric(frameValue);
        // Each mask covers bit 0 and every case bit except one, so a test passes only after
        // specialization and only with that case alone active; for example, state 0b10 takes the
        // int path. A state holding only the double or pointer case still takes the generic path.
        // The cast bits lie outside the masks.
        if ((stateValue & 0b11111101) == 0 /* is-not-any assignLong, assignDouble, assignChar, assignBoolean, assignPointer, assignGeneric */) {
            executeVoid_int0(frameValue, stateValue, recordValue);
            return;
        } else if ((stateValue & 0b11111011) == 0 /* is-not-any assignInt, assignDouble, assignChar, assignBoolean, assignPointer, assignGeneric */) {
            executeVoid_long1(frameValue, stateValue, recordValue);
            return;
        } else if ((stateValue & 0b11101111) == 0 /* is-not-any assignInt, assignLong, assignDouble, assignBoolean, assignPointer, assignGeneric */) {
            executeVoid_char2(frameValue, stateValue, recordValue);
            return;
        } else if ((stateValue & 0b11011111) == 0 /* is-not-any assignInt, assignLong, assignDouble, assignChar, assignPointer, assignGeneric */) {
            executeVoid_boolean3(frameValue, stateValue, recordValue);
            return;
        }
        executeVoid_generic4(frameValue, stateValue, recordValue);
    }

    private void executeVoid_int0(VirtualFrame frameValue, int stateValue, Object recordValue) {
        int right;
        try {
            right = valueNode.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(recordValue, ex.getResult());
            return;
        }
        assert (stateValue & 0b10) != 0 /* is-active assignInt(RecordValue, int) */;
        // A non-record result is handed to executeAndSpecialize, which throws
        // UnsupportedSpecializationException for it.
        if (recordValue instanceof RecordValue) {
            RecordValue recordValue_ = (RecordValue) recordValue;
            assignInt(recordValue_, right);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(recordValue, right);
    }

    private void executeVoid_long1(VirtualFrame frameValue, int stateValue, Object recordValue) {
        long right;
        int rightInt = 0;
        {
            try {
                // the implicit long cast bits (8-9) choose how the value is read
                if ((stateValue & 0x201) == 0) {
                    right = valueNode.executeLong(frameValue);
                } else if ((stateValue & 0x101) == 0) {
                    rightInt = valueNode.executeInt(frameValue);
                    right = PascalTypes.castIntToLong(rightInt);
                } else {
                    Object value_ = valueNode.executeGeneric(frameValue);
                    right = PascalTypesGen.expectImplicitLong((stateValue & 0b1100000000) >>> 8, value_);
                }
            } catch (UnexpectedResultException ex) {
                executeAndSpecialize(recordValue, ex.getResult());
                return;
            }
        }
        assert (stateValue & 0b100) != 0 /* is-active assignLong(RecordValue, long) */;
        if (recordValue instanceof RecordValue) {
            RecordValue recordValue_ = (RecordValue) recordValue;
            assignLong(recordValue_, right);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // Respecializes with the value as it was read: the boxed int when the int-widening branch
        // ran, otherwise the long.
        executeAndSpecialize(recordValue, (stateValue & 0x101) == 0 ? ((Object) Integer.valueOf(rightInt)) : ((Object) Long.valueOf(right)));
    }

    private void executeVoid_char2(VirtualFrame frameValue, int stateValue, Object recordValue) {
        char right;
        try {
            right = valueNode.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(recordValue, ex.getResult());
            return;
        }
        assert (stateValue & 0b10000) != 0 /* is-active assignChar(RecordValue, char) */;
        if (recordValue instanceof RecordValue) {
            RecordValue recordValue_ = (RecordValue) recordValue;
            assignChar(recordValue_, right);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(recordValue, right);
    }

    /**
     * This path follows the same pattern as the char path. A non-boolean result from
     * executeBoolean, or a record result that is not a RecordValue, ends in executeAndSpecialize.
     */
    private void executeVoid_boolean3(VirtualFrame frameValue, int stateValue, Object recordValue) {
        boolean right;
        try {
            right = valueNode.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            executeAndSpecialize(recordValue, ex.getResult());
            return;
        }
        assert (stateValue & 0b100000) != 0 /* is-active assignBoolean(RecordValue, boolean) */;
        if (recordValue instanceof RecordValue) {
            RecordValue recordValue_ = (RecordValue) recordValue;
            assignBoolean(recordValue_, right);
            return;
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(recordValue, right);
    }

    /**
     * Used when several cases are active, or right after construction. It reads the value boxed
     * and tries each active case in bit order, and falls through to respecialization if none
     * matches.
     */
    private void executeVoid_generic4(VirtualFrame frameValue, int stateValue, Object recordValue) {
        Object valueValue = valueNode.executeGeneric(frameValue);
        if ((stateValue & 0b11111110) != 0 /* is-active assignInt || assignLong || assignDouble || assignChar || assignBoolean || assignPointer || assignGeneric */ && recordValue instanceof RecordValue) {
            RecordValue recordValue_ = (RecordValue) recordValue;
            // Integer is tried before the implicit long case, so when both cases are active an
            // Integer goes to assignInt.
            if ((stateValue & 0b10) != 0 /* is-active assignInt(RecordValue, int) */ && valueValue instanceof Integer) {
                int value_ = (int) valueValue;
                assignInt(recordValue_, value_);
                return;
            } else if ((stateValue & 0b100) != 0 /* is-active assignLong(RecordValue, long) */ && PascalTypesGen.isImplicitLong((stateValue & 0b1100000000) >>> 8, valueValue)) {
                long value_ = PascalTypesGen.asImplicitLong((stateValue & 0b1100000000) >>> 8, valueValue);
                assignLong(recordValue_, value_);
                return;
            } else if ((stateValue & 0b1000) != 0 /* is-active assignDouble(RecordValue, double) */ && PascalTypesGen.isImplicitDouble((stateValue & 0b1110000000000) >>> 10, valueValue)) {
                double value_ = PascalTypesGen.asImplicitDouble((stateValue & 0b1110000000000) >>> 10, valueValue);
                assignDouble(recordValue_, value_);
                return;
            } else if ((stateValue & 0b10000) != 0 /* is-active assignChar(RecordValue, char) */ && valueValue instanceof Character) {
                char value_ = (char) valueValue;
                assignChar(recordValue_, value_);
                return;
            } else if ((stateValue & 0b100000) != 0 /* is-active assignBoolean(RecordValue, boolean) */ && valueValue instanceof Boolean) {
                boolean value_ = (boolean) valueValue;
                assignBoolean(recordValue_, value_);
                return;
            } else if ((stateValue & 0b1000000) != 0 /* is-active assignPointer(RecordValue, PointerValue) */ && valueValue instanceof PointerValue) {
                PointerValue value_ = (PointerValue) valueValue;
                assignPointer(recordValue_, value_);
                return;
            } else if ((stateValue & 0b10000000) != 0 /* is-active assignGeneric(potentialRecord, right) */) {
                assignGeneric(recordValue_, valueValue);
                return;
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(recordValue, valueValue);
    }

    private void executeAndSpecialize(Object recordValue, Object valueValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clears bit 0 but keeps the case and cast bits already set, so each call only adds
            // bits.
            int stateValue = state & ~0b1 /* only-active */;
            if (recordValue instanceof RecordValue) {
                RecordValue recordValue_ = (RecordValue) recordValue;
                int implicitCast;
                // Order matters here. An Integer always activates the int case and never the
                // implicit long one, and char, boolean and pointer are tried only after both
                // implicit casts decline.
                if (valueValue instanceof Integer) {
                    int value_ = (int) valueValue;
                    state = stateValue | 0b10 /* add-active assignInt(RecordValue, int) */;
                    // The lock is released before the assign call so that call never runs under
                    // it; hasLock keeps the finally block from unlocking again.
                    lock.unlock();
                    hasLock = false;
                    assignInt(recordValue_, value_);
                    return;
                } else if ((implicitCast = PascalTypesGen.specializeImplicitLong(valueValue)) != 0) {
                    long value_ = PascalTypesGen.asImplicitLong(implicitCast, valueValue);
                    stateValue |= implicitCast << 8;
                    state = stateValue | 0b100 /* add-active assignLong(RecordValue, long) */;
                    lock.unlock();
                    hasLock = false;
                    assignLong(recordValue_, value_);
                    return;
                } else if ((implicitCast = PascalTypesGen.specializeImplicitDouble(valueValue)) != 0) {
                    double value_ = PascalTypesGen.asImplicitDouble(implicitCast, valueValue);
                    // The double conversion works the same way, with its code stored in bits 10 to
                    // 12.
                    stateValue |= implicitCast << 10;
                    state = stateValue | 0b1000 /* add-active assignDouble(RecordValue, double) */;
                    lock.unlock();
                    hasLock = false;
                    assignDouble(recordValue_, value_);
                    return;
                } else if (valueValue instanceof Character) {
                    char value_ = (char) valueValue;
                    state = stateValue | 0b10000 /* add-active assignChar(RecordValue, char) */;
                    lock.unlock();
                    hasLock = false;
                    assignChar(recordValue_, value_);
                    return;
                } else if (valueValue instanceof Boolean) {
                    boolean value_ = (boolean) valueValue;
                    state = stateValue | 0b100000 /* add-active assignBoolean(RecordValue, boolean) */;
                    lock.unlock();
                    hasLock = false;
                    assignBoolean(recordValue_, value_);
                    return;
                } else if (valueValue instanceof PointerValue) {
                    PointerValue value_ = (PointerValue) valueValue;
                    state = stateValue | 0b1000000 /* add-active assignPointer(RecordValue, PointerValue) */;
                    lock.unlock();
                    hasLock = false;
                    assignPointer(recordValue_, value_);
                    return;
                } else {
                    state = stateValue | 0b10000000 /* add-active assignGeneric(potentialRecord, right) */;
                    lock.unlock();
                    hasLock = false;
                    assignGeneric(recordValue_, valueValue);
                    return;
                }
            }
            {
                // Only a record result that is not a RecordValue, such as null, reaches this
                // point, and state is left as it was.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {recordNode, valueNode}, recordValue, valueValue);
            }
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int stateValue = state & ~0b1 /* only-active */;
        if (stateValue == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // x & (x - 1) clears the lowest set bit, so zero means exactly one case bit. For
            // example, 0b100 gives 0 (monomorphic), while 0b110 gives 0b100 (polymorphic). The
            // cast bits are masked out.
            if (((stateValue & 0b11111110) & ((stateValue & 0b11111110) - 1)) == 0 /* is-single specialization active */) {
                return NodeCost.MONOMORPHIC;
            }
            return NodeCost.POLYMORPHIC;
        }
    }

    public static AssignToRecordField create(String identifier, ExpressionNode recordNode, ExpressionNode valueNode) {
        return new AssignToRecordFieldNodeGen(identifier, recordNode, valueNode);
    }

}
