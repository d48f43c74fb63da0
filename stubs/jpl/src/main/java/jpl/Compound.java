package jpl;

/**
 * Stand-in for the old JPL API's Compound, handing on to org.jpl7.Compound.
 */
public class Compound extends Term {

	public Compound(String name, Term[] args) {
		super(new org.jpl7.Compound(name, unwrap(args)));
	}

	Compound(org.jpl7.Term term) {
		super(term);
	}
}
