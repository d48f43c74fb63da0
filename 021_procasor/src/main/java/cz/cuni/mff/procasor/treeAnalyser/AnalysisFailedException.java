/*
 * Checked exception, message only, raised when a step's subject or verb cannot be found.
 */
package cz.cuni.mff.procasor.treeAnalyser;

public class AnalysisFailedException extends Exception {
    public AnalysisFailedException(String message) {
        super(message);
    }
}
