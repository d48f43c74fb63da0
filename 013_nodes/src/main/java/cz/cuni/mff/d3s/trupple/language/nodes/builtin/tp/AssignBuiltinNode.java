/*
 * A statement node that evaluates a file child and a path child, then hands the path to the
 * FileValue. The DSL takes this specialization only for a FileValue paired with a PascalString.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.FileValue;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;

/**
 * Builtin assign(f, path): names the local file that the file variable stands for.
 */
@NodeInfo(shortName = "assign")
@NodeChildren({@NodeChild("file"), @NodeChild("path")})
public abstract class AssignBuiltinNode extends StatementNode {

    @Specialization
    void assignFile(FileValue file, PascalString path) {
        // The PascalString is converted to a Java String through toString before it reaches
        // FileValue.assign.
        file.assign(path.toString());
    }
}
