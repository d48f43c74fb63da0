package cz.cuni.mff.ufal.volk.patterns;

/**
 * Non-instantiable class.
 */
public class Patterns {

    /**
     * Do not call.
     */
    private Patterns() {
    }
}
