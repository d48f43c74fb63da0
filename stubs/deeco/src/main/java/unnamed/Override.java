/*
 * Stand-in for the annotation Override that a decompiled class of 001_cz takes from the
 * placeholder package "unnamed" (in place of java.lang.Override).
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Override {
}
