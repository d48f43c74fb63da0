/*
 * Empty type with no fields, methods or constructors of its own.
 */
package test.cz.cuni.mff.d3s.deeco.demo.vehicles.simple;

public class Plan {
	
}
