/*
 * Runs the ManageDatabase console in-process against the test server by swapping System.in and
 * System.out, then checks its printed output. It also checks that a password set through the
 * console is the one the server's login accepts. The streams are process-wide, so console restores
 * them in finally even when main throws.
 */
package cz.cuni.mff.java.abaku.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.server.TestServer.Connection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The database console against the real Server, with its commands piped in at once.
 */
class ManageDatabaseTest {

    private static String console(String commands) throws Exception {
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The host and the port from TestServer come before the commands in the piped input.
            System.setIn(new ByteArrayInputStream(("localhost\n" + TestServer.port() + "\n" + commands)
                    .getBytes(StandardCharsets.UTF_8)));
            // Autoflush pushes each println into the byte buffer, so everything is there when main
            // returns.
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            ManageDatabase.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void commandsEditTheDatabaseAndTheServerChecksTheNewPassword() throws Exception {
        // zed is created first so DELETE_ALL has something to remove. In dave's EDIT the blank
        // lines keep password, maximum, average and wins, and only the games count becomes 4,
        // which the expected dave line shows.
        String out = console("EDIT\nzed\nx\n1\n1\n1\n1\n"
                + "DELETE_ALL\n"
                + "EDIT\ncarol\nheslo\n12\n8\n3\n2\n"
                + "SELECT\ncarol\n"
                + "RENAME\ncarol\ndave\n"
                + "SELECT\ncarol\n"
                + "EDIT\ndave\n\n\n\n4\n\n"
                + "LIST_ALL\n"
                + "END\n");
        String dave = "Přezdívka: dave, maximum bodů: 12, průměr bodů: 8, počet her: 4, počet výher: 2";
        assertTrue(out.contains("Přezdívka: carol, maximum bodů: 12, průměr bodů: 8, počet her: 3, počet výher: 2"), out);
        assertTrue(out.contains("Tato osoba není v databázi."), out);
        // SELECT printed carol, LIST_ALL only dave: DELETE_ALL removed zed
        assertEquals(2, out.split("Přezdívka: ", -1).length - 1, out);
        // endsWith proves dave's LIST_ALL line is followed only by the last prompt, printed before
        // END was read.
        assertTrue(out.endsWith(dave + "\n\n" + "Zapište další příkaz (DELETE, SELECT, DELETE_ALL, RENAME, LIST_ALL, EDIT, END):\n"), out);

        // the password set by EDIT (blank lines kept it) is the one the server's login checks
        try (Connection c = new Connection(Constants.TypeOfConnection.GAME)) {
            c.send("dave");
            c.send("spatne".toCharArray());
            // A wrong password answers "Wrong" and the same connection may try again; "1" then
            // answers the right one.
            assertEquals("Wrong", c.read());
            c.send("heslo".toCharArray());
            assertEquals("1", c.read());
            c.read();
            c.send("GAME");
            assertEquals("GAME", c.read());
        }

        // After DELETE the listing reports that nobody is in the database and SELECT no longer
        // prints dave.
        out = console("DELETE\ndave\nLIST_ALL\nSELECT\ndave\nEND\n");
        assertTrue(out.contains("Žádný hráč není v databázi"), out);
        assertFalse(out.contains("Přezdívka: dave"), out);
    }
}
