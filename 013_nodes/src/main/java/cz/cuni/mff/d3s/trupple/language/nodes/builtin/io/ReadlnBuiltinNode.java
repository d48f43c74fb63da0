/*
 * Reads the arguments of Pascal's readln with the inherited read logic, then discards the rest of
 * the current input line, so the next read starts on a fresh line.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.io;

import com.oracle.truffle.api.dsl.GenerateNodeFactory;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.PascalLanguage;

@NodeInfo(shortName = "readln")
@GenerateNodeFactory
public abstract class ReadlnBuiltinNode extends ReadBuiltinNode {

    @Override
    @Specialization
    public void read(Object[] arguments) {
        // With no arguments, only the rest of the line is skipped.
        if (arguments.length == 0) {
            consumeNewLine();
        } else {
            super.read(arguments);
            consumeNewLine();
        }
    }

    private void consumeNewLine() {
        PascalLanguage.INSTANCE.getInput().nextLine();
    }
}
