/*
 * Wraps a version name; toString returns it unchanged, so a Version prints as the bare name.
 */
package cz.cuni.mff.been.common;

import java.io.Serializable;

/**
 * A version of a benchmarked program.
 */
public class Version implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public Version(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
