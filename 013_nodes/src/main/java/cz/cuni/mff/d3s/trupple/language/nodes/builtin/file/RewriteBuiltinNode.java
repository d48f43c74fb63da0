/*
 * A statement node that evaluates its file child and calls rewrite on it, producing no value. The
 * DSL takes this specialization only when the child yields a FileValue.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.file;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.FileValue;

/**
 * Builtin rewrite(f): creates the file empty.
 */
@NodeInfo(shortName = "rewrite")
@NodeChild("file")
public abstract class RewriteBuiltinNode extends StatementNode {

    @Specialization
    void rewrite(FileValue file) {
        // The actual truncation or creation is done by FileValue.rewrite.
        file.rewrite();
    }
}
