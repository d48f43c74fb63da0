package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.ID;

/**
 * Interface allowing access to an unique identifier within an entity
 * 
 * @param <T> type of identifier
 */
public interface Identifiable<T extends ID> {
	
	/**
	 * Returns unique identifier associated with an entity.
	 * 
	 * @return ID
	 */
	T getID();
}
