package jpl;

import java.util.Hashtable;
import java.util.Map;
import java.util.function.Supplier;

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
		return call(() -> args == null ? new org.jpl7.Query(text) : new org.jpl7.Query(text, Term.unwrap(args)));
	}

	public void open() {
		call(() -> {
			query.open();
			return null;
		});
	}

	public void close() {
		query.close();
	}

	public boolean hasSolution() {
		return call(query::hasSolution);
	}

	public boolean hasMoreElements() {
		return call(query::hasMoreElements);
	}

	public Hashtable<String, Term> getSolution() {
		return call(() -> toHashtable(query.getSolution()));
	}

	public Object nextElement() {
		return call(() -> toHashtable(query.nextElement()));
	}

	/**
	 * Runs a call to org.jpl7, turning its failures into this API's JPLException.
	 */
	private static <T> T call(Supplier<T> call) {
		try {
			return call.get();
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
