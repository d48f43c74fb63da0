package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.benchmarkmanager.gui.Role;
import cz.cuni.mff.been.common.Pair;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.resultsrepository.gui.CallbackRScripts;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing an experiment. It contains information about the experiment
 * exposable through other modules.
 */
public class ExperimentEntity extends Entity<EID> {

	/**
	 * ID of the parent analysis.
	 */
	private AID analysis;

	/**
	 * ID of the used plugin.
	 */
	private cz.cuni.mff.been.common.id.ID pluginID;

	/**
	 * Number of assigned binaries.
	 */
	private int binaryCount;

	/**
	 * Number of assigned runs.
	 */
	private int runCount;

	/**
	 * Number of assigned samples.
	 */
	private int sampleCount;

	/**
	 * Current status.
	 */
	private EntityStatus status;

	/**
	 * Assigned roles.
	 */
	private Role[] benchmarkRoles;
	
	/**
	 * R script files contained in <code>CallbackRScripts</code> object.
	 */
	private CallbackRScripts scripts;

	/**
	 * The results mapping.
	 */
	private List<Pair<String, String>> resultsMapping;

	/**
	 * Creates the experiment entity related to given experiment metadata.
	 * 
	 * @param experiment the metadata
	 */
	public ExperimentEntity(ExperimentMetadata experiment) {
		// Each field is copied once here, so the entity is a snapshot of the experiment at
		// construction.
		super(experiment.getID(), experiment.getName(), experiment.getDescription(), experiment.getPluginName());
		
		this.analysis = experiment.getAnalysis();
		this.pluginID = experiment.getPlugin();
		this.binaryCount = experiment.getBinaryCount();
		this.runCount = experiment.getRunCount();
		this.sampleCount = experiment.getSamplesCount();
		// Reading the status can also update the experiment's cached status.
		this.status = experiment.getStatus();
		// Only benchmarking roles are kept. Standard roles are dropped.
		this.benchmarkRoles = createRoles(experiment.getRoles());
		this.scripts = experiment.getScripts();
		// This is an unmodifiable view of the metadata's live list, not a copy. Later additions
		// show through until the entity is serialized.
		this.resultsMapping = experiment.getResultsMapping();
	}

	/**
	 * Returns the analysis assigned to this experiment.
	 * 
	 * @return analysis ID
	 */
	public AID getAnalysis() {
		return analysis;
	}

	/**
	 * Returns the binaries count.
	 * 
	 * @return binaries count
	 */
	public int getBinaryCount() {
		return binaryCount;
	}

	/**
	 * Returns the plugin ID used by the experiment.
	 * 
	 * @return Plugin ID
	 */
	public cz.cuni.mff.been.common.id.ID getPluginID() {
		return pluginID;
	}

	/**
	 * Returns the runs count.
	 * 
	 * @return runs count
	 */
	public int getRunCount() {
		return runCount;
	}

	/**
	 * Returns the samples count.
	 * 
	 * @return samples count
	 */
	public int getSampleCount() {
		return sampleCount;
	}

	@Override
	public EntityStatus getStatus() {
		return status;
	}

	/**
	 * Returns Roles assigned to the experiment.
	 * 
	 * @return roles
	 */
	public Role[] getBenchmarkRoles() {
		return benchmarkRoles;
	}

	/**
	 * Returns the assigned R scripts.
	 * 
	 * @return R scripts
	 */
	public CallbackRScripts getScripts() {
		return scripts;
	}

	/**
	 * Returns the results mapping.
	 * 
	 * @return the mapping
	 */
	public List<Pair<String, String>> getResultsMapping() {
		return resultsMapping;
	}

	/*
	 * Converts StandardRoles to Roles and sets the user specified hosts.
	 */
	private static Role[] createRoles(StandardRole[] roles) {
		
		// Sized for all roles, although only benchmarking ones are added.
		List<Role> result = new ArrayList<Role>(roles.length);
		
		for ( StandardRole role : roles ) {
			// The cast relies on isBenchmarking returning true only for BenchmarkRole instances.
			if ( role.isBenchmarking() ) {
				BenchmarkRole br = (BenchmarkRole)role;
				// setUserHosts must already have run for this role, because getUserHosts copies
				// the stored array. The Role receives that copy.
				result.add(new Role(br, br.getUserHosts()));
			}
		}
		
		return result.toArray(new Role[result.size()]);
	}
}
