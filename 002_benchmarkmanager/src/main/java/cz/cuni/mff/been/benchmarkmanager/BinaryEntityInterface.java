package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.BID;

import java.rmi.RemoteException;

/**
 * Remotable interface to binaries.
 */
public interface BinaryEntityInterface extends EntityInterface<BID> {
	
	/**
	 * Returns the entity of the binary with respect to given binary identifier.
	 * 
	 * @param id the binary identifier
	 * @return binary entity
	 * @throws RemoteException on remote communication error
	 */
	BinaryEntity getEntity(BID id) throws RemoteException;
	
	/**
	 * Gets the list of all binaries within parental experiment.
	 * 
	 * @return all binaries within an experiment
	 * @throws RemoteException on remote communication error
	 */
	BinaryEntity[] getEntities() throws RemoteException;
	
	/**
	 * Gets true Remote interface of the runs related to the binary with
	 * given identifier.
	 * 
	 * @param id the binary identifier
	 * @return run interface
	 * @throws RemoteException on remote communication error
	 */
	RunEntityInterface getSubentityInterface(BID id) throws RemoteException;
	
	/**
	 * Returns the context for given binary.
	 * 
	 * @param id binary identifier
	 * @return context ID
	 * @throws RemoteException on remote communication error
	 */
	String getContext(BID id) throws RemoteException;
}
