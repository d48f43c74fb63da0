package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.rsl.Condition;
import cz.cuni.mff.been.common.rsl.EqualsCondition;

/**
 * Class representing special role used for benchmarking purposes. This
 * allows to specify concrete host which should run the benchmark.
 */
public class BenchmarkRole extends StandardRole {

	/**
	 * Names of hosts used to run the benchmark.
	 */
	private String[] userHosts;

	/**
	 * Creates the role and assigns common values.
	 * 
	 * @param name role name
	 * @param rsl RSL condition
	 * @param count hosts count (i.e. machines of the same type)
	 */
	public BenchmarkRole(String name, Condition rsl, int count) {
		super(name, rsl, count);
	}

	@Override
	public boolean isBenchmarking() {
		return true;
	}

	/**
	 * Sets the user hosts for this role. The number of hosts must match the
	 * amount of used machines.
	 * 
	 * @param hosts hosts names to use
	 */
	public void setUserHosts(String[] hosts) {
		// The check runs only when assertions are enabled. getRSL indexes userHosts by slot
		// number, so each of the getCount() slots needs a host name.
		assert hosts.length == getCount() : "Role does not contain required number of hosts: " + getName();
		userHosts = hosts;
	}

	@Override
	public Condition getRSL(int host) {
		// Pins slot number host to the chosen machine by its name. Valid slots are 0 to
		// getCount()-1, and setUserHosts must have been called first.
		return new EqualsCondition("name", userHosts[host]);
	}
	
	/**
	 * Returns hosts used to execute benchmark.
	 * 
	 * @return hosts names
	 */
	public String[] getUserHosts() {
		// Returns a copy, so callers cannot change the stored host list.
		String[] result = new String[userHosts.length];
		System.arraycopy(userHosts, 0, result, 0, result.length);
		return result;
	}
}
