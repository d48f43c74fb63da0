/*
 * Calls the demo's process and monitor methods directly. It checks that the parking process writes
 * a new availability each call and that two monitors accept values on one side of their bounds and
 * reject the other.
 */
package test.cz.cuni.mff.d3s.deeco.demo.vehicles.simple;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.ParamHolder;

/**
 * The DEECo demo's process and invariant monitors, called directly.
 */
public class DemoTest {

	@Test
	public void parkingProcessSetsAFreshAvailability() {
		ParamHolder<Availability> holder = new ParamHolder<Availability>();
		Parking.monitorAvailability(holder);
		Availability first = holder.value;
		assertNotNull(first);
		// A second call must replace the value, not reuse the first object.
		Parking.monitorAvailability(holder);
		assertNotSame(first, holder.value);
	}

	@Test
	public void monitorsCheckTheirBounds() {
		assertTrue(Monitors.checkAssumption1(5, 6));
		assertFalse(Monitors.checkAssumption1(5, 5));
		assertTrue(Monitors.checkInvarianti4(5, 24));
		assertFalse(Monitors.checkInvarianti4(5, 25));
	}
}
