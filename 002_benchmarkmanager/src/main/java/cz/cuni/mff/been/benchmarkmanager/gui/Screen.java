/*
 * Bundles the sections of one wizard screen with an SID; getSections returns the stored array
 * itself, so setValue on its items changes this screen in place.
 */
package cz.cuni.mff.been.benchmarkmanager.gui;

import java.io.Serializable;

import cz.cuni.mff.been.common.id.SID;

/**
 * One screen of a plugin's configuration wizard.
 */
public class Screen implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SID sid;
	private final Section[] sections;

	public Screen(SID sid, Section[] sections) {
		this.sid = sid;
		this.sections = sections;
	}

	public SID getSid() {
		return sid;
	}

	public Section[] getSections() {
		return sections;
	}
}
