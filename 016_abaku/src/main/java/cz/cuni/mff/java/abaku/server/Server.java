/*
 * Starts the game server: main loads the listening port from the properties file given as the
 * first argument, then run accepts connections forever and starts a ClientThread for each socket,
 * passing it the shared logger and this server. Those threads can reach the list of game services
 * through getGroups.
 */
package cz.cuni.mff.java.abaku.server;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Server, sets port from file
 */
public class Server {
    public int MAX_PLAYERS = 4;
    private List<GameService> groups = new ArrayList<>();
    /**
     * Stays 0 until configServer reads it, so main calls configServer before run.
     */
    private int PORT;
    private static Server server;

    public static Logger logger = Logger.getLogger(Server.class.getName());

    public Server() {
        try {
            // Log lines go to server.log in the working directory; if it cannot be opened,
            // messages still reach the logger's default handlers.
            FileHandler fh = new FileHandler("server.log");
            SimpleFormatter formatter = new SimpleFormatter();
            fh.setFormatter(formatter);
            logger.addHandler(fh);
        } catch (SecurityException e) {
            logger.log(Level.SEVERE, "Nastala bezpečnostní výjimka při vytváření souboru s logem.");
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala výjimka při vytváření souboru s logem.");
        }
    }

    public List<GameService> getGroups() {
        return groups;
    }

    /**
     * Connecting to port and listening (accepting clients, setting connection)
     */
    private void run() {
        try {
            ServerSocket serverSocket = new ServerSocket(PORT);
            while (true) {
                Socket s = serverSocket.accept();
                // Each client is served on its own thread, so the loop returns to accept at once.
                ClientThread newclient = new ClientThread(s, logger, this);
                newclient.start();
            }
        } catch (IOException e) {
            // Reached only when creating the socket or accept fails; the loop has no other exit.
            HibernateUtil.shutdown();
            logger.log(Level.SEVERE, "Nastala chyba při vytváření spojení.");
        }
    }

    /**
     * Function sets port from File
     * :param nameOfFile
     * :throws IOException
     */
    private void configServer(String nameOfFile) throws IOException {
        try (FileReader reader = new FileReader(nameOfFile)) {
            Properties properties = new Properties();
            properties.load(reader);
            // A missing PORT key or a non-numeric value makes parseInt throw
            // NumberFormatException, which propagates out of main.
            PORT = Integer.parseInt(properties.getProperty("PORT"));
        } catch (FileNotFoundException e) {
            logger.log(Level.SEVERE, "Daný soubor neexistuje.");
            throw e;
        }
    }

    /**
     * Main function, there is created new server and set its connection
     * :param args
     * :throws IOException
     */
    public static void main(String[] args) throws IOException {
        server = new Server();
        if (args.length != 0) {
            server.configServer(args[0]);
            server.run();
        } else {
            logger.log(Level.SEVERE, "Nebyl zadán soubor s informací o portu.");
        }
    }
}
