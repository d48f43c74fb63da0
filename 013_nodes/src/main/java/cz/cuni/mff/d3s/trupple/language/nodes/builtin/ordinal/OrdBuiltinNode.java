/*
 * Returns an int ordinal for an int, long, boolean, char or EnumValue, with the DSL choosing the
 * overload by the child's runtime type. getType always reports the int type, whatever the
 * argument's type was.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;

/**
 * Builtin ord: the ordinal number of an ordinal value (a char's code, 0 and 1 for false and true,
 * the position of an enum value).
 */
@NodeInfo(shortName = "ord")
@NodeChild("argument")
public abstract class OrdBuiltinNode extends ExpressionNode {

    @Specialization
    int ord(int value) {
        // An int is its own ordinal.
        return value;
    }

    @Specialization
    int ord(long value) {
        // Math.toIntExact throws ArithmeticException when the long does not fit in an int, for
        // example 3000000000, rather than truncating it.
        return Math.toIntExact(value);
    }

    @Specialization
    int ord(boolean value) {
        // false maps to 0 and true maps to 1.
        return value ? 1 : 0;
    }

    @Specialization
    int ord(char value) {
        // The char widens to its UTF-16 code unit: ord('A') is 65.
        return value;
    }

    @Specialization
    int ord(EnumValue value) {
        // The position comes from EnumValue.getOrdinalValue.
        return value.getOrdinalValue();
    }

    @Override
    public TypeDescriptor getType() {
        return IntDescriptor.getInstance();
    }
}
