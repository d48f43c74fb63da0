/*
 * Stand-in for the DEECo annotation Invariant (the IRM invariant that a process maintains), which 001_cz imports from
 * the placeholder package "unnamed"; the jDEECo runtime that reads it is not served.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Invariant {
	/** The invariant's expression. */
	String value();
}
