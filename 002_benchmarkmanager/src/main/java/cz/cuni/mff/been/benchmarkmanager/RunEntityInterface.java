package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.common.id.RID;

/**
 * Remote interface to the runs of a binary.
 */
public interface RunEntityInterface extends EntityInterface<RID> {
}
