package cz.cuni.mff.java.abaku.klient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.java.abaku.others.Constants.Panel;
import cz.cuni.mff.java.abaku.server.TestServer;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Two Swing clients play a network game through the real Server by their screens: EnemyPanel, IPPanel, LoginPanel,
 * WaitingPanel, GamePanel, EndPanel and StatisticsPanel. Needs a display and the database.
 */
class ClientGameTest {

    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the client is on turn; the pause lets its timer thread start the turn as it does for a player. */
    private static void onTurn(GamePanel game) throws Exception {
        await(() -> Screens.button(game, "Vyměň").isEnabled());
        Thread.sleep(1000);
    }

    private static void click(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    private static Window login(String name) throws Exception {
        Window w = new Window();
        int port = TestServer.port();
        Container enemy = w.getPanel(Panel.ENEMY);
        Container ip = w.getPanel(Panel.IP);
        Container login = w.getPanel(Panel.LOGIN);
        click(() -> {
            Screens.button(enemy, "Jiný hráč").doClick();
            Screens.button(enemy, "OK").doClick();
            Screens.find(ip, JTextField.class).get(0).setText("localhost");
            Screens.find(ip, JTextField.class).get(1).setText(Integer.toString(port));
            Screens.button(ip, "OK").doClick();
            Screens.find(login, JTextField.class).get(0).setText(name);
            Screens.find(login, JPasswordField.class).get(0).setText("heslo");
            Screens.button(login, "OK").doClick();
        });
        return w;
    }

    @Test
    @Timeout(180)
    void twoClientsPlayAndSeeTheResult() throws Exception {
        // new names each run (at most 8 letters, as LoginPanel keeps them)
        String suffix = Long.toString(System.nanoTime() % 10000);
        Window ann = login("ann" + suffix);
        Window ben = login("ben" + suffix);
        await(() -> ann.getNumOfConnected().equals("2"));
        click(() -> Screens.button(ann.getPanel(Panel.WAITING), "OK").doClick());

        GamePanel annGame = (GamePanel) ann.getPanel(Panel.GAME);
        GamePanel benGame = (GamePanel) ben.getPanel(Panel.GAME);
        await(() -> annGame.getParent() != null && benGame.getParent() != null);
        await(() -> !Screens.button(benGame, "Vyměň").isEnabled());
        // ann's first turn times out like the others (her time bar is set to its 29th second), ben exchanges
        onTurn(annGame);
        click(() -> Screens.find(annGame, JProgressBar.class).get(0).setValue(29));
        onTurn(benGame);
        click(() -> Screens.button(benGame, "Vyměň").doClick());
        onTurn(annGame);
        // ann puts 3, 2 and 5 (her hand is set to them) on the centre and its neighbours: 2 + 3 = 5
        click(() -> {
            JButton[] hand = annGame.getDigitsOfPlayer();
            int[] digits = {3, 2, 5};
            int[] columns = {7, 6, 8};
            for (int i = 0; i < 3; i++) {
                hand[i].setText(Integer.toString(digits[i]));
                hand[i].doClick();
                JLabel cell = annGame.getGameArray()[7][columns[i]];
                cell.dispatchEvent(new MouseEvent(cell, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            }
            Screens.button(annGame, "Odeslat").doClick();
        });
        await(() -> benGame.getGameArray()[7][8].getText().equals("5"));
        assertEquals("2", benGame.getGameArray()[7][6].getText());

        // ben and ann exchange: a round without a stone ends the game
        onTurn(benGame);
        click(() -> Screens.button(benGame, "Vyměň").doClick());
        onTurn(annGame);
        click(() -> Screens.button(annGame, "Vyměň").doClick());

        Container annEnd = ann.getPanel(Panel.END);
        Container benEnd = ben.getPanel(Panel.END);
        await(() -> annEnd.getParent() != null && benEnd.getParent() != null);
        // the turn timer ends with the game
        annGame.game.join(5000);
        assertFalse(annGame.game.isAlive());
        assertEquals(List.of("ann" + suffix, "10", "ben" + suffix, "0"), Screens.texts(benEnd).subList(3, 7));

        Container statistics = ann.getPanel(Panel.STATISTICS);
        click(() -> {
            Screens.button(annEnd, "Statistiky").doClick();
            Screens.button(statistics, "PRŮMĚRNÝ POČET BODŮ").doClick();
        });
        assertEquals(List.of("ann" + suffix, "10", "ben" + suffix, "0"), Screens.texts(statistics).subList(1, 5));
    }
}
