/*
 * Evaluates the ord builtin on one child expression, choosing among int, long, boolean, char and
 * enum handlers by a bit set that grows as new argument types appear. Each call reads state_0_
 * once and goes to a typed fast path when exactly one handler is enabled; otherwise it goes to a
 * path that boxes the value and tests each enabled handler. A value that no enabled handler
 * accepts goes to executeAndSpecialize, which, under the node lock, adds the bit for its type and
 * computes the result. executeGeneric and executeVoid both run executeInt.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.ordinal;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.NodeCost;
import com.oracle.truffle.api.nodes.UnexpectedResultException;

import cz.cuni.mff.d3s.trupple.language.PascalTypes;
import cz.cuni.mff.d3s.trupple.language.PascalTypesGen;
import cz.cuni.mff.d3s.trupple.language.nodes.ExpressionNode;
import cz.cuni.mff.d3s.trupple.language.runtime.customvalues.EnumValue;

import java.util.concurrent.locks.Lock;

@GeneratedBy(OrdBuiltinNode.class)
@SuppressWarnings("unused")
public final class OrdBuiltinNodeGen extends OrdBuiltinNode {

    @Child private ExpressionNode argument_;

    /**
     * Bit 0 means the node is not yet specialized and stays set until the first
     * executeAndSpecialize. Bits 1 to 5 enable the int, long, boolean, char and enum handlers.
     * Bits 6 and 7 hold the code returned for the implicit long conversion.
     */
    @CompilerDirectives.CompilationFinal private int state_0_ = 1;

    private OrdBuiltinNodeGen(ExpressionNode argument) {
        this.argument_ = argument;
    }

    @Override
    public int executeInt(VirtualFrame frameValue) {
        int state_0 = state_0_;
        // Each mask leaves out one handler bit and bits 6 and 7, so a test passes only when that
        // handler is the only one enabled and bit 0 is clear. The initial value 1 fails all four
        // tests and falls through to executeGeneric4.
        if ((state_0 & 0b111101) == 0 /* is-state_0 argument$Int */) {
            return executeInt0(frameValue, state_0);
        }
        if ((state_0 & 0b111011) == 0b000 /* is-state_0 argument$Long */) {
            return executeLong1(frameValue, state_0);
        }
        if ((state_0 & 0b110111) == 0 /* is-state_0 argument$Boolean */) {
            return executeBoolean2(frameValue, state_0);
        }
        if ((state_0 & 0b101111) == 0 /* is-state_0 argument$Character */) {
            return executeChar3(frameValue, state_0);
        }
        return executeGeneric4(frameValue, state_0);
    }

    private int executeInt0(VirtualFrame frameValue, int state_0) {
        int argument__int;
        try {
            argument__int = this.argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The child produced some other type, so its value is passed on and a handler that
            // matches it can be added.
            return executeAndSpecialize(ex.getResult());
        }
        assert (state_0 & 0b10) != 0 /* is-state_0 argument$Int */;
        return ord(argument__int);
    }

    private int executeLong1(VirtualFrame frameValue, int state_0) {
        long argument__long;
        int argument__int = 0;
        try {
            // Bits 6 and 7 choose how the child is read: with bit 7 clear the long is read
            // directly, with only bit 7 set an int is read and widened, and otherwise the boxed
            // value is converted using that code. For example, state 0b10000100 reads an int.
            if ((state_0 & 0b10000001) == 0) {
                argument__long = this.argument_.executeLong(frameValue);
            } else if ((state_0 & 0b1000001) == 0) {
                argument__int = this.argument_.executeInt(frameValue);
                argument__long = PascalTypes.castIntToLong(argument__int);
            } else {
                Object argument__other = this.argument_.executeGeneric(frameValue);
                argument__long = PascalTypesGen.expectImplicitLong((state_0 & 0b11000000) >>> 6, argument__other);
            }
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state_0 & 0b100) != 0 /* is-state_0 argument$Long */;
        return ord(argument__long);
    }

    private int executeBoolean2(VirtualFrame frameValue, int state_0) {
        boolean argument__boolean;
        try {
            argument__boolean = this.argument_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state_0 & 0b1000) != 0 /* is-state_0 argument$Boolean */;
        return ord(argument__boolean);
    }

    private int executeChar3(VirtualFrame frameValue, int state_0) {
        char argument__char;
        try {
            argument__char = this.argument_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state_0 & 0b10000) != 0 /* is-state_0 argument$Character */;
        return ord(argument__char);
    }

    private int executeGeneric4(VirtualFrame frameValue, int state_0) {
        Object argument__other = this.argument_.executeGeneric(frameValue);
        // Only handlers whose bit is already set are tried, in the same order in which
        // executeAndSpecialize adds them.
        if ((state_0 & 0b10) != 0 /* is-state_0 argument$Int */ && argument__other instanceof Integer) {
            int argument__other_int = (int) argument__other;
            return ord(argument__other_int);
        }
        if ((state_0 & 0b100) != 0 /* is-state_0 argument$Long */ && PascalTypesGen.isImplicitLong((state_0 & 0b11000000) >>> 6, argument__other)) {
            long argument__other_long = PascalTypesGen.asImplicitLong((state_0 & 0b11000000) >>> 6, argument__other);
            return ord(argument__other_long);
        }
        if ((state_0 & 0b1000) != 0 /* is-state_0 argument$Boolean */ && argument__other instanceof Boolean) {
            boolean argument__other_boolean = (boolean) argument__other;
            return ord(argument__other_boolean);
        }
        if ((state_0 & 0b10000) != 0 /* is-state_0 argument$Character */ && argument__other instanceof Character) {
            char argument__other_char = (char) argument__other;
            return ord(argument__other_char);
        }
        if ((state_0 & 0b100000) != 0 /* is-state_0 argument$EnumValue */ && argument__other instanceof EnumValue) {
            EnumValue argument__other_EnumValue = (EnumValue) argument__other;
            return ord(argument__other_EnumValue);
        }
        // No enabled handler fits, so compiled code built on the current state is dropped before
        // the state gains a new bit.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argument__other);
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        return executeInt(frameValue);
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        executeInt(frameValue);
        return;
    }

    private int executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clearing bit 0 marks the node as specialized, so later calls take the typed paths.
            int state_0 = state_0_ & ~1;
            // Integer is tested before the implicit long conversion, so an int value gets the int
            // handler rather than the long one.
            if (argumentValue instanceof Integer) {
                int argument__int = (int) argumentValue;
                state_0_ = state_0 = state_0 | 0b10 /* add-state_0 argument$Int */;
                // The lock is released before ord runs, and hasLock stops the finally block from
                // releasing it a second time.
                hasLock = false;
                lock.unlock();
                return ord(argument__int);
            }
            int argument__long_cast;
            if ((argument__long_cast = PascalTypesGen.specializeImplicitLong(argumentValue)) != 0) {
                long argument__long = PascalTypesGen.asImplicitLong(argument__long_cast, argumentValue);
                // The conversion code is stored at bits 6 and 7, so the long paths can repeat the
                // same conversion later.
                state_0_ = state_0 = state_0 | argument__long_cast << 6 | 0b100 /* add-state_0 argument$Long */;
                hasLock = false;
                lock.unlock();
                return ord(argument__long);
            }
            if (argumentValue instanceof Boolean) {
                boolean argument__boolean = (boolean) argumentValue;
                state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 argument$Boolean */;
                hasLock = false;
                lock.unlock();
                return ord(argument__boolean);
            }
            if (argumentValue instanceof Character) {
                char argument__char = (char) argumentValue;
                state_0_ = state_0 = state_0 | 0b10000 /* add-state_0 argument$Character */;
                hasLock = false;
                lock.unlock();
                return ord(argument__char);
            }
            if (argumentValue instanceof EnumValue) {
                EnumValue argument__EnumValue = (EnumValue) argumentValue;
                state_0_ = state_0 = state_0 | 0b100000 /* add-state_0 argument$EnumValue */;
                hasLock = false;
                lock.unlock();
                return ord(argument__EnumValue);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // A value of none of the listed types raises an error that names the argument child
            // and the value.
            throw new UnsupportedSpecializationException(this, new Node[] {this.argument_}, argumentValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Bits 0, 6 and 7 are masked off. x & (x - 1) is zero only when one bit remains, so 0b100
        // is monomorphic, while 0b110 gives 0b100 and is polymorphic.
        int state_0 = state_0_ & 0b111110;
        if (state_0 == 0b0) {
            return NodeCost.UNINITIALIZED;
        } else {
            if ((state_0 & (state_0 - 1)) == 0
                            // is-state_0 argument$Int || argument$Long || argument$Boolean || argument$Character || argument$EnumValue
                            ) {
                return NodeCost.MONOMORPHIC;
            }
        }
        return NodeCost.POLYMORPHIC;
    }

    public static OrdBuiltinNode create(ExpressionNode argument) {
        return new OrdBuiltinNodeGen(argument);
    }

}
