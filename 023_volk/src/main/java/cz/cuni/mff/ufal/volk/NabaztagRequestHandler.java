/*
 * Serves the HTTP endpoints a Nabaztag device calls and tracks each device that has contacted the
 * server. process maps the request path to a NabaztagResource, which calls back boot, locate,
 * ping, record, rfid or localResource on this handler. Each device-facing call registers the
 * device by serial through getNabaztag, which tells both listener groups the first time a serial
 * appears. record saves uploaded audio in the temporary directory and hands it to the listeners,
 * and ping drains the device's queued commands into a framed reply. The justRecorded flag links a
 * record call to the following ping, and the temporary directory is created lazily and shared by
 * record, localResource and new proxies.
 */
package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.httpserver.HttpRequestHandler;
import cz.cuni.mff.ufal.httpserver.protocol.HttpRequest;
import cz.cuni.mff.ufal.httpserver.protocol.HttpResponse;
import cz.cuni.mff.ufal.volk.boot.BootCode;
import cz.cuni.mff.ufal.volk.boot.BootCodeLoader;
import cz.cuni.mff.ufal.volk.boot.BootCodeLoaderMock;
import cz.cuni.mff.ufal.volk.command.Command;
import cz.cuni.mff.ufal.volk.command.MessageCommand;
import cz.cuni.mff.ufal.volk.events.NabaztagEventListener;
import cz.cuni.mff.ufal.volk.events.NabaztagServerEventListener;
import cz.cuni.mff.ufal.volk.message.IdMessage;
import cz.cuni.mff.ufal.volk.message.WaitMessage;
import cz.cuni.mff.ufal.volk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class NabaztagRequestHandler implements HttpRequestHandler, NabaztagHttpListener {
    /**
     * The collection of available event handlers for the received data. 
     */
    private final Collection<NabaztagEventListener> listeners;
    
    /**
     * Creates the NabaztagRequestHandler class instance.
     * 
     * @param listeners the collection of available event handlers for the received data
     */
    public NabaztagRequestHandler(Collection<NabaztagEventListener> listeners) {
    	// Rejected here so the later loops over listeners in getNabaztag, ping and record never
    	// meet a null collection.
    	if (listeners == null) {
    		throw new NullPointerException();
    	}
        this.listeners = listeners;            
    }
    
    private static Logger log = Logger.getLogger(NabaztagRequestHandler.class);
    
    /* (non-Javadoc)
     * @see cz.cuni.mff.ufal.httpserver.HttpRequestHandler#process(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse)
     */
    @Override
	public void process(HttpRequest request, HttpResponse response) {
        // Only the path drives dispatch; each handler method parses its own query parameters
        // afterwards.
        String path = request.getRequestedUri().getPath();

        NabaztagResource resource = NabaztagResource.getByPath(path);
        
        log.info("request: " + path);
        
        // getByPath returns null when the path neither equals a resource path nor starts with the
        // local prefix, for example "/vl/other.jsp".
        if (resource == null) {
            //pokud URI nemame v seznamu URI Nabaztaga, posleme chybovou hlasku
            log.warn(String.format("not found [%s]", path));
            response.setStatus(HttpResponse.Status.NOT_FOUND);
            return;
        }        
        
        // The enum calls the matching method of this handler; for most resources it turns a
        // MalformedRequestException into a 400 reply with a short body.
        resource.process(request, response, this);
    }
            
    /**
     * Keyed by device serial; every read and write is synchronized on the map itself.
     */
    private final Map<String, NabaztagProxy> nabaztags = new HashMap<String, NabaztagProxy>();
    
    /**
     * Obtains collection of registered Nabaztags. The collection contains all Nabaztags which have talked with the application.
     * @return A collection of registered Nabaztags.
     */
    public final Collection<NabaztagProxy> getRegisteredBunnies()
    {
        synchronized (nabaztags)
        {
            // Returns a copy taken under the lock, so callers can iterate while other threads
            // register new devices.
            return new ArrayList<NabaztagProxy>(nabaztags.values());
        }
    }  
    
    /**
     * Returns the proxy for the given serial number, creating and registering
     * a new one (and notifying the listeners) if it is not known yet.
     */
    private NabaztagProxy getNabaztag(String serial)
    {
        // The flag lets listener notification run after the map lock is released, so other
        // threads' lookups do not wait on listener code.
        boolean added = false;
        NabaztagProxy nab;
        synchronized (nabaztags)
        {
            nab = nabaztags.get(serial);
            if (nab == null)
            {
                // Calling getTempDir here creates the temporary directory the first time any
                // device registers.
                nab = new NabaztagProxy(serial, getTempDir().getAbsolutePath());
                nabaztags.put(serial, nab);
                added = true;
            }
        }
        if (added)
        {
            // Server-level listeners are told first, then the event listeners, which are iterated
            // while holding the lock of the collection passed to the constructor.
            for (NabaztagServerEventListener listener: eventListeners) {
                listener.registered(nab);
            }
            synchronized (listeners) {
                for (NabaztagEventListener lst: listeners) {
                    lst.onStarted(nab);   
                }                   
            }
            log.info(String.format(
            	"Nabaztag %s has been added to the collection", serial));
            return nab;
        }
        else
        {
            return nab;
        }
    }
    
    /**
     * Listeners told once about each newly registered device; callers add to this list directly
     * through getEventListeners.
     */
    private final List<NabaztagServerEventListener> eventListeners
        = new ArrayList<NabaztagServerEventListener>();
    
    /**
     * Returns the live list rather than a copy, so additions take effect for later registrations.
     */
    public List<NabaztagServerEventListener> getEventListeners() {
        return eventListeners;
    }
    
    /**
     * Stays the mock loader until setBootCodeLoader replaces it with a non-null one.
     */
    private BootCodeLoader bootCodeLoader = new BootCodeLoaderMock(); 
    
    /**
     * Gets the loader of Nabaztag boot codes.
     * 
     * @return an instance of BootCodeLoader
     */
    public BootCodeLoader getBootCodeLoader() {
        return bootCodeLoader;
    }
    
    /**
     * Sets the loader of Nabaztag boot codes. 
     *
     * @param bootCodeLoader an instance of BootCodeLoader
     */
    public void setBootCodeLoader(BootCodeLoader bootCodeLoader) {
        if (bootCodeLoader == null) {
            throw new NullPointerException("The bootCodeLoader argument is null");
        }    
        this.bootCodeLoader = bootCodeLoader;
    }
    
    /**
     * When true, a file served from the temporary directory is deleted once it has been sent.
     */
    private boolean removeTempFiles = true;
    
    public boolean getRemoveTempFiles() {
        return removeTempFiles;
    }
    
    public void setRemoveTempFiles(boolean value) {
        removeTempFiles = value;
    }
    
    /* (non-Javadoc)
     * @see cz.cuni.mff.ufal.volk.NabaztagHttpListener#boot(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse)
     */
    @Override
	public void boot(HttpRequest request, HttpResponse response) throws MalformedRequestException {
        //----------------------
        //parse parameters
        Map<String, String> queryParameters = request.getQueryParameters();
        
        // A missing "v" or "m" raises MalformedRequestException, which the BOOT resource turns
        // into a 400 reply.
        String version = requireParameter(queryParameters, "v");
        String mac = requireParameter(queryParameters, "m");     
        // Stripping colons, "aa:bb:cc" becomes "aabbcc", so the value can key the same map that
        // locate, ping and record look up by their sn parameter.
        String serial = mac.replaceAll(":", "");
        
        log.info(String.format("bootcode, version=%s, mac=%s", version, mac));
        
        // The returned proxy is not needed; the call is made only to register the device.
        getNabaztag(serial);//registers the bunny
        
        //----------------------
        //load the boot code
        BootCode bootCode = bootCodeLoader.loadBootCode(version, serial);
        
        //----------------------
        //set a proper header        
        
        response.putHeader(HttpResponse.StandardHeader.CONTENT_LENGTH, Long.toString(bootCode.size()));
        // Headers go out with Content-Length taken from bootCode.size(), so the streamed body has
        // to match that size.
        response.writeHeaders();
        
        //----------------------
        //send out the boot code
        
        try {
            // A failure while streaming is only logged; the headers are already sent, so the
            // status cannot change.
            InputStream bootCodeStream = bootCode.getInputStream();
            try {
                Utils.copy(bootCodeStream, response.getOutputStream(), 1000);
            } finally {
                bootCodeStream.close();
            }
        } catch (IOException e) {
            log.error("bootcode sending failure", e);
        }
	}
    
    /**
     * Both addresses are sent to the device in the locate reply; setServerAddress overwrites both
     * at once.
     */
    private String pingServerAddress = "127.0.0.1";
    
    public void setPingServerAddress(String pingServerAddress) {
    	this.pingServerAddress = pingServerAddress;
    }
    
    public String getPingServerAddress() {
    	return pingServerAddress;
    }
    
    private String broadcastServerAddress = "127.0.0.1";  
    /**
     * Null until set explicitly or until getTempDir creates a directory.
     */
    private File tempDirectory;
    
    public void setBroadcastServerAddress(String broadcastServerAddress) {
    	this.broadcastServerAddress = broadcastServerAddress;
    }
    
    public String getBroadcastServerAddress() {
    	return broadcastServerAddress;
    }   
    
    /**
     * Sets the temporary directory.
     * 
     * @param path an path to the temporary directory or null
     */
    public void setTempDir(String path) {
    	// Passing null makes the next getTempDir call create a fresh temporary directory.
    	if (path == null) {
    		tempDirectory = null;
    	} else {
    		tempDirectory = new File(path);
    	}
    }
    
    public void setTempDirectory(File tempDir) {
    	tempDirectory = tempDir;
    }
    
    /**
     * Gets the temporary directory for downloaded files. If the directory does
     * not exist, this method creates it.
     * 
     * @return a File object to a temporary directory
     */
    public File getTempDir() {
        // A unique directory name is obtained by creating a temporary file, deleting it and making
        // a directory under the same name.
        if (tempDirectory == null)
        {
        	File file;
        	
            try {
                file = File.createTempFile("tmp", ".tmp");
            } catch (IOException e) {
                throw new InitializationException("Cannot create temp directory", e);
            }
            file.delete();
            file.mkdir();
            // At JVM exit the directory itself is removed only if it is empty by then; the sound
            // files written by record are each marked for deletion on their own.
            file.deleteOnExit();     
            tempDirectory = file;
        }        
        return tempDirectory;
    }    
    
    public void setServerAddress(String serverAddress) {
    	log.trace("Setting server address: " + serverAddress);
        // Sets both the ping and the broadcast address to the same value.
        pingServerAddress = serverAddress;
        broadcastServerAddress = serverAddress;
    }
    
	/* (non-Javadoc)
	 * @see cz.cuni.mff.ufal.volk.NabaztagHttpListener#locate(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse)
	 */
	@Override
	public void locate(HttpRequest request, HttpResponse response) throws MalformedRequestException {
		// The writer is taken first but only written to after writeHeaders.
		PrintWriter cout = response.getPrintWriter();
		
	    Map<String, String> queryParameters = request.getQueryParameters();
	    String serial = requireParameter(queryParameters, "sn");
	    
	    log.info(String.format("locate, serial=%s", serial));
	    log.info(String.format("ping     =%s", pingServerAddress));
	    log.info(String.format("broadcast=%s", broadcastServerAddress));
	    
	    // The returned proxy is not needed; the call only registers the device.
	    getNabaztag(serial);//registers the Nabaztag
	       
	    response.writeHeaders();
        
        // The body is two CRLF-terminated lines, "ping <address>" and "broad <address>", followed
        // by an empty line.
        cout.print(String.format("ping %s\r\n", pingServerAddress));
        cout.print(String.format("broad %s\r\n\r\n", broadcastServerAddress));        
	}

	/**
	 * Dequeues until dequeueCommand returns null, serializing the commands in queue order into one
	 * buffer; an empty queue gives a zero-length array. Dequeued commands are gone even if writing
	 * the reply later fails.
	 */
	private byte[] createCommandBytes(NabaztagImpl nab) throws IOException {
		Command cmd;
		ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
	   	
		while ((cmd = nab.dequeueCommand()) != null)
		{
			log.info("sending command: " + cmd.toString());
			cmd.writeCommand(out); 							
		}
			
		return out.toByteArray();
	}
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.ufal.volk.NabaztagHttpListener#ping(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse)
	 */
	@Override
	public void ping(HttpRequest request, HttpResponse response) throws MalformedRequestException {
	    //----------------------
	    //parse parameters
	    Map<String, String> queryParameters = request.getQueryParameters();
	    
	    //log all the parameters    
	    for (Map.Entry<String, String> e: queryParameters.entrySet()) {
	        // Every query parameter is traced before validation, so a rejected request still
	        // leaves its parameters in the log.
	        log.trace(String.format("param(%s)=%s", e.getKey(), e.getValue()));
	    }
	    
	    String serial = requireParameter(queryParameters, "sn");
	    // The first character of sd selects the UserAction, and the rest is passed to the
	    // listeners as the action's argument.
	    String actionString = requireParameter(queryParameters, "sd");
	    
	    // Without this check charAt(0) below would throw on an empty value instead of reporting a
	    // malformed request.
	    if (actionString.equals("")) {
	        throw new MalformedRequestException("The sd parameter is empty");
	    }        
	    
	    // The device is registered before the action is checked, so even a request with an
	    // unsupported action registers it.
	    NabaztagProxy nab = getNabaztag(serial);
	    
	    //----------------------
	    //Process a user action
	    
	    UserAction action = UserAction.byCharacterId(actionString.charAt(0));
	    if (action == null) {
	        throw new MalformedRequestException("Unsupported user action");
	    }
	          
	    log.info(String.format("%s, serial=%s", action, serial));
	    
	    //run callback for all registered handlers
	    action.process(listeners, nab, actionString.substring(1));
	    
	    //----------------------
	    //construct a response
	    
	    byte[] commandBytes;
	    
	    try {
	    	// The queue is drained after the listeners ran, so commands they queued during this
	    	// same request go out in this reply.
	    	commandBytes = createCommandBytes(nab.getBunny());
	    	
	    	// The reply is framed as one start byte, the command bytes and two end bytes;
	    	// Content-Length counts all three parts, so 20 command bytes give a length of 23.
	    	byte[] blockStart = new byte[]{(byte)127};
			byte[] blockEnd = new byte[]{(byte)0xFF, (byte)10};
					
			// With an empty queue, any action other than COMPLETED gets a wait message; COMPLETED
			// gets one only while justRecorded is set, which is then cleared; COMPLETED without a
			// recording gets an empty frame of length 3. A non-empty queue leaves the flag
			// untouched.
			if (commandBytes.length == 0 && (justRecorded || (action != UserAction.COMPLETED))) {
				//With no queued commands, a wait message is sent, except for a COMPLETED
				//action that does not directly follow a recording.
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				new MessageCommand(new IdMessage(1L), new WaitMessage()).writeCommand(out);
				commandBytes = out.toByteArray();  
				justRecorded = false;
			}				
			
	        response.putHeader(HttpResponse.StandardHeader.CONTENT_LENGTH, 
	        		Integer.toString(commandBytes.length + blockStart.length + blockEnd.length));
	        // Headers must be written before the body, which is why the length is computed first.
	        response.writeHeaders();
	        
	        OutputStream out = response.getOutputStream();
	        out.write(blockStart);//block start
	        out.write(commandBytes);
	        out.write(blockEnd);//block end
	        
	        // The logged count excludes the three framing bytes.
	        log.info(String.format("%d bytes sent to Nabaztag", commandBytes.length));
	    } catch (IOException e) {
	    	log.error("ping processing failure", e);
	    }	            
	}
	
	/**
	 * Set by record after the listeners have the sound, cleared by ping when it sends the wait
	 * message; one flag serves every device handled by this instance.
	 */
	private boolean justRecorded = false;
	
	/* (non-Javadoc)
	 * @see cz.cuni.mff.ufal.volk.NabaztagHttpListener#record(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse)
	 */
	@Override
	public void record(HttpRequest request, HttpResponse response)	throws MalformedRequestException {
        //----------------------
        //Parse parameters
        Map<String, String> queryParameters = request.getQueryParameters();
        
        String serial = requireParameter(queryParameters, "sn");
        
        log.info(String.format("RECORD, serial=%s", serial));
        // Logging getTempDir also creates the directory if it does not exist yet.
        log.trace("temp directory=" + getTempDir());     
        
        //----------------------
        //Process the message
        
        NabaztagProxy nab = getNabaztag(serial);
        
        // With no listeners the request body is not read and this method writes no headers.
        if (listeners.size() == 0) {
            log.info("no listener registered, ignoring the sound");
            return;
        }
        
        try {            
            //write the file
            File temp = File.createTempFile("sound", ".wav", getTempDir());
            // Each recording is marked for deletion at JVM exit, as it may be fetched later
            // through the temporary resource path.
            temp.deleteOnExit();
            OutputStream out = new FileOutputStream(temp);
            try {
            	// The whole upload is stored before the reply headers are written.
            	Utils.copy(request.getInputStream(), out);
            } finally {
            	out.close();
            }

            //send a response
            response.writeHeaders();
            //no content of the response body is expected
            
            for (NabaztagEventListener listener : listeners) {
                // The file is read again for each listener, so each one receives its own Speech
                // with a separate byte array, no language and the format "wav/adpcm".
                Speech speech = new Speech(null, "wav/adpcm", Utils.readAllBytes(temp));
                listener.onSoundRecorded(nab, speech);
            }
            // Reached only if writing the file and every listener call completed without an
            // IOException.
            justRecorded = true;
        } catch (IOException e) {
            // If the failure happens before writeHeaders, this method sends no headers.
            log.error("an I/O exception occurred", e);
        }
	}

	/* (non-Javadoc)
	 * @see cz.cuni.mff.ufal.volk.NabaztagHttpListener#rfid(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse)
	 */
	@Override
	public void rfid(HttpRequest request, HttpResponse response) {
	}

    /**
     * Base directory for resources not under the temporary prefix; while null such requests get
     * 403.
     */
    private File localDirectory;
    
    public File getLocalDirectory() {
        return localDirectory;
    }
    
    public void setLocalDirectory(File localDirectory) {
        this.localDirectory = localDirectory;
    }
    
    /**
     * A request for "/local/temp/sound1.wav" arrives as "temp/sound1.wav" and is served as
     * "sound1.wav" from getTempDir().
     */
    private static final String TEMP_PREFIX = "temp/";
    
    /* (non-Javadoc)
     * @see cz.cuni.mff.ufal.volk.NabaztagHttpListener#localResource(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse, java.lang.String)
     */
    @Override
	public void localResource(HttpRequest request, HttpResponse response, String resource) {
        
        boolean shouldDelete = false;
        File directory;//the directory where to take the file 
        if (resource.startsWith(TEMP_PREFIX)) {
            // Deletion applies only to temporary resources, and only while removeTempFiles is
            // true.
            shouldDelete = removeTempFiles;
            directory = getTempDir();
            resource = resource.substring(TEMP_PREFIX.length());
            log.info("temporary resource request: " + resource);
        } else {
            directory = localDirectory;
            log.info("local resource request: " + resource);        
        }
        
        // Only the local directory can be null here, since getTempDir always returns a directory.
        if (directory == null) {
            response.setStatus(HttpResponse.Status.FORBIDDEN);
            response.writeHeaders(); 
        } else
        if (directory.isDirectory()) {
            try {
                sendLocalFile(response, resource, directory, shouldDelete);
            } catch (IOException e) {
                log.error("cannot send local file, an I/O exception occurred", e);
            }
        } else {
            // A configured local directory that is not an existing directory gives 500.
            response.setStatus(HttpResponse.Status.INTERNAL_SERVER_ERROR);
            response.writeHeaders();
        }
    }
    
    private void sendLocalFile(HttpResponse response, String resource, File directory, boolean shouldDelete) throws FileNotFoundException, IOException {
        File requestedFile = Auxiliary.getLocalResource(directory, resource);

        // A null lookup result, or a file whose canonical path lies outside the directory, gives
        // 404 with no body.
        if (requestedFile == null || !isInsideDirectory(directory, requestedFile)) {
            //pokud nemame k dispozici pozadovanou lokalni adresu, vratime chybu
            response.setStatus(HttpResponse.Status.NOT_FOUND);
            response.writeHeaders();                
        } else {
            //If it's a valid local address

            response.setStatus(HttpResponse.Status.OK);            
            // The length is read before the headers so Content-Length can be set.
            long size = requestedFile.length();
                        
            response.putHeader(HttpResponse.StandardHeader.CONTENT_LENGTH, Long.toString(size));

            response.writeHeaders();
            
            InputStream is = new FileInputStream(requestedFile); 
            try {
                Utils.copy(is, response.getOutputStream());
            } finally {
                is.close();
            }
                        
            log.info(String.format("%d bytes written", size));       
            
            if (shouldDelete) {
                // The file is deleted only after the full copy returned without an exception.
                requestedFile.delete();
                log.info("temporary resource removed: " + requestedFile.getName());
            }
        } 	
    }
    
    /**
     * Canonical paths resolve ".." and symbolic links, so a name like "../x" is judged by where it
     * really lands. The separator is appended so "/base2/x" does not count as inside "/base", and
     * the directory itself is not inside.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }
    
    /**
     * Only the key's presence is checked, so a parameter given with an empty value returns "",
     * which is why ping tests sd for emptiness on its own.
     */
    private static <K, V> V requireParameter(Map <K, V> map, K key) throws MalformedRequestException {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new MalformedRequestException(String.format("Missing parameter: %s", key.toString())); 
    }   
}
