/*
 * Stores a value in a local frame slot, taken from getSlot. Truffle's DSL evaluates the value
 * child and calls the specialization for its runtime type. An int, long, double or boolean goes
 * through the frame's typed setters, and everything else is stored as an object. Mutable Pascal
 * values are copied before they are stored, so the assigned variable does not share them with the
 * source. Enums and subroutines, which nothing here changes, are stored as they are.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;

import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalArray;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalSubroutine;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.RecordValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;

/**
 * variable := value, for a variable in a slot of the current frame. Values of value semantics
 * (strings, sets, records, arrays) are stored as copies; a pointer copy points at the same place.
 */
@NodeChild("valueNode")
public abstract class SimpleAssignmentNode extends StatementNode {

    /**
     * The concrete node supplies the slot to write, and each specialization asks for it again on
     * every write.
     */
    protected abstract FrameSlot getSlot();

    @Specialization
    void writeInt(VirtualFrame frame, int value) {
        frame.setInt(getSlot(), value);
    }

    @Specialization
    void writeLong(VirtualFrame frame, long value) {
        frame.setLong(getSlot(), value);
    }

    @Specialization
    void writeDouble(VirtualFrame frame, double value) {
        frame.setDouble(getSlot(), value);
    }

    /**
     * Frames have no char slot kind, so a char is boxed into an object slot.
     */
    @Specialization
    void writeChar(VirtualFrame frame, char value) {
        frame.setObject(getSlot(), value);
    }

    @Specialization
    void writeBoolean(VirtualFrame frame, boolean value) {
        frame.setBoolean(getSlot(), value);
    }

    @Specialization
    void writeEnum(VirtualFrame frame, EnumValue value) {
        frame.setObject(getSlot(), value);
    }

    /**
     * The copy points at the same heap cell, so after p := q, p^ and q^ are the same storage.
     */
    @Specialization
    void assignPointers(VirtualFrame frame, PointerValue value) {
        frame.setObject(getSlot(), value.copy());
    }

    @Specialization
    void assignString(VirtualFrame frame, PascalString value) {
        frame.setObject(getSlot(), value.createDeepCopy());
    }

    @Specialization
    void assignSet(VirtualFrame frame, SetTypeValue value) {
        frame.setObject(getSlot(), value.createDeepCopy());
    }

    @Specialization
    void assignRecord(VirtualFrame frame, RecordValue value) {
        frame.setObject(getSlot(), value.createDeepCopy());
    }

    @Specialization
    void assignArray(VirtualFrame frame, PascalArray value) {
        frame.setObject(getSlot(), value.createDeepCopy());
    }

    @Specialization
    void assignSubroutine(VirtualFrame frame, PascalSubroutine value) {
        frame.setObject(getSlot(), value);
    }

    /**
     * A clone is enough for primitive elements: after b := a with a = [1, 2], writing 9 to b[0]
     * leaves a[0] at 1.
     */
    @Specialization
    void assignIntArray(VirtualFrame frame, int[] value) {
        frame.setObject(getSlot(), value.clone());
    }

    @Specialization
    void assignLongArray(VirtualFrame frame, long[] value) {
        frame.setObject(getSlot(), value.clone());
    }

    @Specialization
    void assignDoubleArray(VirtualFrame frame, double[] value) {
        frame.setObject(getSlot(), value.clone());
    }

    @Specialization
    void assignCharArray(VirtualFrame frame, char[] value) {
        frame.setObject(getSlot(), value.clone());
    }

    @Specialization
    void assignBooleanArray(VirtualFrame frame, boolean[] value) {
        frame.setObject(getSlot(), value.clone());
    }

    /**
     * Object[] arrays hold records, strings, nested arrays and the like, which a plain clone would
     * share, so copyValue copies each element recursively.
     */
    @Specialization
    void assignArray(VirtualFrame frame, Object[] value) {
        frame.setObject(getSlot(), PascalArray.copyValue(value));
    }
}
