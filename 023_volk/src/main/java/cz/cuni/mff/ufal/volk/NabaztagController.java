package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.events.NabaztagEventListener;

import java.util.Collection;

/**
 * The Nabaztag Controller manages the whole Bunny server, listening to incoming HTTP requests, sending requests to the Bunnies and delivering information
 * in a high-level format to the monitoring objects. 
 */
public interface NabaztagController extends Component {
  /**
   * Returns a collection of instances of {@link NabaztagProxy} for each Bunny known to the Controller.
   * @return a collection of instances of {@link NabaztagProxy} for each Bunny known to the Controller.
   */
  Collection<NabaztagProxy> getRegisteredBunnies();
  
  /**
   * Adds an <code>eventListener</code> to the list of listeners that are notified about events.
   * @param listener <code>NabaztagEventListener</code> instance to be notified.
   */
  void addListener(NabaztagEventListener listener);
  
  /**
   * Removes an <code>eventListener</code> from the list of notified <code>NabaztagEventListener</code> instances.
   * @param listener <code>NabaztagEventListener</code> instance to remove from the list.
   */
  void removeListener(NabaztagEventListener listener);
}
