/*
 * A statement node that evaluates one int child and terminates with it as the exit status.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;

/**
 * Builtin halt(code): ends the program with the exit code.
 */
@NodeInfo(shortName = "halt")
@NodeChild("argument")
public abstract class HaltBuiltinNode extends StatementNode {

    @Specialization
    void exit(int code) {
        // System.exit stops the whole JVM, so no statement after halt runs. A nonzero code is
        // passed to the operating system unchanged.
        System.exit(code);
    }
}
