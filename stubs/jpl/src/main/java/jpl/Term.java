package jpl;

/**
 * Stand-in for the old JPL API's Term (package jpl), handing on to SWI-Prolog's current JPL
 * (org.jpl7, Debian's swi-prolog-java). Only the members this project calls.
 */
public abstract class Term {

	final org.jpl7.Term term;

	Term(org.jpl7.Term term) {
		this.term = term;
	}

	/**
	 * The i-th argument of a compound, counted from 1.
	 */
	public Term arg(int i) {
		return wrap(term.arg(i));
	}

	/**
	 * An atom gives its name; any other term its Prolog text.
	 */
	@Override
	public String toString() {
		return term.isAtom() ? term.name() : term.toString();
	}

	static Term wrap(org.jpl7.Term term) {
		if (term.isAtom()) {
			return new Atom(term);
		}
		if (term.isVariable()) {
			return new Variable(term);
		}
		if (term.isCompound()) {
			return new Compound(term);
		}
		return new Term(term) {
		};
	}

	static org.jpl7.Term[] unwrap(Term[] terms) {
		org.jpl7.Term[] result = new org.jpl7.Term[terms.length];
		for (int i = 0; i < terms.length; i++) {
			result[i] = terms[i].term;
		}
		return result;
	}
}
