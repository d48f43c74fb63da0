/*
 * Static checks on x and y, marked as invariant monitors. Both pass only when y exceeds x by 1 to
 * 19, for example x=5 with y from 6 to 24.
 */
package test.cz.cuni.mff.d3s.deeco.demo.vehicles.simple;

import unnamed.In;
import unnamed.InvariantMonitor;
import unnamed.InvariantMonitors;

@InvariantMonitors
public class Monitors {
	@InvariantMonitor
	public static boolean checkAssumption1(@In("x")Integer x, @In("y")Integer y){
		// Unboxing throws a NullPointerException if either value is null.
		return (y > x);
	}
	
	@InvariantMonitor
	public static boolean checkInvarianti4(@In("x")Integer x, @In("y")Integer y){
		return (y < x + 20);
	}}
