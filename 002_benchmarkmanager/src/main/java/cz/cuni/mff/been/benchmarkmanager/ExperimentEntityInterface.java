package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.EID;

import java.rmi.RemoteException;

/**
 * Remotable interface to experiments.
 */
public interface ExperimentEntityInterface extends EntityInterface<EID> {

	/**
	 * Returns the experiment entity for the given experiment ID.
	 * 
	 * @param id the experiment identifier
	 * @return experiment entity
	 * @throws RemoteException on remote communication error
	 */
	ExperimentEntity getEntity(EID id) throws RemoteException;

	/**
	 * Gets the list of all experiments within parental analysis.
	 * 
	 * @return all experiments within an analysis
	 * @throws RemoteException on remote communication error
	 */
	ExperimentEntity[] getEntities() throws RemoteException;
	
	/**
	 * Gets true Remote interface of the binaries related to an experiment with
	 * given identifier.
	 * 
	 * @param id the experiment identifier
	 * @return binary interface
	 * @throws RemoteException on remote communication error
	 */
	BinaryEntityInterface getSubentityInterface(EID id) throws RemoteException;
	
	/**
	 * Returns the context for the given experiment.
	 * 
	 * @param id experiment identifier
	 * @return context ID
	 * @throws RemoteException on remote communication error
	 */
	String getContext(EID id) throws RemoteException;
}
