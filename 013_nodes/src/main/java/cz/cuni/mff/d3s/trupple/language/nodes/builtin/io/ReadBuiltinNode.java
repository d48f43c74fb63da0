/*
 * Reads one value per argument from the language's shared Scanner into the variables that the
 * arguments refer to. read walks the evaluated arguments in order, and each must be a Reference.
 * For each one, readInto looks at the value currently held in the referenced frame slot to choose
 * both how to parse the input and which typed frame setter to use.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.io;

import java.util.Scanner;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.PascalLanguage;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;

/**
 * Builtin read: reads values from the standard input into the variables passed by reference. Each
 * value is read as the type the variable holds: a number, a char, or a string up to the end of the
 * line.
 */
@NodeInfo(shortName = "read")
@NodeChild(value = "arguments", type = ExpressionNode[].class)
public abstract class ReadBuiltinNode extends StatementNode {

    @Specialization
    public void read(Object[] arguments) {
        // A single shared Scanner is used, so input not consumed here stays buffered for the next
        // read or eof check.
        Scanner input = PascalLanguage.INSTANCE.getInput();
        // Variables are filled left to right, so read(a, b) on the input "3 4" sets a to 3 and b
        // to 4. A non-Reference argument throws ClassCastException.
        for (Object argument : arguments) {
            readInto(input, (Reference) argument);
        }
    }

    private static void readInto(Scanner input, Reference reference) {
        Frame frame = reference.getFromFrame();
        FrameSlot slot = reference.getFrameSlot();
        // The value already stored decides the type that is read, so the slot must hold a value of
        // a supported kind beforehand. Anything else reaches the final branch and throws.
        Object current = frame.getValue(slot);
        if (current instanceof Integer) {
            // The numeric next methods skip leading whitespace, including line breaks. They throw
            // InputMismatchException when the token is not a number of that kind.
            frame.setInt(slot, input.nextInt());
        } else if (current instanceof Long) {
            frame.setLong(slot, input.nextLong());
        } else if (current instanceof Double) {
            frame.setDouble(slot, input.nextDouble());
        } else if (current instanceof Character) {
            // "." matches one character of the current line only, never a line separator. At the
            // end of a line nothing matches, findInLine returns null, and a newline character is
            // stored instead.
            String c = input.findInLine(".");
            frame.setObject(slot, c == null ? '\n' : c.charAt(0));
        } else if (current instanceof PascalString) {
            // ".*" takes the rest of the current line and stops before the line separator, which
            // stays unread.
            frame.setObject(slot, new PascalString(input.findInLine(".*")));
        } else {
            throw new IllegalArgumentException("Cannot read a value of " + current);
        }
    }
}
