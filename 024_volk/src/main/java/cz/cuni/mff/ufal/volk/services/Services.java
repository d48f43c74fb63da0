/*
 * Static registry mapping service names to objects, loaded lazily from the "services" bean of a
 * Spring bean factory. setFactory must run once before the first get or registered call; the map
 * is then loaded a single time and kept for the life of the process.
 */
package cz.cuni.mff.ufal.volk.services;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.BeanFactory;

/**
 * Registry of services
 */
public class Services {
    
    private Services() {
    }
    
    private static BeanFactory factory;
    
    /**
     * A second call fails with IllegalStateException; a null first argument throws
     * NullPointerException.
     */
    public static void setFactory(BeanFactory factory) {
      if (Services.factory != null) {
        throw new IllegalStateException("An attempt was made to set the bean factory more than once");
      }
     factory.getClass();
      Services.factory = factory;
    }
    
    private static Logger log = Logger.getLogger(Services.class);
    
    public static final String SERVICES = "services";
    
    private static volatile Map<String, Object> registeredServices;
    private static final Object servicesLock = new Object();
    
    public static final String TEXT_TO_SPEECH = "volk.tts";
    public static final String LANGUAGE_RECOGNITION = "volk.langrec";
    
    /**
     * Returns null for an unknown name; type is not checked here, so a mismatched object fails
     * with ClassCastException where the caller uses the result.
     */
    public static <T> T get(String name, Class<T> type) {
        name.getClass();
        
        Object result = registered().get(name);
        
        return (T)result;
    }
    
    /**
     * Double-checked locking over the volatile field loads the map only once. A missing bean, or
     * any error while fetching it, leaves an empty registry, with the error logged. The
     * synchronized wrapper serializes single reads and writes on the shared map.
     */
    public static Map<String, Object> registered() {
        if (registeredServices == null) {
            synchronized(servicesLock) {
                if (registeredServices == null) {
                    //load it
                    Map<String, Object> loaded;

                    if (factory.containsBean(SERVICES)) {
                        try {
                            loaded = factory.getBean(SERVICES, Map.class);
                        } catch (Throwable t) {
                            log.error("An error occurred when trying to retrieve the services bean", t);
                            loaded = new HashMap<String, Object>();
                        }
                    }
                    else {
                        loaded = new HashMap<String, Object>();
                    }
                
                    registeredServices = Collections.synchronizedMap(loaded);
                }
            }
        }
        return registeredServices;
    }
    
}
