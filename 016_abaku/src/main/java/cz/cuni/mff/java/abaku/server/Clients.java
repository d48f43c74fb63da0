/*
 * Pairs a player's game data with the thread serving that player, so GameService can reach both
 * when it walks a group's client list. The played flag records whether the last turn placed
 * stones. compareTo orders clients by points, and afterGame uses it in reverse to find the winner.
 */
package cz.cuni.mff.java.abaku.server;

import cz.cuni.mff.java.abaku.others.Player;

import java.util.List;

/**
 * Objekt, ktery drzi vlakno hrace a objekt hrace.
 */

public class Clients implements Comparable<Clients>{
    private Player player;
    private ClientThread thread;
    /**
     * Starts true so a client that hasn't had a turn yet doesn't count toward the "nobody played"
     * end condition in GameService.
     */
    private boolean played = true;
    
    public Clients(Player p, ClientThread t) {
        player = p;
        thread = t;     
    }
    
    public ClientThread getThread() {
        return thread;
    }
    
    public Player getPlayer() {
        return player;
    }
    
    public void setPlayed(boolean played) {
        this.played = played;
    }
    
    public boolean hasPlayed() {
        return played;
    }
    
    /**
     * Vrati vsechny hracy ze seznamu klientu.
     * @return objekty hracu
     */
    
    public synchronized static Player[] getPlayer(List<Clients> clients) {
       Player [] players = new Player[clients.size()];
      
       int n = 0;
       for (Clients c : clients) {
           players[n] = c.getPlayer();
           n++;         
       }
       
       return players;
    }

    /**
     * Porovnav hrace.
     * 
     * @param c odkaz na klienta
     * @return 0, -1, 1
     */
    
    @Override
    public int compareTo(Clients c) {
        // Ties return 0, so after sorting, clients with equal points keep no particular order
        // between them.
        if (player.getPoints() == c.player.getPoints())
            return 0;
        else if (player.getPoints() > c.player.getPoints())
            return 1;
        else
            return -1;
    }
}
