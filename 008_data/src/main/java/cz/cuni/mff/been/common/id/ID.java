package cz.cuni.mff.been.common.id;

import java.io.Serializable;

/**
 * Base of BEEN's identifiers. Two identifiers are equal when they are of the same class and
 * hold equal values; the string form is the bare value.
 */
public abstract class ID implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Value of the identifier. */
	private final Object value;

	/**
	 * @param value value of the identifier
	 */
	protected ID(Object value) {
		this.value = value;
	}

	/**
	 * @return value of the identifier
	 */
	public Object value() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		Object other = ((ID) o).value;
		return value == null ? other == null : value.equals(other);
	}

	@Override
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
