package cz.cuni.mff.java.abaku.others;

import cz.cuni.mff.java.abaku.klient.ArtificialIntelligence;
import cz.cuni.mff.java.abaku.klient.GamePanel;
import cz.cuni.mff.java.abaku.klient.Window;

import java.util.Arrays;

import javax.swing.JLabel;

/**
 * The class contains methods for connecting number sentences on the game field and counting gained points.
 */
public class Calculation {
	
	/**
	 * This method prepares field for the main method.
	 * @param gameArray	game field being tested
	 * @param moves		possible moves which can made moves on the game field
	 * @param gamePC	Artificial Intelligence of the game
	 * @param window	the main project class of Graphic User Interface
	 * @return	true if possible moves cause possible number sentence on the game field
	 */
	public static boolean countPoints(JLabel[][] gameArray, Move[] moves, ArtificialIntelligence gamePC, Window window){
		// Scores a snapshot: the labels are copied into Field objects, so scoring reads digits and
		// colours without changing the labels.
		boolean b = countPoints(Field.toFieldFromJLabel(gameArray), moves, gamePC, window); 
		// Only after a successful human move (no AI, or not its turn) do the placed cells go back
		// to the plain background, so later sentences through them score those digits at face
		// value.
		if(b && (gamePC == null || !gamePC.isPCturn()))
			for(int i = 0; i < moves.length; i++)
				gameArray[moves[i].getX()][moves[i].getY()].setBackground(Constants.color_background);
		
		return b;
	}
	
	/**
	 * The method determines whether possible moves cause possible number sentence on the game field. If the numbers can be correctly connected, the method passes through the window the points for the player or Artificial Intelligence.
	 * @param gameArray	field being tested
	 * @param moves	possible moves whoch can made moves
	 * @param gamePC	Artificial Intelligence of the game
	 * @param window	the main Graphic User Interface project class
	 * @return	true if possible moves cause possible number sentence on the game field
	 */
	public static boolean countPoints(Field[][] gameArray, Move[] moves, ArtificialIntelligence gamePC, Window window){
		// No moves means false, returned before the game panel's points are touched.
		if(moves.length == 0)
			return false;
		((GamePanel)window.getPanel(Constants.Panel.GAME)).setPointsForGame(0);
		int sumOfPoints = 0;
		int points = -1;
		boolean row = true;
		int index = -1;
		
		// Here true means the line arr[index][*] with index = x. A single move is tried as a row
		// first. Two moves sharing x lie in a row; otherwise they are taken to share y and form a
		// column. Only the first two moves are compared.
		if(moves.length == 1){
			row = true;
			index = moves[0].getX();
		}else if(moves[0].getX() == moves[1].getX()){
			row = true;
			index = moves[0].getX();
		}else{
			row = false;
			index = moves[0].getY();	
		}
		
		// The main line must hold all moves; -1 rejects the whole placement.
		points = countMoves(gameArray, moves, row, index);
		if(points == -1)
				return false;
		sumOfPoints += points;		
		
		// Each move is then checked alone in the crossing direction, so every crossing line a new
		// digit touches must be a correct sentence or a lone digit.
		row = !row;
		for(int i = 0; i<moves.length; i++){
			// Each move gets its own one-element array, because countMoves sorts its argument in
			// place and tests spans against moves[0] and the last move.
			Move[] otherMove = new Move[1];
			otherMove[0] = moves[i];
			if(!row)
				index = moves[i].getY();
			else
				index = moves[i].getX();
			points = countMoves(gameArray, otherMove, row, index);
			if(points == -1)
				return false;
			sumOfPoints += points;
		}
		// The placement scores only if the sum is positive. If every line is a lone digit, each
		// scores 0 and the placement fails.
		if(sumOfPoints > 0){
			((GamePanel)window.getPanel(Constants.Panel.GAME)).setPointsForGame(sumOfPoints);				//tell the window how many points the player got
			return true;
		}
		return false;
	}
	
	/**
	 * The method test every wider calculation which contain at least one moves.
	 * @param arr	game field being tested
	 * @param moves	possible moves which can made moves on the game field
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	true if the sentence can be correct
	 */
	private static boolean checkEveryProblem(Field[][] arr, Move[] moves, int start, int end, boolean row, int index){
		if(!row)
			return checkProblemInColumn(arr, moves, start, end, row, index);
		else
			return checkProblemInRow(arr, moves, start, end, row, index);
	}
	
	/**
	 * Method which divide the test to the right direction (column).
	 * @param arr	game field being tested
	 * @param moves	possible moves which can made moves on the game field
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	true if the sentence can be correct
	 */
	private static boolean checkProblemInColumn(Field[][] arr, Move[] moves, int start, int end, boolean row, int index){
		// Tries spans that contain every move. The top edge runs from start to the cell just above
		// the first move, or is start when the first move is there. The bottom edge runs from just
		// below the last move to end, or is end. Returns at the first span that forms a correct
		// sentence.
		if(start != moves[0].getX()){
			for(int i = start; i < moves[0].getX(); i++){
				if(moves[moves.length-1].getX() != end)
					for(int j=moves[moves.length-1].getX()+1; j<=end; j++){
						// Span [i..j] is inclusive, so it has j-i+1 digits; for example i=2, j=5
						// gives 4.
						char[] problem = new char[j-i+1];
						for(int k=0; k<problem.length; k++)
							problem[k] = arr[i+k][index].getText();	
						// Only points > 0 matters here. tryOperation returns 0 when no split of
						// the span is a correct sentence.
						int points = tryOperation(arr, problem, i, j, row, index);
						if(points > 0)
							return true;
					}
				else{
					char[] problem = new char[moves[moves.length-1].getX()-i+1];
					for(int k=0; k<problem.length; k++)
						problem[k] = arr[i+k][index].getText();	
					int points = tryOperation(arr, problem, i, moves[moves.length-1].getX(), row, index);
					if(points > 0)
						return true;
				}
			}
		}else{
			if(moves[moves.length-1].getX() != end)
				for(int j=moves[moves.length-1].getX()+1; j<=end; j++){
					char[] problem = new char[j-start+1];
					for(int k=0; k<problem.length; k++)
						problem[k] = arr[start+k][index].getText();
					int points = tryOperation(arr, problem, start, j, row, index);
					if(points > 0)
						return true;
				}
			else{
				char[] problem = new char[moves[moves.length-1].getX()-start+1];
				for(int k=0; k<problem.length; k++)
					problem[k] = arr[start+k][index].getText();
				int points = tryOperation(arr, problem, start, moves[moves.length-1].getX(), row, index);
				if(points > 0)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Method which divide the test to the right direction (row).
	 * @param arr	game field being tested
	 * @param moves	possible moves which can made moves on the game field
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	true if the sentence can be correct
	 */
	private static boolean checkProblemInRow(Field[][] arr, Move[] moves, int start, int end, boolean row, int index){
		// Same span search as checkProblemInColumn, run along y within row index.
		if(start != moves[0].getY()){
			for(int i=start; i<moves[0].getY(); i++){
				if(moves[moves.length-1].getY() != end)
					for(int j=moves[moves.length-1].getY()+1; j<=end; j++){
						char[] problem = new char[j-i+1];
						for(int k=0; k<problem.length; k++)
							problem[k] = arr[index][i+k].getText();	
						int points = tryOperation(arr, problem, i, j, row, index);
						if(points > 0)
							return true;
					}
				else{
					char[] problem = new char[moves[moves.length-1].getY()-i+1];
					for(int k=0; k<problem.length; k++)
						problem[k] = arr[index][i+k].getText();	
					int points = tryOperation(arr, problem, i, moves[moves.length-1].getY(), row, index);
					if(points > 0)
						return true;
				}
			}
		}else{
			if(moves[moves.length-1].getY() != end)
				for(int j=moves[moves.length-1].getY()+1; j<=end; j++){
					char[] problem = new char[j-start+1];
					for(int k=0; k<problem.length; k++)
						problem[k] = arr[index][start+k].getText();
					int points = tryOperation(arr, problem, start, j, row, index);
					if(points > 0)
						return true;
				}
			else{
				char[] problem = new char[moves[moves.length-1].getY()-start+1];
				for(int k=0; k<problem.length; k++)
					problem[k] = arr[index][start+k].getText();
				int points = tryOperation(arr, problem, start, moves[moves.length-1].getY(), row, index);
				if(points > 0)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * The method finds the number sequence in the row or column and tests it on every possible combination of numbers with the help of other methods.
	 * @param arr	game field being tested
	 * @param moves	possible moves which can made moves on the game field
	 * @param rows	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	-1 if the sentence is not correct, gained points otherwise
	 */
	private static int countMoves(Field[][] arr, Move[] moves, boolean rows, int index){
		int points = 0;
		int start = -1;
		int end = -1;
		// The moves lie on one line, so one coordinate is fixed and sorting by x+y orders them
		// along it. The sort changes the caller's array.
		Arrays.sort(moves);
		char[] row;
		
		if(rows){																//is counting in row
			// Finds the run of non-blank cells that reaches the first move; a run ending before it
			// is dropped and the scan goes on. The line is 15 cells long. Example: " 12 345" with
			// the first move at 5 drops run 1..2 and keeps 4..6.
			for(int i=0; i<15; i++){
				if(arr[index][i].getText() == ' ')
					if(start == -1)
						continue;
					else{
						end = i-1;
						if(moves[0].getY() > end){
							start = -1;
							end = -1;
							continue;
						}else
							break;
					}
				else
					if(start == -1){
						start = i;
						continue;
					}
			}
			// A run still open at the last cell ends at the edge, index 14.
			if(start != -1 && end == -1)
				end = 14;
			row = new char[end-start+1];
			for(int i=0; i<(end-start+1);i++)
				row[i] = arr[index][start+i].getText();
		}else{																	//is counting in column
			for(int i=0; i<15; i++){
				if(arr[i][index].getText() == ' ')
					if(start == -1)
						continue;
					else{
						end = i-1;
						if(moves[0].getX() > end){
							start = -1;
							end = -1;
							continue;
						}else
							break;
					}
				else
					if(start == -1){
						start = i;
						continue;
					}
			}
			if(start != -1 && end == -1)
				end = 14;
			row = new char[end-start+1];
			for(int i=0; i<(end-start+1);i++)
				row[i] = arr[start+i][index].getText();
		}
				
		// A single digit along this line is no sentence. It is accepted with 0 points when a cell
		// on either side across the line is occupied, since the digit then belongs to the crossing
		// line. An isolated digit is rejected with -1.
		if(row.length == 1){
			if(rows){
				if(index > 0)
					if(arr[index-1][start].getText() != ' ')
						return 0;
				if(index < 14)
					if(arr[index+1][start].getText() != ' ')
						return 0;
			}else{
				if(index > 0)
					if(arr[start][index-1].getText() != ' ')
						return 0;
				if(index < 14)
					if(arr[start][index+1].getText() != ' ')
						return 0;
			}
			return -1;
		}
		
		//test every possible combination of operators, which contain at least one new positioning digit
		boolean ok = checkEveryProblem(arr, moves, start, end, rows, index);
		if(ok == false)
			return -1;
		
		//divide to subproblems
		points += divideOnSubProblem(arr, moves, row, start, end, rows, index);
			
		// Either the sum of the sub-sentences or -1, passed through unchanged when the placed
		// digits are not joined on both sides.
		return points;				
	}
	
	/**
	 * This method divides the problem to subproblems.
	 * @param arr	game field being tested
	 * @param moves	possible moves which can made moves on the game field
	 * @param problem	digits of the number sentence
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	-1 if the sentence is not correct, gain points otherwise
	 */
	private static int divideOnSubProblem(Field[][] arr, Move[] moves, char[] problem, int start, int end, boolean row, int index){
		int points = 0;
		if(!row)
			points += divideOnSubProblemColumn(arr, moves, problem, start, end, row, index);
		else
			points += divideOnSubProblemRow(arr, moves, problem, start, end, row, index);
		return points;
	}
	
	/**
	 * Method which divide the test to the right direction (column).
	 * @param arr	game field being tested
	 * @param moves	possible moves which can made moves on the game field
	 * @param problem	digits of the number sentence
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	-1 if the sentence is not correct, gain points otherwise
	 */
	private static int divideOnSubProblemColumn(Field[][] arr, Move[] moves, char[] problem, int start, int end, boolean row, int index){
		int points = 0;
		// connected[k] marks offset k from start as covered by some correct sub-sentence.
		boolean connected[] = new boolean[problem.length];
		
		// Tries sub-spans [j..i] as offsets from start, each at least two cells long, whose lower
		// end is at or below the first move. Only spans holding at least one move are scored, and
		// each correct one adds its points.
		for(int i = moves[0].getX() - start; i < problem.length; i++)
			for(int j=0; j<i;){
				char[] newProb = new char[i-j+1];
				int lo = start+j;
				int hi = start+i;
				boolean isNew = false;
				
				for (int k = 0; k<moves.length; k++)
					if(moves[k].getX() >= lo && moves[k].getX() <= hi){
						isNew = true;
						break;
					}
				if(isNew){
					if(j > moves[moves.length-1].getX()-start)
						break;
					for (int p = 0; p<((i-j)+1); p++)
						newProb[p] = arr[start+p+j][index].getText();
					
					// end is passed one past the last cell, because multiplyPoints takes an
					// exclusive bound. Example: start=4, j=1, i=3 scores cells 5..7 with end=8.
					int subPoints = tryOperation(arr, newProb, start+j, start+i+1, row, index);	
					if(subPoints > 0)
						for(int q = 0; q < ((i-j)+1); q++)
							connected[j+q] = true;
					points += subPoints;
				}
				j++;
			}
		
		// The placed digits must join existing digits on both sides. The cell just above the first
		// move (or the move itself at start) and the cell just below the last move (or the move
		// itself at end) must lie in a correct sub-sentence. Example: start=3 and first move x=5
		// check connected[1], which is cell 4.
		if(moves[0].getX() != start){
			if(connected[moves[0].getX() - start - 1] == false)
				return -1;
		}else
			if(connected[moves[0].getX() - start] == false)
				return -1;
		if(moves[moves.length-1].getX() != end){
			if(connected[moves[moves.length-1].getX() - start + 1] == false)
				return -1;
		}else
			if(connected[moves[moves.length-1].getX() - start] == false)
				return -1;
		// Overlapping correct sub-sentences each add their points.
		return points;
	}
	
	/**
	 * Method which divide the test to the right direction (row).
	 * @param arr	game field being tested
	 * @param moves	possible moves which can made moves on the game field
	 * @param problem	digits of the number sentence
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	-1 if the sentence is not correct, gain points otherwise
	 */
	private static int divideOnSubProblemRow(Field[][] arr, Move[] moves, char[] problem, int start, int end, boolean row, int index){
		int points = 0;
		boolean connected[] = new boolean[problem.length];
		
		// Same sub-span search as the column version, run along y.
		for(int i=moves[0].getY()-start; i<problem.length; i++)
			for(int j=0; j<i;){
				char[] newProb = new char[i-j+1];
				int lo = start+j;
				int hi = start+i;
				boolean isNew = false;
				
				for (int k = 0; k<moves.length; k++)
					if(moves[k].getY() >= lo && moves[k].getY() <= hi){
						isNew = true;
						break;
					}
				if(isNew){
					if(j > (moves[moves.length-1].getY()-start))
						break;
					for (int p = 0; p<((i-j)+1); p++)
						newProb[p] = arr[index][start+p+j].getText();
					
					int subPoints = tryOperation(arr, newProb, start+j, start+i+1, row, index);
					if(subPoints > 0){
						for(int q = 0; q < ((i-j)+1); q++)
							connected[j+q] = true;
					}
					points += subPoints;
				}
				j++;
			}
		
		// Same joining rule as the column version.
		if(moves[0].getY() != start){
			if(connected[moves[0].getY() - start - 1] == false)
				return -1;
		}else 
			if(connected[moves[0].getY() - start] == false)
				return -1;
		if(moves[moves.length-1].getY() != end){
			if(connected[moves[moves.length-1].getY() - start + 1] == false)
				return -1;
		}else
			if(connected[moves[moves.length-1].getY() - start] == false)
				return -1;
		return points;
	}
	
	/**
	 * Method finds all the possible ways the problem can be divided positions of digits and signs.
	 * @param arr	game field being tested
	 * @param problem	digits of the number sentence
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	gained points, 0 if no correct sentence was found
	 */	
	private static int tryOperation(Field[][] arr, char[] problem, int start, int end, boolean row, int index){
		int points = 0;
		
		// i is the last index of the first operand and j that of the second; the rest is the
		// result. Each part needs at least one digit, so a span needs three. Example: "2510" with
		// i=0, j=1 tests 2 ? 5 = 10, and 2*5 matches.
		for(int i = 0; i<problem.length-2; i++){
			for(int j = i+1; j<problem.length-1; j++)
				points += addSubMulDiv(i, j, arr, problem, start, end, row, index);
		}
		// Splits into base and result, with i the last index of the base, so a span needs at least
		// two digits.
		for(int i=0; i<problem.length-1; i++)
			points += powerAndRoot(i, arr, problem, start, end, row, index);	
		return points;
	}
	
	/**
	 * Method to test every sentence, to find some different signs between digits.
	 * @param i	the first place to test for different sign
	 * @param j	the second place to test for different sign
	 * @param arr	game field being tested
	 * @param problem	digits of the number sentence
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	gained points, 0 if the sentence is not correct
	 */	
	private static int addSubMulDiv(int i, int j, Field[][] arr, char[] problem, int start, int end, boolean row, int index){
		int first = 0;
		int second = 0;
		int result = 0;
		
		// Each part is read as a decimal number. A running value of 0 means the part starts with
		// 0, which rejects leading zeros and the number 0 itself.
		for(int k = 0; k<problem.length; k++)
			if(i >= k){
				first = (10*first) + Character.getNumericValue(problem[k]);
				if(first == 0)
					return 0;
			}else
				if(j >= k){
					second = (10*second) + Character.getNumericValue(problem[k]);
					if(second == 0)
						return 0;
				}else{
					result = (10*result) + Character.getNumericValue(problem[k]);
					if(result == 0)
						return 0;
				}
		
		// The span's score is computed once and added again for each operation that holds. For
		// example 2,2,4 scores twice, through 2+2 and 2*2.
		int subPoints;
		subPoints = 0;
		int points = 0;
		if(first + second == result){		
			subPoints = multiplyPoints(arr, start, end, row, index);				
			points += subPoints;
		}
		if(first - second == result){
			if(subPoints == 0)
				subPoints = multiplyPoints(arr, start, end, row, index);
			points += subPoints;
		}
		if(first * second == result){
			if(subPoints == 0)
				subPoints = multiplyPoints(arr, start, end, row, index);
			points += subPoints;
		}
		// Division must be exact. 7/2 gives 3 in integer division, so the remainder test is what
		// rejects 7,2,3.
		if(second != 0 && first / second == result && first % second == 0){
			if(subPoints == 0)
				subPoints = multiplyPoints(arr, start, end, row, index);
			points += subPoints;
		}			
		
		return points;
	}
	
	/**
	 * Method to test every sentence, to find powers and roots between digits.
	 * @param i	position of power or root sign
	 * @param arr	game field being tested
	 * @param problem	digits of the number sentence
	 * @param start	start of the tested number sentence
	 * @param end	end of the tested number sentence
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	gained points, 0 if the sentence is not correct
	 */	
	private static int powerAndRoot(int i, Field[][] arr, char[] problem, int start, int end, boolean row, int index){
		int first = 0;
		int result = 0;
		
		for(int j = 0; j<problem.length; j++)
			if(i >= j){
				first = (10*first) + Character.getNumericValue(problem[j]);
				if(first == 0)
					return 0;
			}else{
				result = (10*result) + Character.getNumericValue(problem[j]);
				if(result == 0)
					return 0;
			}
				
		int points = 0;
		int subPoints;
		subPoints = 0;
		// Each relation that holds (square, cube, square root, cube root) adds the score again.
		// For example 1,1 passes both square and cube, and 3,9 passes as a square.
		if(Math.pow(first, 2) == result){
			subPoints = multiplyPoints(arr, start, end, row, index);
			points += subPoints;
		}
		if(Math.pow(first, 3) == result){
			if(subPoints == 0)
				subPoints = multiplyPoints(arr, start, end, row, index);
			points += subPoints;
		}
		if(Math.sqrt(first) == result){
			if(subPoints == 0)
				subPoints = multiplyPoints(arr, start, end, row, index);
			points += subPoints;
		}
		if(Math.cbrt(first) == result){
			if(subPoints == 0)
				subPoints = multiplyPoints(arr, start, end, row, index);
			points += subPoints;
		}
		
		return points;
	}
	
	/**
	 * The method calculates points for the completed correct sentence.
	 * @param arr	game field
	 * @param start	first position of the sentence
	 * @param end	position after the last counted digit
	 * @param row	if the sentence is in row or column
	 * @param index	position in row or column where the test is being made
	 * @return	points for the sentence
	 */
	private static int multiplyPoints(Field[][] arr, int start, int end, boolean row, int index){
		// BLUE and LIGHT_BLUE multiply the whole sentence; GREEN and LIGHT_GREEN multiply only
		// their own digit. end is exclusive. Example: 3 on GREEN, 4 plain and 7 on LIGHT_BLUE give
		// (9+4+7)*2 = 40.
		boolean x3 = false;																//check for x3 multiplying
		boolean x2 = false;																//check for x2 multiplying
		int points = 0;
		
		if(row){
			for(int i = start; i < end; i++)
				if(arr[index][i].getBackground().equals(Constants.BLUE)){
					x3 = true;
					points += Integer.parseInt(String.valueOf(arr[index][i].getText()));
				}else if(arr[index][i].getBackground().equals(Constants.LIGHT_BLUE)){
					x2 = true;
					points += Integer.parseInt(String.valueOf(arr[index][i].getText()));
				}else if(arr[index][i].getBackground().equals(Constants.GREEN))
					points += 3*Integer.parseInt(String.valueOf(arr[index][i].getText()));
				else if(arr[index][i].getBackground().equals(Constants.LIGHT_GREEN))
					points += 2*Integer.parseInt(String.valueOf(arr[index][i].getText()));
				else
					points += Integer.parseInt(String.valueOf(arr[index][i].getText()));
		}else
			for(int i = start; i < end; i++)
				if(arr[i][index].getBackground().equals(Constants.BLUE)){
					x3 = true;
					points += Integer.parseInt(String.valueOf(arr[i][index].getText()));
				}else if(arr[i][index].getBackground().equals(Constants.LIGHT_BLUE)){
					x2 = true;
					points += Integer.parseInt(String.valueOf(arr[i][index].getText()));
				}else if(arr[i][index].getBackground().equals(Constants.GREEN))
					points += 3*Integer.parseInt(String.valueOf(arr[i][index].getText()));
				else if(arr[i][index].getBackground().equals(Constants.LIGHT_GREEN))
					points += 2*Integer.parseInt(String.valueOf(arr[i][index].getText()));
				else
					points += Integer.parseInt(String.valueOf(arr[i][index].getText()));					
		
		// If both sentence colours occur, both multipliers apply; several
		// cells of one colour still multiply only once.
		if(x2) 
			points *=2;
		if(x3) 
			points *=3;
		return points;
	}
		
		
}
