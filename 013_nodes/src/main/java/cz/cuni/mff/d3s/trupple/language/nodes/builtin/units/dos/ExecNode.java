package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;

/**
 * Dos unit's exec(path, commandLine): runs the program with the space separated arguments and
 * waits until it ends. The program shares this process's standard input and output.
 */
@NodeInfo(shortName = "exec")
@NodeChildren({@NodeChild("path"), @NodeChild("commandLine")})
public abstract class ExecNode extends StatementNode {

    @Specialization
    void exec(String path, String commandLine) {
        List<String> command = new ArrayList<>();
        command.add(path);
        if (!commandLine.trim().isEmpty()) {
            command.addAll(Arrays.asList(commandLine.trim().split("\\s+")));
        }
        try {
            new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot exec " + path, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
