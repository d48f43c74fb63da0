/*
 * Serves one connected socket on its own thread, in one of two modes chosen by the client's first
 * object. In database-management mode it passes each command to a Database until END and then
 * closes. In game mode it logs the player in and puts them in a GameService group through
 * findFreeGroup under the server lock. It then sends the group state, waits for the start signal
 * and deals the opening stones, after which GameService runs the turns and statistics. close()
 * undoes the group membership and shuts the streams, so it is called on every failure path.
 */
package cz.cuni.mff.java.abaku.server;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Player;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread, ktery komunikuje s klienty.
 */
public class ClientThread extends Thread {
    /**
     * Each thread gets its own Database; it holds no fields and opens a Hibernate session per
     * call, so the instances share nothing.
     */
    private Database database = new Database();
    /**
     * Stays null until login() joins a group; close() relies on that to skip the group bookkeeping
     * for admin connections and failed logins.
     */
    private GameService groupService;
    private String name;
    private Socket socket;
    /**
     * Package-visible because GameService writes to other threads' streams, always inside
     * synchronized(out) so two threads don't interleave objects.
     */
    ObjectOutputStream out;
    ObjectInputStream in;
    private Logger logger;
    private Server server;
    
    public ClientThread(Socket socket, Logger logger, Server server) {
        this.logger = logger;
        this.socket = socket;  
        this.server = server;
        try {
            in = new ObjectInputStream(socket.getInputStream());
            // Deserialization accepts only classes from java.lang, java.util and the abaku
            // packages with their subpackages; the final !* rejects every other class.
            in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
                    "java.lang.*;java.util.*;cz.cuni.mff.java.abaku.**;!*"));
            out = new ObjectOutputStream(socket.getOutputStream());
        }
        catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při vytváření spojení. Klient byl odpojen.");
            // in or out may still be null here; close() checks each before closing it.
            close();
        }
    }
    
 
    public String getNameOfUser() {
        return name;
    }
    
    
    /**
     * Zajisti prihlaseni klienta.
     * 
     * @throws java.security.NoSuchAlgorithmException
     * @throws java.io.IOException
     * @throws java.lang.ClassNotFoundException
     */
    
    private void login() throws NoSuchAlgorithmException, IOException, ClassNotFoundException {
        // The client sends the name as a String, then the password as a char[].
        name = (String)in.readObject();   
        char[] passwordChars = (char[])in.readObject();                        
        String password = new String(passwordChars);
            
        // Stored passwords are the SHA-256 digest written as signed decimal bytes joined together;
        // for example, bytes 16, -1 and 0 give "16-10".
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(password.getBytes());		
        byte[] code = md.digest();		
        StringBuffer sb = new StringBuffer();		
        for(int i = 0; i < code.length; i++) 
            sb.append(code[i]);
            
        // Only the password is asked for again; the name stays fixed. A correct or new name writes
        // nothing here, so the client's next message is the count from connectPlayers.
        while (!database.isPasswordRight(name, sb.toString())) {
            out.writeObject("Wrong");
            
            passwordChars = (char[])in.readObject();                        
            password = new String(passwordChars);
            
            md = MessageDigest.getInstance("SHA-256");
            md.update(password.getBytes());		
            code = md.digest();		
            sb = new StringBuffer();		
            for(int i = 0; i < code.length; i++) 
                sb.append(code[i]);
            }
        
        Clients c = new Clients(new Player(name,0), this);  
        // Choosing a group and raising its count happen under the same server lock used in
        // close(), so concurrent logins and disconnects don't fill a group past MAX_PLAYERS or
        // remove a group being joined.
        synchronized (server) {
            groupService = findFreeGroup();
            groupService.getGroup().changeNumberOfClients(1);
            groupService.getGroup().addClients(c);  
        }
    }
    
    /**
     * Nalezuje volnou skupinu pro klienta.
     * @return volna skupina, pokud existuje, jinak novou skupinu
     */
    
    public GameService findFreeGroup() {
        List<GameService> groups = server.getGroups();
      
        // Only the newest group is reused. A new group is created when there is none, or when the
        // last one is full or already playing.
        if (groups.size() == 0 || groups.get(groups.size() - 1).getGroup().getNumberOfClients() == server.MAX_PLAYERS || groups.get(groups.size() - 1).getGroup().hasGameStarted()) {
            GameService gs = new GameService(database);
            groups.add(gs);
            return gs;
        }
        
        return groups.get(groups.size() - 1);
    }
    
    /**
     * Komunikuje s klientem pq zapojeni do hry.
     * @throws IOException chyba při komunikaci s klienty
     * @throws ClassNotFoundException trida přenášeného objektu nebyla nalezena
     */

    private void connectPlayers() throws IOException, ClassNotFoundException {
        // The count already includes this client, because login() incremented it.
        out.writeObject(Integer.toString(groupService.getGroup().getNumberOfClients()));
        // The array lists every client in the group, this one included, in join order.
        out.writeObject(Clients.getPlayer(groupService.getGroup().getClients()));           
        groupService.broadcast(name, this);
               
        // The client that fills the group starts the game for everyone without waiting for a
        // command.
        if (groupService.getGroup().getNumberOfClients() == server.MAX_PLAYERS) {
            groupService.getGroup().setGameStarted(true);
            groupService.broadcast("GAME", null);
        } 
        // This read blocks until the client answers; GAME means the player asked to start, or is
        // replying to a GAME broadcast.
        String com = (String)in.readObject();
        
        if (groupService.getGroup().getNumberOfClients() != server.MAX_PLAYERS && !groupService.getGroup().hasGameStarted() && com.equals("GAME")) {
            // Marked as started before the broadcast, so the other players' answers to it
            // start no second broadcast.
            groupService.getGroup().setGameStarted(true);
            groupService.broadcast("GAME", null);
            // The broadcast was sent with from null, so it reached this client too; its reply to
            // it is read and discarded here.
            in.readObject();
        }
        
        // Covers the case where another thread started the game and this client answered its
        // broadcast.
        if (com.equals("GAME"))
            groupService.getGroup().setGameStarted(true);
    }  
    
    /**
     * Rozhodne jestli jesto hrac nebo admin v databazi.
     * Prihlasi klienta.
     * Rozesle stapky a jak bude hrat klient. 
     * Zajisti prubeh hry a po jejim skonceni zobrazi statistiky hracu.
     * Cita komunikaci mezi klientem a serverem.
     * 
     */
    
    @Override
    public void run() {
        try {
            // Every connection first states its purpose as a TypeOfConnection.
            Constants.TypeOfConnection typeOfConnection = (Constants.TypeOfConnection)in.readObject();
            
            if (typeOfConnection.equals(Constants.TypeOfConnection.MANAGE_DATABASE)) {
                Constants.DatabaseCommand line = (Constants.DatabaseCommand)in.readObject();
                // Each command reads and writes its own follow-up objects on the same streams; END
                // closes the connection.
                while (!line.equals(Constants.DatabaseCommand.END)) {
                    database.manageCommand(line, in, out);    
                    line = (Constants.DatabaseCommand)in.readObject();
                }
                close();
                // The admin path returns here and never reaches the game code.
                return;
            }
        
            login();
            connectPlayers();
                     
            // The client that joined the group first takes the first turn.
            String whoFirst = groupService.getGroup().getClients().get(0).getPlayer().getName();
        
        
            // The opening hand is five stones drawn from the group's shared game.
            int[] zac = groupService.getGroup().getGame().drawNew(5);
            out.writeObject(zac);
              
            // Every thread of the group sets the same first player, so the order in which they
            // reach this line does not matter.
            groupService.setPlayer(whoFirst);
            groupService.game(this);
     
            // afterGame closes this connection itself once the client ends the statistics
            // exchange.
            groupService.afterGame(this);         
        }
        catch (NoSuchAlgorithmException e) {
            logger.log(Level.SEVERE, "Nastala chyba šifrování hesla.");
            close();
        }
        catch (IOException e) {
            logger.log(Level.SEVERE, "Kvůli IO chybě odpojen klient.");
            close();
        }
        catch (ClassNotFoundException e) {
            logger.log(Level.SEVERE, "Třída přenášeného objektu nebyla nalezena. Klient odpojen.");
            close();
        }    
    }
    
    /**
     * Uzavrit spojeni s klientem.
     */
    
    public void close() {
        // Mirrors login(): the count is lowered under the server lock, and the group is dropped
        // from the server list once it is empty.
        if (groupService != null) {
            synchronized (server) {
                groupService.getGroup().changeNumberOfClients(-1);
                if (groupService.getGroup().getNumberOfClients() == 0)
                    server.getGroups().remove(groupService);
            }
        }
    
        // Each stream and the socket are closed in their own try, so a failure on one still lets
        // the others close.
        try {
            if (out != null)
                out.close();
        }
        catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při ukončování spojení.");
        }
        
        try {
            if (in != null)
                in.close();
        }
        catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při ukončování spojení.");
        }   
     
        try {
            socket.close();
        }
        catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při ukončování spojení.");
        }
    }
}
