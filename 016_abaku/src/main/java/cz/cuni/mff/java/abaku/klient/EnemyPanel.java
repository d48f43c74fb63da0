/*
 * Builds the opponent-choice screen and starts the chosen kind of game. Two grouped radio buttons
 * pick between another player and an agent. Picking the agent shows a hidden pane with a nickname
 * field and a combo box, filled from "./agents.txt", whose tooltip shows the description of the
 * selected agent. The OK button checks the input and calls chooseNextWindow. For an agent game,
 * that method registers both players, prepares a two-player game panel and starts the agent. For
 * another player, it goes to the IP panel. EndPanel's exit button queries isUISelected.
 */
package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Constants.Panel;
import cz.cuni.mff.java.abaku.others.Player;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Stránka pro výběr soupeře.
 */
public class EnemyPanel extends JPanel
{

    /**
     * Radio button pro výběr hry proti agentovi.
     */
    private JRadioButton ui;
    /**
     * Radio button pro výběr hry proti druhému hráči.
     */
    private JRadioButton player;
    /**
     * Rozbalovací nabídka se seznamem agentů ze souboru.
     */
    private JComboBox<String> selectAgent;

    /**
     * Stránka pro výběr soupeře.
     *
     * @param window okno, ve kterém se hraje
     */
    public EnemyPanel(Window window)
    {
        setBackground(Constants.color_background);
        setPreferredSize(new Dimension(Constants.PWIDTH, Constants.PHEIGHT));
        setLayout(new GridLayout(0, 1));

        JLabel enemyLabel = new JLabel("VYBERTE SI SOUPEŘE:");
        enemyLabel.setHorizontalAlignment(SwingConstants.CENTER);
        enemyLabel.setFont(Constants.font);
        add(enemyLabel);

        // The group makes the two options mutually exclusive, but neither starts selected, so
        // chooseNextWindow can still reach its final error branch.
        ButtonGroup buttons = new ButtonGroup();
        player = new JRadioButton("Jiný hráč");
        ui = new JRadioButton("Umělá inteligence");
        player.setBackground(Constants.color_background);
        player.setHorizontalAlignment(SwingConstants.CENTER);
        ui.setBackground(Constants.color_background);
        ui.setHorizontalAlignment(SwingConstants.CENTER);
        add(player);
        add(ui);
        buttons.add(player);
        buttons.add(ui);

        JLabel nickname = new JLabel("ZADEJTE SVOU PŘEZDÍVKU:");
        nickname.setHorizontalAlignment(SwingConstants.CENTER);
        nickname.setFont(Constants.font);

        JPanel agentPane = new JPanel();
        agentPane.setBackground(Constants.color_background);
        agentPane.setLayout(new GridLayout(0, 1));
        // This nickname is read only when the agent option is chosen; the network path ignores it.
        JTextField name = new JTextField(10);
        name.setHorizontalAlignment(SwingConstants.CENTER);
        name.setPreferredSize(new Dimension(400, 25));
        agentPane.add(nickname);
        agentPane.add(name);
        add(agentPane);
        // The pane stays hidden until the agent radio button is clicked, and the player button
        // hides it again.
        agentPane.setVisible(false);

        selectAgent = new JComboBox<>();
        List<String> descriptions = new ArrayList<>();

        // Soubor obsahuje střídavě jméno agenta a jeho popis.
        try (BufferedReader br = new BufferedReader(new FileReader("./agents.txt")))
        {
            String line;
            // Lines are read in pairs: a name, then its description. If the file ends right after
            // a name, that agent has no description, so with three lines there are two agents but
            // only one description.
            while ((line = br.readLine()) != null)
            {
                selectAgent.addItem(line);
                if ((line = br.readLine()) != null)
                {
                    descriptions.add(line);
                }
            }
        } catch (IOException e)
        {
            // If reading fails, the combo box keeps whatever was added before the failure,
            // possibly nothing. An empty box makes the OK button show the "no agent" warning.
            window.logger.log(Level.SEVERE, "Nebyl nalezen soubor se seznamem agentů.");
        }

        // Adding the first item makes JComboBox select it, so the first tooltip matches the
        // initial selection.
        if (!descriptions.isEmpty())
        {
            selectAgent.setToolTipText(descriptions.get(0));
        }
        selectAgent.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                int index = selectAgent.getSelectedIndex();
                // The bounds check covers index -1 (no selection) and agents whose description
                // line is missing; both clear the tooltip.
                selectAgent.setToolTipText(index >= 0 && index < descriptions.size() ? descriptions.get(index) : null);
            }
        });

        agentPane.add(selectAgent);

        JPanel buttonPane = new JPanel();
        buttonPane.setBackground(Constants.color_background);
        buttonPane.setLayout(new FlowLayout());
        JButton ok = new JButton("OK");
        ok.setPreferredSize(new Dimension(80, 30));
        buttonPane.add(ok);
        add(buttonPane);

        player.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                agentPane.setVisible(false);
            }
        });

        ui.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                agentPane.setVisible(true);
            }
        });

        ok.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Only the agent path is checked here. With no option selected, control falls to
                // chooseNextWindow, which shows the "no opponent" error.
                if (ui.isSelected())
                {
                    if (name.getText().isEmpty())
                    {
                        window.showDialog("Nebylo zadáno jméno hráče.", "Warning", JOptionPane.WARNING_MESSAGE);
                    } else if (selectAgent.getSelectedItem() != null)
                    {
                        chooseNextWindow(window, name.getText());
                    } else
                    {
                        window.showDialog("Nebyl zadán agent. Vyberte z možností.", "Warning", JOptionPane.WARNING_MESSAGE);
                    }
                } else
                {
                    chooseNextWindow(window, name.getText());
                }
            }
        });
    }

    /**
     * Vytvoří okno podle výběru.
     *
     * @param window okno, ve kterém se hraje
     * @param name jméno hráče
     */
    private void chooseNextWindow(Window window, String name)
    {
        // setEnemy is called whenever the combo box has a selected item, whichever radio button is
        // chosen.
        ArtificialIntelligence gamePC = null;

        Object selectedAgent = selectAgent.getSelectedItem();
        String nameOfAgent = selectedAgent != null ? selectedAgent.toString() : null;
        if (nameOfAgent != null)
        {
            gamePC = window.setEnemy(nameOfAgent);
        }

        if (this.ui.isSelected())
        {
            window.setSCPViewport(window.getPanel(Panel.GAME));

            // Slot 0 is the human and slot 1 is the agent, both starting with zero points.
            window.getConnected()[0] = new Player(name, 0);
            window.getConnected()[1] = new Player(nameOfAgent, 0);

            ((GamePanel) window.getPanel(Panel.GAME)).setTwoPlayersGame();
            ((EndPanel) window.getPanel(Panel.END)).setVisibilityOfStatistics(false);

            window.getConnected()[1].setName(nameOfAgent);

            // The count is stored as the string "2", the same form LoginPanel stores from the
            // server, because EndPanel parses it with Integer.parseInt.
            window.setNumOfConnected("2");

            // gamePC is non-null here because the OK listener only reaches this branch with a
            // selected agent. startGame copies the board backgrounds and deals five stones to each
            // side.
            gamePC.startGame();
        } else if (this.player.isSelected())
        {
            window.setSCPViewport(window.getPanel(Panel.IP));
        } else
        {
            window.showDialog("Nebyl vybrán soupeř. Opakujte zadání.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Vrací true, pokud je vybrán prvek rádiového tlačítka.
     *
     * @return logická hodnota, zda je vybrán soupeř agent
     */
    public boolean isUISelected()
    {
        // EndPanel's exit button uses this to skip sending END to the server when the game was
        // against an agent.
        return ui.isSelected();
    }

}
