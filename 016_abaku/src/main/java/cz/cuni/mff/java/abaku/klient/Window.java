/*
 * Runs the Swing client for Abaku. It owns one frame holding a scroll pane, and panels are shown
 * by swapping the pane's viewport. It also holds the state the panels share: the player's name,
 * four slots for connected players, their count as a string, the opponent plugin and the object
 * streams to the server. Each panel gets this window in its constructor, and panels can ask it for
 * one another through getPanel. The streams must be opened with setInputAndOutputStream before
 * anything is written or read. Failures while opening or using the streams, or while loading a
 * plugin, are logged and then end the process with status -1.
 */
package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Player;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class Window {

    private JFrame frame;
    private EnemyPanel enemyPanel;
    private IPPanel ipPanel;
    private LoginPanel loginPanel;
    private WaitingPanel waitingPanel;
    private GamePanel gamePanel;
    private ArtificialIntelligence pc;
    private EndPanel endPanel;
    private StatisticsPanel statisticsPanel;
    private String me;
    private Player connected[];
    private String numOfConnected;
    private JScrollPane SCP;
    private ObjectOutputStream out;
    private ObjectInputStream in;
    public Logger logger = Logger.getLogger(Window.class.getName());

    public Window() {
        try {
            // Creates klient.log in the working directory. If this fails, the error is logged and
            // construction still goes on.
            FileHandler fh = new FileHandler("klient.log");
            SimpleFormatter formatter = new SimpleFormatter();
            fh.setFormatter(formatter);
            logger.addHandler(fh);
        } catch (SecurityException e1) {
            logger.log(Level.SEVERE,
                    "Nastala bezpečnostní výjimka při vytváření souboru s logem.");
        } catch (IOException e1) {
            logger.log(Level.SEVERE,
                    "Nastala výjimka při vytváření souboru s logem.");
        }

        frame = new JFrame("Abaku");
        numOfConnected = "0";
        // Has fixed capacity, so addConnectedPlayer with an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        connected = new Player[4];
        SCP = new JScrollPane();
        enemyPanel = new EnemyPanel(this);
        ipPanel = new IPPanel(this);
        loginPanel = new LoginPanel(this);
        waitingPanel = new WaitingPanel(this);
        // Starts with no opponent; setEnemy later replaces this instance with one that holds the
        // loaded plugin.
        gamePanel = new GamePanel(this, null);
        endPanel = new EndPanel(this);
        statisticsPanel = new StatisticsPanel(this);
    }

    private ArtificialIntelligence loadPlugin(String pluginName) {
        try {
            // The class needs a constructor that takes a Window, which receives this window. The
            // new object must also be assignable to ArtificialIntelligence.
            Class<?> cls = Class.forName(pluginName);
            ArtificialIntelligence ret = ArtificialIntelligence.class
                    .cast(cls.getDeclaredConstructor(Window.class)
                            .newInstance(this));

            return ret;
        } catch (ClassNotFoundException e) {
            logger.log(
                    Level.SEVERE,
                    "Nebyla nalezena třída odpovídající vybranému soupeři.");
        } catch (InstantiationException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            logger.log(Level.SEVERE, "Nastala chyba při spouštění soupeře.");
        }
        // Runs only after one of the failures above. System.exit does not return, so no caller
        // ever gets the null.
        System.exit(-1);
        return null;
    }

    public ArtificialIntelligence setEnemy(String name) {
        // Only a simple class name is expected, for example "Foo" resolves to
        // cz.cuni.mff.java.abaku.klient.Foo.
        pc = loadPlugin("cz.cuni.mff.java.abaku.klient." + name);
        // Builds a new panel so it holds the chosen opponent. Any reference to the previous
        // gamePanel still points to the old instance.
        gamePanel = new GamePanel(this, pc);
        return pc;
    }

    public JPanel getPanel(Constants.Panel type) {
        switch (type) {
        case IP:
            return ipPanel;
        case ENEMY:
            return enemyPanel;
        case LOGIN:
            return loginPanel;
        case WAITING:
            return waitingPanel;
        case GAME:
            return gamePanel;
        case STATISTICS:
            return statisticsPanel;
        default:
            // Covers any constant not listed above, so it also serves as the end panel's case.
            return endPanel;
        }
    }

    public String getMyName() {
        return me;
    }

    public void setMyName(String name) {
        me = name;
    }

    public Player[] getConnected() {
        return connected;
    }

    public void addConnectedPlayer(Player player, int index) {
        connected[index] = player;
    }

    public String getNumOfConnected() {
        return numOfConnected;
    }

    public void setNumOfConnected(String num) {
        numOfConnected = num;
    }

    public void showDialog(String message, String title, int messageType) {
        JOptionPane.showMessageDialog(frame, message, title, messageType);
    }

    public void setSCPViewport(JPanel panel) {
        SCP.setViewportView(panel);
    }

    public void setInputAndOutputStream(Socket socket) {
        try {
            // The output stream is created first because the ObjectOutputStream constructor writes
            // the stream header. The ObjectInputStream constructor then blocks until it reads the
            // peer's header.
            out = new ObjectOutputStream(socket.getOutputStream());
            in = new ObjectInputStream(socket.getInputStream());
            // Accepts classes under cz.cuni.mff.java.abaku and its subpackages, plus classes
            // directly in java.lang and java.util. It rejects every other class.
            in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
                    "cz.cuni.mff.java.abaku.**;java.lang.*;java.util.*;!*"));
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala IO chyba při otvírání streamu.");
            System.exit(-1);
        }
    }

    public void writeToStream(Object o) {
        try {
            // Clears the stream's table of objects already sent. Without this, a changed object
            // sent again would go out only as a back-reference, and the reader would see its old
            // state.
            out.reset();
            out.writeObject(o);
            out.flush();
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala IO chyba při zápisu do stremu.");
            System.exit(-1);
        }
    }

    public void resetStream() {
        try {
            out.reset();
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala IO chyba.");
            System.exit(-1);
        }
    }

    public Object readFromStream() {
        try {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            logger.log(Level.SEVERE, "Nebyla nalazena daná třída.");
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Nastala IO chyba při čtení ze streamu.");
        }
        // Reached after either failure.
        System.exit(-1);
        return null;
    }

    public void setNoClose() {
        // The window's close button then does nothing, replacing the EXIT_ON_CLOSE set in
        // createAndShowGUI.
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    }

    /**
     * Create the GUI and show it. For thread safety, this method should be
     * invoked from the event-dispatching thread.
     */
    private void createAndShowGUI() {
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Sets the pane to the panel dimensions from Constants. The opponent choice is the first
        // view shown.
        SCP.setSize(Constants.PWIDTH, Constants.PHEIGHT);
        SCP.setViewportView(enemyPanel);

        frame.getContentPane().add(SCP);

        frame.pack();
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        new Window().run();
    }

    private void run() {
        // Defers building the GUI to the event dispatch thread, as the comment on createAndShowGUI
        // asks.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
