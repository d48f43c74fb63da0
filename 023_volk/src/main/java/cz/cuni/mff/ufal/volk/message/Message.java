/*
 * A message is a command code plus a parameter string, which may be null.
 */
package cz.cuni.mff.ufal.volk.message;

public interface Message {
	public String getCommand();
	public String getParameterString();
}
