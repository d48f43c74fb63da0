package cz.cuni.mff.nprg013.tests.robots.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid maze with walls ('#'), free cells ('.') and one exit ('E'). Fires of the current turn
 * and the robots are drawn over it.
 */
public class Maze {

    private static final String[] LAYOUT = {
        "##########",
        "#........#",
        "#.##.###.#",
        "#.#....#.#",
        "#.#.##.#.#",
        "#...#....E",
        "##########"
    };

    private final List<int[]> fires = new ArrayList<int[]>();
    private final List<RobotModel> robots = new ArrayList<RobotModel>();

    public int getWidth() {
        return LAYOUT[0].length();
    }

    public int getHeight() {
        return LAYOUT.length;
    }

    public boolean isWall(int x, int y) {
        return x < 0 || y < 0 || y >= getHeight() || x >= getWidth() || LAYOUT[y].charAt(x) == '#';
    }

    public boolean isExit(int x, int y) {
        return !isWall(x, y) && LAYOUT[y].charAt(x) == 'E';
    }

    public void addFire(int x, int y) {
        fires.add(new int[] { x, y });
    }

    public boolean isFire(int x, int y) {
        for (int[] fire : fires) {
            if (fire[0] == x && fire[1] == y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the robots of the turn to this maze and returns it.
     */
    public Maze addRobots(List<RobotModel> robots) {
        this.robots.addAll(robots);
        return this;
    }

    public List<RobotModel> getRobots() {
        return robots;
    }

    /**
     * Draws the maze with the fires ('*') and the active robots (first letter of the name).
     */
    public String toString(List<RobotModel> robots) {
        StringBuilder sb = new StringBuilder();
        for (int y = 0; y < getHeight(); y++) {
            for (int x = 0; x < getWidth(); x++) {
                char c = isFire(x, y) ? '*' : LAYOUT[y].charAt(x);
                for (RobotModel r : robots) {
                    if (r.getState() == RobotState.ACTIVE && r.getX() == x && r.getY() == y) {
                        c = r.getName().charAt(0);
                    }
                }
                sb.append(c);
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
