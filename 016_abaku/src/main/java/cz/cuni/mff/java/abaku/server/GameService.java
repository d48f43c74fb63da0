package cz.cuni.mff.java.abaku.server;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Move;
import cz.cuni.mff.java.abaku.others.Player;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.logging.Level;

/**
 * Kazda skupina ma sve herni metody, ktere zajisti v jejich skupine.
 */

public class GameService {    
    private Database database;
    private Group group;
    private String who;
    private boolean databaseUpdated = false;
   
    public GameService(Database database) {
        this.database = database;
        group = new Group();
    }
    
    /**
     * Vysila zpravu ostatnim klientum ve skupine.
     * @param message objekt ktery se ma vyslat 
     * @param from zdroj klient ktery posila, null jestli posila server
     */
    
    public void broadcast(Object message, ClientThread from) {
        for (Clients h : group.getClients()) {
            if (h.getThread() == from)
                continue;
            try {
                synchronized (h.getThread().out) {
                    h.getThread().out.reset();
                    h.getThread().out.writeObject(message);
                    h.getThread().out.flush();
                }
            }
            catch (IOException e) {
                Server.logger.log(Level.SEVERE, "Nastala IO chyba při zápisu zprávy klientovi.");
            }
        }
    }
    
    public Group getGroup() {
        return group;
    }
    
    public synchronized void setPlayer(String player) {
        who = player;
    }
    
    private synchronized String getPlayer() {
        return who;
    }
    
    /**
     * Rizene hry. Schvalene klientovi rekne jak hrat.
     * 
     * @param thread vlakno klienta
     * @throws IOException chyba při komunikaci s klienty
     * @throws ClassNotFoundException trida přenášeného objektu nebyla nalezena
     */
    
    public void game(ClientThread thread) throws IOException, ClassNotFoundException {    
        boolean firstNotPlayed = true;
        
        while (!getPlayer().equals("END")) {
            String nextPlayer = "";
                 
            if (getPlayer().equals(thread.getNameOfUser())) { 
                thread.out.writeObject(Constants.PlayersOption.PLAY);
                String numberOfStones = (String) thread.in.readObject();
                
                switch(numberOfStones) {
                    case "Change" :
                        changeStones(thread);
                        nextPlayer = whoIsNext(thread, false);
                        break;
                        
                    case "0" :
                        thread.out.writeObject(Constants.GameConst.NOTHING);
                        broadcast("0", thread);
                        nextPlayer = whoIsNext(thread, false);
                        break;
                        
                  default :
                        firstNotPlayed = false;
                        playedStones(thread, numberOfStones);      
                        nextPlayer = whoIsNext(thread, true);
                        break;     
                }
      
                boolean everyPlayersNotPlay = true; 
                for (int i = 0; i < group.getNumberOfClients(); i++) {
                    if (firstNotPlayed) { everyPlayersNotPlay = false; break;}
                    if (group.getClients().get(i).hasPlayed() == true) {
                        everyPlayersNotPlay = false;
                        break;
                    }    
                }
              
                if (everyPlayersNotPlay == true) 
                    thread.out.writeObject("END");
                else {
                    thread.out.reset();
                    thread.out.writeObject(nextPlayer);
                }
              
                setPlayer((String) thread.in.readObject());
                broadcast(getPlayer(), thread);
            }     
            else {
                synchronized (thread.out) {
                    thread.out.writeObject(Constants.PlayersOption.NOT_PLAY);
                }
                thread.in.readObject();
            }
             
         
        }
        
        if (who.equals("END"))
            synchronized (thread.out) {
                thread.out.writeObject(Constants.PlayersOption.END);
            }
        
    }
    
    /**
     * Komunikuje pri vymene kamenu.
     * 
     * @param thread vlakno klienta
     * @throws IOException chyba při komunikaci s klienty
     * @throws ClassNotFoundException trida přenášeného objektu nebyla nalezena
     */
    
    private void changeStones(ClientThread thread)  throws IOException, ClassNotFoundException {              
        thread.out.writeObject(Constants.GameConst.CHANGE);
        int[] oldNumbers = (int[]) thread.in.readObject();
        
        group.getGame().saveOld(oldNumbers);
           
        int arr [] = group.getGame().drawNew(oldNumbers.length);
        thread.out.writeObject(arr);
        broadcast("0", thread);       
    }
   
    /**
     * Komunikuje kterymi kameny zahral a jak moc mu to pripsat bodu.
     * 
     * @param thread vlakno klienta
     * @param numberOfStones cislo ktere uvadi kolik kamenu je zahral
     * @throws IOException chyba při komunikaci s klienty
     * @throws ClassNotFoundException trida přenášeného objektu nebyla nalezena
     */
    
    private void playedStones(ClientThread thread, String numberOfStones)  throws IOException, ClassNotFoundException {     
        broadcast(numberOfStones, thread);
        Move[] move = (Move[])thread.in.readObject();
        broadcast(move, thread);  
         
        String points = (String)thread.in.readObject();

        for (Clients c : group.getClients()) {
            if (c.getThread() == thread) {
                c.getPlayer().setPoints(c.getPlayer().getPoints() + Integer.parseInt(points));      
                points = Integer.toString(c.getPlayer().getPoints());
               break;
            }
        }
        Player h = new Player(thread.getNameOfUser(), Integer.parseInt(points));
        broadcast(h, thread);

        thread.out.writeObject(Constants.GameConst.PLAYED);
                
        int arr [] = group.getGame().drawNew(Integer.parseInt(numberOfStones));    
        thread.out.writeObject(arr);
        broadcast(Integer.parseInt(numberOfStones) - arr.length, thread);
    }
    
    /**
     * Ziska dalsi hracovo jmeno ktery bude hrat.
     * Nastavi aktualnimu hraci, zda hral.
     * 
     * @param thread vlakno klienta
     * @param played hral ci ne
     * @return jmeno dalsiho hrace
     */
    
    private String whoIsNext(ClientThread thread, boolean played) {
        String nextPlayer = "";

        for (Clients c : group.getClients()) {
            if (c.getThread() == thread) {                     
                int indexOfPlayer = group.getClients().indexOf(c);
                group.getClients().get(indexOfPlayer).setPlayed(played);
                
                if (indexOfPlayer == group.getNumberOfClients() -1)
                    indexOfPlayer = -1;
                
                nextPlayer = group.getClients().get(indexOfPlayer + 1).getPlayer().getName();
                 
                break;
            }
        }
        return nextPlayer;
    }
    
    /**
     * Prvni vlakno skupiny, ktere dohraje, zapise vysledky hry do databaze.
     * Posila aktualni statistiky dane hry.
     * Po dokonceni odpoji klienta.
     * 
     * @param thread vlakno klienta
     * @throws IOException chyba při komunikaci s klienty
     * @throws ClassNotFoundException trida přenášeného objektu nebyla nalezena
     */
    
    public void afterGame(ClientThread thread) throws IOException, ClassNotFoundException {
        // The first thread to finish the game writes the results; each thread then tells its own
        // client, which has already got PlayersOption.END from it.
        synchronized (this) {
            if (!databaseUpdated) {
                databaseUpdated = true;
                int n = 0;
                Clients [] clientsToSort = new Clients[group.getNumberOfClients()];
                for (Clients c : group.getClients()) {
                    clientsToSort[n] = c;
                    n++;         
                }
                Arrays.sort(clientsToSort, Collections.reverseOrder());   
            
                    //Hrac - vyherce hry
                updateDatabase(clientsToSort);
            }
        }
        thread.out.writeObject(Constants.Commands.DATABASE_UPDATED);
        
        Constants.DatabaseGame message;
        do {
            message = (Constants.DatabaseGame)thread.in.readObject();
        } while(statistics(message, thread) == true);
          
        thread.close();
    }   
    
    /**
     * Vysle v cyklu aktualni statistiky spjene s hrou.
     * Cyklus koncive jestli byly odeslany vsechny statistiky.
     * 
     * @param message zda je konec cyklu ci ne
     * @param thread vlakno klienta
     * @return true - neni konec, false - je konec
     * @throws IOException chyba při komunikaci s klienty
     */
    
    private boolean statistics(Constants.DatabaseGame message, ClientThread thread) throws IOException {
        Player player = new Player("", 0);      
        
        if (message.equals(Constants.DatabaseGame.END)) {
            group.setGameStarted(false);
            return false;
        }             
        
        for (Clients c : group.getClients()) {   
                player.setName(c.getPlayer().getName());
                player.setPoints(database.getStatistics(c.getPlayer().getName(), message));

                thread.out.writeObject(player);
                thread.out.reset();            
        }
        return true;
    }
    
    /**
     * Provede obnoveni statistik v databazi.
     * @param clients hraci, kteri se hrali
     */
    
    private void updateDatabase(Clients[] clients) {
        database.updateDatabase(clients[0].getPlayer().getName(), true, clients[0].getPlayer().getPoints());
        
        for (Clients c : clients)  {
                if (c.getThread() != clients[0].getThread()) { 
                    database.updateDatabase(c.getPlayer().getName(), false, c.getPlayer().getPoints());
                }
        }      
    }

}
