/*
 * Maps one player row through JPA. It holds a generated key, the nickname and password strings,
 * and whole-number game statistics, all kept in plain fields with a getter and setter for each.
 * toString formats the statistics in Czech for display and leaves out id and password.
 */
package cz.cuni.mff.java.abaku.server;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Entita hrace v databazi: prezdivka, otisk hesla a statistiky her.
 * Posila se spravci databaze, proto obsahuje jen obycejne typy.
 */
@Entity
public class DatabasePlayer implements Serializable {
    /**
     * The database assigns the key through an identity column when the row is inserted, so callers
     * creating a new player do not set it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String nickname;
    private String password;
    private int maxPoints;
    /**
     * An int, so the stored average holds whole points only.
     */
    private int avgPoints;
    private int games;
    private int wins;

    /**
     * JPA needs a no-argument constructor to create instances when it loads rows.
     */
    public DatabasePlayer() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMaxPoints() {
        return maxPoints;
    }

    public void setMaxPoints(int maxPoints) {
        this.maxPoints = maxPoints;
    }

    public int getAvgPoints() {
        return avgPoints;
    }

    public void setAvgPoints(int avgPoints) {
        this.avgPoints = avgPoints;
    }

    public int getGames() {
        return games;
    }

    public void setGames(int games) {
        this.games = games;
    }

    public int getWins() {
        return wins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    @Override
    public String toString() {
        return "Přezdívka: " + nickname + ", maximum bodů: " + maxPoints + ", průměr bodů: " + avgPoints
                + ", počet her: " + games + ", počet výher: " + wins;
    }
}
