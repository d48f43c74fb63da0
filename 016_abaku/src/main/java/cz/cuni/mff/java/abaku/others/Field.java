package cz.cuni.mff.java.abaku.others;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * This class represents a field on the game grid. It contents fields of game grid and also a background color and a represented digit of each field.
 *
 */
public class Field {
	
	/**
	 * background stays null until setBackground is called.
	 */
	char digit;
	Color background;

	public Field(char digit){
		this.digit = digit;
	}
	
	/**
	 * This method is used to change the digit of the field.
	 * @param digit	new represented digit.
	 */
	public void setText(char digit){
		this.digit = digit;
	}
	
	/**
	 * This method gives back the current digit on the field.
	 * @return	current represented digit
	 */
	public char getText(){
		return digit;
	}
	
	/**
	 * This method is used to change the color of the field.
	 * @param color	new background color
	 */
	public void setBackground(Color color){
		background = color;
	}
	
	/**
	 * This method gives back the background color of the field.
	 * @return	background color 
	 */
	public Color getBackground(){
		return background;
	}
	
	/**
	 * This method make the game grid of the fields from the initializised game area made of JLabels.
	 * @param gameArray	game area made of JLabels
	 * @return	the game field
	 */
	public static Field[][] toFieldFromJLabel(JLabel[][] gameArray){
		// Assumes a square grid, since the first dimension's length sizes both. Each label needs
		// at least one character of text, and only the first is kept.
		Field[][] newArray = new Field[gameArray.length][gameArray.length];
		
		for(int i = 0; i < gameArray.length; i++)
			for(int j = 0; j < gameArray.length; j++){
				newArray[i][j] = new Field(gameArray[i][j].getText().charAt(0));
				// New Field objects are made, so changing a copy's digit or colour leaves the
				// labels unchanged.
				newArray[i][j].setBackground(gameArray[i][j].getBackground());
			}
		return newArray;
	}

}
