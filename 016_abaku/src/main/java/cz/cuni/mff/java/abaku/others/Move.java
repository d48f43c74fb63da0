package cz.cuni.mff.java.abaku.others;

import java.io.Serializable;

import javax.swing.JLabel;

/**
 * The class represents player´s move. Objects of this class are comparable, therefore they can be sorted. 
 */
public class Move implements Serializable, Comparable<Move> {
	private int x;			//coordinate x of movement
	private int y;			//coordinate y of movement
	private int number;		//number on the field
	
	public Move(int x, int y, int number){
		this.x = x;
		this.y = y;
		this.number = number;
	}
	
	/**
	 * The method changes number which is represent by this move.
	 * @param number	changed number of the move
	 */
	public void setNumber(int number){
		this.number = number;
	}
	
	/**
	 * The method gives number represented by this move
	 * @return	number on the move
	 */
	public int getNumber(){
		return number;
	}
	
	/**
	 * The method gives back x position on the game grid represented by this move.
	 * @return	x position on the field
	 */
	public int getX(){
		return x;
	}
	
	/**
	 * The method gives back y position on the game grid represented by this move.
	 * @return	y position on the field
	 */
	public int getY(){
		return y;
	}
	
	/**
	 * This method compares to move (this and o).
	 * @param o	compared move
	 * @return	<ul>
	 * 				<li>0, if the sums of x and y of the two moves are the same</li>
	 * 		 		<li>1, if the sum of x and y of this is greater than sum of x and y of o</li>
	 * 		 		<li>-1, if the sum of x and y of this is lesser than sum of x and y of o</li>
	 * </ul>
	 */
	@Override
	public int compareTo(Move o){
		// Orders only by x+y. Along one row or column this matches position, but different cells
		// such as (1,2) and (2,1) compare equal.
		int sum1 = x + y;
		int sum2 = o.x + o.y;
		if(sum1 == sum2)
			return 0;
		else
			if(sum1 > sum2)
				return 1;
			else 
				return -1;
	}
	
	/**
	 * This method marks all possible fields around this move to all possible moves
	 * @param possibleMoves	game field to be marked
	 * @param gameField	field to test if the move is occupied or not
	 */
	public void findFieldsForPossibleMove(boolean[][] possibleMoves, JLabel[][] gameField){
		// The move's own cell stops being a candidate before its neighbours are marked. The bounds
		// checks keep indices within 0..14 of a 15x15 grid.
		possibleMoves[x][y] = false;
		if(x > 0)
			if(gameField[x-1][y].getText() == " ")
				possibleMoves[x-1][y] = true;
		if(x < 14)
			if(gameField[x+1][y].getText() == " ")
				possibleMoves[x+1][y] = true;
		if(y > 0)
			if(gameField[x][y-1].getText() == " ")
				possibleMoves[x][y-1] = true;
		if(y < 14)
			if(gameField[x][y+1].getText() == " ")
				possibleMoves[x][y+1] = true;
	}
}
