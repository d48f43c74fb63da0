/*
 * Evaluates to a long count of milliseconds derived from System.nanoTime, which is meaningful only
 * as a difference between two readings, not as a time of day.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.units.dos;

import com.oracle.truffle.api.dsl.Specialization;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.LongDescriptor;

public abstract class GetMsCountNode extends ExpressionNode {
    @Specialization
    long getMilliseconds() {
        // Both divisions truncate, so 2,500,999,999 ns becomes 2,500,999 and then 2500 ms.
        return System.nanoTime() / 1000 / 1000;
    }

    @Override
    public TypeDescriptor getType() {
        return LongDescriptor.getInstance();
    }
}
