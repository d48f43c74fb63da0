package cz.cuni.mff.been.benchmarkmanager.gui;

import java.io.Serializable;

import cz.cuni.mff.been.benchmarkmanager.StandardRole;

/**
 * A role of an experiment with the hosts the user selected for it.
 */
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String[] selectedHosts;

	public Role(StandardRole role, String[] selectedHosts) {
		this.name = role.getName();
		this.selectedHosts = selectedHosts;
	}

	public String getName() {
		return name;
	}

	public String[] getSelectedHosts() {
		return selectedHosts;
	}
}
