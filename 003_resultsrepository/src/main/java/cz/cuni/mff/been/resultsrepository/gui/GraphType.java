package cz.cuni.mff.been.resultsrepository.gui;

/**
 * Kind of a graph: drawn from the results, or from the load information of the hosts.
 */
public enum GraphType {
	RESULTS,
	LOAD
}
