/*
 * Groups a screen's items under a title and a description; getItems returns the stored array
 * itself, so values submitted to its items change this section directly.
 */
package cz.cuni.mff.been.benchmarkmanager.gui;

import java.io.Serializable;

/**
 * A titled group of items on a screen.
 */
public class Section implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Item[] items;
	private final String title;
	private final String description;

	public Section(Item[] items, String title, String description) {
		this.items = items;
		this.title = title;
		this.description = description;
	}

	public Item[] getItems() {
		return items;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
