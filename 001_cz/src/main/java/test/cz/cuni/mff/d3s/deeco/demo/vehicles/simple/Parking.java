/*
 * A component holding a position and an Availability, whose process, scheduled with period 10000,
 * rebuilds availability each run.
 */
package test.cz.cuni.mff.d3s.deeco.demo.vehicles.simple;

import unnamed.Component;
import unnamed.Invariant;
import unnamed.Out;
import unnamed.ParamHolder;
import unnamed.PeriodicScheduling;

@Component
public class Parking {
	public Integer position;
	public Availability availability;
	
	public Parking() {
	}
	
	@unnamed.Process
	@Invariant("(availability.length==0 ? true : info(\"Invariant satisfied\") != null)")
	@PeriodicScheduling(10000)
	public static void monitorAvailability(@Out("availability") ParamHolder<Availability> availability) {
		// The new value leaves through the holder, so the caller applies it to availability.
		availability.value = new Availability();
		
	}
}
