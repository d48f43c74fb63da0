package cz.cuni.mff.been.resultsrepository;

/**
 * Mutable holder of a Metadata reference, so that a method can replace the metadata seen by its caller.
 */
public final class MetadataRef {

	
	/**
	 * Reference to Metadata.
	 */
	public Metadata metadata;

	/**
	 * Constructs the MetadataRef object.
	 * 
	 * @param metadata
	 *            The metadata.
	 */
	MetadataRef(Metadata metadata) {
		// The callee may assign a new Metadata to this field, so the caller must read the field
		// after the call, not keep the original object.
		this.metadata = metadata;
	}

}
