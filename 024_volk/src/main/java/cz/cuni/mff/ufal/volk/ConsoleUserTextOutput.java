/*
 * Shows each user message as one line printed to standard output.
 */
package cz.cuni.mff.ufal.volk;

public class ConsoleUserTextOutput implements UserTextOutput {
    @Override
    public void show(String text) {
        System.out.println(text);
    }
}
