package jpl;

/**
 * Stand-in for the old JPL API's list helpers, handing on to org.jpl7.Util.
 */
public class Util {

	public static Term termArrayToList(Term[] terms) {
		return Term.wrap(org.jpl7.Util.termArrayToList(Term.unwrap(terms)));
	}

	public static Term[] listToTermArray(Term list) {
		org.jpl7.Term[] terms = org.jpl7.Util.listToTermArray(list.term);
		Term[] result = new Term[terms.length];
		for (int i = 0; i < terms.length; i++) {
			result[i] = Term.wrap(terms[i]);
		}
		return result;
	}
}
