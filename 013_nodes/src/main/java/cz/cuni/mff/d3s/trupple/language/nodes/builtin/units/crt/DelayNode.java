/*
 * A statement node that evaluates one long child and pauses the current thread for that many
 * milliseconds.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.crt;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;

/**
 * Crt unit's delay(ms): waits the given number of milliseconds.
 */
@NodeInfo(shortName = "delay")
@NodeChild("milliseconds")
public abstract class DelayNode extends StatementNode {

    @Specialization
    void delay(long milliseconds) {
        try {
            // A negative duration makes Thread.sleep throw IllegalArgumentException, while 0
            // returns at once.
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            // On interruption the delay ends early. Setting the interrupt flag again lets callers
            // further up still observe the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
