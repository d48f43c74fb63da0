package cz.cuni.mff.d3s.trupple.language.runtime.exceptions;

import com.oracle.truffle.api.nodes.ControlFlowException;

/**
 * Thrown by break; the enclosing loop catches it and stops.
 */
public final class BreakExceptionTP extends ControlFlowException {

    private static final long serialVersionUID = 1L;

    public static final BreakExceptionTP SINGLETON = new BreakExceptionTP();

    private BreakExceptionTP() {
    }
}
