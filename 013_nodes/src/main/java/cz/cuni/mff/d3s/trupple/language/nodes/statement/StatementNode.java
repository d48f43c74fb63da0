package cz.cuni.mff.d3s.trupple.language.nodes.statement;

import com.oracle.truffle.api.dsl.TypeSystemReference;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import cz.cuni.mff.d3s.trupple.language.PascalTypes;

/**
 * Base of all nodes: a statement is executed for its effects only.
 */
@TypeSystemReference(PascalTypes.class)
public abstract class StatementNode extends Node {

    public abstract void executeVoid(VirtualFrame frame);
}
