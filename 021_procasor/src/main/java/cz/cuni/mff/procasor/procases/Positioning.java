/*
 * Keeps two lookup tables keyed by connectable objects: one gives each slave's master and the
 * other gives each state's position. A print method writes both tables to standard output as name
 * pairs.
 */
package cz.cuni.mff.procasor.procases;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stores information about connectable objects - their Position, Master, etc. and searches for them.
 * 
 */
class Positioning {

	// Map: Slave -> Master

	private Map smMap;
	private Map posMap;

	public Positioning() {
		smMap = new HashMap();
		posMap = new HashMap();
	}

	/**
	 * The first master recorded for a slave stays until a later one has a strictly lower level.
	 * For example, with a current master at level 2, a new master at level 1 replaces it, but
	 * another at level 2 does not.
	 */
	public void setMaster(Connectable slave, Connectable master) {
		Connectable currentMaster = (Connectable) smMap.get(slave);
		if (currentMaster == null) {
			smMap.put(slave, master);
		} else if (master.getLevel() < currentMaster.getLevel()) {
			smMap.put(slave, master);
		}
	}

	public void setPosition(Connectable state, Position p) {
		posMap.put(state, p);
	}

	/**
	 * Returns null when no master was ever set for this slave.
	 */
	public Connectable getMaster(Connectable slave) {
		return (Connectable) smMap.get(slave);
	}

	/**
	 * Returns null when no position was stored for this state.
	 */
	public Position getPosition(Connectable state) {
		return (Position) posMap.get(state);
	}

	public void print() {
		System.out.println("Slave -> Master:");
		Set smEntries = smMap.entrySet();
		Iterator smIterator = smEntries.iterator();
		while (smIterator.hasNext()) {
			Map.Entry e = (Map.Entry) smIterator.next();
			System.out.println(((Connectable)e.getKey()).getName() + "->" + ((Connectable)e.getValue()).getName());
		}
		System.out.println("State -> Position:");
		Set posEntries = posMap.entrySet();
		Iterator posIterator = posEntries.iterator();
		while (posIterator.hasNext()) {
			Map.Entry e = (Map.Entry) posIterator.next();
			System.out.println(((Connectable)e.getKey()).getName() + "->" + ((Position)e.getValue()).print());
		}
	}
}
