package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Calculation;
import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Constants.Panel;
import cz.cuni.mff.java.abaku.others.Field;
import cz.cuni.mff.java.abaku.others.Game;
import cz.cuni.mff.java.abaku.others.Move;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

/**
 * Obecná třída pro hru uživatele proti agentovi ze strany klienta.
 */
public abstract class ArtificialIntelligence
{

    /**
     * Logická hodnota, zda je na tahu soupeř.
     */
    protected boolean PCnext = false;

    /**
     * Maximální počet dosažených bodů za všechny výměny pro fázi H2.
     */
    protected int max = 0;

    /**
     * Logická hodnota, zda první hráč ještě nezahrál.
     */
    protected boolean firstNotPlayed = true;
    /**
     * Logická hodnota, zda hráč v tomto kole odehrál.
     */
    protected boolean hasPlayed;
    /**
     * Pole indexů pro fázi H2.
     */
    protected int[] stoneIndicies;
    /**
     * Proměnná označující počet tahů pro fázi H2.
     */
    protected int num = 0;
    /**
     * Kolekce originálního tahu pro fázi H2.
     */
    protected Move[] moves;
    /**
     * Okno, ve kterém se hra spouští.
     */
    protected Window window;

    /**
     * Kolekce kamenů agenta.
     */
    protected List<Integer> stonesPC = new ArrayList<Integer>();

    /**
     * Instance třídy Game, která řídí logiku hry.
     */
    protected Game game = new Game();

    /**
     * Logická pole pro ohraničení prázdných polí ke kontrole správnosti tahů
     * hráče. Na začátku je povoleno pouze prostřední pole.
     */
    protected boolean[][] possibleMoves;

    /**
     * Instance pole Field o velikosti hrací desky v základním nastavení. Field
     * je komponenta políčka, takže ukládá jak hodnotu písmena, tak i informaci
     * o barvě pozadí daného pole.
     */
    protected Field[][] arrayForCounting = new Field[15][15];

    /**
     * Inicializuje chod hry.
     *
     * @param window okno, ve kterém se hraje
     */
    public ArtificialIntelligence(Window window)
    {
        this.window = window;
        possibleMoves = new boolean[15][15];
        for (int i = 0; i < 15; i++)
        {
            for (int j = 0; j < 15; j++)
            {
                possibleMoves[i][j] = false;
                arrayForCounting[i][j] = new Field(' ');
            }
        }
        possibleMoves[7][7] = true;
    }

    /**
     * Zahájení hry vylosováním počátečních kamenů a kontrola hodnot polí.
     */
    public void startGame()
    {
        for (int i = 0; i < 15; i++)
        {
            for (int j = 0; j < 15; j++)
            {
                arrayForCounting[i][j].setBackground(((GamePanel) window.getPanel(Panel.GAME)).getGameArray()[i][j].getBackground());
            }
        }
        int[] stonesOfPlayer = game.drawNew(5); //Vylosuj kameny hráče.
        ((GamePanel) window.getPanel(Panel.GAME)).acceptNewStones(5, stonesOfPlayer); //Předej hráči jeho kameny.
        int[] stonesOfPC = game.drawNew(5); //Vylosuj kameny PC.
        for (int i = 0; i < stonesOfPC.length; i++)
        {
            stonesPC.add(stonesOfPC[i]);
        }
        window.setMyName(((GamePanel) window.getPanel(Panel.GAME)).getNickName(0));
    }

    /**
     * Odehrání tahu hráče.
     *
     * @param playerHasPlayed logická hodnota, zda hráč odehrál v tomto kole
     */
    public void game(boolean playerHasPlayed)
    {
        hasPlayed = playerHasPlayed;
        if (firstNotPlayed)
        {
            firstNotPlayed = !playerHasPlayed;
        }
        if (((GamePanel) window.getPanel(Panel.GAME)).getNumOfPlayerStones() == 0)
        {
            endGame();
            window.setSCPViewport(window.getPanel(Panel.END));
            return;
        }
        PCnext = true;
        window.setMyName(((GamePanel) window.getPanel(Panel.GAME)).getNickName(1));
        Component[] components = window.getPanel(Panel.GAME).getComponents();
        for (Component c : components)
        {
            c.setEnabled(false);
        }
        JButton[] digitsOfPlayer = ((GamePanel) window.getPanel(Panel.GAME)).getDigitsOfPlayer();
        for (JButton btn : digitsOfPlayer)
        {
            btn.setEnabled(false);
        }
        play();
        if (stonesPC.size() == 0)
        {
            endGame();
            window.setSCPViewport(window.getPanel(Panel.END));
        }
    }

    /**
     * Vrátí jméno agenta.
     *
     * @return jméno agenta
     */
    protected abstract String getName();

    /**
     * Odehrávání celé logiky hry.
     */
    protected abstract void play();

    /**
     * Obměna kamenů v ruce soupeře.
     */
    protected void changePC()
    {
        if (game.getNumOfLeft() == 0) //Kdyz uz neni z ceho brat.
        {
            return;
        }
        int[] oldStones = new int[5];
        int num = stonesPC.size();
        for (int i = 0; i < num; i++)
        {
            oldStones[i] = stonesPC.get(i);
        }
        game.saveOld(oldStones);
        int[] newStones = game.drawNew(num);
        stonesPC.clear();
        for (int i = 0; i < num; i++)
        {
            stonesPC.add(newStones[i]); //Nastav novy kameny soupere.
        }
    }

    /**
     * Ohodnocení podle počtu bodů.
     *
     * @param movesPC tahy
     * @param numOfStones počet kamenů v tahu
     * @param indicies indexy kamenů v tahu
     */
    protected void count(Move[] movesPC, int numOfStones, int[] indicies)
    {
        if (Calculation.countPoints(arrayForCounting, Arrays.copyOf(movesPC, movesPC.length), this, window))
        {
            if (((GamePanel) window.getPanel(Panel.GAME)).getPointsForGame() > max)
            {
                max = ((GamePanel) window.getPanel(Panel.GAME)).getPointsForGame();
                stoneIndicies = new int[numOfStones];
                num = numOfStones;
                stoneIndicies = Arrays.copyOf(indicies, numOfStones);
                moves = Arrays.copyOf(movesPC, movesPC.length);
            }
        }

    }

    /**
     * Vrátí logiku hry.
     *
     * @return instance hry
     */
    public Game getGame()
    {
        return game;
    }

    /**
     * Vrátí, zda je na tahu agent.
     *
     * @return logická hodnota, zda je na tahu agent
     */
    public boolean isPCturn()
    {
        return PCnext;
    }

    /**
     * Ukončení hry se zobrazením koncové obrazovky.
     */
    protected void endGame()
    {
        for (int i = 2; i < 4; i++)
        {
            ((EndPanel) window.getPanel(Panel.END)).setVisibilityOfOthers(i, false);
            ((StatisticsPanel) window.getPanel(Panel.STATISTICS)).setVisibility(i, false);
        }
        for (int i = 0; i < 2; i++)
        {
            ((EndPanel) window.getPanel(Panel.END)).setTextNickPoints(i, window
                    .getConnected()[i].getName(),
                    Integer.toString(window.getConnected()[i].getPoints()));
        }
        ((EndPanel) window.getPanel(Panel.END)).setVisibilityOfStatistics(false);
        window.setSCPViewport(window.getPanel(Panel.END));
    }

    /**
     * Vrátí tabulku hodnot pro ohraničení prázdných polí ke kontrole správnosti
     * tahů hráče.
     *
     * @return dvojrozměrné logické pole o velikosti hrací desky (15x15)
     */
    public boolean[][] getNotFilledFields()
    {
        return possibleMoves;
    }

    /**
     * Vrátí pole typu Field o velikosti hrací desky v základním nastavení.
     *
     * @return pole typu Field
     */
    public Field[][] getArrayForCounting()
    {
        return arrayForCounting;
    }

    /**
     * Nastaví pole typu Field podle kolekce tahů, pozadí nastaví na barvu
     * pozadí.
     *
     * @param moves kolekce tahů hráče
     */
    public void setBackgroundForMove(Move[] moves)
    {
        for (int i = 0; i < moves.length; i++)
        {
            arrayForCounting[moves[i].getX()][moves[i].getY()].setBackground(Constants.color_background);
        }
    }

}
