package cz.cuni.mff.d3s.trupple.language.nodes.builtin.allocation;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;

/**
 * Builtin dispose(p): frees the value the pointer points at; the pointer becomes nil.
 */
@NodeInfo(shortName = "dispose")
@NodeChild("argument")
public abstract class DisposeBuiltinNode extends StatementNode {

    @Specialization
    void dispose(PointerValue pointer) {
        pointer.dispose();
    }
}
