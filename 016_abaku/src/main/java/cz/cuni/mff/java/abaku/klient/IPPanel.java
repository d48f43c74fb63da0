/*
 * Collects a server address and port and opens a TCP connection to that server. The OK button
 * first checks that the port text is digits only, then calls connectToServer. That method connects
 * a Socket, hands it to the window to create streams, and announces the connection type. It then
 * moves to the login panel. Invalid ports and failed connections are reported in error dialogs
 * instead of being thrown.
 */
package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Constants.Panel;
import cz.cuni.mff.java.abaku.others.Constants.TypeOfConnection;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Stránka k připojení ke vzdálenému serveru.
 */
public class IPPanel extends JPanel
{

    /**
     * Stránka k připojení ke vzdálenému serveru.
     *
     * @param window okno, ve kterém se hraje
     */
    public IPPanel(Window window)
    {
        setBackground(Constants.color_background);
        setPreferredSize(new Dimension(Constants.PWIDTH, Constants.PHEIGHT));
        setLayout(new GridLayout(0, 1));

        JLabel ip = new JLabel("ZADEJTE IP ADRESU SERVERU:");
        ip.setHorizontalAlignment(SwingConstants.CENTER);
        ip.setFont(Constants.font);
        add(ip);

        JPanel addressPane = new JPanel();
        addressPane.setBackground(Constants.color_background);
        addressPane.setLayout(new FlowLayout());
        JTextField address = new JTextField();
        address.setHorizontalAlignment(SwingConstants.CENTER);
        address.setPreferredSize(new Dimension(400, 25));
        addressPane.add(address);
        add(addressPane);

        JLabel port = new JLabel("ZADEJTE PORT:");
        port.setHorizontalAlignment(SwingConstants.CENTER);
        port.setFont(Constants.font);
        add(port);

        JPanel portPane = new JPanel();
        portPane.setBackground(Constants.color_background);
        portPane.setLayout(new FlowLayout());
        JTextField portNumber = new JTextField();
        portNumber.setHorizontalAlignment(SwingConstants.CENTER);
        portNumber.setPreferredSize(new Dimension(400, 25));
        portPane.add(portNumber);
        add(portPane);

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
                // The regex accepts only one or more digits, so "8080" passes while "", "-1" or
                // "80a" go to the "must be a number" dialog.
                if (portNumber.getText().matches("[0-9]+"))
                {
                    // Integer.parseInt throws NumberFormatException, a subclass of
                    // IllegalArgumentException, for digit strings too large for int, such as
                    // "99999999999". InetSocketAddress throws IllegalArgumentException for ports
                    // outside 0–65535, such as 70000. This catch handles both cases.
                    try
                    {
                        connectToServer(window, address.getText(), Integer.parseInt(portNumber.getText()));
                    } catch (IllegalArgumentException ex)
                    {
                        window.showDialog("Neplatný port.", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                } else
                {
                    window.showDialog("Port musí být číslo.", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
    }

    /**
     * Navázání komunikace se vzdáleným serverem.
     *
     * @param window okno, ve kterém se hraje
     * @param hostname IP adresa serveru
     * @param port port serveru
     */
    private void connectToServer(Window window, String hostname, int port)
    {
        // The constructor tries to resolve the hostname; if it cannot, connect throws
        // UnknownHostException, an IOException, and the dialog below is shown.
        InetSocketAddress addr = new InetSocketAddress(hostname, port);
        Socket socket = new Socket();
        try
        {
            socket.connect(addr);
            // The window's streams must exist before the first writeToStream call.
            window.setInputAndOutputStream(socket);
            // The connection type is the first message sent, before LoginPanel sends any
            // credentials.
            window.writeToStream(TypeOfConnection.GAME);
            window.setSCPViewport(window.getPanel(Panel.LOGIN));
        } catch (IOException e1)
        {
            // The same dialog covers unknown hosts, refused connections and stream setup errors,
            // and the exception is also logged.
            window.showDialog("Nesprávný port nebo IP adresa.", "Error", JOptionPane.ERROR_MESSAGE);
            window.logger.log(Level.SEVERE, "Nastala chyba při komunikaci se serverem. Nesprávný port nebo IP adresa.", e1);
        }
    }
}
