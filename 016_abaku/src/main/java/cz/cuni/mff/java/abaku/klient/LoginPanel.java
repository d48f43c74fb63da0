/*
 * Shows the login screen and runs the client's side of the login exchange over the window's
 * stream. On OK, a non-blank name is sent, unless an earlier attempt was rejected, followed by the
 * password. The reply is either "Wrong" or the number of connected players as a string. On
 * success, the player array sent next fills four connection slots and the waiting panel labels. On
 * rejection, the wrong flag and the disabled name field make later attempts resend only the
 * password.
 */
package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Constants.Panel;
import cz.cuni.mff.java.abaku.others.Player;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Zobrazení přihlašovací obrazovky.
 */
public class LoginPanel extends JPanel
{

    /**
     * Logická hodnota, která označuje zadané špatné jméno.
     */
    private boolean wrong = false;
    /**
     * Zadané jméno klienta.
     */
    private JTextField name;

    /**
     * Vytvoří přihlašovací obrazovku s tlačítky.
     *
     * @param window okno, ve kterém je hra spuštěna
     */
    public LoginPanel(Window window)
    {
        setBackground(Constants.color_background);
        setPreferredSize(new Dimension(Constants.PWIDTH, Constants.PHEIGHT));
        setLayout(new GridLayout(0, 1));

        JLabel abaku = new JLabel("ABAKU");
        abaku.setHorizontalAlignment(SwingConstants.CENTER);
        abaku.setFont(new Font("Serif", Font.BOLD, 30));
        add(abaku);

        JLabel nickname = new JLabel("ZADEJTE SVOU PŘEZDÍVKU:");
        nickname.setHorizontalAlignment(SwingConstants.CENTER);
        nickname.setFont(Constants.font);
        add(nickname);

        JPanel namePane = new JPanel();
        namePane.setBackground(Constants.color_background);
        namePane.setLayout(new FlowLayout());
        name = new JTextField(10);
        name.setHorizontalAlignment(SwingConstants.CENTER);
        name.setPreferredSize(new Dimension(400, 25));
        namePane.add(name);
        add(namePane);

        JLabel password = new JLabel("ZADEJTE HESLO:");
        password.setHorizontalAlignment(SwingConstants.CENTER);
        password.setFont(Constants.font);
        add(password);

        JPanel passwordPane = new JPanel();
        passwordPane.setBackground(Constants.color_background);
        passwordPane.setLayout(new FlowLayout());
        JPasswordField passwordField = new JPasswordField(10);
        passwordField.setEchoChar('*');
        passwordField.setHorizontalAlignment(SwingConstants.CENTER);
        passwordField.setPreferredSize(new Dimension(400, 25));
        passwordPane.add(passwordField);
        add(passwordPane);

        JPanel buttonPane = new JPanel();
        buttonPane.setBackground(Constants.color_background);
        buttonPane.setLayout(new FlowLayout());
        JButton ok = new JButton("OK");
        ok.setPreferredSize(new Dimension(80, 30));
        buttonPane.add(ok);
        add(buttonPane);

        ok.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                login(window, passwordField);
            }
        });
    }

    /**
     * Příhlášení do systému.
     *
     * @param window okno, ve kterém se hraje
     * @param passwordField zadané heslo
     */
    private void login(Window window, JPasswordField passwordField)
    {
        // A name of only whitespace counts as empty, and nothing is sent to the stream.
        if (!name.getText().isBlank())
        {
            // After a rejection the name is not resent, so the server receives only the new
            // password on each retry.
            if (!wrong)
            {
                // The trimmed input "GAME" becomes "game_" plus a random digit 0–9, such as
                // "game_7". The field is updated too, so readPlayers later uses the same name.
                if (name.getText().trim().equals("GAME"))
                {
                    Random r = new Random();
                    int num = r.nextInt(10);
                    name.setText("game_" + num);
                    window.writeToStream("game_" + num);
                } else
                {
                    // Longer names are cut to eight characters, so "abcdefghij" becomes
                    // "abcdefgh". The cut applies to the untrimmed text, and the field keeps the
                    // shortened form for setMyName.
                    if (name.getText().length() > 8)
                    {
                        name.setText(name.getText().substring(0, 8));
                    }
                    window.writeToStream(name.getText());
                }

            }
            // The password goes out as the char array from getPassword.
            window.writeToStream(passwordField.getPassword());
            // The reply is cast to String; anything other than "Wrong" is later parsed as an
            // integer player count.
            window.setNumOfConnected((String) window.readFromStream());

            if (!window.getNumOfConnected().equals("Wrong"))
            {
                window.setNoClose();
                readPlayers(window);
            } else
            {
                // Locking the name field matches the wrong flag, which stops the name from being
                // resent.
                name.setEnabled(false);
                wrong = true;
                // Only the password field is cleared for the retry; the name stays as sent.
                passwordField.setText("");

                window.showDialog("Nesprávné jméno nebo heslo. Opakujte zadání.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } else
        {
            window.showDialog("Jméno nemůže být prázdné. Opakujte zadání", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Zobrazení připojeného klienta čekací obrazovce, zda se připojil k serveru.
     *
     * @param window okno, ve kterém se hraje
     */
    private void readPlayers(Window window)
    {
        // The waiting panel is shown before the blocking read of the player list.
        window.setSCPViewport(window.getPanel(Panel.WAITING));

        window.setMyName(name.getText());

        // The object after the count must be a Player array with at least as many entries as the
        // count.
        Player[] players = (Player[]) window.readFromStream();
        // All four slots are reset to empty players first, so slots past the current count keep no
        // earlier entries.
        for (int i = 0; i < 4; i++)
        {
            window.addConnectedPlayer(new Player("", 0), i);
        }
        // With a count of "3", slots 0–2 take the received players and slot 3 stays empty.
        for (int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++)
        {
            window.addConnectedPlayer(players[i], i);
        }

        // Only the occupied slots get an "Uživatel … se připojil" label.
        for (int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++)
        {
            ((WaitingPanel) window.getPanel(Panel.WAITING)).getPlayer(i).setText(
                    "Uživatel " + window.getConnected()[i].getName() + " se připojil");
        }

        ((WaitingPanel) window.getPanel(Panel.WAITING)).waitingForConnection();
    }
}
