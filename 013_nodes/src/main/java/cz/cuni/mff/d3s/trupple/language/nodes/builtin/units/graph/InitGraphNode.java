package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.graph;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.PascalString;
import cz.cuni.mff.d3s.trupple.language.runtime.graphics.PascalGraphMode;

/**
 * Graph unit's initgraph(driver, mode, path): opens the graph mode window. The driver, the mode
 * and the path of the drivers do not change the window.
 */
@NodeInfo(shortName = "initgraph")
@NodeChildren({@NodeChild("driver"), @NodeChild("mode"), @NodeChild("path")})
public abstract class InitGraphNode extends StatementNode {

    @Specialization
    void initGraph(long driver, long mode, PascalString path) {
        PascalGraphMode.start();
    }
}
