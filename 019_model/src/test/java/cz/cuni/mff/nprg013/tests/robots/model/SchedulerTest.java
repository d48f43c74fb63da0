/*
 * Drives Scheduler.executeTurn on fresh Maze instances with hand-placed robots, checking movement,
 * firing, exits and timeouts. It then runs runSimulation on a thread over the shared RobotModels
 * registry. Coordinates follow the fixed Maze layout, with x as the column and y as the row.
 */
package cz.cuni.mff.nprg013.tests.robots.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import cz.cuni.mff.nprg013.tests.robots.model.RobotModel.Action;

public class SchedulerTest {

    private final Scheduler scheduler = new Scheduler();

    @Test
    public void robotsMoveOneCellAndStopAtWalls() {
        RobotModel a = new RobotModel(1, "alpha", 1, 1);
        List<RobotModel> robots = list(a);
        a.setNextAction(Action.MOVE_RIGHT);
        // alpha moves from (1,1) to the free cell (2,1).
        scheduler.executeTurn(new Maze(), robots);
        assertEquals(2, a.getX());
        // (2,0) lies in the all-wall top row, so the move is refused and y stays 1.
        a.setNextAction(Action.MOVE_UP);
        Maze maze = scheduler.executeTurn(new Maze(), robots);
        assertEquals(1, a.getY());
        // The returned maze draws the active alpha as 'a' at column 2 of row 1.
        assertTrue(maze.toString(robots).startsWith("##########\n#.a......#\n"));
    }

    @Test
    public void fireHitsTheFirstRobotOnTheLineAfterEveryoneMoved() {
        RobotModel shooter = new RobotModel(1, "alpha", 1, 1);
        RobotModel target = new RobotModel(2, "beta", 5, 2);
        List<RobotModel> robots = list(shooter, target);
        shooter.setNextAction(Action.FIRE_RIGHT);
        // beta moves from (5,2) to (5,1) before the shot is traced. Fire from (1,1) marks (2,1)
        // through (5,1), stops at beta, and never reaches (6,1).
        target.setNextAction(Action.MOVE_UP);
        Maze maze = scheduler.executeTurn(new Maze(), robots);
        assertEquals(RobotState.DESTROYED, target.getState());
        assertEquals(RobotState.ACTIVE, shooter.getState());
        assertTrue(maze.isFire(4, 1) && maze.isFire(5, 1) && !maze.isFire(6, 1));
        assertEquals(2, maze.getRobots().size());
    }

    @Test
    public void robotOnTheExitLeaves() {
        // (8,5) is beside the exit E at (9,5), the last cell of row 5, so one step right reaches
        // it.
        RobotModel a = new RobotModel(1, "alpha", 8, 5);
        a.setNextAction(Action.MOVE_RIGHT);
        scheduler.executeTurn(new Maze(), list(a));
        assertEquals(RobotState.EXITED, a.getState());
    }

    @Test
    public void idleRobotsTimeOutAndAreRemoved() {
        RobotModel idle = new RobotModel(1, "alpha", 1, 1);
        RobotModel busy = new RobotModel(2, "beta", 8, 1);
        List<RobotModel> robots = list(idle, busy);
        // TIMEOUT_TURNS + 1 turns give idle at least TIMEOUT_TURNS idle turns before the last
        // timeout check. busy alternates between (8,1) and (8,2), so it always has an action.
        for (int turn = 0; turn <= RobotModel.TIMEOUT_TURNS; turn++) {
            busy.setNextAction(turn % 2 == 0 ? Action.MOVE_DOWN : Action.MOVE_UP);
            scheduler.executeTurn(new Maze(), robots);
        }
        // The list passed in keeps only busy once idle has timed out.
        assertEquals(list(busy), robots);
        assertEquals(RobotState.TIMED_OUT, idle.getState());
    }

    @Test
    public void simulationRunsTurnsUntilInterrupted() throws Exception {
        List<RobotModel> registered = RobotModels.getInstance().getRobots();
        // The registry instance is the lock for its list.
        synchronized (RobotModels.getInstance()) {
            registered.add(new RobotModel(1, "alpha", 1, 1));
        }
        Thread thread = new Thread(scheduler::runSimulation);
        thread.start();
        Thread.sleep(500);
        thread.interrupt();
        // Waits up to 5 s for runSimulation to end after the interrupt.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertNotNull(scheduler.getMazeWithFires());
        // Empties the shared registry so alpha does not stay registered.
        synchronized (RobotModels.getInstance()) {
            registered.clear();
        }
    }

    /**
     * A mutable ArrayList, since the scheduler removes robots from the list it is given.
     */
    private static List<RobotModel> list(RobotModel... robots) {
        List<RobotModel> list = new ArrayList<RobotModel>();
        for (RobotModel r : robots) {
            list.add(r);
        }
        return list;
    }
}
