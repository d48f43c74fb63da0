/*
 * Evaluates the pred builtin on one child expression, with int, long, char, boolean and enum
 * handlers chosen by a bit set in state_0_ that grows as argument types appear. Unlike the ord
 * node, each typed execute method reads the child as that same type and returns pred of it in that
 * type, so a parent that expects a boolean, char, int or long avoids boxing. executeGeneric
 * dispatches the way ord's executeInt does, and executeVoid picks one typed method and discards
 * its result. New types are added only in executeAndSpecialize, under the node lock.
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

@GeneratedBy(PredBuiltinNode.class)
@SuppressWarnings("unused")
public final class PredBuiltinNodeGen extends PredBuiltinNode {

    @Child private ExpressionNode argument_;

    /**
     * Same layout as in the ord node, except that bit 3 enables the char handler and bit 4 the
     * boolean one. Bit 0 stays set until the first specialization, and bits 6 and 7 hold the
     * implicit long conversion code.
     */
    @CompilerDirectives.CompilationFinal private int state_0_ = 1;

    private PredBuiltinNodeGen(ExpressionNode argument) {
        this.argument_ = argument;
    }

    /**
     * Gives the parent class access to the child expression.
     */
    @Override
    protected ExpressionNode getArgument() {
        return this.argument_;
    }

    @Override
    public Object executeGeneric(VirtualFrame frameValue) {
        int state_0 = state_0_;
        // A test passes only when its handler is the only one enabled and bit 0 is clear. For
        // example, 0b1000 selects the char path, while the initial value 1 falls through to
        // executeGeneric4.
        if ((state_0 & 0b111101) == 0 /* is-state_0 argument$Int */) {
            return executeGeneric0(frameValue, state_0);
        }
        if ((state_0 & 0b111011) == 0b000 /* is-state_0 argument$Long */) {
            return executeGeneric1(frameValue, state_0);
        }
        if ((state_0 & 0b110111) == 0 /* is-state_0 argument$Character */) {
            return executeGeneric2(frameValue, state_0);
        }
        if ((state_0 & 0b101111) == 0 /* is-state_0 argument$Boolean */) {
            return executeGeneric3(frameValue, state_0);
        }
        return executeGeneric4(frameValue, state_0);
    }

    private Object executeGeneric0(VirtualFrame frameValue, int state_0) {
        int argument__int;
        try {
            argument__int = this.argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        // This holds because reaching this path requires the int bit to be the only handler bit,
        // and the state is never zero after construction.
        assert (state_0 & 0b10) != 0 /* is-state_0 argument$Int */;
        return pred(argument__int);
    }

    private Object executeGeneric1(VirtualFrame frameValue, int state_0) {
        long argument__long;
        int argument__int = 0;
        try {
            // Bits 6 and 7 pick how the long is obtained, as in the ord node: read directly, read
            // as an int and widened, or converted from the boxed value.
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
        return pred(argument__long);
    }

    private Object executeGeneric2(VirtualFrame frameValue, int state_0) {
        char argument__char;
        try {
            argument__char = this.argument_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state_0 & 0b1000) != 0 /* is-state_0 argument$Character */;
        return pred(argument__char);
    }

    private Object executeGeneric3(VirtualFrame frameValue, int state_0) {
        boolean argument__boolean;
        try {
            argument__boolean = this.argument_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state_0 & 0b10000) != 0 /* is-state_0 argument$Boolean */;
        return pred(argument__boolean);
    }

    private Object executeGeneric4(VirtualFrame frameValue, int state_0) {
        Object argument__other = this.argument_.executeGeneric(frameValue);
        if ((state_0 & 0b10) != 0 /* is-state_0 argument$Int */ && argument__other instanceof Integer) {
            int argument__other_int = (int) argument__other;
            return pred(argument__other_int);
        }
        // Both the test and the conversion use the code kept at bits 6 and 7, which was recorded
        // when the long handler was added.
        if ((state_0 & 0b100) != 0 /* is-state_0 argument$Long */ && PascalTypesGen.isImplicitLong((state_0 & 0b11000000) >>> 6, argument__other)) {
            long argument__other_long = PascalTypesGen.asImplicitLong((state_0 & 0b11000000) >>> 6, argument__other);
            return pred(argument__other_long);
        }
        if ((state_0 & 0b1000) != 0 /* is-state_0 argument$Character */ && argument__other instanceof Character) {
            char argument__other_char = (char) argument__other;
            return pred(argument__other_char);
        }
        if ((state_0 & 0b10000) != 0 /* is-state_0 argument$Boolean */ && argument__other instanceof Boolean) {
            boolean argument__other_boolean = (boolean) argument__other;
            return pred(argument__other_boolean);
        }
        if ((state_0 & 0b100000) != 0 /* is-state_0 argument$EnumValue */ && argument__other instanceof EnumValue) {
            EnumValue argument__other_EnumValue = (EnumValue) argument__other;
            return pred(argument__other_EnumValue);
        }
        // Drops compiled code before adding a handler for a type that no enabled handler accepts.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(argument__other);
    }

    @Override
    public boolean executeBoolean(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = state_0_;
        boolean argument__boolean;
        try {
            argument__boolean = this.argument_.executeBoolean(frameValue);
        } catch (UnexpectedResultException ex) {
            // The child gave another type, so a handler for it is added. expectBoolean turns a
            // non-boolean result into UnexpectedResultException, which tells the caller to fall
            // back to a generic path.
            return PascalTypesGen.expectBoolean(executeAndSpecialize(ex.getResult()));
        }
        // A boolean argument whose boolean handler is still disabled is passed to
        // executeAndSpecialize, which enables it.
        if ((state_0 & 0b10000) != 0 /* is-state_0 argument$Boolean */) {
            return pred(argument__boolean);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectBoolean(executeAndSpecialize(argument__boolean));
    }

    @Override
    public char executeChar(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = state_0_;
        char argument__char;
        try {
            argument__char = this.argument_.executeChar(frameValue);
        } catch (UnexpectedResultException ex) {
            // The same pattern applies for char: other types trigger specialization, and the
            // result type is checked with expectCharacter.
            return PascalTypesGen.expectCharacter(executeAndSpecialize(ex.getResult()));
        }
        if ((state_0 & 0b1000) != 0 /* is-state_0 argument$Character */) {
            return pred(argument__char);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectCharacter(executeAndSpecialize(argument__char));
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = state_0_;
        int argument__int;
        try {
            argument__int = this.argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(executeAndSpecialize(ex.getResult()));
        }
        // The int fast path applies whenever the int bit is set, even if other handlers are also
        // enabled.
        if ((state_0 & 0b10) != 0 /* is-state_0 argument$Int */) {
            return pred(argument__int);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return PascalTypesGen.expectInteger(executeAndSpecialize(argument__int));
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state_0 = state_0_;
        long argument__long;
        int argument__int = 0;
        try {
            // Same three ways of reading a long as in executeGeneric1, chosen by bits 6 and 7.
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
            return PascalTypesGen.expectLong(executeAndSpecialize(ex.getResult()));
        }
        if ((state_0 & 0b100) != 0 /* is-state_0 argument$Long */) {
            return pred(argument__long);
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // When the int read path was used, the original int is boxed and passed on instead of the
        // widened long. executeAndSpecialize then adds the int handler for it rather than the long
        // one.
        return PascalTypesGen.expectLong(executeAndSpecialize((state_0 & 0b10000001) != 0 && (state_0 & 0b1000001) == 0 ? (Object) argument__int : argument__long));
    }

    @Override
    public void executeVoid(VirtualFrame frameValue) {
        int state_0 = state_0_;
        try {
            // Each check matches only when its handler is the only one enabled; the result of the
            // chosen typed method is thrown away.
            if ((state_0 & 0b111011) == 0b000 /* is-state_0 argument$Long */) {
                this.executeLong(frameValue);
                return;
            }
            if ((state_0 & 0b111101) == 0 /* is-state_0 argument$Int */) {
                this.executeInt(frameValue);
                return;
            }
            if ((state_0 & 0b110111) == 0 /* is-state_0 argument$Character */) {
                this.executeChar(frameValue);
                return;
            }
            if ((state_0 & 0b101111) == 0 /* is-state_0 argument$Boolean */) {
                this.executeBoolean(frameValue);
                return;
            }
            this.executeGeneric(frameValue);
            return;
        } catch (UnexpectedResultException ex) {
            return;
        }
    }

    private Object executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Clears bit 0, so from here on the node counts as specialized.
            int state_0 = state_0_ & ~1;
            // Types are tried in a fixed order, with Integer before the implicit long conversion,
            // so an int always gets the int handler. The handler runs after the lock is released,
            // and hasLock keeps the finally block from unlocking again.
            if (argumentValue instanceof Integer) {
                int argument__int = (int) argumentValue;
                state_0_ = state_0 = state_0 | 0b10 /* add-state_0 argument$Int */;
                hasLock = false;
                lock.unlock();
                return pred(argument__int);
            }
            int argument__long_cast;
            if ((argument__long_cast = PascalTypesGen.specializeImplicitLong(argumentValue)) != 0) {
                long argument__long = PascalTypesGen.asImplicitLong(argument__long_cast, argumentValue);
                // Stores the conversion code at bits 6 and 7 together with the long bit. For
                // example, a code of 2 would give 0b10000100, and later long reads would then take
                // the read-int-and-widen path.
                state_0_ = state_0 = state_0 | argument__long_cast << 6 | 0b100 /* add-state_0 argument$Long */;
                hasLock = false;
                lock.unlock();
                return pred(argument__long);
            }
            if (argumentValue instanceof Character) {
                char argument__char = (char) argumentValue;
                state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 argument$Character */;
                hasLock = false;
                lock.unlock();
                return pred(argument__char);
            }
            if (argumentValue instanceof Boolean) {
                boolean argument__boolean = (boolean) argumentValue;
                state_0_ = state_0 = state_0 | 0b10000 /* add-state_0 argument$Boolean */;
                hasLock = false;
                lock.unlock();
                return pred(argument__boolean);
            }
            if (argumentValue instanceof EnumValue) {
                EnumValue argument__EnumValue = (EnumValue) argumentValue;
                state_0_ = state_0 = state_0 | 0b100000 /* add-state_0 argument$EnumValue */;
                hasLock = false;
                lock.unlock();
                return pred(argument__EnumValue);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // An argument of none of the listed types raises an error that names the child node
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
        // One remaining handler bit means monomorphic. x & (x - 1) clears the lowest set bit, so
        // 0b11000 becomes 0b10000, which is nonzero and counts as polymorphic.
        int state_0 = state_0_ & 0b111110;
        if (state_0 == 0b0) {
            return NodeCost.UNINITIALIZED;
        } else {
            if ((state_0 & (state_0 - 1)) == 0
                            // is-state_0 argument$Int || argument$Long || argument$Character || argument$Boolean || argument$EnumValue
                            ) {
                return NodeCost.MONOMORPHIC;
            }
        }
        return NodeCost.POLYMORPHIC;
    }

    /**
     * This is the only way to build the node, since the constructor is private.
     */
    public static PredBuiltinNode create(ExpressionNode argument) {
        return new PredBuiltinNodeGen(argument);
    }

}
