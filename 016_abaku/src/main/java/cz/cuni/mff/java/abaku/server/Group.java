/*
 * Holds one game session: a Game made with the group, the Clients that joined, a separate client
 * count and a flag marking whether the game has started.
 */
package cz.cuni.mff.java.abaku.server;

import cz.cuni.mff.java.abaku.others.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of clients, includes game
 */
public class Group {
    private Game game;
    /**
     * Not derived from the clients list: addClients leaves it unchanged, and only
     * changeNumberOfClients adds its argument, positive or negative.
     */
    private int numberOfClients;
    private List<Clients> clients;
    private boolean gameStarted = false;

    public Group(){
        game = new Game();
        numberOfClients = 0;
        clients = new ArrayList<>();
    }

    public Game getGame() {
        return game;
    }

    public boolean hasGameStarted() {
        return gameStarted;
    }

    public void setGameStarted(boolean hasStarted) {
        gameStarted = hasStarted;
    }

    public List<Clients> getClients() {
        return clients;
    }

    public void addClients(Clients client){
        clients.add(client);
    }

    public int getNumberOfClients() {
        return numberOfClients;
    }

    public void changeNumberOfClients(int incDec) {
        numberOfClients += incDec;
    }
}
