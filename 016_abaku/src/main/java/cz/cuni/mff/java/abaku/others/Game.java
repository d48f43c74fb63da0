package cz.cuni.mff.java.abaku.others;

import java.util.Random;

/**
 * The class represents the pool of cards in the game.
 */
public class Game {
	
	private Random generator = new Random();	//generator of random number 
	private int numOfLeft;						// current number of cards in a pool
	private int numOfOptions;					// current number of digits, which can be picked
	private int[] gameCards = new int[10];		// an array with current amount of each digits in the game
	
	
	public Game(){
		// Ten digits with 11 cards each make 110 cards.
		this.numOfLeft = 110;
		this.numOfOptions = 10;
		for(int i=0; i<10; i++)
			gameCards[i] = 11;
	}
	
	/**
	 * This method gives number of cards which is left in game.
	 * @return	number of cards
	 */
	public int getNumOfLeft(){
		return numOfLeft;
	}
	
	/**
	 * This method randomly picks a new digit from digits in the game.
	 * @param num	number of digit to pick
	 * @return	digits
	 */
	public synchronized int[] drawNew(int num){
		int assigned = 0;
		int[] arr;
		// When the request meets or exceeds what is left, all remaining cards are returned in
		// ascending digit order and the pool is emptied. The array can then be shorter than num,
		// and is empty when nothing is left.
		if(numOfLeft <= num){
			arr = new int[numOfLeft];
			for(int i = 0; i < 10; i++)
				if(gameCards[i] > 0){
					for(int j = 0; j < gameCards[i]; j++){
						arr[assigned] = i;
						numOfLeft--;
						assigned++;
					}
					gameCards[i] = 0;
					numOfOptions--;
				}
			return arr;
		}else{
			arr = new int[num];
			for(int i = 0; i < num; i++){
				int temp = -1;
				// Picks evenly among the digits still in stock, not among cards, so a digit with
				// one card left is as likely as one with eleven. The inner loop finds the
				// randomNumber-th available digit.
				int randomNumber = generator.nextInt(numOfOptions);
				for(int j = 0; j < 10; j++){
					if(gameCards[j] > 0)
						temp++;
					else
						continue;
					if(temp == randomNumber){
						arr[i] = j;
						numOfLeft--;
						gameCards[j]--;
						if(gameCards[j] == 0)
							numOfOptions--;
						break;
					}
				}
			}
			return arr;
		}
	}
	
	/**
	 * This method returns back a digit which was not used.
	 * @param oldCards	digits which was not used
	 */
	public synchronized void saveOld(int[] oldCards){
		for(int i = 0; i < oldCards.length; i++){
			// A returned digit that had run out can be drawn again. Each value must be in 0..9.
			if(gameCards[oldCards[i]] == 0)
				numOfOptions++;
			gameCards[oldCards[i]]++;
			numOfLeft++;
		}
	}

}
