package cz.cuni.mff.ufal.volkapp;

import cz.cuni.mff.ufal.volk.ApplicationSettings;
import cz.cuni.mff.ufal.volk.Component;
import cz.cuni.mff.ufal.volk.services.Services;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * The singleton class controlling Volk application life-cycle.
 * 
 */
public class Application implements Runnable, Closeable {
	
	/**
	 * Set once by getApplication(); Main and UserTextInput both reach the running instance through
	 * it.
	 */
	private static volatile Application currentApplication;
	private static final Object currentApplicationLock = new Object();
	/**
	 * Declared before the static block so that configureLogging() can already use it.
	 */
	private static Logger log = Logger.getLogger(Application.class);

	public static enum State {
		CREATED,
		RUNNING,
		CLOSED
	}
	
	private final ConfigurableApplicationContext context;
	
	public static Application getApplication() {
		if (currentApplication == null) {
			synchronized (currentApplicationLock) {
				if (currentApplication == null) {
					currentApplication = new Application();
				}
			}
		}
		return currentApplication;
	}
	
	private Application() {
		// CONFIG is a relative path, so it is resolved against the working directory. The context is
		// refreshed (its singletons created) only after the factories are set, as beans read them.
		context = new FileSystemXmlApplicationContext(new String[] { CONFIG }, false);
		Services.setFactory(context);
		ApplicationSettings.setFactory(context);
		context.refresh();
	}
	
	private State state = State.CREATED;
	private final Object lock = new Object();
	
	public static final String BEAN_LOG4J = "log4j";
	public static final String BEAN_COMPONENTS = "components"; 
	
	public static final String DEFAULT_LOG4J = "volkapp.log4j.txt";
	public static final String CONFIG = "volkapp.config.xml";
	
	@Override
	public void run() {
		synchronized (lock) {
			// An instance can run only once; a second call fails even after close().
			if (state != State.CREATED) {
				throw new IllegalStateException("The server is not in CREATED state");
			}
			state = State.RUNNING;
			
			// configure logging the application
			if(context.containsBean(BEAN_LOG4J)) {
				String path = context.getBean(BEAN_LOG4J, String.class);
				PropertyConfigurator.configure(path);
			}

			// open components defined in the context
			try {
				@SuppressWarnings("unchecked")
				List<Component> components = (List<Component>)context.getBean(BEAN_COMPONENTS, List.class);
				for(Component component : components) {
					component.open();
				}
			} catch(IOException e) {
				// An IOException stops opening the remaining components, but run() still goes on
				// to wait.
				log.fatal("An IOException occurred", e);
			}
			
			// wait till close() is called
			try {
				// Releases lock while waiting, which lets close() enter its synchronized block.
				lock.wait();
			} catch (InterruptedException e) {
				log.fatal("An InterruptedException occurred", e);
			}
		}
	}
	
	public final State getState() {
		return state;
	}
	
	@Override
	public void close() {
		synchronized (lock) {
			// Does nothing before run() or after a first close(), so repeated calls are harmless.
			if (state != State.RUNNING) {
				return;
			}
			// The woken run() thread cannot continue until this block exits, so the context is
			// closed and the state is CLOSED before run() returns.
			lock.notify();
			context.close();
			state = State.CLOSED;
		}
	}
	
	/**
	 * Configure logging framework. If there is "volkapp.log4j.txt" 
	 * file present, try to load this configuration, otherwise use
	 * the basic configuration. 
	 * If loading the file fails, the basic configuration is used
	 * and the error is logged through it.
	 */
	private static void configureLogging() {
		File defaultLog4j = new File(DEFAULT_LOG4J);
		if (defaultLog4j.isFile()) {
			try {
				PropertyConfigurator.configure(DEFAULT_LOG4J);
			} catch (Exception e) {
				BasicConfigurator.configure();		
				log.error("Incorrect logging configuration: " + DEFAULT_LOG4J, e);
			}
		} else {
			BasicConfigurator.configure();
		}
	}
	
	// init logging before the singleton instance is created
	static {
		// Runs on class initialization, before getApplication() can create the context.
		configureLogging();
	}
}
