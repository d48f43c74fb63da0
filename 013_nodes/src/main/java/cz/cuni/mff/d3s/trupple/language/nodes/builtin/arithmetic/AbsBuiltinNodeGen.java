/*
 * Computes an absolute value for int, long or double arguments, picking per node which case to run
 * from the argument types seen so far. state_ packs all of it: bit 0 marks a node that has handled
 * nothing, bits 1 to 3 enable the int, long and double cases, bits 4 and 5 record implicit
 * conversions into long, and bits 6 to 8 record conversions into double. Each execute method reads
 * the child with the narrowest typed call the enabled cases allow and runs the matching case. A
 * value that fits none goes to executeAndSpecialize, which enables the first case it matches,
 * trying int, then long, then double, and runs it.
 */
package cz.cuni.mff.d3s.trupple.language.nodes.builtin.arithmetic;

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

import java.util.concurrent.locks.Lock;

@GeneratedBy(AbsBuiltinNode.class)
public final class AbsBuiltinNodeGen extends AbsBuiltinNode {

    @Child private ExpressionNode argument_;
    @CompilerDirectives.CompilationFinal private int state_ = 1;


    private AbsBuiltinNodeGen(ExpressionNode argument) {
        this.argument_ = argument;
    }

    @Override
    protected ExpressionNode getArgument() {
        return argument_;
    }

    public Object executeGeneric(VirtualFrame frameValue) {
        int state = state_;
        // Bits 0, 2 and 3 clear means only the int case is enabled, so the child is read as an
        // int; the starting value 1 fails both tests and takes the generic path, which
        // specializes.
        if ((state & 0b1101) == 0b0 /* only-active intAbsoluteValue(int) */) {
            return executeGeneric_int0(frameValue, state);
        } else if ((state & 0b1011) == 0b0 /* only-active longAbsoluteValue(long) */) {
            return executeGeneric_long1(frameValue, state);
        } else {
            return executeGeneric_generic2(frameValue, state);
        }
    }

    private Object executeGeneric_int0(VirtualFrame frameValue, int state) {
        int argument_int;
        try {
            argument_int = argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The child produced a non-int value, handed back inside the exception, so it goes to
            // specialization to enable a wider case.
            return executeAndSpecialize(ex.getResult());
        }
        assert (state & 0b10) != 0 /* is-active intAbsoluteValue(int) */;
        return intAbsoluteValue(argument_int);
    }

    private Object executeGeneric_long1(VirtualFrame frameValue, int state) {
        int argument_int = 0;
        long argument_long;
        try {
            // Bit 5 clear means no int-to-long conversion has been recorded, so a plain long read
            // suffices.
            if ((state & 0b100001) == 0b0 /* only-active longAbsoluteValue(long) */) {
                argument_long = argument_.executeLong(frameValue);
            } else if ((state & 0b10001) == 0b0 /* only-active longAbsoluteValue(int) */) {
                argument_int = argument_.executeInt(frameValue);
                argument_long = PascalTypes.castIntToLong(argument_int);
            } else {
                Object argument__ = argument_.executeGeneric(frameValue);
                argument_long = PascalTypesGen.expectImplicitLong((state & 0b110000) >>> 4, argument__);
            }
        } catch (UnexpectedResultException ex) {
            return executeAndSpecialize(ex.getResult());
        }
        assert (state & 0b100) != 0 /* is-active longAbsoluteValue(long) */;
        return longAbsoluteValue(argument_long);
    }

    private Object executeGeneric_generic2(VirtualFrame frameValue, int state) {
        final Object argumentValue_ = argument_.executeGeneric(frameValue);
        // Cases are tried in the order executeAndSpecialize enables them, so an Integer goes to
        // the int case even when int and long are both enabled.
        if ((state & 0b10) != 0 /* is-active intAbsoluteValue(int) */ && argumentValue_ instanceof Integer) {
            int argument_int = (int) argumentValue_;
            return intAbsoluteValue(argument_int);
        } else if ((state & 0b100) != 0 /* is-active longAbsoluteValue(long) */ && PascalTypesGen.isImplicitLong((state & 0b110000) >>> 4, argumentValue_)) {
            long argument_long = PascalTypesGen.asImplicitLong((state & 0b110000) >>> 4, argumentValue_);
            return longAbsoluteValue(argument_long);
        } else if ((state & 0b1000) != 0 /* is-active doubleAbsoluteValue(double) */ && PascalTypesGen.isImplicitDouble((state & 0b111000000) >>> 6, argumentValue_)) {
            double argument_double = PascalTypesGen.asImplicitDouble((state & 0b111000000) >>> 6, argumentValue_);
            return doubleAbsoluteValue(argument_double);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(argumentValue_);
        }
    }

    @Override
    public int executeInt(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = state_;
        int argument_int;
        try {
            argument_int = argument_.executeInt(frameValue);
        } catch (UnexpectedResultException ex) {
            // The wrapped value may specialize another case, so its result goes through
            // expectInteger to fit the int return type.
            return PascalTypesGen.expectInteger(executeAndSpecialize(ex.getResult()));
        }
        if ((state & 0b10) != 0 /* is-active intAbsoluteValue(int) */) {
            return intAbsoluteValue(argument_int);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Reached when the int case is not yet enabled, as on the first call; the int that was
            // read is boxed and specialized.
            return PascalTypesGen.expectInteger(executeAndSpecialize(argument_int));
        }
    }

    @Override
    public long executeLong(VirtualFrame frameValue) throws UnexpectedResultException {
        int state = state_;
        int argument_int = 0;
        long argument_long;
        try {
            if ((state & 0b100001) == 0b0 /* only-active longAbsoluteValue(long) */) {
                argument_long = argument_.executeLong(frameValue);
            } else if ((state & 0b10001) == 0b0 /* only-active longAbsoluteValue(int) */) {
                argument_int = argument_.executeInt(frameValue);
                argument_long = PascalTypes.castIntToLong(argument_int);
            } else {
                Object argument__ = argument_.executeGeneric(frameValue);
                argument_long = PascalTypesGen.expectImplicitLong((state & 0b110000) >>> 4, argument__);
            }
        } catch (UnexpectedResultException ex) {
            return PascalTypesGen.expectLong(executeAndSpecialize(ex.getResult()));
        }
        if ((state & 0b100) != 0 /* is-active longAbsoluteValue(long) */) {
            return longAbsoluteValue(argument_long);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Recovers the value actually read: with only bit 5 set among bits 0, 4 and 5 (for
            // example, state 0b100000), the int read happened, so the int is passed instead of its
            // widened long.
            return PascalTypesGen.expectLong(executeAndSpecialize((state & 0b110001) == 0b100000 /* only-active longAbsoluteValue(int) */ ? (Object) argument_int : argument_long));
        }
    }

    public void executeVoid(VirtualFrame frameValue) {
        int state = state_;
        try {
            // Picks the typed entry that matches a single enabled case so no boxed result is made;
            // the outcome is dropped.
            if ((state & 0b1011) == 0b0 /* only-active longAbsoluteValue(long) */) {
                executeLong(frameValue);
                return;
            } else if ((state & 0b1101) == 0b0 /* only-active intAbsoluteValue(int) */) {
                executeInt(frameValue);
                return;
            } else {
                executeGeneric(frameValue);
                return;
            }
        } catch (UnexpectedResultException ex) {
            // No result is needed for execute.
            return;
        }
    }

    @SuppressWarnings("unused")
    private Object executeAndSpecialize(Object argumentValue) {
        Lock lock = getLock();
        boolean hasLock = true;
        lock.lock();
        try {
            // Masks off bit 0 so the first specialization clears the untouched marker; new bits
            // are ORed in, so cases and conversions only accumulate.
            int state = state_ & ~1;
            if (argumentValue instanceof Integer) {
                int argument_int = (int) argumentValue;
                this.state_ = state = state | 0b10 /* add-active intAbsoluteValue(int) */;
                // The lock guards only the state write and is released before the case runs;
                // hasLock tells the finally block it is already free.
                lock.unlock();
                hasLock = false;
                return intAbsoluteValue(argument_int);
            }
            int argument_longCast;
            // A nonzero result is the conversion to use for this value; zero means it cannot
            // become a long, so double is tried next.
            if ((argument_longCast = PascalTypesGen.specializeImplicitLong(argumentValue)) != 0) {
                long argument_long = PascalTypesGen.asImplicitLong(argument_longCast, argumentValue);
                // For example, a conversion code of 2 sets bit 5 and the long case sets bit 2,
                // giving 0b100100 plus any earlier bits.
                this.state_ = state = state | (argument_longCast << 4) /* set-implicit-state longAbsoluteValue(long) */ | 0b100 /* add-active longAbsoluteValue(long) */;
                lock.unlock();
                hasLock = false;
                return longAbsoluteValue(argument_long);
            }
            int argument_doubleCast;
            if ((argument_doubleCast = PascalTypesGen.specializeImplicitDouble(argumentValue)) != 0) {
                double argument_double = PascalTypesGen.asImplicitDouble(argument_doubleCast, argumentValue);
                this.state_ = state = state | (argument_doubleCast << 6) /* set-implicit-state doubleAbsoluteValue(double) */ | 0b1000 /* add-active doubleAbsoluteValue(double) */;
                lock.unlock();
                hasLock = false;
                return doubleAbsoluteValue(argument_double);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // A value no case accepts leaves state_ unchanged and is reported together with the
            // argument child.
            throw new UnsupportedSpecializationException(this, new Node[] {argument_}, argumentValue);
        } finally {
            if (hasLock) {
                lock.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        int state = state_ & ~1;
        if (state == 0) {
            return NodeCost.UNINITIALIZED;
        } else {
            // Isolates bits 1 to 3 and clears the lowest set one; anything left means two or more
            // cases are enabled. For example, int and long give 0b0110 & 0b0101 = 0b0100, so the
            // node is POLYMORPHIC.
            if ((state & (state & 0b1110) & ((state & 0b1110) - 1)) != 0) {
                return NodeCost.POLYMORPHIC;
            } else {
                return NodeCost.MONOMORPHIC;
            }
        }
    }

    public static AbsBuiltinNode create(ExpressionNode argument) {
        return new AbsBuiltinNodeGen(argument);
    }

}
