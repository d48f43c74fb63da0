package cz.cuni.mff.nprg013.tests.robots.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the robots in the game. The instance is also the lock under which the list is
 * read and changed.
 */
public class RobotModels {

    private static final RobotModels instance = new RobotModels();
    private final List<RobotModel> robots = new ArrayList<RobotModel>();

    private RobotModels() {
    }

    public static RobotModels getInstance() {
        return instance;
    }

    /**
     * The live list: robots are registered by adding them to it.
     */
    public List<RobotModel> getRobots() {
        return robots;
    }
}
