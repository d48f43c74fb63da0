package cz.cuni.mff.java.abaku.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Constants.PlayersOption;
import cz.cuni.mff.java.abaku.others.Move;
import cz.cuni.mff.java.abaku.others.Player;
import cz.cuni.mff.java.abaku.server.TestServer.Connection;

import java.io.FileNotFoundException;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A whole two-player game through the real Server: two scripted clients send and read what GamePanel, LoginPanel,
 * WaitingPanel and StatisticsPanel send and read.
 */
class GameTest {

    /** Five-slot move array, as GamePanel sends it, with the first stones from the hand. */
    private static Move[] moves(int[] hand, int x, int y, int count) {
        Move[] moves = new Move[5];
        for (int i = 0; i < 5; i++) {
            moves[i] = i < count ? new Move(x, y + i, hand[i]) : new Move(0, 0, 0);
        }
        return moves;
    }

    /** The player on turn places stones; the other one sees them. */
    private static void place(Connection player, Connection other, int[] hand, int x, int count, int points,
            String name, int total, String next) throws Exception {
        player.send(Integer.toString(count));
        player.send(moves(hand, x, 6, count));
        player.send(Integer.toString(points));

        assertEquals(Integer.toString(count), other.read());
        Move[] seen = (Move[]) other.read();
        assertEquals(hand[count - 1], seen[count - 1].getNumber());
        assertEquals(6 + count - 1, seen[count - 1].getY());
        Player scored = (Player) other.read();
        assertEquals(name, scored.getName());
        assertEquals(total, scored.getPoints());
        assertEquals(0, other.read());                        // stones the player could not draw

        assertEquals(Constants.GameConst.PLAYED, player.read());
        assertEquals(count, ((int[]) player.read()).length);
        passTurn(player, other, next);
    }

    /** The next player's name goes to the player, who echoes it; the server hands it to the other one. */
    private static void passTurn(Connection player, Connection other, String next) throws Exception {
        assertEquals(next, player.read());
        player.send(next);
        assertEquals(next, other.read());
        other.send(next);
    }

    private static void statistics(Connection c, Constants.DatabaseGame what, int alice, int bob) throws Exception {
        c.send(what);
        Player first = (Player) c.read();
        Player second = (Player) c.read();
        assertEquals("alice" + SUFFIX, first.getName());
        assertArrayEquals(new int[] {alice, bob}, new int[] {first.getPoints(), second.getPoints()}, what.name());
    }

    private static final String SUFFIX = Long.toString(System.nanoTime() % 100000);

    @Test
    @Timeout(180)
    void twoPlayersPlayAGameAndGetTheirStatistics() throws Exception {
        String alice = "alice" + SUFFIX;
        String bob = "bob" + SUFFIX;
        try (Connection a = new Connection(Constants.TypeOfConnection.GAME);
             Connection b = new Connection(Constants.TypeOfConnection.GAME)) {
            // login: unknown names are registered
            a.send(alice);
            a.send("heslo".toCharArray());
            assertEquals("1", a.read());
            assertEquals(1, ((Player[]) a.read()).length);
            b.send(bob);
            b.send("tajne".toCharArray());
            assertEquals("2", b.read());
            Player[] players = (Player[]) b.read();
            assertEquals(alice, players[0].getName());
            assertEquals(bob, a.read());

            // the first player starts the game with two players
            a.send("GAME");
            assertEquals("GAME", a.read());
            a.send("GAME");
            assertEquals("GAME", b.read());
            b.send("GAME");
            int[] handA = (int[]) a.read();
            int[] handB = (int[]) b.read();
            assertEquals(5, handA.length);
            assertEquals(5, handB.length);

            // alice places three stones, bob two, alice two more; bob exchanges and alice passes
            assertEquals(PlayersOption.NOT_PLAY, b.read());
            assertEquals(PlayersOption.PLAY, a.read());
            place(a, b, handA, 7, 3, 10, alice, 10, bob);

            assertEquals(PlayersOption.PLAY, b.read());
            assertEquals(PlayersOption.NOT_PLAY, a.read());
            place(b, a, handB, 8, 2, 7, bob, 7, alice);

            assertEquals(PlayersOption.PLAY, a.read());
            assertEquals(PlayersOption.NOT_PLAY, b.read());
            place(a, b, handA, 9, 2, 5, alice, 15, bob);

            assertEquals(PlayersOption.PLAY, b.read());
            assertEquals(PlayersOption.NOT_PLAY, a.read());
            b.send("Change");
            b.send(new int[] {1, 2, 3, 4, 5});
            assertEquals(Constants.GameConst.CHANGE, b.read());
            assertEquals(5, ((int[]) b.read()).length);
            assertEquals("0", a.read());
            passTurn(b, a, alice);

            // nobody placed a stone for a whole round: the server ends the game on alice's turn
            assertEquals(PlayersOption.PLAY, a.read());
            assertEquals(PlayersOption.NOT_PLAY, b.read());
            a.send("0");
            assertEquals(Constants.GameConst.NOTHING, a.read());
            assertEquals("0", b.read());
            passTurn(a, b, "END");

            assertEquals(PlayersOption.END, a.read());
            assertEquals(PlayersOption.END, b.read());
            assertEquals(Constants.Commands.DATABASE_UPDATED, a.read());
            assertEquals(Constants.Commands.DATABASE_UPDATED, b.read());

            statistics(a, Constants.DatabaseGame.WINS, 1, 0);
            statistics(a, Constants.DatabaseGame.GAMES, 1, 1);
            statistics(b, Constants.DatabaseGame.AVG_POINTS, 15, 7);
            statistics(b, Constants.DatabaseGame.MAX_POINTS, 15, 7);
            a.send(Constants.DatabaseGame.END);
            b.send(Constants.DatabaseGame.END);
        }
    }

    @Test
    void serverStopsWithoutItsPropertiesFile() {
        // it must not listen on some free port that no client knows
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThrows(FileNotFoundException.class,
                () -> Server.main(new String[] {"missing.properties"})));
    }
}
