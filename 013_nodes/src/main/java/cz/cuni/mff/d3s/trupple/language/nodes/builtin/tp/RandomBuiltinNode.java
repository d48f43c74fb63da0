/*
 * Evaluates one int child as an exclusive upper bound and returns a random int below it. getType
 * always reports the int type.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.tp;

import java.util.Random;

import com.oracle.truffle.api.dsl.NodeChild;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.NodeInfo;

import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.TypeDescriptor;
import cz.cuni.mff.d3s.trupple.parser.identifierstable.types.primitive.IntDescriptor;

/**
 * Builtin random(n): a random integer from 0 to n - 1.
 */
@NodeInfo(shortName = "random")
@NodeChild("argument")
public abstract class RandomBuiltinNode extends ExpressionNode {

    /**
     * A single generator is shared by every random node and created once when the class loads. Its
     * seed is not fixed, so runs differ.
     */
    private static final Random RANDOM = new Random();

    @Specialization
    int getRandom(int bound) {
        // nextInt(bound) returns a value from 0 to bound - 1, so random(6) yields 0..5. A bound of
        // 0 or less throws IllegalArgumentException.
        return RANDOM.nextInt(bound);
    }

    @Override
    public TypeDescriptor getType() {
        return IntDescriptor.getInstance();
    }
}
