package cz.cuni.mff.java.abaku.klient;

import cz.cuni.mff.java.abaku.others.Constants;
import cz.cuni.mff.java.abaku.others.Move;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JButton;

/**
 * Umelá inteligence, která skládá v každém kole maximálně dvě písmenka. Zkoušejí se všechny možnosti tahů, vybere se ten, kdy skóre je nejvyšší.
 *
 */
public class OneOrTwoStonesAgent extends ArtificialIntelligence {
	/**
	 * 
	 * @param window - rodičovské okno
	 */
	public OneOrTwoStonesAgent(Window window){
		super(window);
	}
	
	/**
	 * 
	 * @return jméno umělé inteligence
	 */
	@Override
	protected String getName(){
		return "OneOrTwoStones";
	}
	
	/**
	 * Metoda umožňující AI hrát
	 */
	@Override
	protected void play() {
		if(findMove()){
			firstNotPlayed = false;
			for(int i = 0; i < moves.length; i++){
				// písmenka nalezeného tahu na hrací plochu
				((GamePanel)window.getPanel(Constants.Panel.GAME)).getGameArray()[moves[i].getX()][moves[i].getY()].setText(Integer.toString(moves[i].getNumber()));
				((GamePanel)window.getPanel(Constants.Panel.GAME)).getGameArray()[moves[i].getX()][moves[i].getY()].setBackground(Constants.color_background);
				// The scratch board stores only the first character of the number, the same form
				// used when candidates are tried.
				arrayForCounting[moves[i].getX()][moves[i].getY()].setText((Integer.toString(moves[i].getNumber()).charAt(0)));
				arrayForCounting[moves[i].getX()][moves[i].getY()].setBackground(Constants.color_background);
			}
		
			// aktualizuji se skóre
			window.getConnected()[1].setPoints(max + window.getConnected()[1].getPoints());
			((GamePanel)window.getPanel(Constants.Panel.GAME)).setPoints(1,Integer.toString(window.getConnected()[1].getPoints()));
			// vezmu nova písmenka a vymažu užitá
			int[] newStones = game.drawNew(stoneIndicies.length);
			// Removes by position from the highest index down, so each removal leaves the lower
			// positions still to be removed where they were. For example, indices {3,1} sort to
			// {1,3}, and 3 is removed before 1.
			Arrays.sort(stoneIndicies);
			for(int i = stoneIndicies.length-1; i >= 0; i--){
				stonesPC.remove(stoneIndicies[i]);
			}
			for(int i = 0; i < newStones.length; i++){
				stonesPC.add(newStones[i]);
			}
			// pokud nebylo dost nových písmenek, smažu přebývající
			if(stoneIndicies.length > newStones.length){
				((GamePanel)window.getPanel(Constants.Panel.GAME)).deleteStones(stoneIndicies.length-newStones.length, window.getMyName());
			}
			((GamePanel)window.getPanel(Constants.Panel.GAME)).setNumOfLeftStones(Integer.toString(game.getNumOfLeft()));
			// aktualizuji možné tahy
			for(int i = 0; i < num; i++){
				moves[i].findFieldsForPossibleMove(possibleMoves, ((GamePanel)window.getPanel(Constants.Panel.GAME)).getGameArray());
			}
			num = 0;
		}
		else{
			if(!hasPlayed && !firstNotPlayed){ // dva kola za sebou AI neodehrála
				endGame();
			}
			changePC();
		}
		
		// Hands the turn back to the human player by enabling the game panel and their digit
		// buttons again.
		window.setMyName(((GamePanel)window.getPanel(Constants.Panel.GAME)).getNickName(0));
		PCnext = false;
		for(Component c : window.getPanel(Constants.Panel.GAME).getComponents()){
			c.setEnabled(true);
		}
		for(JButton btn : ((GamePanel)window.getPanel(Constants.Panel.GAME)).getDigitsOfPlayer()){
			btn.setEnabled(true);
		}
	}
	/**
	 * Metoda, která zkouší všechny možné tahy na hrací ploše 15x15
	 * @return true, pokud se podarilo nalezt alespoň jeden validní tah; jinak  false
	 */
	private boolean findMove() {
		// Resets the scan state. Success is reported only if moves stops being null during the
		// scan.
		max = 0;
		num = 0;
		moves = null;
		// The board is fixed at 15x15. Only cells flagged in possibleMoves are tried.
		for(int i = 0; i < 15; i++){
			for(int j = 0; j < 15; j++){
				if(possibleMoves[i][j]){
					tryEveryPossibleMove(i,j);
				}
			}
		}
		if(moves != null){
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * metoda zkoušívající všechny iterace s jedním nebo dvěma písmenky
	 * @param i - x-ová souřadnice
	 * @param j - y-nová souřadnice
	 */
	private void tryEveryPossibleMove(int i, int j){
		oneStone(i,j);
		twoStones(i,j);
	}
	/**
	 * metoda zkoušející každý možný tah s jedním písmenkem
	 * @param i - x-ová souřadnice
	 * @param j - y-nová souřadnice
	 */
	private void oneStone(int i, int j){
		Move[] movesPC = new Move[1]; 
		for(int k = 0; k < stonesPC.size(); k++){
			// Places the candidate stone on the scratch board only while it is scored. ' ' marks
			// an empty cell and is restored afterwards, so the next candidate starts from the same
			// board.
			arrayForCounting[i][j].setText(Integer.toString(stonesPC.get(k)).charAt(0));
			movesPC[0] = new Move(i,j,stonesPC.get(k));
			count(movesPC, 1, new int[]{k});
			arrayForCounting[i][j].setText(' ');
		}
	}
	/**
	 * metoda zkoušející každý možný tah s dvěma písmenky
	 * @param i - x-ová souřadnice
	 * @param j - y-nová souřadnice
	 */
	private void twoStones(int i, int j){
		Move[] movesPC = new Move[2]; 
		for(int k = 0; k < stonesPC.size(); k++){
			arrayForCounting[i][j].setText(Integer.toString(stonesPC.get(k)).charAt(0));
			movesPC[0] = new Move(i,j,stonesPC.get(k));
			for(int l = 0; l < stonesPC.size(); l++){
				// Stops one stone being used twice. Both (k,l) and (l,k) are tried, so each stone
				// gets to be the one on the neighbouring cell.
				if(k != l){
					// The second stone goes only on a neighbour that is inside the 0–14 range and
					// empty on the scratch board.
					if(i > 0 && arrayForCounting[i-1][j].getText() == ' '){// 0. moznost vlevo kolem
						movesPC[1] = new Move(i-1,j,stonesPC.get(l));
						arrayForCounting[i-1][j].setText(Integer.toString(stonesPC.get(l)).charAt(0));
						count(movesPC,2, new int[]{k,l});
						arrayForCounting[i-1][j].setText(' ');
					}
					if(i < 14 && arrayForCounting[i+1][j].getText() == ' '){// 1. moznost vpravo kolem
						movesPC[1] = new Move(i+1,j,stonesPC.get(l));
						arrayForCounting[i+1][j].setText(Integer.toString(stonesPC.get(l)).charAt(0));
						count(movesPC,2, new int[]{k,l});
						arrayForCounting[i+1][j].setText(' ');
					}
					if(j > 0 && arrayForCounting[i][j-1].getText() == ' '){// 2. moznost nad koleckem
						movesPC[1] = new Move(i,j-1,stonesPC.get(l));
						arrayForCounting[i][j-1].setText(Integer.toString(stonesPC.get(l)).charAt(0));
						count(movesPC,2, new int[]{k,l});
						arrayForCounting[i][j-1].setText(' ');
					}
					if(j < 14 && arrayForCounting[i][j+1].getText() == ' '){ // pod koleckem
						movesPC[1] = new Move(i,j+1,stonesPC.get(l));
						arrayForCounting[i][j+1].setText(Integer.toString(stonesPC.get(l)).charAt(0));
						count(movesPC,2, new int[]{k,l});
						arrayForCounting[i][j+1].setText(' ');
					}
				}
			}
			arrayForCounting[i][j].setText(' ');
		}
	}
}
