/*
 * Stand-in for the EClass type that a decompiled class of 001_cz imports from the placeholder
 * package "unnamed".
 */
package unnamed;

public interface EClass {
}
