package cz.cuni.mff.d3s.trupple.language.nodes.builtin.allocation;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;

/**
 * Builtin new(p): points the pointer at a fresh value of its type on the heap.
 */
@NodeInfo(shortName = "new")
@NodeChild("argument")
public abstract class NewBuiltinNode extends StatementNode {

    @Specialization
    void allocate(PointerValue pointer) {
        pointer.allocate();
    }
}
