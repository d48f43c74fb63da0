/*
 * Builds a modal "About" dialog owned by the main frame. It shows a single column of centred label
 * rows above an Ok button, and any action from that button disposes the dialog.
 */
package cz.cuni.mff.procasor.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This dialog displays information about the program
 * (name, version, developers) in a standard dialog box.
 *
 */
public class AboutDialog extends JDialog implements ActionListener, KeyListener {

    /**
     * Fixed pixel size, used both by setSize and by the centring arithmetic in the constructor.
     */
    private int width = 250;
    private int height = 250;


    AboutDialog(MainFrame mainFrame) {
        super(mainFrame, "About", true);
        JPanel p;
        JPanel pl;
        JButton button;
        Dimension d;

        getContentPane().setLayout(new BorderLayout());

        // GridLayout(0, 1) means any number of rows in one column, so every label row added below
        // gets the same height.
        p = new JPanel(new GridLayout(0, 1));

        pl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pl.add(new JLabel("Procasor"));
        p.add(pl);

        // Empty labels act as blank spacer rows between the entries.
        pl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pl.add(new JLabel(""));
        p.add(pl);

        pl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pl.add(new JLabel("Version 1.0.0"));
        p.add(pl);

        pl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pl.add(new JLabel(""));
        p.add(pl);

        pl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pl.add(new JLabel("(c) Copyright 2004-2005 "));
        p.add(pl);

        pl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pl.add(new JLabel("by Procasor team."));
        p.add(pl);

        pl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pl.add(new JLabel("team@mail.example"));
        p.add(pl);

        getContentPane().add(p);

        p = new JPanel(new FlowLayout(FlowLayout.CENTER));
        button = new JButton("Ok");
        button.addActionListener(this);
        p.add(button);

        getContentPane().add(p, BorderLayout.SOUTH);
        // The offsets come only from the frame's size, not its position, so the dialog is centred
        // over a frame at the screen origin. For an 800x600 frame the location is (400-125,
        // 300-125) = (275, 175).
        d = mainFrame.getSize();
        setLocation(d.width / 2 - width / 2,
                d.height / 2 - height / 2);
        setSize(width, height);
    }

    /**
     * Close the window
     */
    public void actionPerformed(ActionEvent event) {
        // The Ok button is the only source this dialog registers itself with, so any action here
        // closes and releases the dialog.
        this.dispose();
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
        // Key code 27 is Escape.
        if (e.getKeyCode() == 27) {
            this.dispose();
        }
    }
}
