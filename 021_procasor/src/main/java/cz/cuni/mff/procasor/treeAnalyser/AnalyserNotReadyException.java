/*
 * Checked exception signalling an analyser that cannot work yet, such as an unset project,
 * optionally chaining the cause.
 */
package cz.cuni.mff.procasor.treeAnalyser;

public class AnalyserNotReadyException extends Exception {
    public AnalyserNotReadyException(String message) {
        super(message);
    }
    public AnalyserNotReadyException(String message, Throwable cause) {
        super(message, cause);
    }
}
