/*
 * Receives four References and writes today's year, month, day and weekday into the frame slot
 * each one names. Each value is written as an int through the Reference's own frame.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos;

import java.time.LocalDate;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.NodeChildren;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.statement.StatementNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.Reference;

/**
 * Dos unit's getdate(year, month, day, dayOfWeek): stores today's date into the four variables;
 * the day of the week counts from 0 for Sunday.
 */
@NodeInfo(shortName = "getdate")
@NodeChildren({@NodeChild("year"), @NodeChild("month"), @NodeChild("day"), @NodeChild("dayOfWeek")})
public abstract class GetDateNode extends StatementNode {

    @Specialization
    void getDate(Reference year, Reference month, Reference day, Reference dayOfWeek) {
        // The date is read only once, so all four values come from the same day even if midnight
        // passes between the writes.
        LocalDate today = LocalDate.now();
        // Each Reference carries both the frame and the slot, so the variable can live in a frame
        // other than the current one.
        year.getFromFrame().setInt(year.getFrameSlot(), today.getYear());
        month.getFromFrame().setInt(month.getFrameSlot(), today.getMonthValue());
        day.getFromFrame().setInt(day.getFrameSlot(), today.getDayOfMonth());
        // DayOfWeek numbers Monday as 1 through Sunday as 7. Taking the value mod 7 turns Sunday
        // into 0 and leaves Monday through Saturday as 1..6.
        dayOfWeek.getFromFrame().setInt(dayOfWeek.getFrameSlot(), today.getDayOfWeek().getValue() % 7);
    }
}
