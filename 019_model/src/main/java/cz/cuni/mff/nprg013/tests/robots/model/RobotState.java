package cz.cuni.mff.nprg013.tests.robots.model;

/**
 * State of a robot in the game. Only ACTIVE robots move and fire.
 */
public enum RobotState {
    ACTIVE,
    DESTROYED,
    EXITED,
    TIMED_OUT
}
