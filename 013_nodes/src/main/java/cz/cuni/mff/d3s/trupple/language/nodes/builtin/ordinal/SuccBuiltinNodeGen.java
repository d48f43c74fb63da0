/*
 * Implements the succ builtin as a self-specializing node with one child expression. It picks
 * among the int, long, char, boolean and EnumValue overloads of the inherited succ method
 * according to the runtime types seen so far. The int field stateBits records this: bit 0 means
 * nothing has been specialized yet, bits 1 to 5 mark the active overloads, and bits 6 and 7 hold
 * the conversion used to obtain a long. Each execute method reads stateBits once, evaluates the
 * child in the narrowest form the active bits allow, and calls the matching overload. Any value
 * not covered goes to executeAndSpecialize, which only ever ORs in new bits under the node lock,
 * so a node that has seen both an int and a char stays polymorphic.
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

@GeneratedBy(SuccBuiltinNode.class)
public final class SuccBuiltinNodeGen extends SuccBuiltinNode {

    /**
     * Operand expression, evaluated once per execution of this node and handed to the chosen succ
     * overload.
     */
    @Child
    private ExpressionNode argument;
    /**
     * Starts at 1 so bit 0 marks the uninitialized node; being compilation-final, compiled code
     * may fold its value, which is why several fallback paths call
     * transferToInterpreterAndInvalidate before reaching code that rewrites it.
     */
    @CompilerDirectives.CompilationFinal
    private int stateBits = 1;

    private SuccBuiltinNodeGen(final ExpressionNode argumentNode) {
        this.argument = argumentNode;
    }

    @Override
    protected final ExpressionNode getArgument() {
        return this.argument;
    }

    @Override
    public final Object executeGeneric(final VirtualFrame frameValue) {
        // Each mask is every state bit except one overload's: 61 is 0b111101, so the test passes
        // only when int is the sole active overload and bit 0 is clear; 59, 55 and 47 do the same
        // for long, char and boolean, and mixed or uninitialized states fall to the Object path.
        final int stateBitsValue = this.stateBits;
        if ((stateBitsValue & 61) == 0) {
            return executeGeneric_int_int1Boundary(frameValue, stateBitsValue);
        }
        if ((stateBitsValue & 59) == 0) {
            return executeGeneric_long_long1Boundary(frameValue, stateBitsValue);
        }
        if ((stateBitsValue & 55) == 0) {
            return executeGeneric_char_char1Boundary(frameValue, stateBitsValue);
        }
        if ((stateBitsValue & 47) == 0) {
            return executeGeneric_boolean_boolean1Boundary(frameValue, stateBitsValue);
        }
        return executeGeneric_Object1Boundary(frameValue, stateBitsValue);
    }

    /**
     * Fast path for a node specialized only for int: the child is asked for an unboxed int, so no
     * Integer is allocated.
     */
    private Object executeGeneric_int_int1Boundary(final VirtualFrame frameValue, int stateBitsValue) {
        final int child0Value_;
        try {
            child0Value_ = this.argument.executeInt(frameValue);
        } catch (final UnexpectedResultException ex) {
            // The child produced something other than an int; the exception carries that value, so
            // specialization works on it without evaluating the child a second time.
            return this.executeAndSpecialize(ex.getResult());
        }
        assert (stateBitsValue & 0b10) != 0 /* is-active int succ(int) */;
        return succ(child0Value_);
    }

    /**
     * Fast path for a node specialized only for long, which may also accept values that need a
     * recorded conversion to long.
     */
    private Object executeGeneric_long_long1Boundary(final VirtualFrame frameValue, int stateBitsValue) {
        int child0Value_1_ = 0;
        long child0Value__1;
        try {
            // Chooses how to read the child from the recorded conversion: with bits 7 and 0 clear
            // it is read as a long, with bit 7 set and bit 6 clear it is read as an int and
            // widened by castIntToLong, otherwise the boxed value goes through expectImplicitLong
            // with the two-bit code from bits 6 and 7.
            if ((stateBitsValue & 0b10000001) == 0) {
                child0Value__1 = this.argument.executeLong(frameValue);
            } else if ((stateBitsValue & 0b01000001) == 0) {
                child0Value_1_ = this.argument.executeInt(frameValue);
                child0Value__1 = PascalTypes.castIntToLong(child0Value_1_);
            } else {
                final Object child0Value = this.argument.executeGeneric(frameValue);
                child0Value__1 = PascalTypesGen.expectImplicitLong((stateBitsValue & 0b11000000) >>> 6 /* extract-implicit-state_0 implicitLong(Object) */, child0Value);
            }
        } catch (final UnexpectedResultException ex) {
            return this.executeAndSpecialize(ex.getResult());
        }
        assert (stateBitsValue & 0b100) != 0 /* is-active long succ(long) */;
        return succ(child0Value__1);
    }

    /**
     * Same shape as the int fast path, for a node specialized only for char.
     */
    private Object executeGeneric_char_char1Boundary(final VirtualFrame frameValue, int stateBitsValue) {
        final char child0Value_;
        try {
            child0Value_ = this.argument.executeChar(frameValue);
        } catch (final UnexpectedResultException ex) {
            return this.executeAndSpecialize(ex.getResult());
        }
        assert (stateBitsValue & 0b1000) != 0 /* is-active char succ(char) */;
        return succ(child0Value_);
    }

    /**
     * Same shape as the int fast path, for a node specialized only for boolean.
     */
    private Object executeGeneric_boolean_boolean1Boundary(final VirtualFrame frameValue, int stateBitsValue) {
        final boolean child0Value_;
        try {
            child0Value_ = this.argument.executeBoolean(frameValue);
        } catch (final UnexpectedResultException ex) {
            return this.executeAndSpecialize(ex.getResult());
        }
        assert (stateBitsValue & 0b10000) != 0 /* is-active boolean succ(boolean) */;
        return succ(child0Value_);
    }

    /**
     * Path for polymorphic or uninitialized nodes: the child is boxed once and its runtime class
     * is tested against each active overload in the order int, long, char, boolean, EnumValue.
     */
    private Object executeGeneric_Object1Boundary(final VirtualFrame frameValue, int stateBitsValue) {
        final Object child0Value = this.argument.executeGeneric(frameValue);
        if ((stateBitsValue & 0b10) != 0 /* is-active int succ(int) */ && child0Value instanceof Integer) {
            final int child0Value_ = (int) child0Value;
            return succ(child0Value_);
        }
        if ((stateBitsValue & 0b100) != 0 /* is-active long succ(long) */ && PascalTypesGen.isImplicitLong((stateBitsValue & 0b11000000) >>> 6 /* extract-implicit-state_0 implicitLong(Object) */, child0Value)) {
            final long child0Value_1 = PascalTypesGen.asImplicitLong((stateBitsValue & 0b11000000) >>> 6 /* extract-implicit-state_0 implicitLong(Object) */, child0Value);
            return succ(child0Value_1);
        }
        if ((stateBitsValue & 0b1000) != 0 /* is-active char succ(char) */ && child0Value instanceof Character) {
            final char child0Value_2 = (char) child0Value;
            return succ(child0Value_2);
        }
        if ((stateBitsValue & 0b10000) != 0 /* is-active boolean succ(boolean) */ && child0Value instanceof Boolean) {
            final boolean child0Value_3 = (boolean) child0Value;
            return succ(child0Value_3);
        }
        if ((stateBitsValue & 0b100000) != 0 /* is-active EnumValue succ(EnumValue) */ && child0Value instanceof EnumValue) {
            final EnumValue child0Value_4 = (EnumValue) child0Value;
            return succ(child0Value_4);
        }
        // No active overload fits, so compiled code built on the current state is discarded before
        // the state is widened; the value already computed is passed on rather than evaluating the
        // child again.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return this.executeAndSpecialize(child0Value);
    }

    @Override
    public final boolean executeBoolean(final VirtualFrame frameValue) throws UnexpectedResultException {
        // Serves callers that want an unboxed boolean; on a mismatch the value goes through
        // specialization and expectBoolean turns the boxed result back into a boolean.
        final int stateBitsValue = this.stateBits;
        final boolean child0Value_;
        try {
            child0Value_ = this.argument.executeBoolean(frameValue);
        } catch (final UnexpectedResultException ex) {
            return PascalTypesGen.expectBoolean(this.executeAndSpecialize(ex.getResult()));
        }
        if ((stateBitsValue & 0b10000) != 0 /* is-active boolean succ(boolean) */) {
            return succ(child0Value_);
        } else {
            // The child gave a boolean but the boolean overload is not yet active, as on the first
            // call when stateBits is still 1.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectBoolean(this.executeAndSpecialize(child0Value_));
        }
    }

    @Override
    public final char executeChar(final VirtualFrame frameValue) throws UnexpectedResultException {
        // Mirrors executeBoolean for char results.
        final int stateBitsValue = this.stateBits;
        final char child0Value_;
        try {
            child0Value_ = this.argument.executeChar(frameValue);
        } catch (final UnexpectedResultException ex) {
            return PascalTypesGen.expectCharacter(this.executeAndSpecialize(ex.getResult()));
        }
        if ((stateBitsValue & 0b1000) != 0 /* is-active char succ(char) */) {
            return succ(child0Value_);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectCharacter(this.executeAndSpecialize(child0Value_));
        }
    }

    @Override
    public final int executeInt(final VirtualFrame frameValue) throws UnexpectedResultException {
        // Mirrors executeBoolean for int results.
        final int stateBitsValue = this.stateBits;
        final int child0Value_;
        try {
            child0Value_ = this.argument.executeInt(frameValue);
        } catch (final UnexpectedResultException ex) {
            return PascalTypesGen.expectInteger(this.executeAndSpecialize(ex.getResult()));
        }
        if ((stateBitsValue & 0b10) != 0 /* is-active int succ(int) */) {
            return succ(child0Value_);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PascalTypesGen.expectInteger(this.executeAndSpecialize(child0Value_));
        }
    }

    @Override
    public final long executeLong(final VirtualFrame frameValue) throws UnexpectedResultException {
        final int stateBitsValue = this.stateBits;
        long child0Value__ = 0;
        int child0Value_1_ = 0;
        try {
            // Same conversion choice as the long fast path of executeGeneric.
            if ((stateBitsValue & 0b10000001) == 0) {
                child0Value__ = this.argument.executeLong(frameValue);
            } else if ((stateBitsValue & 0b01000001) == 0) {
                child0Value_1_ = this.argument.executeInt(frameValue);
                child0Value__ = PascalTypes.castIntToLong(child0Value_1_);
            } else {
                final Object child0Value = this.argument.executeGeneric(frameValue);
                child0Value__ = PascalTypesGen.expectImplicitLong((stateBitsValue & 0b11000000) >>> 6 /* extract-implicit-state_0 implicitLong(Object) */, child0Value);
            }
        } catch (final UnexpectedResultException ex) {
            return PascalTypesGen.expectLong(this.executeAndSpecialize(ex.getResult()));
        }
        if ((stateBitsValue & 0b100) != 0 /* is-active long succ(long) */) {
            return succ(child0Value__);
        } else {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // When the int-widening conversion is recorded (bit 7 set, bits 6 and 0 clear), the
            // original int is passed boxed rather than the widened long, so executeAndSpecialize
            // sees an Integer and activates the int overload; otherwise the long that was read is
            // passed.
            return PascalTypesGen.expectLong(this.executeAndSpecialize((stateBitsValue & 0b11000001) == 0b10000000 ? (Object) child0Value_1_ : child0Value__));
        }
    }

    @Override
    public void executeVoid(final VirtualFrame frameValue) {
        // Uses the same single-overload masks as executeGeneric to pick the cheapest typed
        // execute, testing long before int, and drops the result.
        final int stateBitsValue = this.stateBits;
        try {
            if ((stateBitsValue & 59) == 0) {
                this.executeLong(frameValue);
            } else if ((stateBitsValue & 61) == 0) {
                this.executeInt(frameValue);
            } else if ((stateBitsValue & 55) == 0) {
                this.executeChar(frameValue);
            } else if ((stateBitsValue & 47) == 0) {
                this.executeBoolean(frameValue);
            } else {
                this.executeGeneric(frameValue);
            }
            return;
        } catch (final UnexpectedResultException ignored) {
            /* The result is discarded anyway. */
        }
    }

    /**
     * Slow path shared by all execute methods: under the node lock it clears bit 0 and tests the
     * value in the order Integer, implicit long, Character, Boolean, EnumValue, then ORs in the
     * first match's bit and computes the result with that overload. Because Integer is tested
     * first, an int value activates the int overload, not the long one.
     */
    private Object executeAndSpecialize(final Object value) {
        final Lock lock_ = this.getLock();
        boolean hasLock = true;
        lock_.lock();
        try {
            int stateBitsValue = this.stateBits & 0xfffffffe;
            /* Execution of different 'execute' variants lead into specialization. */
            if (value instanceof Integer) {
                final int child0Value = (int) value;
                this.stateBits = stateBitsValue = stateBitsValue | 0b10 /* add-active int succ(int) */;
                // The lock is released before succ runs, and hasLock stops the finally block from
                // unlocking a second time.
                lock_.unlock();
                hasLock = false;
                return succ(child0Value);
            }
            int implicitLongCast0;
            if ((implicitLongCast0 = PascalTypesGen.specializeImplicitLong(value)) != 0) {
                final long child0Value_ = PascalTypesGen.asImplicitLong(implicitLongCast0, value);
                // The nonzero code from specializeImplicitLong is stored in bits 6 and 7 together
                // with the long bit, so later fast paths read the child with the same conversion.
                this.stateBits = (stateBitsValue = stateBitsValue | implicitLongCast0 << 6 /* add-implicit-state_0 implicitLong(Object) */) | 0b100 /* add-active long succ(long) */;
                lock_.unlock();
                hasLock = false;
                return succ(child0Value_);
            } else if (value instanceof Character) {
                final char child0Value_1 = (char) value;
                this.stateBits = stateBitsValue = stateBitsValue | 0b1000 /* add-active char succ(char) */;
                lock_.unlock();
                hasLock = false;
                return succ(child0Value_1);
            } else if (value instanceof Boolean) {
                final boolean child0Value_2 = (boolean) value;
                this.stateBits = stateBitsValue = stateBitsValue | 0b10000 /* add-active boolean succ(boolean) */;
                lock_.unlock();
                hasLock = false;
                return succ(child0Value_2);
            } else if (value instanceof EnumValue) {
                final EnumValue child0Value_3 = (EnumValue) value;
                this.stateBits = stateBitsValue = stateBitsValue | 0b100000 /* add-active EnumValue succ(EnumValue) */;
                lock_.unlock();
                hasLock = false;
                return succ(child0Value_3);
            } else {
                // No overload accepts the value; stateBits is not written, so a failure on the
                // first call leaves bit 0 set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument}, value);
            }
        } finally {
            if (hasLock) {
                lock_.unlock();
            }
        }
    }

    @Override
    public NodeCost getCost() {
        // Ignores bit 0; x & (x - 1) clears the lowest set bit, so overload bits 0b110 (int and
        // long) leave 0b100 and give POLYMORPHIC, while a lone 0b10 leaves 0 and gives
        // MONOMORPHIC. The mask 0b111110 keeps the conversion code in bits 6 and 7 out of the
        // count.
        final int stateBitsValue = this.stateBits & ~1;
        if (stateBitsValue == 0) {
            return NodeCost.UNINITIALIZED;
        } else if ((stateBitsValue & 0b111110 & (stateBitsValue & 0b111110) - 1) == 0) {
            return NodeCost.MONOMORPHIC;
        } else {
            return NodeCost.POLYMORPHIC;
        }
    }

    /**
     * Factory used to build the node from its operand, since the constructor is private.
     */
    public static SuccBuiltinNode create(final ExpressionNode argumentNode) {
        return new SuccBuiltinNodeGen(argumentNode);
    }
}
