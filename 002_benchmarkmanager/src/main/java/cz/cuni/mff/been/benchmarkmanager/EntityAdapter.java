package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.BeenUtils;
import cz.cuni.mff.been.common.id.OID;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * <code>EntityAdapter</code> is the base class for all entity implementations.
 * 
 * @param <T> type of entity identifier
 */
public abstract class EntityAdapter<T extends OID> extends UnicastRemoteObject implements EntityInterface<T> {
	
	/**
	 * The parent experiment.
	 */
	private transient ExperimentMetadata experiment;
	
	/**
	 * Creates the <code>EntityAdapter</code> related to given experiment.
	 * 
	 * @param experiment parent experiment
	 * @throws RemoteException
	 */
	protected EntityAdapter(ExperimentMetadata experiment) throws RemoteException {
		// Transient, so it is never serialized with the adapter. ExperimentAdapter passes null
		// here and overrides both methods that read it.
		this.experiment = experiment;
	}
	
	/**
	 * Returns the parent experiment.
	 * 
	 * @return parent experiment
	 */
	protected ExperimentMetadata getExperiment() {
		return experiment;
	}

	@Override
	public TaskDescriptor[] getTasks(T id) throws RemoteException {
		// getTasks leaves out garbage collection tasks and getAllTasks keeps them. Both return
		// sorted arrays.
		return BeenUtils.sortTasks(experiment.getTasks(id));
	}

	@Override
	public TaskDescriptor[] getAllTasks(T id) throws RemoteException {
		return BeenUtils.sortTasks(experiment.getAllTasks(id));
	}
}
