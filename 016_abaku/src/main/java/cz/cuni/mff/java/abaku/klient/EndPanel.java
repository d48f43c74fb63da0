package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Constants.DatabaseGame;
import cz.cuni.mff.java.abaku.others.Constants.Panel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Zobrazení koncové obrazovky.
 */
public class EndPanel extends JPanel
{

    /**
     * Zobrazení jména hráče a soupeře na koncové obrazovce.
     */
    private JLabel[] name;
    /**
     * Zobrazení získaných bodů hráče a soupeře na koncové obrazovce.
     */
    private JLabel[] number;
    /**
     * Tlačítko pro přesměrování statistiky.
     */
    private JButton statistics;

    /**
     * Vytvoří koncovou obrazovku s tlačítky.
     *
     * @param window okno, ve kterém se hraje.
     */
    public EndPanel(Window window)
    {
        setBackground(Constants.color_background);
        setPreferredSize(new Dimension(Constants.PWIDTH, Constants.PHEIGHT));
        setLayout(new GridLayout(0, 1));

        JLabel finalScore = new JLabel("Konečné skóre:");
        finalScore.setHorizontalAlignment(SwingConstants.CENTER);
        finalScore.setFont(Constants.font);
        add(finalScore);

        JPanel score = new JPanel();
        score.setBackground(Constants.color_background);
        score.setLayout(new GridLayout(0, 2));
        add(score);

        JLabel nickname = new JLabel();
        JLabel points = new JLabel();
        nickname.setHorizontalAlignment(SwingConstants.CENTER);
        nickname.setFont(new Font("Serif", Font.BOLD, 22));
        score.add(nickname);

        points.setHorizontalAlignment(SwingConstants.CENTER);
        points.setFont(new Font("Serif", Font.BOLD, 22));
        score.add(points);

        name = new JLabel[4];
        number = new JLabel[4];

        for (int i = 0; i < 4; i++)
        {
            name[i] = new JLabel();
            number[i] = new JLabel();

            name[i].setHorizontalAlignment(SwingConstants.CENTER);
            number[i].setHorizontalAlignment(SwingConstants.CENTER);

            score.add(name[i]);
            score.add(number[i]);
        }

        JPanel game = new JPanel();
        game.setBackground(Constants.color_background);
        game.setLayout(new FlowLayout());
        add(game);

        statistics = new JButton("Statistiky");
        statistics.setPreferredSize(new Dimension(120, 30));
        game.add(statistics);

        statistics.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                for (int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++)
                {
                    ((StatisticsPanel) window.getPanel(Panel.STATISTICS)).setTextNickPoints(i, name[i].getText(), number[i].getText());
                }
                window.setSCPViewport(window.getPanel(Panel.STATISTICS));
            }
        });

        JPanel end = new JPanel();
        end.setBackground(Constants.color_background);
        end.setLayout(new FlowLayout());
        add(end);

        JButton exit = new JButton("Ukončit");
        exit.setPreferredSize(new Dimension(80, 30));
        end.add(exit);

        exit.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (!((EnemyPanel) window.getPanel(Panel.ENEMY)).isUISelected())
                {
                    window.writeToStream(DatabaseGame.END);
                }
                System.exit(0);
            }
        });
    }

    /**
     * Nastaví viditelnost jmen spoluhráčů a jejich bodů v dolní části koncové
     * obrazovky.
     *
     * @param i index hráče v seznamu
     * @param visibility logická hodnota, zda budou jméno a body vidět
     */
    public void setVisibilityOfOthers(int i, boolean visibility)
    {
        name[i].setVisible(visibility);
        number[i].setVisible(visibility);
    }

    /**
     * Předání hodnot z koncové obrazovky do atributů pro pozdější použití při
     * přesměrování statistiky.
     *
     * @param i index hráče v seznamu
     * @param nick jméno přidaného hráče
     * @param points body přidaného hráče
     */
    public void setTextNickPoints(int i, String nick, String points)
    {
        name[i].setText(nick);
        number[i].setText(points);
    }

    /**
     * Nastavení viditelnosti tlačítka pro zobrazení statistiky.
     *
     * @param visibility logická hodnota, zda je statistika vidět
     */
    public void setVisibilityOfStatistics(boolean visibility)
    {
        statistics.setVisible(visibility);
    }
}
