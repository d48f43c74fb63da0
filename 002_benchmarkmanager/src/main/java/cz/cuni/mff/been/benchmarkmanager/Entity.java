package cz.cuni.mff.been.benchmarkmanager;

import java.io.Serializable;

/**
 * Common class for all entities exposed to the GUI.
 * 
 * @param <ID> the type of entity's identifier
 */
public abstract class Entity<ID extends cz.cuni.mff.been.common.id.ID> implements Serializable {
	
	/**
	 * Entity identifier.
	 */
	private ID id;
	
	/**
	 * Entity name.
	 */
	private String name;
	
	/**
	 * Entity description.
	 */
	private String description;
	
	/**
	 * Entity plugin associated with.
	 */
	private String plugin;
	
	/**
	 * Constructs the entity with the given parameters.
	 * 
	 * @param id unique ENTITY identifier 
	 * @param name name of the entity to use
	 * @param description entity description
	 * @param plugin name of plugin used by entity
	 */
	protected Entity(ID id, String name, String description, String plugin) {
		// All fields are set once here and have no setters. Description and plugin may be null,
		// and BinaryEntity passes a null description.
		this.id = id;
		this.name = name;
		this.description = description;
		this.plugin = plugin;
	}
	
	/**
	 * Returns the identifier associated with this entity.
	 * 
	 * @return entity identifier
	 */
	public ID getId() {
		return id;
	}
	
	/**
	 * Returns the name of entity.
	 * 
	 * @return entity name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the description of entity.
	 * 
	 * @return description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Returns the plugin associated with entity.
	 * 
	 * @return plugin name
	 */
	public String getPlugin() {
		return plugin;
	}
	
	/**
	 * Returns the current status of entity.
	 * 
	 * @return entity status
	 */
	public abstract EntityStatus getStatus();
}
