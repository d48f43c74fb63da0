/*
 * Evaluates three expression trees as the whole body of a main program and prints what each leaves
 * in its variable. runMain does the wiring for each tree, and main only builds the trees and
 * prints the results.
 */
package cz.cuni.mff.d3s.trupple.language.nodes;

import com.oracle.truffle.api.frame.FrameDescriptor;
import com.oracle.truffle.api.frame.FrameSlot;

import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.AddNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.arithmetic.MultiplyNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.OddBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.SqrBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic.SqrtBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal.OrdBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal.SuccBuiltinNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.function.MainFunctionBodyNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.CharLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.DoubleLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.literals.IntLiteralNodeGen;
import cz.cuni.mff.d3s.trupple.language.nodes.variables.write.SimpleAssignmentNodeGen;

/**
 * Builds the node trees of three small main programs, each a single assignment, and prints the
 * value each program leaves in its variable.
 */
public class Example {

    /**
     * Gives the expression a one-slot descriptor and wraps it in an assignment to that slot. The
     * main body node is run with a null frame and returns that slot's value.
     */
    private static Object runMain(String variable, ExpressionNode expression) {
        FrameDescriptor descriptor = new FrameDescriptor();
        FrameSlot slot = descriptor.addFrameSlot(variable);
        return MainFunctionBodyNodeGen.create(SimpleAssignmentNodeGen.create(expression, slot), descriptor, slot).executeGeneric(null);
    }

    /**
     * Expected results: 14, since the multiply is the add's right child; 5.0, since sqr(3) +
     * sqr(4.0) = 9 + 16.0 = 25.0; and false, since ord('a') = 97 and its succ, 98, is even.
     */
    public static void main(String[] args) {
        // x := 2 + 3 * 4
        System.out.println("x := 2 + 3 * 4 gives " + runMain("x",
                        AddNodeGen.create(IntLiteralNodeGen.create(2), MultiplyNodeGen.create(IntLiteralNodeGen.create(3), IntLiteralNodeGen.create(4)))));
        // r := sqrt(sqr(3) + sqr(4.0))
        System.out.println("r := sqrt(sqr(3) + sqr(4.0)) gives " + runMain("r",
                        SqrtBuiltinNodeGen.create(AddNodeGen.create(SqrBuiltinNodeGen.create(IntLiteralNodeGen.create(3)), SqrBuiltinNodeGen.create(DoubleLiteralNodeGen.create(4.0))))));
        // b := odd(succ(ord('a')))
        System.out.println("b := odd(succ(ord('a'))) gives " + runMain("b",
                        OddBuiltinNodeGen.create(SuccBuiltinNodeGen.create(OrdBuiltinNodeGen.create(CharLiteralNodeGen.create('a'))))));
    }
}
