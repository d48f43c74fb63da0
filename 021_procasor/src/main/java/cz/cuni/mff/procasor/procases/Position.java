package cz.cuni.mff.procasor.procases;

/**
 * Position of a connectable object in a UML diagram.
 */
class Position {

	int x;
	int y;

	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public String print() {
		return "[" + x + ", " + y + "]";
	}
}
