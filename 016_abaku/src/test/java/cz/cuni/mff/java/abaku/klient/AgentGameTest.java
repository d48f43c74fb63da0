package cz.cuni.mff.java.abaku.klient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.java.abaku.others.Constants.Panel;

import java.awt.Container;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A game against OneOrTwoStonesAgent (listed in ./agents.txt) through the client's screens: the player chooses the
 * agent on the EnemyPanel and exchanges stones on the GamePanel; after each exchange the agent moves, until the
 * EndPanel shows the result. Needs a display.
 */
class AgentGameTest {

    private static int digitsOnBoard(GamePanel game) {
        int n = 0;
        for (JLabel[] row : game.getGameArray()) {
            for (JLabel cell : row) {
                n += cell.getText().equals(" ") ? 0 : 1;
            }
        }
        return n;
    }

    /** The player "hrac" chooses the agent on the EnemyPanel. */
    private static Window againstAgent() throws Exception {
        Window window = new Window();
        Container enemy = window.getPanel(Panel.ENEMY);
        SwingUtilities.invokeAndWait(() -> {
            Screens.button(enemy, "Umělá inteligence").doClick();
            Screens.find(enemy, JTextField.class).get(0).setText("hrac");
            Screens.button(enemy, "OK").doClick();
        });
        return window;
    }

    @Test
    @Timeout(180)
    void agentMovesAfterEachExchangeUntilTheGameEnds() throws Exception {
        Window window = againstAgent();
        GamePanel game = (GamePanel) window.getPanel(Panel.GAME);
        assertEquals("OneOrTwoStones", game.getNickName(1));
        assertEquals(5, game.getNumOfPlayerStones());

        Container end = window.getPanel(Panel.END);
        int exchanges = 0;
        int agentMoves = 0;
        while (end.getParent() == null && exchanges < 1000) {
            int before = digitsOnBoard(game);
            SwingUtilities.invokeAndWait(() -> Screens.button(game, "Vyměň").doClick());
            exchanges++;
            agentMoves += digitsOnBoard(game) > before ? 1 : 0;
        }
        assertNotNull(end.getParent(), "the game did not end");
        assertTrue(agentMoves > 0);

        // the end screen shows the player and the agent with the points the game panel counted
        List<String> texts = Screens.texts(end);
        int agentPoints = window.getConnected()[1].getPoints();
        assertTrue(agentPoints > 0);
        assertTrue(texts.contains("OneOrTwoStonesAgent"), texts.toString());
        assertTrue(texts.contains(Integer.toString(agentPoints)), texts.toString());
        assertTrue(texts.contains("hrac"), texts.toString());
        assertTrue(texts.contains("0"), texts.toString());
    }

    @Test
    @Timeout(60)
    void agentDoesNotMoveAfterThePlayerHasPlacedAllStones() throws Exception {
        // the agent's hand is drawn at random and may hold no move, so several games are tried
        for (int i = 0; i < 10; i++) {
            Window window = againstAgent();
            GamePanel game = (GamePanel) window.getPanel(Panel.GAME);
            SwingUtilities.invokeAndWait(() -> {
                // the boneyard gave nothing back for the player's last stones: the hand is empty
                for (JButton stone : game.getDigitsOfPlayer()) {
                    stone.setText("");
                }
                game.deleteStones(5, "hrac");
                Screens.button(game, "Vyměň").doClick();
            });
            assertNotNull(window.getPanel(Panel.END).getParent(), "the game did not end");
            assertEquals(0, digitsOnBoard(game));
        }
    }
}
