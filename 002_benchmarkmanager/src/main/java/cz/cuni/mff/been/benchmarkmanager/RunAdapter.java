/*
 * Remote adapter for the runs under one binary of an experiment; the experiment goes to the base
 * adapter, and this adapter keeps the binary's ID.
 */
package cz.cuni.mff.been.benchmarkmanager;

import java.rmi.RemoteException;

import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.RID;

/**
 * Adapter for remote access to the runs of one binary.
 */
public class RunAdapter extends EntityAdapter<RID> implements RunEntityInterface {

	private static final long serialVersionUID = 1L;

	private final BID binary;

	RunAdapter(ExperimentMetadata experiment, BID binary) throws RemoteException {
		super(experiment);
		this.binary = binary;
	}

	@Override
	public void deleteEntity(RID id) throws RemoteException {
	}
}
