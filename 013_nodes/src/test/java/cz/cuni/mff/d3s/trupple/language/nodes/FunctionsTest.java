/*
 * Tests how function, main and unit calls deliver their results and how break leaves a statement
 * sequence. A function body runs its statements and then reads back its result slot. A main body
 * is run with a null frame and still returns its result variable. Unit routines are found through
 * subroutines registered on the shared PascalLanguage.INSTANCE, so registration must come before
 * the call.
 */
package cz.cuni.mff.d3s.trupple.language.nodes;

import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.oracle.truffle.api.Truffle;
import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.FrameSlotTypeException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.RootNode;

import cz.cuni.mff.d3s.trupple.language.PascalLanguage;
import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.AddNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.MultiplyNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.call.UnitInvokeNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.control.BreakNodeTP;
import cz.cuni.mff.d3s.trupple.language.nodes.function.FunctionBodyNode;
import cz.cuni.mff.d3s.trupple.language.nodes.function.FunctionBodyNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.function.MainFunctionBodyNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.IntLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.StringLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadLocalVariableNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.SimpleAssignmentNodeGen;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalSubroutine;
import cz.cuni.mff.d3s.trupple.language.runtime.exceptions.BreakExceptionTP;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.LongDescriptor;

class FunctionsTest {

    /** function square(n): square := n * n, with n in the frame's first slot from the first argument. */
    private static PascalSubroutine square() {
        // The result slot is named after the function, as Pascal assigns a function's result to
        // its name; the body node reads it back as an int.
        FrameDescriptor descriptor = new FrameDescriptor();
        FrameSlot n = descriptor.addFrameSlot("n");
        FrameSlot result = descriptor.addFrameSlot("square");
        ExpressionNode readN = ReadLocalVariableNodeGen.create(n, IntDescriptor.getInstance());
        FunctionBodyNode body = FunctionBodyNodeGen.create(SimpleAssignmentNodeGen.create(MultiplyNodeGen.create(readN, readN), result), result,
                        IntDescriptor.getInstance());
        RootNode root = new RootNode(null, descriptor) {
            // @Child lets Truffle adopt the body node into this root's tree.
            @Child private FunctionBodyNode bodyNode = body;

            @Override
            public Object execute(VirtualFrame frame) {
                // The cast needs an Integer argument; a Long or string argument throws
                // ClassCastException here.
                frame.setInt(n, (int) frame.getArguments()[0]);
                return bodyNode.executeGeneric(frame);
            }
        };
        // Wrapping the call target in a PascalSubroutine gives the call used below: call(7) passes
        // 7 to execute and returns 7 * 7 = 49.
        return new PascalSubroutine(Truffle.getRuntime().createCallTarget(root));
    }

    @Test
    void functionBodyGivesItsResultVariable() {
        PascalSubroutine square = square();
        assertEquals(49, square.call(7));
        assertEquals(4, square.call(-2));
    }

    @Test
    void functionBodyReadsAResultOfAnotherTypeThanDeclared() throws FrameSlotTypeException {
        FrameDescriptor descriptor = new FrameDescriptor();
        FrameSlot result = descriptor.addFrameSlot("f");
        FrameSlot runs = descriptor.addFrameSlot("runs");
        // declared long, but the body leaves an int: the typed read fails and the untyped one is taken,
        // without running the body (which counts its runs) a second time
        ExpressionNode body = FunctionBodyNodeGen.create(block(SimpleAssignmentNodeGen.create(IntLiteralNodeGen.create(5), result),
                        SimpleAssignmentNodeGen.create(AddNodeGen.create(ReadLocalVariableNodeGen.create(runs, IntDescriptor.getInstance()), IntLiteralNodeGen.create(1)), runs)),
                        result, LongDescriptor.getInstance());
        VirtualFrame frame = TestNodes.frame(descriptor);
        // runs starts at 0, so the typed int read inside the body succeeds. Ending at 1 proves the
        // body ran exactly once, and the result is Integer 5, not a Long.
        frame.setInt(runs, 0);
        assertEquals(5, body.executeGeneric(frame));
        assertEquals(1, frame.getInt(runs));
    }

    @Test
    void mainBodyRunsInItsOwnFrame() {
        FrameDescriptor descriptor = new FrameDescriptor();
        FrameSlot x = descriptor.addFrameSlot("x");
        FrameSlot y = descriptor.addFrameSlot("y");
        StatementNode program = block(SimpleAssignmentNodeGen.create(IntLiteralNodeGen.create(6), x),
                        SimpleAssignmentNodeGen.create(MultiplyNodeGen.create(ReadLocalVariableNodeGen.create(x, IntDescriptor.getInstance()), IntLiteralNodeGen.create(7)), y));
        // With a null frame passed in, the block writes x = 6 and then y = 6 * 7 = 42, and y's
        // value is returned.
        assertEquals(42, MainFunctionBodyNodeGen.create(program, descriptor, y).executeGeneric(null));
    }

    @Test
    void unitSubroutineCall() {
        // Registered under lower-case names but invoked as "Square" in "MathUnit", so the lookup
        // ignores case; the argument 9 gives 81. The registration stays on the shared instance.
        PascalLanguage.INSTANCE.registerUnitSubroutine("mathunit", "square", square());
        assertEquals(81, UnitInvokeNodeGen.create("Square", "MathUnit", new ExpressionNode[] {IntLiteralNodeGen.create(9)}, IntDescriptor.getInstance()).executeGeneric(null));
        // Calling cube, which was never registered in the unit, throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                        () -> UnitInvokeNodeGen.create("cube", "mathunit", new ExpressionNode[] {StringLiteralNodeGen.create("x")}, null).executeGeneric(null));
    }

    @Test
    void breakStopsTheStatementsAfterIt() {
        FrameDescriptor descriptor = new FrameDescriptor();
        FrameSlot x = descriptor.addFrameSlot("x");
        VirtualFrame frame = TestNodes.frame(descriptor);
        StatementNode body = block(SimpleAssignmentNodeGen.create(StringLiteralNodeGen.create("before"), x), new BreakNodeTP(),
                        SimpleAssignmentNodeGen.create(StringLiteralNodeGen.create("after"), x));
        // BreakExceptionTP passes through the block uncaught, so the third assignment never runs;
        // the string literal has left a PascalString in x.
        assertThrows(BreakExceptionTP.class, () -> body.executeVoid(frame));
        assertEquals(new PascalString("before"), frame.getValue(x));
    }
}
