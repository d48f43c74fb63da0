/*
 * Runs the robot simulation in an endless loop. Each cycle locks the shared RobotModels instance,
 * builds a fresh Maze, plays one turn, and prints the result. It then sleeps outside the lock, and
 * an interrupt during that sleep ends the loop. A turn removes timed-out robots from the shared
 * list itself, then runs movement, fire, exit checks and turn completion as separate passes over
 * all robots.
 */
package cz.cuni.mff.nprg013.tests.robots.model;

import java.util.Iterator;
import java.util.List;

/**
 * Periodic scheduler for simulation turns
 *
 */
public class Scheduler {

    /**
     * Milliseconds slept between turns, so about one turn every three seconds.
     */
    public static final int TURN_SLEEP = 3000;
    /**
     * Result of the latest turn; null until the first turn finishes.
     */
    private Maze mazeWithFires;

    public void runSimulation() {
        for (;;) {
            RobotModels robotModels = RobotModels.getInstance();
            // Holding this lock keeps the robot list fixed during the turn and the printing.
            synchronized (robotModels) {
                List<RobotModel> robots = robotModels.getRobots();
                Maze maze = new Maze();
                mazeWithFires = executeTurn(maze, robots);
                System.out.println(mazeWithFires.toString(robots));
                for (RobotModel r : robots) {
                    System.out.println("\t" + r);
                }
            }
            System.out.println();
            try {
                Thread.sleep(TURN_SLEEP);
            } catch (InterruptedException ex) {
                System.out.println("Scheduler is terminating");
                return;
            }
        }
    }

    public Maze getMazeWithFires() {
        return mazeWithFires;
    }

    public Maze executeTurn(Maze m, List<RobotModel> robots) {
        for (RobotModel r : robots) {
            r.checkTimeout();
        }
        // Removal goes through the iterator, since removing inside a for-each loop can throw
        // ConcurrentModificationException.
        Iterator<RobotModel> it = robots.iterator();
        while (it.hasNext()) {
            RobotModel r = it.next();
            if (r.getState() == RobotState.TIMED_OUT) {
                System.out.println(" Removing robot: " + r.getName() + " (id=" + r.getId() + ") - no activity ... timeout");
                it.remove();
            }
        }
        // All movements finish before any fire pass, so fires see every robot's new position.
        for (RobotModel r : robots) {
            r.performActionIfMovement(m, robots);
        }
        for (RobotModel r : robots) {
            r.performActionIfFire(m, robots);
        }
        for (RobotModel r : robots) {
            r.checkExit(m);
        }
        for (RobotModel r : robots) {
            r.turnCompleted();
        }

        return m.addRobots(robots);
    }
}
