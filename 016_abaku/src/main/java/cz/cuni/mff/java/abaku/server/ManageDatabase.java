package cz.cuni.mff.java.abaku.server;

import cz.cuni.mff.java.abaku.others.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Class responds to user input and connect to server to administrate database
 */
public class ManageDatabase {
    private static ObjectOutputStream out;
    private static ObjectInputStream in;
    /**
     * One reader of System.in for the address, the port and the commands: a second reader would
     * lose the lines that the first one had buffered.
     */
    private static BufferedReader br;
    private static Logger logger = Logger.getLogger(ManageDatabase.class.getName());
    /**
     * Only classes under the project package and the listed java packages can be read back; "!*"
     * rejects every other class while readObject runs.
     */
    private static final ObjectInputFilter RESPONSE_FILTER = ObjectInputFilter.Config.createFilter(
            "cz.cuni.mff.java.abaku.**;java.lang.*;java.util.*;java.time.*;java.math.*;java.sql.*;!*");

    /**
     * Main function, there is created connection and performance with database
     * :param args
     */
    public static void main(String[] args) {
        //creating log
        Socket socket = null;
        // Failing to create the log file is not fatal; messages still go to the logger's default
        // output.
        try {
            // The file is opened relative to the working directory and overwritten on each run,
            // since FileHandler does not append by default.
            FileHandler fh = new FileHandler("database.log");
            SimpleFormatter formatter = new SimpleFormatter();
            fh.setFormatter(formatter);
            logger.addHandler(fh);
        } catch (SecurityException e) {
            logger.log(Level.SEVERE, "Nastala bezpečnostní výjimka při vytváření souboru s logem.");
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala výjimka při vytváření souboru s logem.");
        }
        try {
            socket = connectToDatabase();
            opWithDatabase();
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při vytváření nebo ukončování spojení se serverem.");
            // System.exit does not return, so the finally block below runs only when
            // opWithDatabase returns.
            System.exit(-1);
        } catch (ClassNotFoundException e) {
            logger.log(Level.SEVERE, "Třída přenášeného objektu nebyla nalezena.");
            System.exit(-1);
        } catch (NoSuchAlgorithmException e) {
            logger.log(Level.SEVERE, "Nastala chyba při kódování hesla.");
            System.exit(-1);
        } finally {
            try {
                // socket is still null when connectToDatabase threw before returning, which the
                // NullPointerException branch covers.
                socket.close();
            } catch (IOException e) {
                logger.log(Level.SEVERE, "Nastala IO chyba při ukončování spojení se  serverem.");
            } catch (NullPointerException e) {
                logger.log(Level.SEVERE, "Nepodařilo se připojit k serveru.");
            }
        }
    }

    /**
     * Function connect to server, read address and port from console
     * @return socket
     * @throws IOException
     */
    private static Socket connectToDatabase() throws IOException {
        System.out.println("Address of server with database:");
        br = new BufferedReader(new InputStreamReader(System.in));
        String address = null;
        String port = null;
        try {
            address = br.readLine();
            System.out.println("Port:");
            port = br.readLine();
            // Only digits of a port (0 to 65535) get past this loop. A value such as 70000 or
            // 99999999999 is asked for again.
            while (!(port.matches("[0-9]+") && isPort(port))) {
                System.out.println("Zadejte prosím číslo portu:");
                port = br.readLine();
            }
            Integer.parseInt(port);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při čtení vstupu.");
            System.exit(-1);
        }
        InetSocketAddress addr = new InetSocketAddress(address, Integer.parseInt(port));
        Socket socket = new Socket();
        try {
            socket.connect(addr);
            // The output stream is created first so its header is sent before the
            // ObjectInputStream constructor blocks waiting for the server's header.
            out = new ObjectOutputStream(socket.getOutputStream());
            in = new ObjectInputStream(socket.getInputStream());
            // The filter is set before the first readObject, so every reply from the server is
            // checked.
            in.setObjectInputFilter(RESPONSE_FILTER);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při připojování k serveru.");
            System.exit(-1);
        }
        // The first object on the stream tells the server what kind of connection this is. Every
        // command is sent after it.
        out.writeObject(Constants.TypeOfConnection.MANAGE_DATABASE);
        return socket;
    }

    private static boolean isPort(String value) {
        try {
            return Integer.parseInt(value) <= 65535;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Function reads commands from console for editing database
     * @throws ClassNotFoundException
     * @throws NoSuchAlgorithmException
     */
    private static void opWithDatabase() throws ClassNotFoundException, NoSuchAlgorithmException {
        try {
            System.out.println("Zvolte příkaz: DELETE, SELECT, DELETE_ALL, RENAME, LIST_ALL, EDIT, END");
            String line;
            // readLine returns null at end of input, which ends the loop without sending END.
            while ((line = br.readLine()) != null) {
                switch (line) {
                    case ("DELETE"):
                        delete(br);
                        break;
                    case ("SELECT"):
                        select(br);
                        break;
                    case ("DELETE_ALL"):
                        delete_all();
                        break;
                    case ("RENAME"):
                        rename(br);
                        break;
                    case ("LIST_ALL"):
                        listAll();
                        break;
                    case ("EDIT"):
                        edit(br);
                        break;
                    case ("END"):
                        // END is the only command that leaves the loop normally.
                        out.writeObject(Constants.DatabaseCommand.END);
                        return;
                    default:
                        System.out.println("Špatně zadaný výraz.");
                        break;
                }
                System.out.println();
                System.out.println("Zapište další příkaz (DELETE, " +
                        "SELECT, DELETE_ALL, RENAME, LIST_ALL, EDIT, END):");
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala chyba při čtení vstupu.");
            System.exit(-1);
        }
    }

    /**
     * Function sends command DELETE to server, client writes name of player from console which he wants
     * to erase
     * @param br buffer reader
     * @throws IOException
     */
    private static void delete(BufferedReader br) throws IOException {
        System.out.println("Zapište jméno osoby, kterou chcete smazat.");
        String line = br.readLine();
        out.writeObject(Constants.DatabaseCommand.DELETE);
        out.writeObject(line);
    }

    /**
     * Function sends command DELETE_ALL to server, client erases all database
     * @throws IOException
     */
    private static void delete_all() throws IOException {
        out.writeObject(Constants.DatabaseCommand.DELETE_ALL);
    }

    /**
     * Function sends command RENAME to server, client writes name of player from console which he wants
     * to rename, then writes new name for player
     * @param br buffer reader
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void rename(BufferedReader br) throws IOException, ClassNotFoundException {
        System.out.println("Zapište starou přezdívku, kterou chcete změnit.");
        String line = br.readLine();
        out.writeObject(Constants.DatabaseCommand.RENAME);
        out.writeObject(line);
        // The server replies with the player or null. The new name is sent only for a non-null
        // reply, so both sides must follow the same order.
        DatabasePlayer player = (DatabasePlayer) in.readObject();
        if (player == null) {
            System.out.println("Tato osoba není v databázi.");
        } else {
            System.out.println("Zapište novou přezdívku pro danou osobu:");
            line = br.readLine();
            out.writeObject(line);
        }
    }

    /**
     * Function sends command SELECT to server, client writes name of player from console which he wants
     * to find, if there is its record in database a record is displayed, else is displayed
     * that record for this name wasnt found
     * @param br buffer reader
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void select(BufferedReader br) throws IOException, ClassNotFoundException {
        System.out.println("Zapište jméno osoby, kterou chcete vypsat.");
        String line = br.readLine();
        out.writeObject(Constants.DatabaseCommand.SELECT);
        out.writeObject(line);
        DatabasePlayer player = (DatabasePlayer) in.readObject();
        if (player == null) {
            System.out.println("Tato osoba není v databázi.");
        } else {
            System.out.println(player.toString());
        }
    }

    /**
     * Function send command LIST_ALL to server, client displays all records from database
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static void listAll() throws IOException, ClassNotFoundException {
        out.writeObject(Constants.DatabaseCommand.LIST_ALL);
        // The server sends the count first and then exactly that many players. Reading fewer would
        // leave objects on the stream for the next command.
        int sizeOfPlayersList = (int) in.readObject();
        if (sizeOfPlayersList == 0) {
            System.out.println("Žádný hráč není v databázi");
        }
        for (int i = 0; i < sizeOfPlayersList; i++) {
            DatabasePlayer player = (DatabasePlayer) in.readObject();
            System.out.println(player.toString());
        }
    }

    /**
     * Function send command EDIT to server, client selects record which he wants to edit and then
     * writes data which he wants to change, if he let row empty, the data wont be changed
     * @param br buffer reader
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws NoSuchAlgorithmException
     */
    private static void edit(BufferedReader br) throws IOException, ClassNotFoundException, NoSuchAlgorithmException {
        System.out.println("Zapište jméno osoby, kterou chcete upravit.");
        String line = br.readLine();
        out.writeObject(Constants.DatabaseCommand.EDIT);
        out.writeObject(line);
        System.out.println("Zapište nové heslo nebo zanechte prázdný řádek, pokud chcete nechat stávající.");
        line = br.readLine();
        // A blank line is sent unchanged to mean "keep the current password". Otherwise only the
        // SHA-256 digest of the text, in the platform default charset, is sent.
        if (!line.isBlank()) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(line.getBytes());
            byte[] code = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < code.length; i++) {
                // Each digest byte is appended as a signed decimal with no separator, so bytes
                // 0x0F and 0xF0 give "15-16". The result is not hex.
                sb.append(code[i]);
            }
            out.writeObject(sb.toString());
        } else {
            out.writeObject(line);
        }
        System.out.println("Zapište maximální počet bodů nebo zanechte prázdný řádek," +
                " pokud chcete nechat stávající.");
        line = br.readLine();
        // The remaining fields go as raw lines in fixed order: maximum points, average points,
        // games, wins. A blank line means keep the current value.
        out.writeObject(line);
        System.out.println("Zapište průměrný počet bodů nebo zanechte prázdný řádek," +
                " pokud chcete nechat stávající.");
        line = br.readLine();
        out.writeObject(line);
        System.out.println("Zapište počet her nebo zanechte prázdný řádek," +
                " pokud chcete nechat stávající.");
        line = br.readLine();
        out.writeObject(line);
        System.out.println("Zapište počet výher nebo zanechte prázdný řádek," +
                " pokud chcete nechat stávající.");
        line = br.readLine();
        out.writeObject(line);
    }

}
