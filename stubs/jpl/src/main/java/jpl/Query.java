package jpl;

import java.util.Hashtable;
import java.util.Map;

/**
 * Stand-in for the old JPL API's Query, handing on to org.jpl7.Query. Solutions are Hashtables
 * from variable names to terms, as the old API gave them.
 */
public class Query {

	private final org.jpl7.Query query;

	/**
	 * A goal as Prolog text; a final full stop is allowed.
	 */
	public Query(String text) {
		String goal = text.trim();
		if (goal.endsWith(".")) {
			goal = goal.substring(0, goal.length() - 1);
		}
		query = create(goal, null);
	}

	public Query(String name, Term[] args) {
		query = create(name, args);
	}

	private static org.jpl7.Query create(String text, Term[] args) {
		try {
			return args == null ? new org.jpl7.Query(text) : new org.jpl7.Query(text, Term.unwrap(args));
		} catch (org.jpl7.JPLException e) {
			throw new JPLException(e.getMessage(), e);
		}
	}

	public void open() {
		try {
			query.open();
		} catch (org.jpl7.JPLException e) {
			throw new JPLException(e.getMessage(), e);
		}
	}

	public void close() {
		query.close();
	}

	public boolean hasSolution() {
		try {
			return query.hasSolution();
		} catch (org.jpl7.JPLException e) {
			throw new JPLException(e.getMessage(), e);
		}
	}

	public boolean hasMoreElements() {
		try {
			return query.hasMoreElements();
		} catch (org.jpl7.JPLException e) {
			throw new JPLException(e.getMessage(), e);
		}
	}

	public Hashtable<String, Term> getSolution() {
		try {
			return toHashtable(query.getSolution());
		} catch (org.jpl7.JPLException e) {
			throw new JPLException(e.getMessage(), e);
		}
	}

	public Object nextElement() {
		try {
			return toHashtable(query.nextElement());
		} catch (org.jpl7.JPLException e) {
			throw new JPLException(e.getMessage(), e);
		}
	}

	private static Hashtable<String, Term> toHashtable(Object solution) {
		if (solution == null) {
			return null;
		}
		Hashtable<String, Term> result = new Hashtable<String, Term>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) solution).entrySet()) {
			result.put((String) e.getKey(), Term.wrap((org.jpl7.Term) e.getValue()));
		}
		return result;
	}
}
