/*
 * Stand-in for the DEECo ParamHolder, which 001_cz imports from the placeholder package
 * "unnamed": holds the value of an output or in/out process parameter.
 */
package unnamed;

public class ParamHolder<T> {

	/** The parameter's value, written by the process. */
	public T value;
}
