package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Calculation;
import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Move;
import cz.cuni.mff.java.abaku.others.Player;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * GamePanel is a class that represents the basic panel with game - panel with 15x15 cells.
 */
public class GamePanel extends JPanel implements Runnable {

    private JPanel[] player = new JPanel[4];
    private JLabel[] name = new JLabel[4];
    private JLabel[] points = new JLabel[4];
    /**
     * "" means no hand digit is selected. button is the hand button it came from.
     */
    private String digit = "";
    private JButton button = new JButton();
    private JProgressBar time;
    private JButton changeStones;
    private JLabel[] nickname;
    private JButton[] digit1, digit2, digit3, digit4;
    private JLabel[][] gameArray;
    private int numOfPlayedStones = 0;
    /**
     * Holds one entry per stone placed this turn. Its capacity matches the five-slot hand.
     */
    private Move[] moves = new Move[5];
    /**
     * -1 in playedX and playedY means no anchor stone has been placed this turn.
     */
    private int playedX = -1;
    private int playedY = -1;
    /**
     * 0 means the line is not yet chosen. -1 means every stone shares the first index (playedX)
     * and 1 means every stone shares the second index (playedY).
     */
    private int column = 0;
    private int pointsForGame = 0;
    /**
     * Counts only the visible slots of this user's hand. Reaching 0 makes play() send "END".
     */
    private int numOfPlayerStones = 5;
    private JLabel numOfLeftStones;
    private Window window;
    private ArtificialIntelligence gamePC;
    /**
     * Set once this user has sent, exchanged or timed out. play() waits on it together with
     * monitorTime.
     */
    private boolean hasPlayed = false;
    Thread game;
    /**
     * Set by the turn-handling code to restart the timer. run() waits on it together with
     * monitorContinue.
     */
    private boolean stillContinue = false;
    private boolean exit = false;
    private Object monitorContinue = new Object();
    private Object monitorTime = new Object();
    /**
     * True only while the anchor stone of the current turn has not yet passed the centre or
     * neighbour check.
     */
    private boolean first = false;

    /**
     * This method is for adding new digit on the gameArray. There is checked special condition of this game.
     * If this operation is successful, this digit is showed on specific place and it is removed from the user's hand.
     *
     * @param e parameter of specific MouseListener.
     */
    private void addDigitToGameArray(MouseEvent e) {
        if (!digit.equals("")) {
            if (((JLabel) e.getSource()).getText().equals(" ")) {
                if (checkMove(((JLabel) e.getSource()), gameArray)) {
                    // Only the digit is filled in here; the cell coordinates were stored by
                    // checkMove.
                    moves[numOfPlayedStones].setNumber(Integer.parseInt(digit));
                    numOfPlayedStones++;
                    ((JLabel) e.getSource()).setText(digit);
                    // The hand button's text is cleared so the slot counts as empty for refilling.
                    // The selection is dropped so the same digit cannot be placed twice.
                    digit = "";
                    button.setText("");
                    button = null;
                    // Stones cannot be exchanged once any stone has been placed this turn. Send
                    // enables the button again.
                    changeStones.setEnabled(false);
                } else {
                    window.showDialog("Sem nelze zahrat", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            }
        }
    }

    /**
     * This ActionListener is associated with button for changing stones. After this button is clicked, these digits
     * are returned and new ones are generated and added to the user's hand.
     */
    private void changeStones() {
        if (changeStones.isEnabled()) {
            int[] oldStones = new int[5];
            int num = 0;
            for (int i = 0; i < 5; i++) {
                // Hidden buttons are slots removed for good after the boneyard ran out, so they
                // are not returned.
                if (digit1[i].isVisible()) {
                    oldStones[num] = Integer.parseInt(digit1[i].getText());
                    num++;
                    digit1[i].setText("");
                }
            }
            if (((EnemyPanel) window.getPanel(Constants.Panel.ENEMY)).isUISelected()) {
                // Exactly num values are passed, so a partial hand does not send unused zero
                // slots.
                if (num < 5) {
                    int[] arr = new int[num];
                    arr = Arrays.copyOfRange(oldStones, 0, num);
                    gamePC.getGame().saveOld(arr);
                } else {
                    gamePC.getGame().saveOld(oldStones);
                }
                acceptNewStones(num, gamePC.getGame().drawNew(num));
                // In the computer game no server message ends the turn, so the timer restart and
                // the computer's move are started here.
                stillContinue = true;
                synchronized (monitorContinue) {
                    monitorContinue.notifyAll();
                }
                hasPlayed = false;
                gamePC.game(hasPlayed);
            } else {
                // The "Change" message must come before the digits, and the server's answer
                // arrives later in play() as CHANGE.
                window.writeToStream("Change");
                if (num < 5) {
                    int[] arr = new int[num];
                    arr = Arrays.copyOfRange(oldStones, 0, num);
                    window.writeToStream(arr);
                } else {
                    window.writeToStream(oldStones);
                }
            }
            // Ends this user's turn and wakes play(), which is waiting on monitorTime.
            hasPlayed = true;
            synchronized (monitorTime) {
                monitorTime.notifyAll();
            }
        }
    }

    /**
     * This constructor sets the whole the game panel.
     *
     * @param window object of window.
     * @param gamePC object from artificial intelligence.
     */
    public GamePanel(Window window, ArtificialIntelligence gamePC) {
        this.window = window;
        this.gamePC = gamePC;
        setBackground(Constants.color_background);
        setPreferredSize(new Dimension(Constants.PWIDTH, Constants.PHEIGHT));
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 0.5;
        c.gridx = 5;
        c.gridy = 5;
        c.gridheight = 15;
        c.gridwidth = 15;
        JPanel gamePane = new JPanel();
        gamePane.setBackground(Constants.color_background);
        add(gamePane, c);
        gameArray = new JLabel[15][15];
        MouseAdapter cellListener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                addDigitToGameArray(e);
            }
        };
        setGamePanel(gamePane, cellListener);
        setStonesPanel(c);
        setPlayerPanel(c);
        setScorePanel(c);

        changeStones = new JButton("Vyměň");
        JButton send = new JButton("Odeslat");
        changeStones.setPreferredSize(new Dimension(80, 30));
        send.setPreferredSize(new Dimension(80, 30));
        // The constraints object is shared, so the time bar added below keeps this gridheight 1
        // and gridwidth 2.
        c.gridx = 20;
        c.gridy = 23;
        c.gridheight = 1;
        c.gridwidth = 2;
        add(changeStones, c);
        c.gridy = 24;
        add(send, c);
        changeStones.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changeStones();
            }
        });
        send.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (send.isEnabled()) {
                    changeStones.setEnabled(true);
                    checkOperations();
                }
            }
        });
        // Pre-fills every slot so that sending the whole array never includes a null entry.
        for (int i = 0; i < 5; i++) {
            moves[i] = new Move(0, 0, 0);
        }
        // The bar counts seconds of the turn. At 30 the turn times out.
        time = new JProgressBar(0, 30);
        c.gridx = 20;
        c.gridy = 2;
        time.setBackground(Color.green);
        time.setForeground(Color.red);
        time.setValue(0);
        add(time, c);
    }

    /**
     * This method sets Scrore panel. There are shown two labels - user's name and his score.
     *
     * @param c the variable of type {@link java.awt.GridBagConstraints}.
     */
    private void setScorePanel(GridBagConstraints c) {
        JPanel scorePanel = new JPanel();
        scorePanel.setBackground(Constants.color_background);
        scorePanel.setLayout(new GridLayout(0, 2));
        JLabel scoreLabel = new JLabel("Skore");
        scoreLabel.setBackground(Constants.color_background);
        scoreLabel.setFont(Constants.font2);
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 5;
        c.gridwidth = 5;
        scorePanel.add(scoreLabel);
        add(scorePanel, c);
        scorePanel.add(new JLabel(""));
        for (int i = 0; i < 4; i++) {
            name[i] = new JLabel("Prezdivka " + (i + 1) + " ");
            points[i] = new JLabel("0");
            name[i].setBackground(Constants.color_background);
            name[i].setFont(Constants.font2);
            scorePanel.add(name[i]);
            scorePanel.add(points[i]);
        }
    }

    /**
     * This method sets the panel for users. Information about user is shown on this panel - his name and his stones.
     * The user can see only the stones which can be played in this moment.
     *
     * @param c the variable of type {@link java.awt.GridBagConstraints}.
     */
    private void setPlayerPanel(GridBagConstraints c) {
        JPanel[] playerPanel = new JPanel[4];
        nickname = new JLabel[4];
        digit1 = new JButton[5];
        digit2 = new JButton[5];
        digit3 = new JButton[5];
        digit4 = new JButton[5];
        for (int i = 0; i < 4; i++) {
            player[i] = new JPanel();
            playerPanel[i] = new JPanel();
            nickname[i] = new JLabel("Prezdivka " + (i + 1) + ". hrace");
            c = setPosition(i);
            createPlayer(player[i], playerPanel[i], nickname[i]);
            add(player[i], c);
        }
        createStones(playerPanel[0], digit1, 0);
        createStones(playerPanel[1], digit2, 1);
        createStones(playerPanel[2], digit3, 2);
        createStones(playerPanel[3], digit4, 3);
    }

    /**
     * This method shows the number of left stones in boneyard.
     *
     * @param c the variable of type {@link java.awt.GridBagConstraints}.
     */
    private void setStonesPanel(GridBagConstraints c) {
        JPanel stones = new JPanel();
        stones.setBackground(Constants.color_background);
        stones.setLayout(new GridLayout(0, 1));
        c.gridx = 0;
        c.gridy = 23;
        c.gridheight = 3;
        c.gridwidth = 3;
        JLabel labelLeftStones = new JLabel("Zbývá kamenů:");
        labelLeftStones.setBackground(Constants.color_background);
        labelLeftStones.setFont(Constants.font2);
        numOfLeftStones = new JLabel("100");
        stones.add(labelLeftStones);
        stones.add(numOfLeftStones);
        add(stones, c);
    }

    /**
     * This method sets the gamePane. This is the basic part of GameArray. It has 225 cells which represents
     * basic game 15x15, and special cells with different colors that specify different opportunities.
     *
     * @param gamePane the panel with empty game array. There will be changes done during the game.
     * @param cellListener the MouseAdapter for the LabelListeners.
     */
    private void setGamePanel(JPanel gamePane, MouseAdapter cellListener) {
        gamePane.setLayout(new GridLayout(15, 15));
        Border border = BorderFactory.createLineBorder(Color.black);
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                // " " is the empty-cell marker that the move checks compare against.
                gameArray[i][j] = new JLabel(" ");
                gameArray[i][j].setPreferredSize(new Dimension(25, 25));
                gameArray[i][j].setOpaque(true);
                gameArray[i][j].setBorder(border);
                gameArray[i][j].setHorizontalAlignment(SwingConstants.CENTER);
                gameArray[i][j].setBackground(Constants.color_background);
                gamePane.add(gameArray[i][j]);
                gameArray[i][j].addMouseListener(cellListener);
            }
        }
        setColor(gameArray);
    }

    /**
     * This method hides one player - his panel, his name and his points.
     * It is associated with one of 4 creating players.
     *
     * @param i specification of player by index of {@link #player} array.
     */
    public void setVisibilityOfPlayer(int i) {
        player[i].setVisible(false);
        name[i].setVisible(false);
        points[i].setVisible(false);
    }

    /**
     * This method sets the name of player.
     *
     * @param i    specification of player by index of {@link #name} array.
     * @param name name of the user.
     */
    public void setName(int i, String name) {
        this.name[i].setText(name);
    }

    /**
     * This method sets the nickname of player. It is used for easy choosing the stones for him.
     *
     * @param i    specification of player by index of {@link #nickname} array.
     * @param nick nickname of the user.
     */
    public void setNickName(int i, String nick) {
        nickname[i].setText(nick);
    }

    /**
     * Getter of the {@link #nickname} variable.
     *
     * @param i specification of player by index of {@link #nickname} array.
     * @return nickname.
     */
    public String getNickName(int i) {
        return nickname[i].getText();
    }

    /**
     * This method sets the number of points of player.
     *
     * @param i      specification of player by index of {@link #points} array.
     * @param points number of points.
     */
    public void setPoints(int i, String points) {
        this.points[i].setText(points);
    }

    /**
     * This method sets the Game Panel for the PC game. There are the panel and the user's name and the PC's name.
     */
    public void setTwoPlayersGame() {
        // The computer game has two seats and no turn timer, so seats 2 and 3 and the time bar are
        // hidden.
        setVisibilityOfPlayer(2);
        setVisibilityOfPlayer(3);
        nickname[0].setText(window.getConnected()[0].getName());
        nickname[1].setText(gamePC.getName());
        setName(0, window.getConnected()[0].getName());
        setName(1, gamePC.getName());
        time.setVisible(false);
    }

    /**
     * This method accepts new given numbers as a parameter and puts them into the empty places of the user's hand.
     * In case that the parameter numOfStones is larger than the parameter stones, all other stones will be
     * deleted by {@link #deleteStones(int, String)} method.
     *
     * @param numOfStones the number of stones that should be refilled.
     * @param stones      numbers that are given to the user.
     */
    public void acceptNewStones(int numOfStones, int[] stones) {
        for (int j = 0; j < stones.length; j++) {
            String dig = Integer.toString(stones[j]);
            for (int k = 0; k < 5; k++) {
                // Only empty visible slots of this user's hand are filled, in slot order. A hidden
                // slot never gets a stone back.
                if (digit1[k].getText().equals("") && digit1[k].isVisible()) {
                    digit1[k].setText(dig);
                    break;
                }
            }
        }
        // If the boneyard gave fewer stones than requested, the remaining empty slots are hidden.
        // For example, asking for 3 and getting 1 hides 2 slots.
        if (numOfStones > stones.length) {
            deleteStones(numOfStones - stones.length, window.getMyName());
        }
    }

    /**
     * This method provides the delete operation for correct number of one of the four players.
     *
     * @param num  number of stones to be deleted.
     * @param name the user's name.
     */
    public void deleteStones(int num, String name) {
        if (num == 0) {
            return;
        }
        // The seat is found by matching nickname, so nicknames must be unique and set before
        // stones are removed.
        for (int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++) {
            if (nickname[i].getText().equals(name)) {
                JButton[] stones;
                switch (i) {
                    case 0:
                        stones = digit1;
                        break;
                    case 1:
                        stones = digit2;
                        break;
                    case 2:
                        stones = digit3;
                        break;
                    default:
                        stones = digit4;
                        break;
                }
                int deleted = 0;
                for (int j = 0; j < 5; j++) {
                    // Only empty visible slots are hidden, at most num of them. numOfPlayerStones
                    // tracks only this user's hand (digit1).
                    if (stones[j].isVisible() && stones[j].getText().equals("")) {
                        stones[j].setVisible(false);
                        if (stones.equals(digit1)) {
                            numOfPlayerStones--;
                        }
                        deleted++;
                    }
                    if (deleted == num) {
                        break;
                    }
                }

            }
        }
    }

    /**
     * This method checks the user's moves. There are possibility or reasons why the move is not allowed,
     * then warning message is shown. After that all digits will be returned to the user's hand.
     */
    public void checkOperations() {
        Move[] move = new Move[numOfPlayedStones];
        for (int i = 0; i < numOfPlayedStones; i++) {
            move[i] = moves[i];
        }
        // Only the stones placed this turn are passed on. moves itself always keeps five entries.
        if (Calculation.countPoints(gameArray, move, gamePC, window)) {
            if (((EnemyPanel) window.getPanel(Constants.Panel.ENEMY)).isUISelected()) {
                gamePC.setBackgroundForMove(move);
                window.getConnected()[0].setPoints(window.getConnected()[0].getPoints() + pointsForGame);
                setPoints(0, Integer.toString(window.getConnected()[0].getPoints()));
                // In the computer game the owner of the stones is this panel, so refill, board
                // bookkeeping and handing the turn to the computer happen here rather than on a
                // server.
                acceptNewStones(numOfPlayedStones, gamePC.getGame().drawNew(numOfPlayedStones));
                numOfLeftStones.setText(Integer.toString(gamePC.getGame().getNumOfLeft()));
                for (int i = 0; i < numOfPlayedStones; i++) {
                    move[i].findFieldsForPossibleMove(gamePC.getNotFilledFields(), gameArray);
                    gamePC.getArrayForCounting()[move[i].getX()][move[i].getY()].setText(
                            Integer.toString(move[i].getNumber()).charAt(0));
                }
                numOfPlayedStones = 0;
                hasPlayed = true;
                gamePC.game(hasPlayed);
            } else {
                // The count goes first because receivers read it before the Move array. The whole
                // five-slot array is sent, and receivers use only the first count entries.
                window.writeToStream(Integer.toString(numOfPlayedStones));
                // The stream is reset before the array so that the current contents of the reused
                // Move objects are sent.
                window.resetStream();
                window.writeToStream(moves);
                for (int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++) {
                    if (window.getConnected()[i].getName().equals(window.getMyName())) {
                        window.getConnected()[i].setPoints(window.getConnected()[i].getPoints() + pointsForGame);
                        points[i].setText(Integer.toString(window.getConnected()[i].getPoints()));
                    }
                }
                window.writeToStream(Integer.toString(pointsForGame));
            }
            hasPlayed = true;
            synchronized (monitorTime) {
                monitorTime.notifyAll();
            }
            playedX = -1;
            playedY = -1;
            column = 0;

        } else {
            if (numOfPlayedStones != 0) {
                window.showDialog("Nebyl nalezen žádný početní příklad", "Warning", JOptionPane.WARNING_MESSAGE);
                // Each rejected digit is cleared from the board and put back into the first empty
                // visible slot of the hand.
                for (int i = 0; i < numOfPlayedStones; i++) {
                    String letter = gameArray[moves[i].getX()][moves[i].getY()].getText();
                    gameArray[moves[i].getX()][moves[i].getY()].setText(" ");
                    for (int j = 0; j < 5; j++) {
                        if (digit1[j].getText().equals("") && digit1[j].isVisible()) {
                            digit1[j].setText(letter);
                            break;
                        }
                    }
                }
            }
            // A timeout with no valid move sends "0", which dontPlay on the other clients reads as
            // "no moves".
            if (time.getValue() == 30) {
                window.writeToStream("0");
                hasPlayed = true;
                synchronized (monitorTime) {
                    monitorTime.notifyAll();
                }
                digit = "";
                button = null;
            }
            playedX = -1;
            playedY = -1;
            numOfPlayedStones = 0;
            column = 0;
        }
    }

    /**
     * This method is for interacting with server, for example playing moves. It runs in the calling thread until
     * the game ends. The server always tell to client who must be active - it means that active user receives
     * the signal that he can play.
     *
     * @see #end()
     * @see #dontPlay()
     * @see #play()
     */
    public void gameService() {
        while (!exit) {
            // The server says whose turn it is. Every message other than END and NOT_PLAY is
            // treated as this client's turn.
            Constants.PlayersOption who = (Constants.PlayersOption) window.readFromStream();
            if (who.equals(Constants.PlayersOption.END)) {
                end();
            } else {
                if (who.equals(Constants.PlayersOption.NOT_PLAY)) {
                    dontPlay();
                } else {
                    play();
                }
            }
        }
    }

    /**
     * This method provide work with server in case that somebody won the game and exit message is came.
     * It readers from stream and write corresponding messages. This method contains writing a result of this game -
     * who is the winner.
     */
    private void end() {
        for (int i = 0; i < 4; i++) {
            if (i >= Integer.parseInt(window.getNumOfConnected())) {
                ((EndPanel) window.getPanel(Constants.Panel.END)).setVisibilityOfOthers(i, false);
                ((StatisticsPanel) window.getPanel(Constants.Panel.STATISTICS)).setVisibility(i, false);
            }
        }
        // Uses the natural ordering of Player, reversed, before the rows are filled in. This
        // reorders the shared connected array itself.
        Arrays.sort(window.getConnected(), Collections.reverseOrder());
        for (int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++) {
            ((EndPanel) window.getPanel(Constants.Panel.END)).setTextNickPoints(i, window.getConnected()[i].getName(),
                                                                                Integer.toString(window.
                                                                                        getConnected()[i].getPoints()));
        }
        window.setSCPViewport(window.getPanel(Constants.Panel.END));
        // Stops both the gameService loop and the timer loop in run().
        exit = true;
        stillContinue = true;
        synchronized (monitorContinue) {
            monitorContinue.notifyAll();
        }
        // wait until the server reports that the database was updated
        while (!((Constants.Commands) window.readFromStream()).equals(Constants.Commands.DATABASE_UPDATED)) {
        }
    }

    /**
     * This method disabled active elements and in case that somebody already played it receives all moves from him
     * and the information about his stones and opportunities.
     */
    private void dontPlay() {
        // Disables every top-level component and this user's hand buttons, because the hand
        // buttons sit inside nested panels.
        for (Component c : getComponents()) {
            c.setEnabled(false);
        }
        for (JButton btn : digit1) {
            btn.setEnabled(false);
        }
        // The read order is fixed by the sender: move count as a String, then the Move array, the
        // Player, and the number of stones to hide only if the count is not "0", and the next
        // player last.
        String lengthOfMoves = (String) window.readFromStream();
        if (!lengthOfMoves.equals("0")) {
            Move[] movesOfEnemy = new Move[Integer.parseInt(lengthOfMoves)];
            movesOfEnemy = (Move[]) window.readFromStream();
            for (int i = 0; i < Integer.parseInt(lengthOfMoves); i++) {
                gameArray[movesOfEnemy[i].getX()][movesOfEnemy[i].getY()].setText(Integer.toString(
                        movesOfEnemy[i].getNumber()));
                gameArray[movesOfEnemy[i].getX()][movesOfEnemy[i].getY()].setBackground(Constants.color_background);
            }
            Player player = (Player) window.readFromStream();
            for (int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++) {
                if (name[i].getText().equals(player.getName())) {
                    points[i].setText(Integer.toString(player.getPoints()));
                    window.getConnected()[i].setPoints(player.getPoints());
                }
            }
            int stonesToDelete = (Integer) window.readFromStream();
            deleteStones(stonesToDelete, player.getName());
            // The counter is clamped at 0. For example, 3 left and 5 played gives 0, not -2.
            if (Integer.parseInt(numOfLeftStones.getText()) - Integer.parseInt(lengthOfMoves) < 0) {
                numOfLeftStones.setText("0");
            } else {
                numOfLeftStones.setText(Integer.toString(Integer.parseInt(numOfLeftStones.getText()) -
                                                                 Integer.parseInt(lengthOfMoves)));
            }
        }
        // The next player's name is echoed back to the server. Setting stillContinue before
        // notifying lets run() restart the timer even if it was not waiting yet.
        String who = (String) window.readFromStream();
        time.setValue(0);
        window.writeToStream(who);
        stillContinue = true;
        synchronized (monitorContinue) {
            monitorContinue.notifyAll();
        }
    }


    /**
     * This method is important for interaction with server. It receives information from server about the game and then
     * it sends corresponding answer back to server.
     * In case that the time runs out, the played move is checked by {@link #checkOperations()}.
     *
     * @see #checkOperations()
     */
    private void play() {
        // Enables every top-level component and, separately, the hand buttons in their nested
        // panel.
        for (Component c : getComponents()) {
            c.setEnabled(true);
        }
        for (JButton btn : digit1) {
            btn.setEnabled(true);
        }
        // Loops until the timer reaches 30 or the user sends or changes stones; the loop re-checks
        // both conditions because a notify can arrive before this thread waits and wait() can wake
        // without any notify.
        synchronized (monitorTime) {
            while (time.getValue() < 30 && !hasPlayed) {
                try {
                    monitorTime.wait();
                } catch (InterruptedException e) {
                    window.logger.log(Level.SEVERE, "Spící vlákno bylo přerušeno.");
                    System.exit(-1);
                }
            }
        }
        // On timeout the current placement is submitted automatically, so the server still gets a
        // move count ("0" if it fails) before the reply below is read.
        if (time.getValue() >= 30) {
            checkOperations();
        }
        Constants.GameConst message = (Constants.GameConst) window.readFromStream();
        switch (message) {
            case PLAYED:
                int[] newStones = (int[]) window.readFromStream();
                // Relies on numOfPlayedStones still holding the count from checkOperations: the
                // networked success branch does not reset it, while the failure branch sets it to
                // 0, so nothing is refilled after a rejected move.
                acceptNewStones(numOfPlayedStones, newStones);
                if (Integer.parseInt(numOfLeftStones.getText()) - numOfPlayedStones < 0) {
                    numOfLeftStones.setText("0");
                } else {
                    numOfLeftStones.setText(Integer.toString(Integer.parseInt(numOfLeftStones.getText()) -
                                                                     numOfPlayedStones));
                }
                numOfPlayedStones = 0;
                String who = (String) window.readFromStream();
                // An empty hand sends "END" in place of the echoed player, so the player who runs
                // out of stones ends the game.
                if (numOfPlayerStones == 0) {
                    window.resetStream();
                    window.writeToStream("END");
                } else {
                    window.resetStream();
                    window.writeToStream(who);
                }
                stillContinue = true;
                synchronized (monitorContinue) {
                    monitorContinue.notifyAll();
                }
                break;
            case NOTHING:
                window.writeToStream((String) window.readFromStream());
                stillContinue = true;
                synchronized (monitorContinue) {
                    monitorContinue.notifyAll();
                }
                break;
            case CHANGE:
                // Passing 5 rather than the array length hides any empty slot the server could not
                // refill.
                acceptNewStones(5, (int[]) window.readFromStream());
                for (Component c : getComponents()) {
                    c.setEnabled(false);
                }
                for (JButton btn : digit1) {
                    btn.setEnabled(false);
                }
                window.writeToStream((String) window.readFromStream());
                stillContinue = true;
                synchronized (monitorContinue) {
                    monitorContinue.notifyAll();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This method start this panel and also creates the new thread for running it.
     */
    public void Start() {
        // For example, 2 players give 110 - 10 = 100 stones left and 4 players give 90.
        setNumOfLeftStones(Integer.toString(110 - Integer.parseInt(window.getNumOfConnected()) * 5));
        game = new Thread(this);
        game.start();
        // The timer thread is started first. gameService then blocks the calling thread until the
        // game ends.
        gameService();
    }

    /**
     * This method runs as the separated threads during the whole game. It is running even if user's turn is or is not
     * correct, and it sets active progress bar with red field that means the time and let the user to active special
     * elements for next the next turn. It also active monitorTime and monitorContinue.
     */
    @Override
    public void run() {
        ActionListener taskPerformer = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                int t = time.getValue();
                time.setValue(t + 1);
                if (time.getValue() >= 30) {
                    synchronized (monitorTime) {
                        monitorTime.notifyAll();
                    }
                }

            }
        };
        // This Swing timer ticks once a second on the event thread. It advances the 0..30 bar and
        // wakes play() when the bar reaches 30.
        Timer t = new Timer(1000, taskPerformer);
        t.start();
        while (!exit) {
            // A new turn starts with hasPlayed false. The send, change and timeout paths set it to
            // release play().
            hasPlayed = false;
            // The flag is checked under a loop so that a notify sent before this wait is not lost,
            // and a wake without a notify is ignored.
            synchronized (monitorContinue) {
                while (!stillContinue) {
                    try {
                        monitorContinue.wait();
                    } catch (InterruptedException e) {
                        window.logger.log(Level.SEVERE, "Spící vlákno bylo přerušeno.");
                        System.exit(-1);
                    }
                }
            }
            stillContinue = false;
            // The time bar restarts from 0 for every turn.
            time.setValue(0);
        }
        t.stop();
    }

    /**
     * This method creates one player for specific place by the passed parameters. There are two panels and one label,
     * and the panel with digits is added into the one panel and then the label and this panel is added into the
     * aplayer (argument).
     *
     * @param player the main panel containing nickname and user's digits.
     * @param stones the panel containing the user's digits.
     * @param label  the label with the user's nickname.
     */
    public void createPlayer(JPanel player, JPanel stones, JLabel label) {
        player.setBackground(Constants.color_background);
        player.setLayout(new GridLayout(0, 1));
        stones.setBackground(Constants.color_background);
        stones.setLayout(new GridBagLayout());
        label.setBackground(Constants.color_background);
        label.setFont(Constants.font2);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        player.add(stones);
        player.add(label);
    }

    /**
     * This method sets position for one player. It is returned to the {@link #createPlayer(JPanel, JPanel, JLabel)}
     * method, that proccesses the one player - so thanks to the return value of this method (parameter called g)
     * the player will be shown on correct place.
     *
     * @param index the specification of player place - values are between 0 and 3.
     * @return accommodation label for one player.
     */
    public GridBagConstraints setPosition(int index) {
        // Seat 0 goes below the board, 1 above it, 2 to the left and 3 to the right. The board
        // fills gridx and gridy 5..19. Any other index keeps the default constraints.
        GridBagConstraints g = new GridBagConstraints();
        g.weightx = 0.5;
        switch (index) {
            case 0:
                g.gridx = 5;
                g.gridy = 20;
                g.gridheight = 5;
                g.gridwidth = 15;
                break;
            case 1:
                g.gridx = 5;
                g.gridy = 0;
                g.gridheight = 5;
                g.gridwidth = 15;
                break;
            case 2:
                g.gridx = 0;
                g.gridy = 5;
                g.gridheight = 15;
                g.gridwidth = 5;
                break;
            case 3:
                g.gridx = 20;
                g.gridy = 5;
                g.gridheight = 15;
                g.gridwidth = 5;
                break;
        }
        return g;
    }

    /**
     * This method sets the player's digit to the player's panel. There is 5 buttons that represent hiw hand.
     * There is also digitListener ActionListener that says which of this buttons is now active.
     *
     * @param panel  the panel with digits.
     * @param stones array of the player's hand buttons.
     * @param i      specification of player place - values are between 0 and 3.
     */
    public void createStones(JPanel panel, JButton[] stones, int i) {
        // Only seat 0 (this user) gets the selection listener. The other seats only display hidden
        // or shown slots.
        ActionListener digitListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (((JButton) e.getSource()).isEnabled()) {
                    digit = ((JButton) e.getSource()).getText();
                    button = (JButton) e.getSource();
                }
            }
        };
        switch (i) {
            case 0:
                for (int j = 0; j < 5; j++) {
                    stones[j] = new JButton("");
                    stones[j].setBackground(Constants.color_background);
                    stones[j].setPreferredSize(new Dimension(50, 50));
                    panel.add(stones[j]);
                    stones[j].addActionListener(digitListener);
                }
                break;
            case 1:
                for (int j = 0; j < 5; j++) {
                    stones[j] = new JButton("");
                    stones[j].setBackground(Constants.color_background);
                    stones[j].setPreferredSize(new Dimension(40, 50));
                    panel.add(stones[j]);
                }
                break;
            case 2:
                GridBagConstraints c = new GridBagConstraints();
                c.weightx = 0.5;
                c.gridx = 0;
                c.gridy = 0;
                c.gridheight = 4;
                c.gridwidth = 5;
                for (int j = 0; j < 5; j++) {
                    stones[j] = new JButton("");
                    stones[j].setBackground(Constants.color_background);
                    stones[j].setPreferredSize(new Dimension(50, 40));
                    panel.add(stones[j], c);
                    c.gridy += 4;
                }
                break;
            case 3:
                GridBagConstraints a = new GridBagConstraints();
                a.weightx = 0.5;
                a.gridx = 0;
                a.gridy = 0;
                a.gridheight = 4;
                a.gridwidth = 5;
                for (int j = 0; j < 5; j++) {
                    stones[j] = new JButton("");
                    stones[j].setBackground(Constants.color_background);
                    stones[j].setPreferredSize(new Dimension(50, 40));
                    panel.add(stones[j], a);
                    a.gridy += 4;
                }
                break;
        }
    }

    /**
     * This method sets specific colors for special cells in GameArray.
     * It is important for Artificial Intelligence, which have to respect these special field.
     *
     * @param gameArr array with specific colors.
     */
    public void setColor(JLabel gameArr[][]) {
        gameArr[0][0].setBackground(Constants.BLUE);
        gameArr[0][7].setBackground(Constants.BLUE);
        gameArr[0][14].setBackground(Constants.BLUE);
        gameArr[7][0].setBackground(Constants.BLUE);
        gameArr[7][14].setBackground(Constants.BLUE);
        gameArr[14][0].setBackground(Constants.BLUE);
        gameArr[14][7].setBackground(Constants.BLUE);
        gameArr[14][14].setBackground(Constants.BLUE);
        gameArr[2][5].setBackground(Constants.LIGHT_BLUE);
        gameArr[3][4].setBackground(Constants.LIGHT_BLUE);
        gameArr[3][10].setBackground(Constants.LIGHT_BLUE);
        gameArr[4][3].setBackground(Constants.LIGHT_BLUE);
        gameArr[4][11].setBackground(Constants.LIGHT_BLUE);
        gameArr[5][12].setBackground(Constants.LIGHT_BLUE);
        gameArr[9][2].setBackground(Constants.LIGHT_BLUE);
        gameArr[10][3].setBackground(Constants.LIGHT_BLUE);
        gameArr[10][11].setBackground(Constants.LIGHT_BLUE);
        gameArr[11][4].setBackground(Constants.LIGHT_BLUE);
        gameArr[11][10].setBackground(Constants.LIGHT_BLUE);
        gameArr[12][9].setBackground(Constants.LIGHT_BLUE);
        gameArr[0][3].setBackground(Constants.GREEN);
        gameArr[1][12].setBackground(Constants.GREEN);
        gameArr[2][1].setBackground(Constants.GREEN);
        gameArr[3][14].setBackground(Constants.GREEN);
        gameArr[5][5].setBackground(Constants.GREEN);
        gameArr[5][9].setBackground(Constants.GREEN);
        gameArr[9][5].setBackground(Constants.GREEN);
        gameArr[9][9].setBackground(Constants.GREEN);
        gameArr[11][0].setBackground(Constants.GREEN);
        gameArr[12][13].setBackground(Constants.GREEN);
        gameArr[13][2].setBackground(Constants.GREEN);
        gameArr[14][11].setBackground(Constants.GREEN);
        gameArr[0][11].setBackground(Constants.LIGHT_GREEN);
        gameArr[1][2].setBackground(Constants.LIGHT_GREEN);
        gameArr[1][6].setBackground(Constants.LIGHT_GREEN);
        gameArr[1][8].setBackground(Constants.LIGHT_GREEN);
        gameArr[2][13].setBackground(Constants.LIGHT_GREEN);
        gameArr[3][0].setBackground(Constants.LIGHT_GREEN);
        gameArr[3][7].setBackground(Constants.LIGHT_GREEN);
        gameArr[6][1].setBackground(Constants.LIGHT_GREEN);
        gameArr[6][6].setBackground(Constants.LIGHT_GREEN);
        gameArr[6][8].setBackground(Constants.LIGHT_GREEN);
        gameArr[6][13].setBackground(Constants.LIGHT_GREEN);
        gameArr[7][3].setBackground(Constants.LIGHT_GREEN);
        gameArr[7][11].setBackground(Constants.LIGHT_GREEN);
        gameArr[8][1].setBackground(Constants.LIGHT_GREEN);
        gameArr[8][6].setBackground(Constants.LIGHT_GREEN);
        gameArr[8][8].setBackground(Constants.LIGHT_GREEN);
        gameArr[8][13].setBackground(Constants.LIGHT_GREEN);
        gameArr[11][7].setBackground(Constants.LIGHT_GREEN);
        gameArr[11][14].setBackground(Constants.LIGHT_GREEN);
        gameArr[12][1].setBackground(Constants.LIGHT_GREEN);
        gameArr[13][6].setBackground(Constants.LIGHT_GREEN);
        gameArr[13][8].setBackground(Constants.LIGHT_GREEN);
        gameArr[13][12].setBackground(Constants.LIGHT_GREEN);
        gameArr[14][3].setBackground(Constants.LIGHT_GREEN);
        // The centre cell (7,7) is the only cell where checkMove accepts an opening stone without
        // a neighbour.
        gameArr[7][7].setBackground(Constants.RED);
    }

    /**
     * This method controls the possibility to make a move. It is complex method because of many cases as:
     * the first user's move is in in the middle, the first move is around the previous played move, the move is not
     * in a row etc. There also contains a methods {@link #checkNeighborFields(int, int, javax.swing.JLabel[][])} and
     * {@link #checkNoSpaceInOperation(int, int, javax.swing.JLabel[][])}.
     *
     * @param field new JLabel to which is a try to add a new digit.
     * @param gameArr the GameArray.
     * @return <code>true</code> if this method is successfully passed, <code>false</code> otherwise.
     */
    public boolean checkMove(JLabel field, JLabel gameArr[][]) {
        // The clicked label is located by scanning the grid. Its move slot is recorded before
        // validation; on failure it is simply overwritten, because numOfPlayedStones only advances
        // on success.
        for (int i = 0; i < 15; i++) {
            for (int j = 0; j < 15; j++) {
                if (gameArr[i][j].equals(field)) {
                    moves[numOfPlayedStones] = new Move(i, j, 0);
                    // The first stone of a turn becomes the anchor that all later stones must line
                    // up with.
                    if (playedX == -1) {
                        playedX = i;
                        playedY = j;
                        first = true;
                    } else {
                        if (!checkNoSpaceInOperation(i, j, gameArr)) {
                            return false;
                        }
                    }
                    // This is reached by the first stone (which must touch a filled cell or be the
                    // centre 7,7) and by every stone after the second (which must also stay on the
                    // chosen line). The second stone only needs to share a line with the anchor,
                    // with no gap between them.
                    if (column != 0 || first) {
                        if (column == 1 && playedY != j) {
                            return false;
                        }
                        if (column == -1 && playedX != i) {
                            return false;
                        }
                        if (i == 7 && j == 7) {
                            first = false;
                            return true;
                        }
                        return checkNeighborFields(i, j, gameArr);
                    }
                    // the second stone decides whether the move goes along a row or a column
                    if (i == playedX) {
                        column = -1;
                        return true;
                    }
                    if (j == playedY) {
                        column = 1;
                        return true;
                    }
                }
            }
        }
        // The label was not found, or the second stone is on neither the anchor's row nor its
        // column. If the anchor was only just set, it is dropped so the next click starts a new
        // turn.
        if (first) {
            playedX = -1;
            playedY = -1;
            first = false;
        }
        return false;
    }

    /**
     * This method controls the possibility of empty space between played numbers in one operation or the column.
     *
     * @param i      the number of column.
     * @param j      the number of row.
     * @param gameArr the GameArray.
     * @return <code>true</code> if there is no null field between two numbers in the same column/row,
     * <code>false</code> otherwise.
     */
    private boolean checkNoSpaceInOperation(int i, int j, JLabel gameArr[][]) {
        // Only the cells strictly between the anchor and the new cell are checked. For example,
        // anchor (3,4) and new (3,7) check (3,5) and (3,6). A cell on neither line passes here.
        if (playedX == i) {
            if (j > playedY) {
                for (int k = 0; k < j - playedY - 1; k++) {
                    if (gameArr[i][playedY + k + 1].getText().equals(" ")) {
                        return false;
                    }
                }
            } else {
                for (int k = 0; k < playedY - j - 1; k++) {
                    if (gameArr[i][j + k + 1].getText().equals(" ")) {
                        return false;
                    }
                }
            }
        }
        if (playedY == j) {
            if (i > playedX) {
                for (int k = 0; k < i - playedX - 1; k++) {
                    if (gameArr[playedX + k + 1][j].getText().equals(" ")) {
                        return false;
                    }
                }
            } else {
                for (int k = 0; k < playedX - i - 1; k++) {
                    if (gameArr[i + k + 1][j].getText().equals(" ")) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * This method controls the neighbor fields of the new played number. All valid moves in Abaku have to contain
     * another number at least next to some other.
     *
     * @param i      the number of column.
     * @param j      the number of row.
     * @param gameArr the GameArray.
     * @return <code>true</code> if some neighbor field contains some number, <code>false</code> otherwise.
     */
    private boolean checkNeighborFields(int i, int j, JLabel gameArr[][]) {
        // Only the four orthogonal neighbours count, and the checks are bounded to 0..14. " "
        // marks an empty cell.
        if (i > 0) {
            if (!gameArr[i - 1][j].getText().equals(" ")) {
                // Clearing first marks the anchor as accepted. Later stones then take the line
                // checks instead of the first-stone path.
                first = false;
                return true;
            }
        }
        if (j > 0) {
            if (!gameArr[i][j - 1].getText().equals(" ")) {
                first = false;
                return true;
            }
        }
        if (i < 14) {
            if (!gameArr[i + 1][j].getText().equals(" ")) {
                first = false;
                return true;
            }
        }
        if (j < 14) {
            if (!gameArr[i][j + 1].getText().equals(" ")) {
                first = false;
                return true;
            }
        }
        // A first stone with no neighbour cancels the anchor so that a misplaced first click does
        // not fix the line.
        if (first) {
            playedX = -1;
            playedY = -1;
            first = false;
        }
        return false;
    }

    /**
     * Getter of the {@link #gameArray} variable.
     */
    public JLabel[][] getGameArray() {
        return gameArray;
    }

    /**
     * Setter of the {@link #pointsForGame} variable.
     *
     * @param points points gained for the current move.
     */
    public void setPointsForGame(int points) {
        this.pointsForGame = points;
    }

    /**
     * Getter of the {@link #pointsForGame} variable.
     */
    public int getPointsForGame() {
        return pointsForGame;
    }

    /**
     * Getter of the {@link #digit1} variable.
     *
     * @return array of user's digits.
     */
    public JButton[] getDigitsOfPlayer() {
        return digit1;
    }

    /**
     * Setter of the {@link #numOfLeftStones} variable.
     *
     * @param num number of left stones.
     */
    public void setNumOfLeftStones(String num) {
        numOfLeftStones.setText(num);
    }

    /**
     * Getter of the {@link #numOfPlayerStones} variable.
     *
     * @return number of player stones.
     */
    public int getNumOfPlayerStones() {
        return numOfPlayerStones;
    }

}
