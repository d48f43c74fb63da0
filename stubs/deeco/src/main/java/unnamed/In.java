/*
 * Stand-in for the DEECo annotation In (an input parameter bound to knowledge), which 001_cz imports from
 * the placeholder package "unnamed"; the jDEECo runtime that reads it is not served.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface In {
	/** Path of the knowledge read into the parameter. */
	String value();
}
