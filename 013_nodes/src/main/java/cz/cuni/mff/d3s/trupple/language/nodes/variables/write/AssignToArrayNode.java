/*
 * Runs an indexed assignment: Truffle's DSL evaluates the array, index and value children and
 * picks the specialization that matches their runtime types. Primitive Java arrays take the value
 * as it is. PascalString and PCharValue change one character in place. Object[] arrays store a
 * copy from PascalArray.copyValue. No bounds check happens here, so an index out of range fails in
 * the Java array or string access itself.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.ReadIndexNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PCharValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalArray;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

/**
 * a[i] := value: stores an element of an array, or a char of a string. The index comes from a
 * {@link ReadIndexNode}, so the first element is at 0.
 */
@NodeChildren({@NodeChild(value = "arrayNode", type = ExpressionNode.class), @NodeChild(value = "indexNode", type = ReadIndexNode.class),
                @NodeChild(value = "valueNode", type = ExpressionNode.class)})
public abstract class AssignToArrayNode extends StatementNode {

    @Specialization
    void assignInt(int[] array, int index, int value) {
        array[index] = value;
    }

    @Specialization
    void assignLong(long[] array, int index, long value) {
        array[index] = value;
    }

    @Specialization
    void assignDouble(double[] array, int index, double value) {
        array[index] = value;
    }

    @Specialization
    void assignChar(char[] array, int index, char value) {
        array[index] = value;
    }

    @Specialization
    void assignBoolean(boolean[] array, int index, boolean value) {
        array[index] = value;
    }

    // setValueAt keeps the same PascalString object, so every holder of it sees the new character.
    @Specialization
    void assignToString(PascalString string, int index, char value) {
        string.setValueAt(index, value);
    }

    @Specialization
    void assignToPChar(PCharValue string, int index, char value) {
        string.setValueAt(index, value);
    }

    // An element with value semantics gets its own copy, so a later change to the source leaves
    // this element as it is; a pointer element still shares its heap cell.
    @Specialization
    void assignObject(Object[] array, int index, Object value) {
        array[index] = PascalArray.copyValue(value);
    }
}
