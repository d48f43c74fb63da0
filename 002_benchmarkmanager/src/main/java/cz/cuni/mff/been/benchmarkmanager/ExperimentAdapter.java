/*
 * Serves remote callers the experiments of one analysis. Each per-ID method resolves the
 * ExperimentMetadata through findExperiment and wraps it in a new ExperimentEntity snapshot.
 * getSubentityInterface passes it on to a BinaryAdapter for the binary level. No single experiment
 * is held, so the task queries are resolved per ID here instead of in the base class.
 */
package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.BeenUtils;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;

import java.rmi.RemoteException;

/**
 * This class provides the remotable interface to experiments.
 */
public class ExperimentAdapter extends EntityAdapter<EID> implements ExperimentEntityInterface {
	
	/**
	 * The parent analysis.
	 */
	private final transient AnalysisMetadata analysis;
	
	/**
	 * Creates the <code>ExperimentAdapter</code>.
	 * 
	 * @param analysis parent analysis
	 * @throws RemoteException
	 */
	ExperimentAdapter(AnalysisMetadata analysis) throws RemoteException {
		// The base class gets null because this adapter spans many experiments. The base
		// getExperiment would therefore be null, which is why getTasks and getAllTasks are
		// overridden below.
		super(null);
		this.analysis = analysis;
	}
	
	@Override
	public ExperimentEntity getEntity(EID id) throws RemoteException {
		return new ExperimentEntity(findExperiment(id));
	}

	@Override
	public ExperimentEntity[] getEntities() throws RemoteException {
		ExperimentMetadata[] experiments = analysis.getExperiments();
		ExperimentEntity[] result = new ExperimentEntity[experiments.length];
		int i = 0;
		
		for ( ExperimentMetadata experiment : experiments ) {
			result[i++] = new ExperimentEntity(experiment);
		}
		
		return result;
	}
	
	@Override
	public BinaryAdapter getSubentityInterface(EID id) throws RemoteException {
		return new BinaryAdapter(findExperiment(id));
	}
	
	@Override
	public void deleteEntity(EID id) throws RemoteException {
	}
	
	@Override
	public String getContext(EID id) throws RemoteException {
		return findExperiment(id).getContextID();
	}
	
	@Override
	public TaskDescriptor[] getTasks(EID id) throws RemoteException {
		// This variant leaves out the garbage-collection tasks. Sorting goes through BeenUtils, as
		// in the base class.
		return BeenUtils.sortTasks(findExperiment(id).getTasks());
	}

	@Override
	public TaskDescriptor[] getAllTasks(EID id) throws RemoteException {
		return BeenUtils.sortTasks(findExperiment(id).getAllTasks());
	}

	/**
	 * Every per-ID method relies on this lookup, so an unknown EID consistently fails with
	 * IllegalArgumentException instead of a null dereference.
	 */
	private ExperimentMetadata findExperiment(EID id) {
		ExperimentMetadata exp = analysis.getExperiment(id);
		
		if ( exp == null ) {
			throw new IllegalArgumentException("Experiment EID(" + id + ") does not exist");
		}
		
		return exp;
	}
}
