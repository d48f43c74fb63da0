/*
 * A checked exception that offers the four standard Exception constructors, taking an optional
 * message and an optional cause.
 */
package cz.cuni.mff.procasor.procases;

/**
 *	Exception thrown when an inconsistency was discovered
 */
public class ProcaseDerivationException extends Exception {

	public ProcaseDerivationException() {
		super();
	}

	public ProcaseDerivationException(String txt) {
		super(txt);
	}

	public ProcaseDerivationException(Throwable cause) {
		super(cause);
	}

	public ProcaseDerivationException(String txt, Throwable cause) {
		super(txt, cause);
	}

}
