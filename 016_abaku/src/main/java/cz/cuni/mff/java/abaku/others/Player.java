package cz.cuni.mff.java.abaku.others;

import java.io.Serializable;

/**
 * The class represents a player of the game: his nickname and his points. Objects of this class are sent between
 * the server and the clients and they are comparable by points, therefore they can be sorted.
 */
public class Player implements Serializable, Comparable<Player> {
	private String name;		//nickname of the player
	private int points;			//points of the player
	
	public Player(String name, int points){
		this.name = name;
		this.points = points;
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public int getPoints(){
		return points;
	}
	
	public void setPoints(int points){
		this.points = points;
	}
	
	/**
	 * This method compares two players by their points.
	 * @param o	compared player
	 * @return	0, -1, 1
	 */
	@Override
	public int compareTo(Player o){
		if(points == o.points)
			return 0;
		else
			if(points > o.points)
				return 1;
			else
				return -1;
	}
}
