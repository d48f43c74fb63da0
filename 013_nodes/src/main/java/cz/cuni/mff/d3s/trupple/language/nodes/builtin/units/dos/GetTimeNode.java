/*
 * Receives four References and writes the current hour, minute, second and hundredths of a second
 * into the frame slot each one names, as ints.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos;

import java.time.LocalTime;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;

/**
 * Dos unit's gettime(hour, minute, second, sec100): stores the time of day into the four
 * variables.
 */
@NodeInfo(shortName = "gettime")
@NodeChildren({@NodeChild("hour"), @NodeChild("minute"), @NodeChild("second"), @NodeChild("sec100")})
public abstract class GetTimeNode extends StatementNode {

    @Specialization
    void getTime(Reference hour, Reference minute, Reference second, Reference sec100) {
        // The time is read only once, so the four parts are consistent with each other; separate
        // reads could straddle a second boundary.
        LocalTime now = LocalTime.now();
        hour.getFromFrame().setInt(hour.getFrameSlot(), now.getHour());
        minute.getFromFrame().setInt(minute.getFrameSlot(), now.getMinute());
        second.getFromFrame().setInt(second.getFrameSlot(), now.getSecond());
        // getNano runs from 0 to 999,999,999, and dividing by 10,000,000 leaves hundredths from 0
        // to 99. For example, 0.456789 s gives 45.
        sec100.getFromFrame().setInt(sec100.getFrameSlot(), now.getNano() / 10_000_000);
    }
}
