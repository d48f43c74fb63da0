/*
 * Expression node that yields a PascalSubroutine value. Both the subroutine and its
 * SubroutineDescriptor are given at construction. Evaluation returns the stored subroutine. Unlike
 * the primitive literals, getType returns this node's own descriptor rather than a shared
 * instance.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.literals;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalSubroutine;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.subroutine.SubroutineDescriptor;

public abstract class SubroutineLiteralNode extends ExpressionNode {

    private final PascalSubroutine function;
    private final SubroutineDescriptor descriptor;

    /**
     * Package-private; nodes are built through SubroutineLiteralNodeGen.create, which passes both
     * arguments straight through.
     */
    SubroutineLiteralNode(PascalSubroutine function, SubroutineDescriptor descriptor) {
        this.function = function;
        this.descriptor = descriptor;
    }

    @Specialization
    public PascalSubroutine execute() {
        return function;
    }

    @Override
    public TypeDescriptor getType() {
        return descriptor;
    }
}
