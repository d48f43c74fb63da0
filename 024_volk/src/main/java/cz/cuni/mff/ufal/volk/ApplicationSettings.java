/*
 * Holds application-wide settings, currently just the locale, as one shared instance taken lazily
 * from a Spring bean factory. setFactory must be called once before getCurrent, which fetches the
 * bean named by CURRENT_SETTINGS_BEAN on first use and then keeps returning that same object.
 */
package cz.cuni.mff.ufal.volk;

import java.util.Locale;

import org.springframework.beans.factory.BeanFactory;

/**
 * This class holds some settings of the application.
 */
public class ApplicationSettings {
    private static volatile ApplicationSettings current;
    private static final Object currentLock = new Object();
    private static final String CURRENT_SETTINGS_BEAN = "applicationSettings";
    private static BeanFactory factory;
    
    /**
     * Double-checked locking on the volatile field means the bean is fetched only once; if
     * setFactory was never called, factory is null and this throws NullPointerException.
     */
    public static ApplicationSettings getCurrent() {
        if (current == null) {
            synchronized(currentLock) {
                if (current == null) {
                    current = factory.getBean(CURRENT_SETTINGS_BEAN, ApplicationSettings.class);
                }
            }
        }
        
        return current;
    }
    
    /**
     * A second call throws IllegalStateException even when passed null; a null first argument is
     * rejected by getClass with NullPointerException.
     */
    public static void setFactory(BeanFactory factory) {
         if (ApplicationSettings.factory != null) {
             throw new IllegalStateException("An attempt was made to set the bean factory more than once");
         }
        factory.getClass();
         ApplicationSettings.factory = factory;
     }
    
   
    private Locale locale = Locale.US;

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale value) {
        // A null locale is rejected with NullPointerException, so getLocale never returns null.
        value.getClass();
        this.locale = value;
    }
}
