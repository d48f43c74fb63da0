/*
 * Stores a value through a var parameter. The value child is evaluated, the Reference in the
 * parameter's slot is read, and the value is written into the frame and slot that Reference names,
 * so the assignment changes the caller's variable. The specialization is chosen by the value's
 * runtime type: primitives are stored with the matching setter, and strings, sets, records, arrays
 * and pointers are copied first.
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
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;

/**
 * variable := value for a var parameter: the value is stored into the variable that the
 * parameter's Reference points at.
 */
@NodeChild("valueNode")
public abstract class AssignReferenceNode extends StatementNode {

    protected abstract FrameSlot getSlot();

    /**
     * The parameter slot must hold a Reference; any other object makes the cast throw
     * ClassCastException.
     */
    private static Reference getReference(VirtualFrame frame, FrameSlot slot) {
        return (Reference) frame.getValue(slot);
    }

    /**
     * Each write looks the Reference up again from the current frame, so it targets the variable
     * bound to this call's parameter.
     */
    @Specialization
    void writeInt(VirtualFrame frame, int value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setInt(reference.getFrameSlot(), value);
    }

    @Specialization
    void writeLong(VirtualFrame frame, long value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setLong(reference.getFrameSlot(), value);
    }

    @Specialization
    void writeDouble(VirtualFrame frame, double value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setDouble(reference.getFrameSlot(), value);
    }

    /**
     * Chars go into the slot with setObject, which is why the char reads in the read nodes use
     * getValue and a cast.
     */
    @Specialization
    void writeChar(VirtualFrame frame, char value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value);
    }

    @Specialization
    void writeBoolean(VirtualFrame frame, boolean value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setBoolean(reference.getFrameSlot(), value);
    }

    /**
     * Enum values are stored as they are, with no copy, so the target and the source share the
     * same EnumValue object.
     */
    @Specialization
    void writeEnum(VirtualFrame frame, EnumValue value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value);
    }

    /**
     * The pointer is stored as whatever copy() returns, not as the evaluated object itself.
     */
    @Specialization
    void assignPointer(VirtualFrame frame, PointerValue value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value.copy());
    }

    /**
     * Strings, sets, records and arrays are stored as what createDeepCopy returns rather than as
     * the evaluated object.
     */
    @Specialization
    void assignString(VirtualFrame frame, PascalString value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value.createDeepCopy());
    }

    @Specialization
    void assignSet(VirtualFrame frame, SetTypeValue value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value.createDeepCopy());
    }

    @Specialization
    void assignRecord(VirtualFrame frame, RecordValue value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value.createDeepCopy());
    }

    @Specialization
    void assignArray(VirtualFrame frame, PascalArray value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value.createDeepCopy());
    }

    /**
     * Subroutine values are stored without a copy.
     */
    @Specialization
    void assignSubroutine(VirtualFrame frame, PascalSubroutine value) {
        Reference reference = getReference(frame, getSlot());
        reference.getFromFrame().setObject(reference.getFrameSlot(), value);
    }
}
