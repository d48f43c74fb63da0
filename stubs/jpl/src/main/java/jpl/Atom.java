package jpl;

/**
 * Stand-in for the old JPL API's Atom, handing on to org.jpl7.Atom.
 */
public class Atom extends Term {

	public Atom(String name) {
		super(new org.jpl7.Atom(name));
	}

	Atom(org.jpl7.Term term) {
		super(term);
	}
}
