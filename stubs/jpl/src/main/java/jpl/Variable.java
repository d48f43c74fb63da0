package jpl;

/**
 * Stand-in for the old JPL API's Variable, handing on to org.jpl7.Variable.
 */
public class Variable extends Term {

	public Variable(String name) {
		super(new org.jpl7.Variable(name));
	}

	Variable(org.jpl7.Term term) {
		super(term);
	}
}
