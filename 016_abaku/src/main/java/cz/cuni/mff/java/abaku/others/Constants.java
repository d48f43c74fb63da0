package cz.cuni.mff.java.abaku.others;

import java.awt.Color;
import java.awt.Font;

/**
 * This class contains some essential constants of the game and some commands.
 *
 */
public class Constants {
	
	public static final int PWIDTH = 700;  						// window size
	public static final int PHEIGHT = 700;
		
	public static final Font font = new Font("Serif", Font.ITALIC,20);
	public static final Font font2 = new Font("Serif", Font.ITALIC,15);
	/**
	 * Cells reset to this colour score at face value.
	 */
	public static final Color color_background = new Color(0xffffff);			//white
	
	/**
	 * Calculation matches these colours with Color.equals, which compares the colour values. BLUE
	 * and LIGHT_BLUE multiply the whole sentence; GREEN and LIGHT_GREEN multiply only the digit on
	 * that cell.
	 */
	public static final Color BLUE = new Color(0x0000ff);						//x3
	public static final Color RED = new Color(0xff0000);
	public static final Color LIGHT_BLUE = new Color(0x00ffff);					//x2
	public static final Color GREEN = new Color(0x008000);						//x3(for own number)
	public static final Color LIGHT_GREEN = new Color(0x00ff00);				//x2(for own number)
	
	public static enum GameConst { 
		PLAYED,NOTHING,CHANGE												//game options for the player
	}
	
																		//database command constant
	public static enum DatabaseCommand{
		DELETE,DELETE_ALL,RENAME,SELECT,EDIT,END,LIST_ALL
	}
	public static enum Panel{								// panel constant
		/**
		 * Calculation uses GAME to fetch the GamePanel that shows the points.
		 */
		IP,ENEMY,LOGIN, WAITING, GAME, STATISTICS, END
	}
	
	public static enum PlayersOption {						//  option for user in initial setting
		PLAY,NOT_PLAY, END
	}
	
	public static enum Commands{
		DATABASE_UPDATED
	}
	public static enum DatabaseGame{
		MAX_POINTS, AVG_POINTS, GAMES, WINS, END	
	}
	public static enum TypeOfConnection{							//type of connection
		MANAGE_DATABASE, GAME
	}
}
