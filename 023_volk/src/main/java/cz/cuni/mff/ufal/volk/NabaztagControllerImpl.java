package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.httpserver.HttpServer;
import cz.cuni.mff.ufal.volk.boot.BootCodeLoader;
import cz.cuni.mff.ufal.volk.boot.DefaultBootCodeLoader;
import cz.cuni.mff.ufal.volk.events.NabaztagEventListener;

import java.io.Closeable;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;

import org.apache.log4j.Logger;

/**
 * The Nabaztag Controller manages the whole Bunny server, listening to incoming HTTP requests, sending requests to the Bunnies and delivering information
 * in a high-level format to the monitoring objects. 
 */
public class NabaztagControllerImpl implements NabaztagController, Runnable, Closeable {
  /**
   * Creates a new instance of <code>NabaztagControllerImpl</code>.
   */
  public NabaztagControllerImpl() {
    // This default can be replaced through setBootCodeLoader, but only while the controller is
    // stopped.
    bootCodeLoader = new DefaultBootCodeLoader();
  }

  /**
   * The handler is created in open(), so calling this before the first open() throws
   * NullPointerException.
   */
  public Collection<NabaztagProxy> getRegisteredBunnies() {
    return this.handler.getRegisteredBunnies();
  }
  
  /**
   * Opens the server, then blocks until one line is read from standard input. The controller is
   * not closed afterwards. The Scanner stays open because closing it would also close System.in.
   */
  public void run() {
    try {
      open();
      @SuppressWarnings("resource")
			Scanner s = new Scanner(System.in);
      s.nextLine();
    } catch (IOException e) {
      // A failed start is only logged. run() returns normally and the state stays STOPPED.
      log.fatal("The attempt to start the server failed", e);  
    } 
  }
  
  /**
   * Creates a new instance of <code>NabaztagControllerImpl</code>, initialized by a collection of listeners, that will be notified when a
   * {@link cz.cuni.mff.ufal.volk.events.NabaztagEvent}  occurs. Adding additional listeners is possible using {@link NabaztagControllerImpl#addListener(NabaztagEventListener)}.
   * @param list A list of listeners to be notified when a {@link cz.cuni.mff.ufal.volk.events.NabaztagEvent} occurs.
   */
  public NabaztagControllerImpl(Collection<NabaztagEventListener> list) {
    // this() runs first so the default boot code loader is set. A null list just means no initial
    // listeners.
    this();
    if (list != null)
      this.listeners.addAll(list);
  }

  /**
   * Returns the listener address used by the Bridge server running inside the NabaztagController.
   * @return the listener address.
   */
  public String getListenerAddress() {
      return listenerAddress;
  }

  /**
   * Sets the name of the interface the server will listen on for HTTP requests from Bunnies. The parameter is expected to be in the URL format and must 
   * define the port number if other than a default one is to be used. A <code>MalformedURLException</code> is thrown if the address could not be parsed. 
   * @param  listenerAddress URL address denoting the interface the server will listen on.
   * @throws MalformedURLException
   */
  public void setListenerAddress(String listenerAddress) throws MalformedURLException {
    throwIfRunning();
    URL url = new URL(listenerAddress);
    this.listenerAddress = listenerAddress;
    this.listenerPort = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
  }

  public int getMaxQueueSize() {
		return maxQueueSize;
	}

	public void setMaxQueueSize(int maxQueueSize) {
		throwIfRunning();
		this.maxQueueSize = maxQueueSize;
	}

	public boolean isSuppressMultipleEvents() {
		return suppressMultipleEvents;
	}

	public void setSuppressMultipleEvents(boolean suppressMultipleEvents) {
		throwIfRunning();
		this.suppressMultipleEvents = suppressMultipleEvents;
	}

	public int getThreadPoolSize() {
		return threadPoolSize;
	}

	public void setThreadPoolSize(int threadPoolSize) {
		throwIfRunning();
		this.threadPoolSize = threadPoolSize;
	}

	public String getWorkingFolder() {
		return workingFolder;
	}

	public void setWorkingFolder(String workingFolder) {
		throwIfRunning();
		log.trace("call setWorkingFolder: " + workingFolder);
		this.workingFolder = workingFolder;
	}

	public MaxQueueExceededBehavior getMaxQueueExceededBehavior() {
		return maxQueueExceededBehavior;
	}

	public void setMaxQueueExceededBehavior(MaxQueueExceededBehavior maxQueueExceededBehavior) {
		throwIfRunning();
		this.maxQueueExceededBehavior = maxQueueExceededBehavior;
	}
	
	public BootCodeLoader getBootCodeLoader() {
		return bootCodeLoader;
	}
	
	public void setBootCodeLoader(BootCodeLoader bootCodeLoader) {
		throwIfRunning();
		this.bootCodeLoader = bootCodeLoader;
	}

	public boolean getRemoveTempFiles() {
		return removeTempFiles;
	}

	public void setRemoveTempFiles(boolean removeTempFiles) {
		throwIfRunning();
		this.removeTempFiles = removeTempFiles;
	}

	private int maxQueueSize = 10;

	private boolean suppressMultipleEvents = false;

	private int threadPoolSize = 5;

	private String workingFolder;
	
	private boolean removeTempFiles = true;

  private MaxQueueExceededBehavior maxQueueExceededBehavior;
  
  /**
   * Any state other than STOPPED rejects changes, so settings are fixed from open() until close().
   */
  private void throwIfRunning() {
    if (state != ControllerState.STOPPED)
      throw new IllegalStateException("An attempt to change settings in the incorrect state was made");
  }

  private String listenerAddress;
	
	private int listenerPort;

  /**
   * Returns the state the Bridge Server is in.
   * @return the state the Bridge Server is in. 
   */
  public ControllerState getState() {
      return state;
  }

  private ControllerState state = ControllerState.STOPPED;
  
  private static final Logger log = Logger.getLogger(NabaztagControllerImpl.class);

  /** Listeners notified about events. */
  private final List<NabaztagEventListener> listeners = new ArrayList<NabaztagEventListener>();
  
  private HttpServer httpServer;
  
  private NabaztagRequestHandler handler;
  
  private BootCodeLoader bootCodeLoader;
  
  /**
   * Opens the controller. When start listening, the state of the controller changes to {@link ControllerState#RUNNING}.
   * @throws IOException if an I/O error occurs opening the socket.  
   * @throws IllegalStateException When the controller is in another state than {@link ControllerState#STOPPED}. 
   */
  public void open() throws IOException {
    log.trace(">> open()");
		if (state != ControllerState.STOPPED) throw new IllegalStateException("An attempt to start the server in the wrong state was made");

		// A new handler is built on every open(). It receives the controller's own listener list,
		// not a copy made here.
		handler = new NabaztagRequestHandler(listeners);
		handler.setServerAddress(listenerAddress);
		handler.setBootCodeLoader(bootCodeLoader);
		handler.setRemoveTempFiles(removeTempFiles);
		
		// When no working folder is set, the handler keeps its own temporary directory.
		if (workingFolder != null) {
			handler.setTempDir(workingFolder);
		}

		// The server starts last. State becomes RUNNING only after start() returns, so an
		// exception leaves the controller STOPPED and open() can be called again.
		httpServer = new HttpServer(handler);
		httpServer.setPort(this.listenerPort);
		httpServer.setThreadCount(this.threadPoolSize);
		httpServer.start();

    state = ControllerState.RUNNING;
    log.trace("<< open()");
  }

  /**
   * Closes the controller. When stopped, the state of the controller changes to {@link ControllerState#STOPPED}.
   * @throws IOException if an I/O error occurs stopping the server.  
   * @throws IllegalStateException When the controller is in another state than {@link ControllerState#RUNNING}. 
   */
  public void close() throws IOException {
    log.trace(">> close()");
    if (state != ControllerState.RUNNING)
      throw new IllegalStateException("An attempt to stop a not running server was made");

    log.info("close");
		// If stop() throws, the state stays RUNNING.
		httpServer.stop();

    state = ControllerState.STOPPED;
    log.trace("<< close()");
  }
  
  private static final String SUPPORTED_FORMATS[] = {
  	"wav/unsigned-integer",
  	"wav/signed-integer",
  	"wav/oki-adpcm",
  	"mp3"
  };
  
  /**
   * The format must match a listed entry exactly and case-sensitively. Null is rejected with
   * NullPointerException rather than returning false.
   */
  public static boolean isSupported(String format) {
  	if (format == null) throw new NullPointerException();
  	for(String supportedFormat : SUPPORTED_FORMATS) {
  		if (format.equals(supportedFormat)) return true;
  	}
  	return false;
  }
  
  /**
   * Adds a listener that will be notified when an event regarding any of the Bunnies known to the Controller occurs.
   * @param listener <code>NabaztagEventListener</code> instance to be notified.
   */
	@Override
  public void addListener(NabaztagEventListener listener) {
    // Locks the same list that open() hands to the handler. Duplicate listeners are not filtered.
    synchronized (this.listeners) {
      this.listeners.add(listener);
	  }
  }

  
  /**
   * Removes a <code>listener</code> from the list of event listeners maintained by the Controller.
   * @param listener <code>NabaztagEventListener</code> instance to remove from the list.
   */
  @Override
  public void removeListener(NabaztagEventListener listener) {
    synchronized (this.listeners) {
      // Only the first occurrence of a listener added more than once is removed.
      this.listeners.remove(listener);
	  }
	}
	
	
}
