package cz.cuni.mff.been.resultsrepository.gui;

import java.io.Serializable;

/**
 * Size and name of a graph, as held in a graph table line.
 */
public class GraphInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int width;

	private final int height;

	private final String name;

	public GraphInfo(int width, int height, String name) {
		this.width = width;
		this.height = height;
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getName() {
		return name;
	}
}
