/*
 * Reads one element. The value child gives the array or string, and the index child gives a
 * position already shifted to start at 0. The specialization is chosen by the runtime type of the
 * container, from primitive Java arrays to strings and Object arrays.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.read;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.ReadIndexNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PCharValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;

/**
 * Reads a[i]: an element of an array, or a char of a string. The index comes from a
 * {@link ReadIndexNode}, so the first element is at 0.
 */
@NodeChildren({@NodeChild(value = "valueNode", type = ExpressionNode.class), @NodeChild(value = "indexNode", type = ReadIndexNode.class)})
public abstract class ReadFromArrayNode extends ExpressionNode {

    protected abstract TypeDescriptor getReturnType();

    // Indexes directly: for an array declared [5..9], element 7 arrives as 7 - 5 = 2 and reads
    // array[2]; a position outside the array throws ArrayIndexOutOfBoundsException.
    @Specialization
    int readInt(int[] array, int index) {
        return array[index];
    }

    @Specialization
    long readLong(long[] array, int index) {
        return array[index];
    }

    @Specialization
    double readDouble(double[] array, int index) {
        return array[index];
    }

    @Specialization
    char readChar(char[] array, int index) {
        return array[index];
    }

    @Specialization
    boolean readBoolean(boolean[] array, int index) {
        return array[index];
    }

    @Specialization
    char readString(PascalString string, int index) {
        return string.getValueAt(index);
    }

    @Specialization
    char readPChar(PCharValue string, int index) {
        return string.getValueAt(index);
    }

    // Any array that is not one of the primitive kinds above is read here, and the element is
    // returned as stored.
    @Specialization
    Object readGeneric(Object[] array, int index) {
        return array[index];
    }

    @Override
    public TypeDescriptor getType() {
        return getReturnType();
    }
}
