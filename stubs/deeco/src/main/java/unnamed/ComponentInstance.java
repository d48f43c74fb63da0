/*
 * Stand-in for the DEECo runtime model type ComponentInstance, which 001_cz imports from the
 * placeholder package "unnamed"; the jDEECo runtime is not served.
 */
package unnamed;

public interface ComponentInstance {
}
