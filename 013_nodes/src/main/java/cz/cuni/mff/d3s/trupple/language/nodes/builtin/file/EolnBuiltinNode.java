/*
 * Receives its arguments as one evaluated array and answers whether reading is at the end of a
 * line. With no argument it asks FileValue's static check about the language's shared input
 * Scanner. Otherwise it asks the first argument itself, and getType always reports the boolean
 * type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.file;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.PascalLanguage;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.FileValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.BooleanDescriptor;

/**
 * Builtin eoln or eoln(f): whether the input, or the file, is at the end of a line.
 */
@NodeInfo(shortName = "eoln")
@NodeChild("arguments")
public abstract class EolnBuiltinNode extends ExpressionNode {

    @Specialization
    boolean isEoln(Object[] arguments) {
        // An empty array means eoln was written without a file, so the standard input is checked
        // instead.
        if (arguments.length == 0) {
            return FileValue.isEoln(PascalLanguage.INSTANCE.getInput());
        }
        // Only the first element is consulted, and it must be a FileValue. Any other value makes
        // the cast throw ClassCastException.
        return ((FileValue) arguments[0]).isEoln();
    }

    @Override
    public TypeDescriptor getType() {
        return BooleanDescriptor.getInstance();
    }
}
