package cz.cuni.mff.been.common;

import java.util.ArrayList;

import cz.cuni.mff.been.benchmarkmanager.Identifiable;
import cz.cuni.mff.been.common.id.ID;

/**
 * List of identifiable items, searchable by ID.
 */
public class IdentifiableList<T extends ID> extends ArrayList<Identifiable<T>> {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the item with the given ID, or null.
	 */
	public Identifiable<T> findByID(T id) {
		for (Identifiable<T> item : this) {
			if (item.getID().equals(id)) {
				return item;
			}
		}
		return null;
	}
}
