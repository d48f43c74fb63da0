/*
 * Holds two values of any types; toString prints them as "(first, second)", e.g. "(a, 1)", and no
 * shown member returns them otherwise.
 */
package cz.cuni.mff.been.common;

import java.io.Serializable;

/**
 * Two values kept together.
 */
public class Pair<A, B> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final A first;
	private final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public String toString() {
		return "(" + first + ", " + second + ")";
	}
}
