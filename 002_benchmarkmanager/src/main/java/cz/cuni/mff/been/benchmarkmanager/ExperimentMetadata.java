package cz.cuni.mff.been.benchmarkmanager;

import cz.cuni.mff.been.benchmarkmanager.gui.Role;
import cz.cuni.mff.been.common.IdentifiableList;
import cz.cuni.mff.been.common.Pair;
import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.OID;
import cz.cuni.mff.been.common.id.PEID;
import cz.cuni.mff.been.common.id.RID;
import cz.cuni.mff.been.common.rsl.Condition;
import cz.cuni.mff.been.resultsrepository.gui.CallbackRScripts;
import cz.cuni.mff.been.taskmanager.TaskDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Class representing an experiment.
 * 
 * It contains all information about an experiment, including entities
 * that are related to the experiment.
 * 
 * Status changes are synchronized on the task sequence.
 */
public class ExperimentMetadata implements Serializable, Identifiable<EID> {

	/**
	 * Experiment identification.
	 */
	private EID id;

	/**
	 * Analysis identification.
	 */
	private AID aid;

	/**
	 * Plugin identification.
	 */
	private PEID plugin;

	/**
	 * Experiment name.
	 */
	private String name;

	/**
	 * Optional description.
	 */
	private String description;

	/**
	 * Save plugin name. Must be set in constructor!
	 */
	private String pluginName;

	/**
	 * Flag indicating whether experiment has been created as rerun.
	 */
	private boolean isRerun = false;

	/**
	 * R scripts produced by plugin during fixation.
	 */
	private CallbackRScripts scripts;

	/**
	 * Cached status of the entity.
	 */
	private EntityStatus status;

	/**
	 * Assigned roles.
	 */
	private HashMap<String, StandardRole> roles = new HashMap<String, StandardRole>();

	/**
	 * Assigned properties.
	 */
	private HashMap<String, String> properties = new HashMap<String, String>();

	/**
	 * Assigned packages.
	 */
	private HashMap<String, String> packages = new HashMap<String, String>();

	/**
	 * List of all mappings between roles and result names.
	 */
	private ArrayList<Pair<String, String>> resultsMapping = new ArrayList<Pair<String, String>>();

	/**
	 * Number of runs.
	 */
	private int runCount = 1;

	/**
	 * Number of binaries.
	 */
	private int binaryCount = 1;

	/**
	 * Number of samples.
	 */
	private int sampleCount = 1;

	/**
	 * Collection of IDs that are assigned to binaries.
	 */
	private IdentifiableList<BID> binaries = new IdentifiableList<BID>();

	/**
	 * Collection of currently executed tasks.
	 */
	private final TaskSequence tasks;

	/**
	 * Creates a new experiment.
	 * 
	 * @param analysisID reference to parent analysis.
	 * @param experimentID unique experiment identifier
	 * @param name name of experiment (must not be empty)
	 * @param description optional description
	 * @param pluginID plugin identifier
	 * @param pluginName name of plugin used
	 */
	public ExperimentMetadata(AID analysisID, EID experimentID, String name, String description, PEID pluginID, String pluginName) {
		// Checked only when assertions are enabled.
		assert name != null && name.length() > 0 : "Experiment name must be non-empty";
		
		this.aid = analysisID;
		this.id = experimentID;
		this.name = name;
		this.description = description;
		this.plugin = pluginID;
		this.pluginName = pluginName;
		// The task sequence is final because it is also the lock for every status change.
		this.tasks = new TaskSequence(experimentID);
		// A new experiment starts as CONFIGURED. getStatus returns that cached value unchanged
		// until setStatus moves it on.
		this.status = EntityStatus.CONFIGURED;
	}

	/**
	 * Creates a new experiment based on the another one.
	 * 
	 * @param experimentID unique experiment identifier
	 * @param model model to base on
	 */
	public ExperimentMetadata(EID experimentID, ExperimentMetadata model) {
		// The copy gets the new ID, a fresh task sequence and CONFIGURED status, and is marked as
		// a rerun. Binaries and the results mapping are not carried over.
		this(model.getAnalysis(), experimentID, model.getName(), model.getDescription(), model.getPlugin(), model.getPluginName());
		isRerun = true;
		properties.putAll(model.properties);
		// Role objects are shared, not copied, so hosts set on a BenchmarkRole in one experiment
		// also appear in the other.
		roles.putAll(model.roles);
		packages.putAll(model.packages);
		runCount = model.runCount;
		binaryCount = model.binaryCount;
		sampleCount = model.sampleCount;
		// The scripts object is shared with the model.
		scripts = model.scripts;
	}

	/**
	 * Returns ID of experiment.
	 */
	public EID getID() {
		return id;
	}

	/**
	 * ID of assigned analysis.
	 * 
	 * @return analysis ID
	 */
	public AID getAnalysis() {
		return aid;
	}

	/**
	 * ID of plugin used by the experiment.
	 * 
	 * @return plugin ID
	 */
	public PEID getPlugin() {
		return plugin;
	}

	/**
	 * Returns name of the plugin.
	 * 
	 * @return plugin name
	 */
	public String getPluginName() {
		return pluginName;
	}

	/**
	 * Returns description of the experiment.
	 * 
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns name of the experiment.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets new name for the experiment.
	 * 
	 * @param name new name for the experiment (must not be empty)
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets tasks associated with this experiment.
	 * 
	 * @return all tasks except the GC ones.
	 */
	public TaskDescriptor[] getTasks() {
		return tasks.getTasks(getID());
	}

	/**
	 * Gets all tasks associated with given {@link OID} i.e. Binary ID or
	 * Run ID.
	 * 
	 * @param id the OID to get tasks for
	 * @return tasks assigned to given OID
	 */
	public TaskDescriptor[] getTasks(OID id) {
		return tasks.getTasks(id);
	}

	/**
	 * Gets all tasks associated with this experiment.
	 * 
	 * @return all tasks (including the GC ones)
	 */
	public TaskDescriptor[] getAllTasks() {
		return tasks.getAllTasks();
	}

	/**
	 * Gets all tasks associated with given {@link OID} i.e. Binary ID or
	 * Run ID.
	 * 
	 * @param id the OID to get tasks for
	 * @return tasks assigned to given OID
	 */
	public TaskDescriptor[] getAllTasks(OID id) {
		return tasks.getAllTasks(id);
	}

	/**
	 * Also the monitor for status changes: getStatus and setStatus synchronize on this object.
	 */
	public TaskSequence getTaskSequence() {
		return tasks;
	}

	/**
	 * Gets count of binaries.
	 * 
	 * @return number of binaries
	 */
	public int getBinaryCount() {
		return binaryCount;
	}

	/**
	 * Sets count of binaries that should be used for experiment.
	 * 
	 * @param binaryCount count of binaries that will be used
	 */
	public void setBinaryCount(int binaryCount) {
		this.binaryCount = binaryCount;
	}

	/**
	 * Gets count of runs.
	 * 
	 * @return number of runs
	 */
	public int getRunCount() {
		return runCount;
	}

	/**
	 * Sets count of runs that should be used for experiment.
	 * 
	 * @param runCount count of runs that will be used
	 */
	public void setRunCount(int runCount) {
		this.runCount = runCount;
	}

	/**
	 * Gets count of samples.
	 * 
	 * @return number of samples
	 */
	public int getSamplesCount() {
		return sampleCount;
	}

	/**
	 * Sets count of samples that should be used for experiment.
	 * 
	 * @param samplesCount count of samples that will be used
	 */
	public void setSamplesCount(int samplesCount) {
		this.sampleCount = samplesCount;
	}

	/**
	 * Returns names of roles which were assigned to the experiment.
	 * 
	 * @return names of roles
	 */
	public String[] getRoleNames() {
		// Order follows the HashMap, not the order in which roles were added.
		return roles.keySet().toArray(new String[roles.size()]);
	}

	/**
	 * Returns flag indicating whether experiment comes from RERUN command.
	 * 
	 * @return true if experiment comes from RERUN command
	 */
	public boolean isRerun() {
		return isRerun;
	}

	/**
	 * Assigns or overrides the value of property.
	 *
	 * @param name name of property
	 * @param value value of property
	 */
	public void setProperty(String name, String value) {
		properties.put(name, value);
	}

	/**
	 * Gets value of property.
	 *
	 * @param name name of property
	 * @return value of property or null
	 */
	public String getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * Gets list of names of properties.
	 * 
	 * @return names of properties
	 */
	public String[] getPropertyNames() {
		return properties.keySet().toArray(new String[properties.keySet().size()]);
	}

	/**
	 * Gets value of property or default value if the assigned is not present.
	 *
	 * @param name name of property
	 * @param defaultValue default value
	 * @return value of property or the default value
	 */
	public String getProperty(String name, String defaultValue) {
		String val = properties.get(name);
		// A property stored with a null value also yields defaultValue.
		return val != null ? val : defaultValue;
	}

	/**
	 * Returns list of created binaries within the experiment.
	 * 
	 * @return all binaries created within the experiment
	 */
	public BinaryMetadata[] getBinaries() {
		return binaries.toArray(new BinaryMetadata[binaries.size()]);
	}

	/**
	 * Adds a binary created by the task generator.
	 * 
	 * @param binary the new binary
	 */
	public void addBinary(BinaryMetadata binary) {
		binaries.add(binary);
	}
	
	/**
	 * Returns binary with given ID or null if not found.
	 * 
	 * @param id the binary identifier
	 * @return binary related to the id or null
	 */
	public BinaryMetadata getBinary(BID id) {
		// Gives null for an unknown ID, which BinaryAdapter.getEntity checks for.
		return (BinaryMetadata) binaries.findByID(id);
	}

	/**
	 * Returns a list of roles associated with a experiment.
	 * 
	 * @return roles
	 */
	public StandardRole[] getRoles() {
		return roles.values().toArray(new StandardRole[roles.size()]);
	}

	/**
	 * Returns the role associated with a experiment which has specified name
	 * or null.
	 * 
	 * @param name the role name
	 * @return role related to the name
	 */
	public StandardRole getRole(String name) {
		return roles.get(name);
	}

	/**
	 * Adds a new role into the set of roles related to the experiment.
	 * 
	 * @param roleName name of role
	 * @param rsl privileges
	 * @param count number of required hosts in the role
	 */
	public void addRole(String roleName, Condition rsl, int count) {
		createRole(roleName, rsl, false, count);
	}

	/**
	 * Adds a new role into the set of roles related to the experiment.
	 * 
	 * @param roleName name of role
	 * @param rsl privileges
	 * @param count number of required hosts in the role
	 */
	public void addBenchmarkingRole(String roleName, Condition rsl, int count) {
		createRole(roleName, rsl, true, count);
	}

	/**
	 * Context space identifier for the experiment.
	 * 
	 * @return context ID
	 */
	public String getContextID() {
		// The analysis and experiment IDs' string forms joined by "-". Every binary and run of
		// this experiment shares this context.
		return getAnalysis() + "-" + getID();
	}

	/**
	 * Returns the current status of an experiment related to the given OID.
	 * Binary status may be status of the experiment itself, status of a
	 * binary or run status. The actual status is counted by status of related
	 * tasks.
	 * 
	 * @param id binary experiment or run identifier
	 * @return current status
	 */
	public EntityStatus getStatus(OID id) {
		// Holding the lock keeps the read, the recount and the cache update from interleaving with
		// setStatus.
		synchronized ( tasks ) {
			switch ( status ) {
				// These states come only from setStatus and are never recounted from tasks.
				case CONFIGURED:
				case DISPATCHED:
				case FINISHED:
					return status;
				default:
					// In SUBMITTED or RUNNING, the status is derived from the tasks of the given
					// ID.
					EntityStatus countedStatus = getTaskSequence().getStatus(id);
					// Only a recount for the experiment's own ID updates the cache, and binary or
					// run recounts leave it alone. Once this stores FINISHED, later calls stop
					// recounting.
					if ( getID().equals(id) ) {
						status = countedStatus;
					}
					return countedStatus;
			}
		}
	}

	/**
	 * Returns the current status of an experiment.
	 * 
	 * @return status
	 */
	public EntityStatus getStatus() {
		return getStatus(getID());
	}

	/**
	 * Sets the user specified hosts for roles that are working with
	 * benchmarks.
	 * 
	 * @param roles user specified roles with hosts
	 */
	public void setUserHosts(Role[] roles) {
		for ( Role role : roles ) {
			// Each given role name must exist here, since the result is used without a null check.
			StandardRole expRole = getRole(role.getName());
			if ( expRole.isBenchmarking() ) {
				((BenchmarkRole) expRole).setUserHosts(role.getSelectedHosts());
			}
		}
	}

	/**
	 * Sets script files.
	 * 
	 * @param scripts R script files
	 */
	public void setScripts(CallbackRScripts scripts) {
		this.scripts = scripts;
	}

	/**
	 * Returns R scripts files contained in <code>CallbackRScripts</code> object.
	 * 
	 * @return R scripts files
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
		// A read-only view over the live list, so later addRoleMapping calls show through it.
		return Collections.unmodifiableList(resultsMapping);
	}

	/*
	 * Sets the status also to the tasks so that both are always in the same state.
	 */
	void setStatus(EntityStatus status) {
		// The cached status and the task sequence change under one lock, so getStatus never sees
		// them disagree.
		synchronized ( tasks ) {
			this.status = status;
			this.tasks.setGlobalStatus(status);
		}
	}

	/*
	 * Creates a new role
	 */
	private void createRole(String roleName, Condition rsl, boolean isBenchmarking, int count) {
		StandardRole role = isBenchmarking ? new BenchmarkRole(roleName, rsl, count) : new StandardRole(roleName, rsl, count);
		// A role with an existing name replaces the old one, together with any hosts set on it.
		roles.put(role.getName(), role);
	}

	/*
	 * Adds a package to the metadata item.
	 */
	void addPackage(BinaryMetadata binary, String packageName, String metadataFlag) {
		// The key is the BID's string form followed directly by the package name, with no
		// separator.
		packages.put(binary.getID() + packageName, metadataFlag);
	}

	/*
	 * Gets the metadata flag of a tool. Returns null, if such tool is not present.
	 */
	String getPackage(BinaryMetadata binary, String packageName) {
		// Must build the key exactly as addPackage does.
		return packages.get(binary.getID() + packageName);
	}

	/**
	 * Taken from the task sequence, not from the list returned by getBinaries.
	 */
	BID[] getBinaryIds() {
		return getTaskSequence().getBinaries();
	}

	RID[] getRunIds() {
		return getTaskSequence().getRuns();
	}

	/**
	 * Adds a role mapping.
	 * 
	 * @param role role name
	 * @param host host name
	 */
	public void addRoleMapping(String role, String host) {
		resultsMapping.add(new Pair<String, String>(role, host));
	}
}
