/*
 * Reads and writes DatabasePlayer records through Hibernate, opening and closing a session within
 * each operation. manageCommand runs the admin protocol: each command reads its own arguments from
 * the client's stream and, for some, writes replies, so both sides must follow the same sequence.
 * isPasswordRight registers unknown names on first login. getStatistics and updateDatabase serve
 * the end-of-game statistics.
 */
package cz.cuni.mff.java.abaku.server;

import cz.cuni.mff.java.abaku.others.Constants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Manazer, ktery komunikuje s databazi.
 */

public class Database {
    
    /**
     * Reaguje na prijate prikazy a vola slusne metody na obsluhu pozadavku.
     * 
     * @param command prijaty prikaz
     * @param in cetec objektu
     * @param out zapis objektu
     * @throws ClassNotFoundException
     * @throws IOException 
     */
    
    public void manageCommand(Constants.DatabaseCommand command, ObjectInputStream in, ObjectOutputStream out) throws ClassNotFoundException, IOException {
        // A command constant with no case here is ignored and reads nothing further.
        switch (command) {
            case SELECT:
                String name = (String)in.readObject();
                out.writeObject(selectOnePlayer(name));
                break;
                
            case RENAME:
                name = (String)in.readObject();
                DatabasePlayer player = selectOnePlayer(name);
                out.writeObject(player);
                
                // The new name is read only when a player was found; the client decides whether to
                // send it from the null or non-null object it just received.
                if (player != null) {
                    String newName = (String)in.readObject();
                    rename(name, newName);
                }
                break;            
                
            // EDIT expects the name followed by exactly five strings; edit() reads them in a fixed
            // order.
            case EDIT:
                name = (String)in.readObject();
                edit(name, in);
                break;
                
            case DELETE:
                name = (String)in.readObject();
                delete(name);
                break;
                
            case DELETE_ALL:
                delete_all();
                break;
                
            case LIST_ALL:
                listAll(out);
                break;
        }
    } 
    
    /**
     * Odstran danou entitu hrace z databaze.
     * @param name jmeno hrace
     */
    
    private void delete(String name) {
        Session session = HibernateUtil.getSession(); 
        
        // uniqueResult returns null when no player has the name and throws when more than one
        // does.
        Criteria criteria = session.createCriteria(DatabasePlayer.class).
            add(Restrictions.eq("nickname", name));
        DatabasePlayer result = (DatabasePlayer) criteria.uniqueResult();
         
        if (result != null) {
            session.beginTransaction();
            session.delete(result);        
            session.getTransaction().commit(); 
        }    
        session.close();
    }
    
    /**
     * Vymaz vsechny entity z databaze.
     */
    
    private void delete_all() {
        Session session = HibernateUtil.getSession(); 
        List<DatabasePlayer> players = session.createQuery("FROM DatabasePlayer").list(); 
        
        for (Iterator<DatabasePlayer> iterator = players.iterator(); iterator.hasNext();) {
            DatabasePlayer result = iterator.next();     
            // Each record is deleted in its own transaction, so a failure part way keeps the
            // deletions already committed.
            session.beginTransaction();
            session.delete(result);
            session.getTransaction().commit(); 
        }
        
        session.close(); 
    }
    
    /**
     * Zmen jmeno daneho hrace.
     * @param name stare jmeno
     * @param newName nove jemno
     */
    
    private void rename(String name, String newName) {
        // The player is loaded in a session that is already closed; saveOrUpdate in the new
        // session reattaches it and writes the new nickname.
        DatabasePlayer player = selectOnePlayer(name);
      
        if (player != null) {
            player.setNickname(newName);
            
            Session session = HibernateUtil.getSession(); 
            session.beginTransaction();
            session.saveOrUpdate(player);
            session.getTransaction().commit();     
            session.close();
        }
    }
    
    /**
     * Zmen dane hodnoty entity  hrace.
     * @param name jmeno entity hrace
     * @param in cetec objektu
     * @throws IOException 
     */
    
    private void edit(String name, ObjectInputStream in) throws IOException {
        Session session = HibernateUtil.getSession(); 
        
        Criteria criteria = session.createCriteria(DatabasePlayer.class).
                add(Restrictions.eq("nickname", name));
        DatabasePlayer player = (DatabasePlayer) criteria.uniqueResult();
        
        try {
            // An unknown name creates a new record rather than failing.
            if (player == null) {
                player = new DatabasePlayer();
                player.setNickname(name);
            }

            // The fields arrive in order: password, max points, average points, games, wins. A
            // blank string leaves that field unchanged, and a non-number makes parseInt throw
            // before anything is saved.
            String line = (String)in.readObject();
            if (!(line.isBlank()))
                player.setPassword(line);

            line = (String)in.readObject();
            if (!(line.isBlank()))
                 player.setMaxPoints(Integer.parseInt(line));

            line = (String)in.readObject();
            if (!(line.isBlank()))
                player.setAvgPoints(Integer.parseInt(line));

            line = (String)in.readObject();
            if (!(line.isBlank()))
                player.setGames(Integer.parseInt(line));

            line = (String)in.readObject();
            if (!(line.isBlank()))
                 player.setWins(Integer.parseInt(line));
            
            session.beginTransaction();
            session.saveOrUpdate(player);
            session.getTransaction().commit(); 
        }
        catch (IOException e) {
            Server.logger.log(Level.SEVERE, "Nastala IO chyba.");
            throw e;
        }
        catch (ClassNotFoundException e) {
            // A ClassNotFoundException is logged and not rethrown, so nothing is saved and the
            // caller carries on.
            Server.logger.log(Level.SEVERE, "Třída přenášeného objektu nebyla nalezena.");
        }
        finally {
            // The session is closed on every path, including a NumberFormatException from
            // parseInt.
            session.close();
        }
    }
    
    /**
     * Vypise jednu entitu hrace.
     * @param name jmeno hrace
     * @return entitu hrace/null
     */
    
    private DatabasePlayer selectOnePlayer(String name) {
        Session session = HibernateUtil.getSession(); 
        
        Criteria criteria = session.createCriteria(DatabasePlayer.class).
            add(Restrictions.eq("nickname", name));
        DatabasePlayer result = (DatabasePlayer) criteria.uniqueResult();
        
        session.close();
        
        return result;
    }
    
    /**
     * Vypise vsechny hrace v databazi.
     * @param out zapis objektu
     * @throws IOException 
     */
    
    private void listAll(ObjectOutputStream out) throws IOException {
        Session session = HibernateUtil.getSession(); 
        List<DatabasePlayer> players = session.createQuery("FROM DatabasePlayer").list();
        session.close();
        
        // The reply is the count as an Integer, followed by exactly that many player objects, so
        // the client knows how many to read.
        out.writeObject(players.size());       
        
        for (Iterator<DatabasePlayer> iterator = players.iterator(); iterator.hasNext();) {
            DatabasePlayer player = iterator.next();
            
            try {                
                out.writeObject(player);              
            }
            catch (IOException e) {
                Server.logger.log(Level.SEVERE, "Nastala IO chyba.");
                throw e;
            }
        }
    }
    
    /**
     * Vlozime noveho hrace do databaze.
     * @param name jmeno hrace
     * @param password heslo hrace
     */
    
    private void addToDatabase(String name, String password) {
        // New accounts start with zero in every statistic.
        DatabasePlayer player = new DatabasePlayer();
        player.setNickname(name);
        player.setPassword(password);
        player.setGames(0);
        player.setMaxPoints(0);
        player.setAvgPoints(0);
        player.setWins(0);
            
        Session session = HibernateUtil.getSession(); 
        session.beginTransaction();
        session.save(player);
        session.getTransaction().commit();       
        session.close();
    }
    
    /**
     * Zkontroluj heslo hrace v databazi.
     * Jestlize uzivatel v databazi neni, pridame ho.
     * @param name jmeno hrace
     * @param password heslo hrace
     * @return true - heslo je spravne, false - ne
     */
    
    public boolean isPasswordRight(String name, String password) {
        Session session = HibernateUtil.getSession(); 
        
        Criteria criteria = session.createCriteria(DatabasePlayer.class).
            add(Restrictions.eq("nickname", name));
        Object result = criteria.uniqueResult();
        
        session.close();
  
        // The comparison is an exact string match against the stored digest string built in
        // ClientThread.login.
        if (result != null) {
            DatabasePlayer player =  (DatabasePlayer)result;
            if (player.getPassword().equals(password))
                return true;
            else
                return false;           
        }
        else {
             // An unknown name is registered with the given password and accepted, so a first
             // login also creates the account.
             addToDatabase(name, password);
             return true;
        }      
    }
    
    /**
     * Vrati ze statistik jednu vybranu, kterou chci zobrazit.
     * 
     * @param name jmeno hrace
     * @param message co chceme vypsat
     * @return pozadovany zaznam
     */
    
    
    public int getStatistics(String name, Constants.DatabaseGame message) {      
        Session session = HibernateUtil.getSession(); 
        
        Criteria criteria = session.createCriteria(DatabasePlayer.class).
            add(Restrictions.eq("nickname", name));
        DatabasePlayer result = (DatabasePlayer) criteria.uniqueResult();
        
        session.close();
        
        switch (message) {
            case MAX_POINTS:
                return result.getMaxPoints();
            case AVG_POINTS:
                return result.getAvgPoints();
            case GAMES:
                return result.getGames();
            case WINS:
                return result.getWins();      
        }
        
        // Any constant not matched above, such as END, returns the average points.
        return result.getAvgPoints();      
    }
    
    /**
     * Obnov data v databazi po skonceni hry.
     * @param name jmeno hrace
     * @param win jestli vyhral ci ne
     * @param points body v teto hre ziskane
     */
    
    public void updateDatabase(String name, boolean win, int points) {
        Session session = HibernateUtil.getSession(); 
        
        Criteria criteria = session.createCriteria(DatabasePlayer.class).
            add(Restrictions.eq("nickname", name));
        DatabasePlayer result = (DatabasePlayer) criteria.uniqueResult();
        
        int numOfWins = result.getWins();
        int numOfGames = result.getGames();
        int average = result.getAvgPoints();
        // Integer division rebuilds the total from the old average: an average of 10 over 3 games
        // plus 22 new points gives (30 + 22) / 4 = 13.
        average = (average * numOfGames + points)/(numOfGames + 1);
        result.setAvgPoints(average);
        if (win) {
            numOfWins++;
            result.setWins(numOfWins);
        }       
        // The game count goes up only after the average is computed, because the formula needs the
        // old count.
        numOfGames++;
        
        result.setGames(numOfGames);  
        
        // The maximum is replaced only by a strictly higher score.
        if (points > result.getMaxPoints())
            result.setMaxPoints(points);
     
        session.beginTransaction();
        session.update(result);
        session.getTransaction().commit();   
        session.close();
    }
}
