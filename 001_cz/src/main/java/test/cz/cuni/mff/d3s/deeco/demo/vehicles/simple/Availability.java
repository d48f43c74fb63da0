/*
 * Empty type with no fields or methods, used as Parking's availability value.
 */
package test.cz.cuni.mff.d3s.deeco.demo.vehicles.simple;

public class Availability {
	
}
