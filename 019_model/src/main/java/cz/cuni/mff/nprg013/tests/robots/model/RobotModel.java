package cz.cuni.mff.nprg013.tests.robots.model;

import java.util.List;

/**
 * A robot in the maze. The player's client sets the next action; the scheduler performs it in
 * the next turn. A robot given no action for TIMEOUT_TURNS turns in a row times out.
 */
public class RobotModel {

    public static final int TIMEOUT_TURNS = 3;

    /**
     * Moves and fires in the four directions.
     */
    public enum Action {
        MOVE_UP(0, -1, false), MOVE_DOWN(0, 1, false), MOVE_LEFT(-1, 0, false), MOVE_RIGHT(1, 0, false),
        FIRE_UP(0, -1, true), FIRE_DOWN(0, 1, true), FIRE_LEFT(-1, 0, true), FIRE_RIGHT(1, 0, true);

        final int dx;
        final int dy;
        final boolean fire;

        Action(int dx, int dy, boolean fire) {
            this.dx = dx;
            this.dy = dy;
            this.fire = fire;
        }
    }

    private final int id;
    private final String name;
    private int x;
    private int y;
    private RobotState state = RobotState.ACTIVE;
    private Action nextAction;
    private int idleTurns;

    public RobotModel(int id, String name, int x, int y) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public RobotState getState() {
        return state;
    }

    public void setNextAction(Action action) {
        nextAction = action;
    }

    public void checkTimeout() {
        if (state == RobotState.ACTIVE && idleTurns >= TIMEOUT_TURNS) {
            state = RobotState.TIMED_OUT;
        }
    }

    /**
     * Moves one cell, unless a wall or another active robot stands there.
     */
    public void performActionIfMovement(Maze maze, List<RobotModel> robots) {
        if (state != RobotState.ACTIVE || nextAction == null || nextAction.fire) {
            return;
        }
        int nx = x + nextAction.dx;
        int ny = y + nextAction.dy;
        if (maze.isWall(nx, ny) || robotAt(robots, nx, ny) != null) {
            return;
        }
        x = nx;
        y = ny;
    }

    /**
     * Fires along a line until a wall; the first active robot on the way is destroyed.
     */
    public void performActionIfFire(Maze maze, List<RobotModel> robots) {
        if (state != RobotState.ACTIVE || nextAction == null || !nextAction.fire) {
            return;
        }
        int fx = x + nextAction.dx;
        int fy = y + nextAction.dy;
        while (!maze.isWall(fx, fy)) {
            maze.addFire(fx, fy);
            RobotModel hit = robotAt(robots, fx, fy);
            if (hit != null) {
                hit.state = RobotState.DESTROYED;
                return;
            }
            fx += nextAction.dx;
            fy += nextAction.dy;
        }
    }

    public void checkExit(Maze maze) {
        if (state == RobotState.ACTIVE && maze.isExit(x, y)) {
            state = RobotState.EXITED;
        }
    }

    /**
     * Clears the performed action; a turn without one counts towards the timeout.
     */
    public void turnCompleted() {
        idleTurns = nextAction == null ? idleTurns + 1 : 0;
        nextAction = null;
    }

    private RobotModel robotAt(List<RobotModel> robots, int rx, int ry) {
        for (RobotModel r : robots) {
            if (r != this && r.state == RobotState.ACTIVE && r.x == rx && r.y == ry) {
                return r;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name + " (id=" + id + ") at [" + x + "," + y + "] " + state;
    }
}
