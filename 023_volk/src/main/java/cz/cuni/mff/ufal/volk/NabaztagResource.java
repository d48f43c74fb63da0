package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.httpserver.protocol.HttpRequest;
import cz.cuni.mff.ufal.httpserver.protocol.HttpResponse;

import java.io.PrintWriter;

/**
 * The enum listing all available Nabaztag resources. 
 *
 */
enum NabaztagResource {
    /**
     * Nabaztag bootcode loading
     *
     */
    BOOT("/vl/bc.jsp") {
        /* (non-Javadoc)
         * @see cz.cuni.mff.ufal.volk.NabaztagResource#process(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse, cz.cuni.mff.ufal.volk.NabaztagHttpListener)
         */
        @Override
        public void process(HttpRequest request, HttpResponse response, NabaztagHttpListener listener) {
            // A malformed request becomes a 400 reply. This requires the listener to throw before
            // it has written any headers.
            try {
                listener.boot(request, response);
            } catch (MalformedRequestException e) {
                handleMalformedRequestException(e, response);
            }
        }
    },
    /**
     * Server discovery
     *
     */
    LOCATE("/vl/locate.jsp") {
        /* (non-Javadoc)
         * @see cz.cuni.mff.ufal.volk.NabaztagResource#process(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse, cz.cuni.mff.ufal.volk.NabaztagHttpListener)
         */
        @Override
        public void process(HttpRequest request, HttpResponse response, NabaztagHttpListener listener) {
            try {
                listener.locate(request, response);
            } catch (MalformedRequestException e) {
                handleMalformedRequestException(e, response);
            }
        }
    },
    /**
     * Command queue polling
     *
     */
    PING("/vl/p4.jsp") {
        /* (non-Javadoc)
         * @see cz.cuni.mff.ufal.volk.NabaztagResource#process(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse, cz.cuni.mff.ufal.volk.NabaztagHttpListener)
         */
        @Override
        public void process(HttpRequest request, HttpResponse response, NabaztagHttpListener listener) {
            try {
                listener.ping(request, response);
            } catch (MalformedRequestException e) {
                handleMalformedRequestException(e, response);
            }
        }
    },
    /**
     * Sound recording
     *
     */
    RECORD("/vl/record.jsp") {
        /* (non-Javadoc)
         * @see cz.cuni.mff.ufal.volk.NabaztagResource#process(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse, cz.cuni.mff.ufal.volk.NabaztagHttpListener)
         */
        @Override
        public void process(HttpRequest request, HttpResponse response, NabaztagHttpListener listener) {
            try {
                listener.record(request, response);
            } catch (MalformedRequestException e) {
                handleMalformedRequestException(e, response);
            }
        }
    },
    /**
     * RFID scanning
     */
    RFID("/vl/rfid.jsp") {
        /* (non-Javadoc)
         * @see cz.cuni.mff.ufal.volk.NabaztagResource#process(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse, cz.cuni.mff.ufal.volk.NabaztagHttpListener)
         */
        @Override
        public void process(HttpRequest request, HttpResponse response, NabaztagHttpListener listener) {
            // rfid declares no MalformedRequestException, so it is called without a handler.
            listener.rfid(request, response);
        }
    },
    /**
     * Local resources (ie. resources accessed by the Nabaztags)
     * 
     * A request to a local file is any request whose path starts with "/local/";
     * the rest of the path names the requested resource.
     *
     */
    LOCAL("/local/") {
        /* (non-Javadoc)
         * @see cz.cuni.mff.ufal.volk.NabaztagResource#process(cz.cuni.mff.ufal.httpserver.protocol.HttpRequest, cz.cuni.mff.ufal.httpserver.protocol.HttpResponse, cz.cuni.mff.ufal.volk.NabaztagHttpListener)
         */
        @Override
        public void process(HttpRequest request, HttpResponse response, NabaztagHttpListener listener) {
            // Passes the path after "/local/", e.g. "/local/temp/a.wav" gives "temp/a.wav".
            listener.localResource(request, response, request.getRequestedUri().getPath().substring(LOCAL.path.length()));
        }
    };
    
    private final String path;
    
    public abstract void process(HttpRequest request, HttpResponse response, NabaztagHttpListener listener);
    
    /**
     * Writes the 400 status and headers, then a short text body.
     */
    protected void handleMalformedRequestException(MalformedRequestException e, HttpResponse response) {
        response.setStatus(HttpResponse.Status.BAD_REQUEST);
        response.writeHeaders();
        PrintWriter out = response.getPrintWriter();
        out.println("bad request");
    }
    
    /**
     * The Nabaztag request path
     */
    public String getPath() {
        return path;
    }
    

    /**
     * Creates the NabaztagResource enum instance.
     * 
     * @param path the server path
     */
    NabaztagResource(String path) {
        this.path = path;
    }
    
    /**
     * Get the enum instance by request path.
     *  
     * The method finds the NabaztagResource enum instance whose path equals the given one.
     * Otherwise, a path starting with the LOCAL path yields the LOCAL enum;
     * the actual local resource must then be found by parsing the path string.
     * 
     * @param path the path to seek the instance for.
     * @return an instance of the NabaztagResource enum assigned to the path argument or null
     */
    public static NabaztagResource getByPath(String path) {
        // Exact matches are checked first. A bare "/local/" also matches here, giving an empty
        // resource name.
        for (NabaztagResource res: values()) {
            if (res.path.equals(path)) {
                return res;
            }
        }
        //the remaining possibility is that it is a local resource
        if (path.startsWith(LOCAL.path)) {
            // Any other path under "/local/" is treated as a local resource.
            return LOCAL;
        }
        // The caller answers null with a 404.
        return null;
    }        
}
