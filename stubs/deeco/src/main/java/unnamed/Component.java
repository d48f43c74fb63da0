/*
 * Stand-in for the DEECo annotation Component (marks a DEECo component class; 001_cz also uses it as a type), which 001_cz imports from
 * the placeholder package "unnamed"; the jDEECo runtime that reads it is not served.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Component {
}
