/*
 * Builds the statistics screen: a title, a two-column grid of four name/value label rows, four
 * radio buttons that choose a criterion, and a back button. Picking a radio button sends the
 * matching criterion to the server through the window's stream, then reads one Player object per
 * connected player and writes its name and points into the rows in order. The back button switches
 * the window's viewport to the end panel. The public setters let other code fill or hide a row
 * directly.
 */
package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Player;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Panel statistik zobrazující statistiky hráčů podle vybraného kritéria.
 *
 */
public class StatisticsPanel extends JPanel{
	/**
	 * Parallel to points: row i shows nicknames[i] beside points[i], and only indices 0 to 3
	 * exist.
	 */
	private JLabel[] nicknames = new JLabel[4];
	private JLabel[] points = new JLabel[4];
	private Window window;
	/**
	 * Konstruktor panelu
	 * @param window - rodičovské okno
	 */
	public StatisticsPanel(Window window){
		this.window = window;
		setBackground(Constants.color_background);
		setPreferredSize(new Dimension(Constants.PWIDTH,Constants.PHEIGHT));
		// A single column with as many rows as components are added, so each add call below
		// becomes its own full-width row in order.
		setLayout(new GridLayout(0,1));
		{
			JLabel statistics = new JLabel("Statistiky");
			statistics.setFont(Constants.font);
			statistics.setHorizontalAlignment(SwingConstants.CENTER);
			add(statistics);
		}
		{
			JPanel results = new JPanel();
			results.setBackground(Constants.color_background);
			results.setLayout(new GridLayout(0,2));
			add(results);
			results.setBorder(BorderFactory.createLineBorder(Color.black));
			for(int i = 0; i < 4; i++){
				nicknames[i] = new JLabel("Hrac " + (i+1));
				points[i] = new JLabel("0");
				nicknames[i].setHorizontalAlignment(SwingConstants.CENTER);
				points[i].setHorizontalAlignment(SwingConstants.CENTER);
				results.add(nicknames[i]);
				results.add(points[i]);
				}
		}
		{
			JLabel typeOfStat = new JLabel("Zobrazit statistiku pro:");
			typeOfStat.setHorizontalAlignment(SwingConstants.CENTER);
			typeOfStat.setFont(Constants.font);
			add(typeOfStat);
			// Grouping makes the four buttons mutually exclusive, so getStatistics finds at most
			// one of them selected.
			ButtonGroup bg = new ButtonGroup();
			final JRadioButton numOfWins = new JRadioButton("POČET VÝHER");
			numOfWins.setBackground(Constants.color_background);
			numOfWins.setHorizontalAlignment(SwingConstants.CENTER);
			final JRadioButton totalGames = new JRadioButton("CELKOVÝ POČET HER");
			totalGames.setBackground(Constants.color_background);
			totalGames.setHorizontalAlignment(SwingConstants.CENTER);
			final JRadioButton averagePoints = new JRadioButton("PRŮMĚRNÝ POČET BODŮ");
			averagePoints.setBackground(Constants.color_background);
			averagePoints.setHorizontalAlignment(SwingConstants.CENTER);
			final JRadioButton maxPoints = new JRadioButton("MAXIMÁLNÍ POČET BODŮ");
			maxPoints.setBackground(Constants.color_background);
			maxPoints.setHorizontalAlignment(SwingConstants.CENTER);
			bg.add(numOfWins);
			bg.add(totalGames);
			bg.add(averagePoints);
			bg.add(maxPoints);
			add(numOfWins);
			add(totalGames);
			add(averagePoints);
			add(maxPoints);
			
			// One listener is shared by all four buttons; it ignores the event source and checks
			// which button is selected instead.
			ActionListener statsListener = new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					getStatistics(numOfWins, totalGames, averagePoints, maxPoints);
				}
			};
			numOfWins.addActionListener(statsListener);
			totalGames.addActionListener(statsListener);
			averagePoints.addActionListener(statsListener);
			maxPoints.addActionListener(statsListener);
			
		}
		{
			JPanel goBack = new JPanel();
			goBack.setBackground(Constants.color_background);
			goBack.setLayout(new FlowLayout());
			add(goBack);
			JButton back = new JButton("Zpět");
			back.setBackground(Constants.color_background);
			back.setPreferredSize(new Dimension(80,30));
			goBack.add(back);
			// A mouse listener reacts only to mouse clicks, not to keyboard activation of the
			// button.
			back.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseClicked(MouseEvent e){
					window.setSCPViewport(window.getPanel(Constants.Panel.END));
				}
			});
		}
	}
	/**
	 * Metoda, která vypíše statistiky hráčů na základě vybraného výčtového kritéria - počtu výher; celkového počtu her; průměrného nebo maximálního počtu bodů.<br>
	 * Tato data získá ze vstupního proudu od serveru
	 * @param numOfWins - přepínač výhry
	 * @param totalGames - přepínač celkového počtu her
	 * @param averagePoints - přepínač průměrného počtu bodů
	 * @param maxPoints - přepínač maximálního počtu bodů
	 */
	private void getStatistics(JRadioButton numOfWins, JRadioButton totalGames, JRadioButton averagePoints, JRadioButton maxPoints){
		// The request must be written before the replies are read, and exactly getNumOfConnected
		// Player objects are read back. With 3 connected, rows 0 to 2 are overwritten and row 3
		// keeps its earlier text. A count above 4 would index past the label arrays.
		if(numOfWins.isSelected()){
			window.writeToStream(Constants.DatabaseGame.WINS);
			// The count is parsed again on every iteration, so a non-numeric value throws
			// NumberFormatException before anything is read.
			for(int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++){
				Player h = (Player)window.readFromStream();
				nicknames[i].setText(h.getName());
				// Whatever the criterion, the value comes from getPoints as an int, so an average
				// arrives already as a whole number.
				points[i].setText(Integer.toString(h.getPoints()));
			}
		}
		else if(totalGames.isSelected()){
			window.writeToStream(Constants.DatabaseGame.GAMES);
			for(int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++){
				Player h = (Player)window.readFromStream();
				nicknames[i].setText(h.getName());
				points[i].setText(Integer.toString(h.getPoints()));
			}
		}
		else if(averagePoints.isSelected()){
			window.writeToStream(Constants.DatabaseGame.AVG_POINTS);
			for(int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++){
				Player h = (Player)window.readFromStream();
				nicknames[i].setText(h.getName());
				points[i].setText(Integer.toString(h.getPoints()));
			}
		}
		else if(maxPoints.isSelected()){
			window.writeToStream(Constants.DatabaseGame.MAX_POINTS);
			for(int i = 0; i < Integer.parseInt(window.getNumOfConnected()); i++){
				Player h = (Player)window.readFromStream();
				nicknames[i].setText(h.getName());
				points[i].setText(Integer.toString(h.getPoints()));
			}
		}
	}
	
	/******************* settery ******************/
	public void setTextNickPoints(int i, String nickname, String points){
		// No bounds check: i must be between 0 and 3.
		this.nicknames[i].setText(nickname);
		this.points[i].setText(points);
	}
	public void setVisibility(int i, boolean visibility){
		// Hides or shows both labels of a row together, so a seat without a player leaves no
		// half-filled row.
		nicknames[i].setVisible(visibility);
		points[i].setVisible(visibility);
	}
}
