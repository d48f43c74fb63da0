package cz.cuni.mff.ufal.httpserver;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * An implementation of a simple server processing requests obeying to
 * the Hyper Text Transfer Protocol.
 * 
 * <h1>Basic usage of the class:</h1>
 * 1. instantiate the {@code HttpServer} class passing the {@link HttpRequestHandler}
 * class as a parameter 
 * <br/>
 * 2. set proper number of threads, port and maybe other parameters
 * by using the setters provided by the class
 * <br/>
 * 3. call {@link #start()} to start the server
 * <br/>
 * 4. the server is processing the requests, 
 *    any possible synchronization needs to be handled
 *    by the {@link HttpRequestHandler} instance
 * <br/>
 * 5. when you want to stop the server execution, call the {@link #stop()}
 * 
 * 
 */
public class HttpServer {
	
	/**
	 * Creates a new server instance.
	 * 
	 * @param requestHandler an instance of {@link HttpRequestHandler} that
	 *        will handle the incoming requests
	 * @throws NullPointerException if the {@code requestHandler} is {@code null}
	 */
	public HttpServer(HttpRequestHandler requestHandler) {
		// The handler is handed to every accepted connection, so a null one is rejected here and
		// in the setter rather than failing later on a pool thread.
		if (requestHandler == null) {
			throw new NullPointerException("The requestHandler argument is null");
		}
		this.requestHandler = requestHandler;
	}

	private Logger log = Logger.getLogger(HttpServer.class);
	
	/**
	 * The state of the HTTP server.
	 * 
	 * @see #getState()
	 */
	private volatile State state = State.STOPPED;
	
	/**
	 * A thread dispatching the connections.
	 * The real processing of the requests is executed in the
	 * {@link #requestProcessors} thread pool.
	 */
	private Thread dispatcher;
	
	/**
	 * A pool of threads that execute the requests.
	 * 
	 * @see #start()
	 */
	private ExecutorService requestProcessors;
	
	/**
	 * Starts the server.
	 * <p>If the server runs successfully, it keeps running
	 * until the {@link #stop()} method is invoked.</p>
	 * 
	 * <p>This method instantiates the thread pool described
	 * in {@link #requestProcessors} and a {@link HttpServerWorker}
	 * object which waits on the bound server socket for incoming
	 * connections. When a connection comes in, it is immediately passed
	 * to the {@link #requestProcessors} thread pool.</p>
	 * 
	 * @throws IOException if something goes wrong with the I/O operations
	 * 		   of the {@code ServerSocket}
	 * @throws IllegalStateException if another attempt to run the server
	 *         in a wrong state is made
	 */
	public synchronized void start() throws IOException {
		if (state != State.STOPPED) {
			throw new IllegalStateException("An attempt to run the HTTP server in a wrong state was made");
		}
		// Any state other than STOPPED makes a second start() and the port and thread count
		// setters throw.
		state = State.STARTING;
		
		// initialize the thread pool, server socket and dispatcher thread
		requestProcessors = new ScheduledThreadPoolExecutor(threadCount, new ThreadPoolExecutor.AbortPolicy());
		// The socket is bound before the dispatcher starts, so the worker never reads a null
		// socket; a port already in use throws from here.
		try {
			serverSocket = new ServerSocket(port);
		} catch (IOException e) {
			requestProcessors.shutdown();
			state = State.STOPPED;
			throw e;
		}
		// This must be true before the dispatcher runs, or its accept loop would exit at once.
		keepRunning = true;
		dispatcher = new Thread(new HttpServerWorker(this));
		dispatcher.start();
		
		// set the state and log
		state = State.RUNNING;
		log.info("The server is ready to accept incoming connections on port " + port);
	}
	
	/**
	 * Stops the execution of the server.
	 * 
	 * <p>When this method is called, the execution of the server is stopped,
	 * the current requests are still being handled but no new connections
	 * are being accepted.</p>
	 * 
	 *<p>The processing of the current requests ends before the method returns.</p>
	 * 
	 * <p>Any attempt to stop the server in a wrong state results in an
	 * {@link IllegalStateException}.</p>
	 * 
	 * @throws IllegalStateException if an attempt to stop the server in a wrong
	 * 		   state was made
	 */
	public synchronized void stop() {
		if (state != State.RUNNING) {
			throw new IllegalStateException("An attempt to stop the HTTP server in a wrong state was made");
		}
		
		// The order matters: keepRunning is cleared before the socket is closed, so the worker
		// sees false when its blocked accept() fails and leaves the loop.
		state = State.STOPPING;
		try {
			// shutdown the incoming connection handler
			this.keepRunning = false;
			// Closing the socket makes a pending accept() throw SocketException in the dispatcher
			// thread.
			this.serverSocket.close();
			this.serverSocket = null;
			
			// shutdown request processors
			requestProcessors.shutdown();
			try {
				// A wait of a million days is effectively unbounded; stop() returns only after
				// every queued request has finished.
				requestProcessors.awaitTermination(1000000, TimeUnit.DAYS);
				// The dispatcher has already left its loop or is leaving it, so this join does not
				// wait on new connections.
				dispatcher.join();
			} catch (InterruptedException e) {
				// After an interrupt the state still becomes STOPPED below.
				log.error("An InterruptedException occurred", e);
			}
			dispatcher = null;
			
			// server is stopped
			state = State.STOPPED;
		} catch (IOException e) {
			log.error("An IOException occurred", e);
			// Only a failing close lands here; start() and stop() both reject ERROR, so the server
			// cannot be restarted from this state.
			state = State.ERROR;
		}
		return;
	}
	
	/**
	 * Gets the actual state of the server.
	 * 
	 * @return the state of the server
	 * @see State
	 */
	public State getState() {
		return this.state;
	}
	
	/**
	 * A runnable tasks that waits for incoming connections
	 * and dispatches them to the thread pool.
	 */
	private static class HttpServerWorker implements Runnable {
		
		final HttpServer server;		
		
		HttpServerWorker(HttpServer server) {
			this.server = server;
		}
		
		@Override
		public void run() {
			try {
				// The flag is rechecked after every accepted connection and after every
				// SocketException.
				while (server.keepRunning) {
					try {
						Socket clientSocket;
						server.log.trace("Waiting for an incoming connection");
						clientSocket = server.serverSocket.accept();
						server.log.trace("Incoming connection accepted, enqueuing");
						try {
							// The handler is read on each connection, so setRequestHandler affects
							// later connections of a running server; after shutdown() the
							// AbortPolicy rejects new tasks.
							server.requestProcessors.execute(new HttpServerRequestHandler(clientSocket, this.server.requestHandler));
						} catch (RejectedExecutionException ex) {
							server.log.error("The thread pool rejected to execute the query");
						}
					} catch(SocketException e) {
						server.log.info("Socket closed");
					}
				}
			} catch (IOException e) {
				server.state = State.ERROR;
				server.log.error("An IOException occurred", e);
			}
		}
	}
	
	/**
	 * Default port; it can be changed only while the server is STOPPED.
	 */
	private int port = 8081;
	
	/**
	 * Gets the port on which the server binds and listen
	 * for incoming connections.
	 * 
	 * @return the port on which the server listens
	 */
	public int getPort() {
		return port;
	}
	
	/**
	 * Sets the port on which the server listens for incoming connections.
	 * 
	 * <p>The server must be in the {@link State#STOPPED} state,
	 * otherwise {@link IllegalStateException} is thrown.</p>
	 * 
	 * @param value the port number
	 */
	public synchronized void setPort(int value) {
		if (state != State.STOPPED) {
			throw new IllegalStateException("Attempt to set the port service in a wrong state");
		}
		this.port = value;
	}
	
	/**
	 * This is the core size of a ScheduledThreadPoolExecutor, whose queue is unbounded, so extra
	 * connections wait in the queue instead of being rejected.
	 */
	private int threadCount = 5;
	
	/**
	 * Gets the count of threads in the thread pool which handle
	 * the incoming connections.
	 * 
	 * @return the thread count
	 */
	public int getThreadCount() {
		return threadCount;
	}
	
	/**
	 * Sets the thread count for the HTTP server.
	 * 
	 * <p>You need to call this method when the server
	 * is in the {@link State#STOPPED} state.</p>
	 * 
	 * @param threadCount the count of threads the HTTP server will
	 * 		  use in order to serve the incoming requests
	 */
	public synchronized void setThreadCount(int threadCount) {
		if (state != State.STOPPED) {
			throw new IllegalStateException("An attempt to change the thread count in an invalid state was made");
		}
		this.threadCount = threadCount;
	}
	
	/**
	 * True if the server runs. False otherwise.
	 * 
	 * <p>This field is useful when the server is stopped;
	 * the threads we have created need to know that they
	 * have to stop accepting new connections.</p>
	 */
	private volatile  boolean keepRunning = false;
	
	/**
	 * A server socket which handles the incoming requests.
	 */
	private ServerSocket serverSocket;
	
	/**
	 * An object that receives the handles to the request
	 * and response so that they can be processed.
	 */
	private HttpRequestHandler requestHandler;
	
	/**
	 * Gets the handler for the incoming requests
	 * 
	 * @return the handler for the incoming requests
	 */
	public HttpRequestHandler getRequestHandler() {
		return requestHandler;
	}
	
	/**
	 * Sets the handler for the incoming requests
	 * 
	 * @param handler the request handler that will process the incoming requests
	 * @throws NullPointerException if the {@code handler} is {@code null}
	 */
	public void setRequestHandler(HttpRequestHandler handler) {
		if (handler == null) {
			throw new NullPointerException();
		}
		requestHandler = handler;
	}
}
