/*
 * Executing this statement always throws the shared BreakExceptionTP.SINGLETON, so control leaves
 * through whichever enclosing node catches it.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.control;

import com.oracle.truffle.api.frame.VirtualFrame;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.exceptions.BreakExceptionTP;

public final class BreakNodeTP extends StatementNode {

    @Override
    public void executeVoid(VirtualFrame frame) {
        throw BreakExceptionTP.SINGLETON;
    }
}
