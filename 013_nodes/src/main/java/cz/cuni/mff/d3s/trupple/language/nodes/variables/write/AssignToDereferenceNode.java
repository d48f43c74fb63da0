/*
 * Writes through a pointer: PascalArray.copyValue copies the value, which then goes into the
 * pointer's heap cell, the cell every copy of that pointer shares. A nil pointer makes
 * setDereferenceValue throw IllegalStateException.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.variables.write;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalArray;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PointerValue;

/**
 * p^ := value: stores the value where the pointer points.
 */
@NodeChildren({@NodeChild("pointerNode"), @NodeChild("valueNode")})
public abstract class AssignToDereferenceNode extends StatementNode {

    @Specialization
    void assignGeneric(PointerValue pointer, Object value) {
        pointer.setDereferenceValue(PascalArray.copyValue(value));
    }
}
