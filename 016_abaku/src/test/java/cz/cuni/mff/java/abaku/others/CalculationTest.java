package cz.cuni.mff.java.abaku.others;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.java.abaku.klient.GamePanel;
import cz.cuni.mff.java.abaku.klient.Window;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * countPoints on the board of the client's GamePanel (with its bonus cells), as GamePanel.checkOperations calls it
 * in a network game. Needs a display.
 */
class CalculationTest {
    private Window window;
    private GamePanel panel;
    private JLabel[][] board;

    @BeforeEach
    void newBoard() {
        window = new Window();
        panel = (GamePanel) window.getPanel(Constants.Panel.GAME);
        board = panel.getGameArray();
    }

    /** Puts digits into a row from column y on and returns their moves. */
    private Move[] place(int x, int y, int... digits) {
        Move[] moves = new Move[digits.length];
        for (int i = 0; i < digits.length; i++) {
            board[x][y + i].setText(Integer.toString(digits[i]));
            moves[i] = new Move(x, y + i, digits[i]);
        }
        return moves;
    }

    @Test
    void correctSentenceScoresItsDigits() {
        assertTrue(Calculation.countPoints(board, place(7, 6, 2, 3, 5), null, window));
        assertEquals(10, panel.getPointsForGame());
        // the placed cells (the red centre too) score at face value from now on
        assertEquals(Constants.color_background, board[7][7].getBackground());

        // a digit added below the 3 makes the column 3,9 (3 squared) and scores it alone
        assertTrue(Calculation.countPoints(board, new Move[] {place(8, 7, 9)[0]}, null, window));
        assertEquals(12, panel.getPointsForGame());
    }

    @Test
    void wrongSentenceAndLoneDigitAreRejected() {
        assertFalse(Calculation.countPoints(board, place(7, 6, 2, 3, 7), null, window));
        assertEquals(0, panel.getPointsForGame());
        assertEquals(Constants.RED, board[7][7].getBackground());

        newBoard();
        assertFalse(Calculation.countPoints(board, place(7, 7, 4), null, window));
    }

    @Test
    void bonusCellsMultiplyTheDigitOrTheSentence() {
        // green (0,3) triples its own digit: 1 + 3*2 + 3
        assertTrue(Calculation.countPoints(board, place(0, 2, 1, 2, 3), null, window));
        assertEquals(10, panel.getPointsForGame());
        // blue (14,7) triples the whole sentence: (1 + 3 + 4) * 3
        assertTrue(Calculation.countPoints(board, place(14, 5, 1, 3, 4), null, window));
        assertEquals(24, panel.getPointsForGame());
    }
}
