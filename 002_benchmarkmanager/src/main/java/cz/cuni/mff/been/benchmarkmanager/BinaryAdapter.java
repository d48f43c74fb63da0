/*
 * Serves remote callers the binaries of one experiment, which the base class holds as
 * ExperimentMetadata. Each lookup builds a new BinaryEntity snapshot rather than returning shared
 * state, and getSubentityInterface hands out a RunAdapter to go one level down, to runs.
 */
package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.BID;

import java.rmi.RemoteException;

/**
 * This class provides the remotable interface to binaries.
 */
public class BinaryAdapter extends EntityAdapter<BID> implements BinaryEntityInterface {

	/**
	 * Creates the <code>BinaryAdapter</code>.
	 * 
	 * @param experiment parent experiment
	 * @throws RemoteException
	 */
	BinaryAdapter(ExperimentMetadata experiment) throws RemoteException {
		super(experiment);
	}

	@Override
	public BinaryEntity getEntity(BID id) throws RemoteException {
		BinaryMetadata binary = getExperiment().getBinary(id);

		// getBinary returns null for an unknown BID, so a missing binary reaches the caller as an
		// IllegalArgumentException.
		if ( binary == null ) {
			throw new IllegalArgumentException("Binary BID(" + id + ") does not exist");
		}

		return new BinaryEntity(getExperiment(), id);
	}

	@Override
	public BinaryEntity[] getEntities() throws RemoteException {
		// The IDs come from the experiment's task sequence, not from the binary list that
		// getEntity checks.
		BID[] bids = getExperiment().getBinaryIds();
		BinaryEntity[] entities = new BinaryEntity[bids.length];
		int i = 0;
		
		for ( BID id : bids ) {
			entities[i++] = new BinaryEntity(getExperiment(), id);
		}
		
		return entities;
	}

	@Override
	public RunAdapter getSubentityInterface(BID id) throws RemoteException {
		return new RunAdapter(getExperiment(), id);
	}

	@Override
	public void deleteEntity(BID id) throws RemoteException {
	}

	@Override
	public String getContext(BID id) throws RemoteException {
		// The id is not used: every binary shares its experiment's context, formed as analysis ID,
		// hyphen, experiment ID.
		return getExperiment().getContextID();
	}
}
