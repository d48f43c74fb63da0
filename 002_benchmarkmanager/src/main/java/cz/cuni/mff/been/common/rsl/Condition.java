package cz.cuni.mff.been.common.rsl;

import java.io.Serializable;

/**
 * A condition of the restriction language (RSL) on host attributes. The string form parses
 * back through ParserWrapper.
 */
public abstract class Condition implements Serializable {

	private static final long serialVersionUID = 1L;
}
