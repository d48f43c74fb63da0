/*
 * Tests the built-in Pascal routines by building each node over literal or fixed-value children
 * and running it directly, with no program around it. The arithmetic, ordinal and random calls run
 * with a null frame, so they work only while the nodes under test read nothing from a frame. The
 * file and readln tests need real frames and keep state between calls. The file nodes share one
 * FileValue whose open state carries from call to call. readln, eof and eoln read from the input
 * set on the shared PascalLanguage.INSTANCE. In those two tests the order of the calls is part of
 * what is checked.
 */
package cz.cuni.mff.d3s.trupple.language.nodes;

import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.arguments;
import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.frame;
import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.reference;
import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.PascalLanguage;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.AbsBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.ArctanBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.CosBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.ExpBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.LnBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.OddBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.RoundBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.SinBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.SqrBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.SqrtBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.TruncBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.file.EofBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.file.EolnBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.file.ResetBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.file.RewriteBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.io.ReadlnBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal.OrdBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal.PredBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal.SuccBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp.AssignBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp.RandomBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.CharLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.DoubleLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.IntLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.LogicLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.StringLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.FileValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;

class BuiltinsTest {

    /**
     * Wraps an int in a literal node, and d does the same for a double; value(3L) from TestNodes
     * is used where a long child is needed.
     */
    private static ExpressionNode i(int value) {
        return IntLiteralNodeGen.create(value);
    }

    private static ExpressionNode d(double value) {
        return DoubleLiteralNodeGen.create(value);
    }

    /**
     * Returns the boxed result, so each assertEquals also checks its Java type: 5 matches only an
     * Integer, 9L only a Long.
     */
    private static Object run(ExpressionNode node) {
        return node.executeGeneric(null);
    }

    @Test
    void arithmeticFunctions() {
        // Results keep the argument's kind: abs(-5) is Integer 5, abs(-2.5) is 2.5, and sqr of the
        // long 3 gives the long 9.
        assertEquals(5, run(AbsBuiltinNodeGen.create(i(-5))));
        assertEquals(2.5, run(AbsBuiltinNodeGen.create(d(-2.5))));
        assertEquals(9, run(SqrBuiltinNodeGen.create(i(-3))));
        assertEquals(6.25, run(SqrBuiltinNodeGen.create(d(2.5))));
        assertEquals(9L, run(SqrBuiltinNodeGen.create(value(3L))));
        assertSame(IntDescriptor.getInstance(), SqrBuiltinNodeGen.create(i(2)).getType());
        // sqrt, arctan, cos, sin, exp and ln give doubles even for int input, as sqrt(9) = 3.0 and
        // the real type of ln(1) show; the trigonometric results are compared within 1e-12, not
        // exactly.
        assertEquals(3.0, run(SqrtBuiltinNodeGen.create(i(9))));
        assertEquals(Math.PI / 4, (double) run(ArctanBuiltinNodeGen.create(i(1))), 1e-12);
        assertEquals(-1.0, (double) run(CosBuiltinNodeGen.create(d(Math.PI))), 1e-12);
        assertEquals(1.0, (double) run(SinBuiltinNodeGen.create(d(Math.PI / 2))), 1e-12);
        assertEquals(Math.E, (double) run(ExpBuiltinNodeGen.create(i(1))), 1e-12);
        assertEquals(1.0, (double) run(LnBuiltinNodeGen.create(d(Math.E))), 1e-12);
        assertSame(RealDescriptor.getInstance(), LnBuiltinNodeGen.create(i(1)).getType());
        // odd(-3) must be true even though -3 % 2 is -1 in Java.
        assertEquals(true, run(OddBuiltinNodeGen.create(i(-3))));
        assertEquals(false, run(OddBuiltinNodeGen.create(value(4L))));
        // round takes halves away from zero, so 2.5 gives 3 and -2.5 gives -3, where
        // Math.round(-2.5) gives -2; trunc cuts toward zero, so -2.9 gives -2, and both return a
        // long.
        assertEquals(3L, run(RoundBuiltinNodeGen.create(d(2.5))));
        assertEquals(-3L, run(RoundBuiltinNodeGen.create(d(-2.5))));
        assertEquals(2L, run(RoundBuiltinNodeGen.create(i(2))));
        assertEquals(-2L, run(TruncBuiltinNodeGen.create(d(-2.9))));
    }

    @Test
    void ordinalFunctionsAndTheirEnds() {
        // Two EnumValues over the same names array and position compare equal, which the pred
        // check below relies on.
        String[] colors = {"red", "green", "blue"};
        // ord always gives an Integer: 97 for 'a', 1 for true, the position for an enum, and 7 for
        // the long 7L.
        assertEquals(97, run(OrdBuiltinNodeGen.create(CharLiteralNodeGen.create('a'))));
        assertEquals(1, run(OrdBuiltinNodeGen.create(LogicLiteralNodeGen.create(true))));
        assertEquals(2, run(OrdBuiltinNodeGen.create(value(new EnumValue(colors, 2)))));
        assertEquals(7, run(OrdBuiltinNodeGen.create(value(7L))));
        // pred and succ keep the argument's kind: Integer 4 from an int, Long 6 from a long, the
        // next char, or the neighbouring boolean or enum constant.
        assertEquals(4, run(PredBuiltinNodeGen.create(i(5))));
        assertEquals(6L, run(SuccBuiltinNodeGen.create(value(5L))));
        assertEquals('b', run(SuccBuiltinNodeGen.create(CharLiteralNodeGen.create('a'))));
        assertEquals(false, run(PredBuiltinNodeGen.create(LogicLiteralNodeGen.create(true))));
        assertEquals(true, run(SuccBuiltinNodeGen.create(LogicLiteralNodeGen.create(false))));
        assertEquals(new EnumValue(colors, 0), run(PredBuiltinNodeGen.create(value(new EnumValue(colors, 1)))));
        assertEquals("blue", run(SuccBuiltinNodeGen.create(value(new EnumValue(colors, 1)))).toString());
        // Stepping past either end of false/true, of the enum, or below char zero throws
        // IllegalArgumentException; succ of Integer.MAX_VALUE throws ArithmeticException rather
        // than wrapping around.
        assertThrows(IllegalArgumentException.class, () -> run(PredBuiltinNodeGen.create(LogicLiteralNodeGen.create(false))));
        assertThrows(IllegalArgumentException.class, () -> run(SuccBuiltinNodeGen.create(LogicLiteralNodeGen.create(true))));
        assertThrows(IllegalArgumentException.class, () -> run(PredBuiltinNodeGen.create(value(new EnumValue(colors, 0)))));
        assertThrows(IllegalArgumentException.class, () -> run(SuccBuiltinNodeGen.create(value(new EnumValue(colors, 2)))));
        assertThrows(IllegalArgumentException.class, () -> run(PredBuiltinNodeGen.create(CharLiteralNodeGen.create('\0'))));
        assertThrows(ArithmeticException.class, () -> run(SuccBuiltinNodeGen.create(i(Integer.MAX_VALUE))));
    }

    @Test
    void randomStaysBelowItsBound() {
        // random(3) must give an Integer from 0 to 2: a larger value would fall outside seen, and
        // any other type would fail the cast.
        ExpressionNode random = RandomBuiltinNodeGen.create(i(3));
        boolean[] seen = new boolean[3];
        // With 200 draws, the chance of missing any one value is at most 3 * (2/3)^200, which is
        // below 1e-34.
        for (int n = 0; n < 200; n++) {
            seen[(int) run(random)] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }

    @Test
    void filesRoundTrip(@TempDir Path directory) throws IOException {
        // The eof and eoln nodes are built once over the same FileValue, so each later call sees
        // the state left by assign, rewrite and reset.
        VirtualFrame frame = frame(new FrameDescriptor());
        File path = directory.resolve("data.txt").toFile();
        FileValue file = new FileValue();
        ExpressionNode eof = EofBuiltinNodeGen.create(new ExpressionNode[] {arguments(value(file))});
        ExpressionNode eoln = EolnBuiltinNodeGen.create(new ExpressionNode[] {arguments(value(file))});
        // assign(f, 'data.txt'); rewrite(f); reset(f): an empty file
        Files.write(path.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // The file holds "old" beforehand, so a length of zero after rewrite shows that rewrite
        // empties an existing file.
        AssignBuiltinNodeGen.create(value(file), StringLiteralNodeGen.create(path.getPath())).executeVoid(frame);
        RewriteBuiltinNodeGen.create(value(file)).executeVoid(frame);
        assertEquals(0, path.length());
        // While the file is open for writing, eof throws IllegalStateException; after reset, an
        // empty file gives true for both eof and eoln.
        assertThrows(IllegalStateException.class, () -> eof.executeGeneric(frame));
        ResetBuiltinNodeGen.create(value(file)).executeVoid(frame);
        assertEquals(true, eof.executeGeneric(frame));
        assertEquals(true, eoln.executeGeneric(frame));
        // New content is seen only after another reset, which reads from the first character
        // again; that character is a line end, so eoln is true and eof is false.
        Files.write(path.toPath(), "\nsecond line\n".getBytes(StandardCharsets.UTF_8));
        ResetBuiltinNodeGen.create(value(file)).executeVoid(frame);
        assertEquals(true, eoln.executeGeneric(frame));
        assertEquals(false, eof.executeGeneric(frame));
        file.assign(directory.resolve("missing.txt").toString());
        assertThrows(IllegalStateException.class, () -> ResetBuiltinNodeGen.create(value(file)).executeVoid(frame));
    }

    @Test
    void readlnFromTheGivenInput() {
        // Each slot starts with a value of the kind the assertions expect back: long, double, char
        // and PascalString.
        FrameDescriptor descriptor = new FrameDescriptor();
        FrameSlot a = descriptor.addFrameSlot("a");
        FrameSlot b = descriptor.addFrameSlot("b");
        FrameSlot c = descriptor.addFrameSlot("c");
        FrameSlot text = descriptor.addFrameSlot("s");
        VirtualFrame frame = frame(descriptor);
        frame.setLong(a, 0L);
        frame.setDouble(b, 0.0);
        frame.setObject(c, '?');
        frame.setObject(text, new PascalString(""));
        // Every readln, eof and eoln below that has no file argument reads this stream and
        // continues where the last call stopped.
        PascalLanguage.INSTANCE.setInput(new ByteArrayInputStream("7 2.5 xyz\nskipped\nnext\n".getBytes(StandardCharsets.UTF_8)));
        // readln(a, b, c, s): c is the char after the number, s the rest of the line
        ReadlnBuiltinNodeGen.create(new ExpressionNode[] {reference(a), reference(b), reference(c), reference(text)}).executeVoid(frame);
        // Tracing "7 2.5 xyz": a takes 7, b takes 2.5, c takes the space right after the number,
        // and s takes "xyz" without the line end.
        assertEquals(7L, frame.getValue(a));
        assertEquals(2.5, frame.getValue(b));
        assertEquals(' ', frame.getValue(c));
        assertEquals(new PascalString("xyz"), frame.getValue(text));
        // the line end after s is consumed: the next line is skipped by a readln without arguments
        ReadlnBuiltinNodeGen.create(new ExpressionNode[0]).executeVoid(frame);
        // An empty argument list makes eoln and eof test the standard input. After "skipped" is
        // passed over, the next char is the 'n' of "next", so both are false. eof becomes true
        // only once that last line is read.
        ExpressionNode eoln = EolnBuiltinNodeGen.create(new ExpressionNode[] {arguments()});
        assertFalse((boolean) eoln.executeGeneric(frame));
        assertEquals(false, EofBuiltinNodeGen.create(new ExpressionNode[] {arguments()}).executeGeneric(frame));
        ReadlnBuiltinNodeGen.create(new ExpressionNode[0]).executeVoid(frame);
        assertEquals(true, EofBuiltinNodeGen.create(new ExpressionNode[] {arguments()}).executeGeneric(frame));
    }
}
