package cz.cuni.mff.been.benchmarkmanager;

import java.io.Serializable;

import cz.cuni.mff.been.common.rsl.Condition;

/**
 * A role of an experiment: a number of hosts satisfying an RSL condition.
 */
public class StandardRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final Condition rsl;
	private final int count;

	public StandardRole(String name, Condition rsl, int count) {
		this.name = name;
		this.rsl = rsl;
		this.count = count;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Whether benchmarks run in this role (on hosts chosen by the user).
	 */
	public boolean isBenchmarking() {
		return false;
	}

	/**
	 * The condition on the host of the given slot; every slot of a standard role has the
	 * role's condition.
	 */
	public Condition getRSL(int host) {
		return rsl;
	}
}
