package cz.cuni.mff.d3s.trupple.language.runtime.customvalues;

import com.oracle.truffle.api.RootCallTarget;

/**
 * A procedure or function as a value: its call target.
 */
public class PascalSubroutine {

    private final RootCallTarget callTarget;

    public PascalSubroutine(RootCallTarget callTarget) {
        this.callTarget = callTarget;
    }

    public Object call(Object... arguments) {
        return callTarget.call(arguments);
    }
}
