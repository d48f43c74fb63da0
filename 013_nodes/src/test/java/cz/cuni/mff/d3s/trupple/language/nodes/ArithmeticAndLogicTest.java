/*
 * Builds small expression trees directly from node classes and runs them, checking both results
 * and reported types. The trees cover literals, arithmetic that widens int to long and real, set
 * operators, comparisons and not. Most trees run with a null frame because they read no variable;
 * one test builds a FrameDescriptor with two object slots to read from. The helpers value and
 * frame come from TestNodes.
 */
package cz.cuni.mff.d3s.trupple.language.nodes;

import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.frame;
import static cz.cuni.mff.d3s.trupple.language.nodes.TestNodes.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;
import com.oracle.truffle.api.frame.FrameSlotKind;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.AddNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.InvalidBinaryExpressionNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.ModuloNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.MultiplyNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.NegationNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.CharLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.DoubleLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.IntLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.LogicLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.StringLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.SubroutineLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.logic.EqualsNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.logic.InNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.logic.LessThanNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.logic.LessThanOrEqualNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.logic.NotNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.read.ReadLocalVariableNodeGen;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalSubroutine;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.SetTypeValue;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.RealDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.StringDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.subroutine.SubroutineDescriptor;

class ArithmeticAndLogicTest {

    /**
     * Shorthand for an int literal node.
     */
    private static ExpressionNode i(int value) {
        return IntLiteralNodeGen.create(value);
    }

    @Test
    void literalsGiveTheirValueAndType() {
        assertEquals('x', CharLiteralNodeGen.create('x').executeGeneric(null));
        assertEquals(2.5, DoubleLiteralNodeGen.create(2.5).executeGeneric(null));
        assertEquals(true, LogicLiteralNodeGen.create(true).executeGeneric(null));
        ExpressionNode string = StringLiteralNodeGen.create("abc");
        // PascalString equality compares text, so a fresh object with the same characters matches.
        assertEquals(new PascalString("abc"), string.executeGeneric(null));
        assertSame(StringDescriptor.getInstance(), string.getType());
        // A null call target is enough, because the literal only hands the subroutine back and
        // never calls it.
        PascalSubroutine subroutine = new PascalSubroutine(null);
        SubroutineDescriptor descriptor = new SubroutineDescriptor();
        ExpressionNode literal = SubroutineLiteralNodeGen.create(subroutine, descriptor);
        assertSame(subroutine, literal.executeGeneric(null));
        assertSame(descriptor, literal.getType());
    }

    /**
     * The tree fixes the order: multiply is a child of add, so 3 * 4 = 12 is computed first, and
     * then 2 + 12 gives 14.
     */
    @Test
    void arithmeticFollowsPrecedenceOfTheTree() {
        // 2 + 3 * 4, 7 mod 3, -(5)
        assertEquals(14, AddNodeGen.create(i(2), MultiplyNodeGen.create(i(3), i(4))).executeGeneric(null));
        assertEquals(1, ModuloNodeGen.create(i(7), i(3)).executeGeneric(null));
        // The remainder takes the dividend's sign, as Java's % does: -7 mod 3 is -1, not 2.
        assertEquals(-1, ModuloNodeGen.create(i(-7), i(3)).executeGeneric(null));
        assertEquals(-5, NegationNodeGen.create(i(5)).executeGeneric(null));
        assertThrows(ArithmeticException.class, () -> ModuloNodeGen.create(i(1), i(0)).executeGeneric(null));
    }

    @Test
    void integersWidenToLongAndReal() {
        // Integer.MAX_VALUE + 1 would wrap to a negative int, but the long operand widens the sum:
        // 2147483647 + 1 = 2147483648L.
        ExpressionNode intPlusLong = AddNodeGen.create(i(Integer.MAX_VALUE), value(1L));
        assertEquals(2147483648L, intPlusLong.executeGeneric(null));
        ExpressionNode intTimesReal = MultiplyNodeGen.create(i(3), DoubleLiteralNodeGen.create(0.5));
        assertEquals(1.5, intTimesReal.executeGeneric(null));
        // Mixing int and real makes the node report the real type, and 3 * 0.5 = 1.5.
        assertSame(RealDescriptor.getInstance(), intTimesReal.getType());
        assertEquals(-2.5, NegationNodeGen.create(DoubleLiteralNodeGen.create(2.5)).executeGeneric(null));
        // No specialization adds an int to a set, so the call fails with Truffle's
        // UnsupportedSpecializationException.
        assertThrows(UnsupportedSpecializationException.class,
                        () -> AddNodeGen.create(i(1), value(new SetTypeValue(1))).executeGeneric(null));
        assertThrows(UnsupportedOperationException.class, () -> InvalidBinaryExpressionNodeGen.create(i(1), i(2)).executeGeneric(null));
    }

    @Test
    void anIntProductReadAsLongGivesTheProductOfTheLongs() throws UnexpectedResultException {
        FrameDescriptor descriptor = new FrameDescriptor();
        // Object kind slots hold boxed values, so the multiply node learns the operand types only
        // when it runs.
        FrameSlot a = descriptor.addFrameSlot("a", FrameSlotKind.Object);
        FrameSlot b = descriptor.addFrameSlot("b", FrameSlotKind.Object);
        VirtualFrame frame = frame(descriptor);
        frame.setObject(a, 3);
        frame.setObject(b, 4);
        ExpressionNode product = MultiplyNodeGen.create(ReadLocalVariableNodeGen.create(a, null), ReadLocalVariableNodeGen.create(b, null));
        assertEquals(12, product.executeGeneric(frame));
        // Switching the slots to Longs after the node has run on ints checks that it still handles
        // the new types: 5L * 6L read through executeLong gives 30L.
        frame.setObject(a, 5L);
        frame.setObject(b, 6L);
        assertEquals(30L, product.executeLong(frame));
    }

    @Test
    void setOperations() {
        SetTypeValue a = new SetTypeValue(1, 2, 3);
        SetTypeValue b = new SetTypeValue(3L, 4L);
        // + on sets is union, {1, 2, 3} + {3, 4} = {1, 2, 3, 4}, with the Integer 3 and the Long 3
        // counting as one element.
        assertEquals(new SetTypeValue(1, 2, 3, 4), AddNodeGen.create(value(a), value(b)).executeGeneric(null));
        // * on sets is intersection, which keeps only 3.
        assertEquals(new SetTypeValue(3), MultiplyNodeGen.create(value(a), value(b)).executeGeneric(null));
        // The union and the intersection leave operand a as it was.
        assertEquals(new SetTypeValue(1, 2, 3), a);
        // in finds the int 2 because SetTypeValue normalizes Integers to Longs.
        assertEquals(true, InNodeGen.create(i(2), value(a)).executeGeneric(null));
        assertEquals(false, InNodeGen.create(i(4), value(a)).executeGeneric(null));
        assertEquals(true, InNodeGen.create(value(4L), value(b)).executeGeneric(null));
        SetTypeValue sub = new SetTypeValue(1, 2);
        // < on sets means proper subset, so a < a is false while a <= a is true.
        assertEquals(true, LessThanNodeGen.create(value(sub), value(a)).executeGeneric(null));
        assertEquals(false, LessThanNodeGen.create(value(a), value(a)).executeGeneric(null));
        assertEquals(true, LessThanOrEqualNodeGen.create(value(a), value(a)).executeGeneric(null));
        // {3, 4} is no subset of {1, 2, 3}, since 4 is missing.
        assertEquals(false, LessThanOrEqualNodeGen.create(value(b), value(a)).executeGeneric(null));
        // Element order does not matter for =.
        assertEquals(true, EqualsNodeGen.create(value(new SetTypeValue(2, 1)), value(sub)).executeGeneric(null));
    }

    @Test
    void comparisonsAndNot() {
        // Numbers compare by value across types: int 3 = long 3, and int 1 = real 1.0.
        assertEquals(true, EqualsNodeGen.create(i(3), value(3L)).executeGeneric(null));
        assertEquals(true, EqualsNodeGen.create(i(1), DoubleLiteralNodeGen.create(1.0)).executeGeneric(null));
        assertEquals(false, EqualsNodeGen.create(CharLiteralNodeGen.create('a'), CharLiteralNodeGen.create('b')).executeGeneric(null));
        assertEquals(true, LessThanNodeGen.create(i(2), i(3)).executeGeneric(null));
        assertEquals(false, LessThanNodeGen.create(i(3), i(3)).executeGeneric(null));
        assertEquals(true, LessThanOrEqualNodeGen.create(i(3), value(3L)).executeGeneric(null));
        // Booleans and chars are ordered too, with false before true and 'a' before 'b'.
        assertEquals(true, LessThanNodeGen.create(LogicLiteralNodeGen.create(false), LogicLiteralNodeGen.create(true)).executeGeneric(null));
        assertEquals(true, LessThanNodeGen.create(CharLiteralNodeGen.create('a'), CharLiteralNodeGen.create('b')).executeGeneric(null));
        String[] colors = {"red", "green", "blue"};
        // Enum values compare by position in their type: red (0) < blue (2), and blue (2) <= green
        // (1) is false.
        assertEquals(true, LessThanNodeGen.create(value(new EnumValue(colors, 0)), value(new EnumValue(colors, 2))).executeGeneric(null));
        assertEquals(false, LessThanOrEqualNodeGen.create(value(new EnumValue(colors, 2)), value(new EnumValue(colors, 1))).executeGeneric(null));
        assertEquals(true, EqualsNodeGen.create(value(new EnumValue(colors, 1)), value(new EnumValue(colors, 1))).executeGeneric(null));
        assertEquals(false, NotNodeGen.create(LogicLiteralNodeGen.create(true)).executeGeneric(null));
        // not inverts the 3 < 2 comparison, which gives true.
        assertEquals(true, NotNodeGen.create(LessThanNodeGen.create(i(3), i(2))).executeGeneric(null));
    }
}
