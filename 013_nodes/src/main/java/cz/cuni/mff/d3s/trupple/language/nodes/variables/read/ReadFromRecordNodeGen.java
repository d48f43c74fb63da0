/*
 * Reads a field of a RecordValue, as a Truffle node whose case is chosen by the node's own guards
 * (isInt, isLong, isDouble, isChar, isBoolean) rather than by the record's runtime type. Each
 * execute method evaluates the record child. If the matching bit of specializationState is set and
 * the value is a RecordValue, it calls the inherited read method for that case. Otherwise
 * executeAndSpecialize picks the first guard that holds, records its bit under the node lock and
 * reads, with readGeneric as the last resort. The typed execute methods defer to executeGeneric
 * once the generic case is recorded, and getCost counts the recorded cases.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.RecordValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

import java.util.concurrent.locks.Lock;

@GeneratedBy(ReadFromRecordNode.class)
public final class ReadFromRecordNodeGen extends ReadFromRecordNode {

    /**
     * Returned unchanged by getReturnType.
     */
    private final TypeDescriptor returnType;
    /**
     * Returned by getIdentifier; fixed at construction.
     */
    private final String identifier;
    /**
     * Child that yields the record; any value that is not a RecordValue ends in
     * UnsupportedSpecializationException.
     */
    @Node.Child private ExpressionNode recordNode;

    // Bit 0: uninitialized, bits 1-6: active specializations
    @CompilerDirectives.CompilationFinal private int specializationState = 0x1;

    private ReadFromRecordNodeGen(ExpressionNode record, TypeDescriptor returnType, String identifier) {
        this.returnType = returnType;
        this.identifier = identifier;
        this.recordNode = record;
    }

    @Override
    protected TypeDescriptor getReturnType() {
        return returnType;
    }

    @Override
    protected String getIdentifier() {
        return identifier;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state = specializationState;
        Object record = recordNode.executeGeneric(frameValue);
        // 0x7e tests whether any case is recorded; the branches then follow the order of
        // executeAndSpecialize, so with several bits set the earliest case wins.
        if ((state & 0x7e) != 0 && record instanceof RecordValue) {
            RecordValue record1 = (RecordValue) record;
            if ((state & 0x2) != 0) {
                // When assertions are enabled, this re-checks the guard that originally chose this
                // case.
                assert isInt();
                return readInt(record1);
            }
            if ((state & 0x4) != 0) {
                assert isLong();
                return readLong(record1);
            }
            if ((state & 0x8) != 0) {
                assert isDouble();
                return readDouble(record1);
            }
            if ((state & 0x10) != 0) {
                assert isChar();
                return readChar(record1);
            }
            if ((state & 0x20) != 0) {
                assert isBoolean();
                return readBoolean(record1);
            }
            if ((state & 0x40) != 0) {
                return readGeneric(record1);
            }
        }
        // Also reached when the record child yields something other than a RecordValue; the
        // specialize step then throws.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(record);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        // When the generic case is recorded the field may hold any value, so it is read boxed and
        // then checked as a boolean.
        if ((state & 0x40) != 0) {
            return PascalTypesGen.expectBoolean(executeGeneric(frameValue));
        }
        Object record = recordNode.executeGeneric(frameValue);
        if ((state & 0x20) != 0 && record instanceof RecordValue) {
            RecordValue record1 = (RecordValue) record;
            assert isBoolean();
            return readBoolean(record1);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectBoolean(executeAndSpecialize(record));
    }

    @Override
    public char executeChar(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0x40) != 0) {
            return PascalTypesGen.expectCharacter(executeGeneric(frameValue));
        }
        Object record = recordNode.executeGeneric(frameValue);
        // Only the char case is read unboxed; anything else specializes and then passes through
        // expectCharacter.
        if ((state & 0x10) != 0 && record instanceof RecordValue) {
            RecordValue record1 = (RecordValue) record;
            assert isChar();
            return readChar(record1);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectCharacter(executeAndSpecialize(record));
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0x40) != 0) {
            return PascalTypesGen.expectInteger(executeGeneric(frameValue));
        }
        Object record = recordNode.executeGeneric(frameValue);
        if ((state & 0x2) != 0 && record instanceof RecordValue) {
            RecordValue record1 = (RecordValue) record;
            assert isInt();
            return readInt(record1);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(record));
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = specializationState;
        if ((state & 0x40) != 0) {
            return PascalTypesGen.expectLong(executeGeneric(frameValue));
        }
        Object record = recordNode.executeGeneric(frameValue);
        if ((state & 0x4) != 0 && record instanceof RecordValue) {
            RecordValue record1 = (RecordValue) record;
            assert isLong();
            return readLong(record1);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectLong(executeAndSpecialize(record));
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state = specializationState;
        try {
        // 0x7b covers every bit except long (0x4), so zero means long is the only recorded case;
        // 0x7d, 0x6f and 0x5f do the same for int, char and boolean. Bit 0 is in each mask, so an
        // uninitialized node falls through to executeGeneric.
        if ((state & 0x7b) == 0) {
            executeLong(frameValue);
            return;
        }
        if ((state & 0x7d) == 0) {
            executeInt(frameValue);
            return;
        }
        if ((state & 0x6f) == 0) {
            executeChar(frameValue);
            return;
        }
        if ((state & 0x5f) == 0) {
            executeBoolean(frameValue);
            return;
        }
            executeGeneric(frameValue);
        } catch (UnexpectedResultException ex) {
            return;
        }
    }

    /**
     * Receives the already evaluated record, so the child is not executed again.
     */
    private Object executeAndSpecialize(Object record) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clears the uninitialized bit and keeps earlier bits; the type check below throws
            // before anything is written back.
            int state = specializationState & 0xfffffffe;
            if (!(record instanceof RecordValue)) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {recordNode}, record);
            }
            RecordValue record1 = (RecordValue) record;
            // Guards are tried in a fixed order and the first true one wins; e.g. if isInt()
            // holds, the state becomes 0x2 even if a later guard would also hold.
            if (isInt()) {
                specializationState = state | 0x2;
                // Unlocking before the read and clearing hasLock keeps the finally block from
                // unlocking twice; each branch below repeats this.
                lock.unlock();
                hasLock = false;
                return readInt(record1);
            }
            if (isLong()) {
                specializationState = state | 0x4;
                lock.unlock();
                hasLock = false;
                return readLong(record1);
            }
            if (isDouble()) {
                specializationState = state | 0x8;
                lock.unlock();
                hasLock = false;
                return readDouble(record1);
            }
            if (isChar()) {
                specializationState = state | 0x10;
                lock.unlock();
                hasLock = false;
                return readChar(record1);
            }
            if (isBoolean()) {
                specializationState = state | 0x20;
                lock.unlock();
                hasLock = false;
                return readBoolean(record1);
            }
            // When no typed guard holds, the generic case is recorded; the check above already
            // guarantees a RecordValue.
            specializationState = state | 0x40;
            lock.unlock();
            hasLock = false;
            return readGeneric(record1);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bit 0 is removed first, so a node that has never specialized reports UNINITIALIZED.
        int state = specializationState & 0xfffffffe;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // Mask 0x7e keeps the six case bits, and x & (x - 1) is zero only for a single bit;
            // e.g. 0x2 gives MONOMORPHIC, while 0x42 gives 0x42 & 0x41 = 0x40 and so POLYMORPHIC.
            if ((state & 0x7e & (state & 0x7e) - 1) == 0) {
                return NodeCost.MONOMORPHIC;
            }
        }
        return NodeCost.POLYMORPHIC;
    }

    /**
     * Sole factory, since the constructor is private.
     */
    public static ReadFromRecordNode create(ExpressionNode record, TypeDescriptor returnType, String identifier) {
        return new ReadFromRecordNodeGen(record, returnType, identifier);
    }

}
