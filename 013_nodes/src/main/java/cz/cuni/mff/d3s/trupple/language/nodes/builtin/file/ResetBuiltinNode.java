/*
 * A statement node that evaluates its file child and calls reset on it, producing no value. The
 * DSL takes this specialization only when the child yields a FileValue.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.file;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.FileValue;

/**
 * Builtin reset(f): opens the file for reading from its start.
 */
@NodeInfo(shortName = "reset")
@NodeChild("file")
public abstract class ResetBuiltinNode extends StatementNode {

    @Specialization
    void reset(FileValue file) {
        // How the file is reopened is decided entirely by FileValue.reset.
        file.reset();
    }
}
