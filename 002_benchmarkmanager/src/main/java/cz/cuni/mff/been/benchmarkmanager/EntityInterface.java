package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.taskmanager.TaskDescriptor;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remotable interface common for all entities.
 * 
 * @param <ID> type of entity identifier
 */
public interface EntityInterface<ID extends cz.cuni.mff.been.common.id.ID> extends Remote {
	
	/**
	 * Deletes the entity associated with the given identifier.
	 * 
	 * @param id the identifier
	 * @throws RemoteException on remote communication error
	 * @throws BenchmarkManagerException on common error
	 */
	void deleteEntity(ID id) throws RemoteException, BenchmarkManagerException;
	
	/**
	 * Returns the details of all tasks associated with the given entity.
	 * 
	 * @param id the identifier
	 * @return all tasks associated with the entity
	 * @throws RemoteException on remote communication error
	 * @throws IllegalArgumentException if there is no entity with this id
	 */
	TaskDescriptor[] getAllTasks(ID id) throws RemoteException, IllegalArgumentException;
	
	/**
	 * Returns the details about all tasks associated with the given entity,
	 * except the garbage collection ones.
	 * 
	 * @param id the identifier
	 * @return non-garbage tasks associated
	 * @throws RemoteException on remote communication error
	 * @throws IllegalArgumentException if there is no entity with this id
	 */
	TaskDescriptor[] getTasks(ID id) throws RemoteException, IllegalArgumentException;
}
