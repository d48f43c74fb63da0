/*
 * Vehicle state for the simulation. It extends the base position with current and next path, a
 * route of path ids in cesta with the index actualPathNumber into it, the current pack and a
 * queued second task. moveInDirection steps it toward stopCoord. The busy and assign setters call
 * stateChanged so a selected truck's GUI view refreshes. The base isVertical reads direction, so
 * direction decides the footprint used in collisions.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.objects;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Pack;

import java.util.ArrayList;

public class Truck extends SkladObject {
    public enum Direction{LEFT, RIGHT, UP, DOWN}
    public Path actualPath;
    public Path nextPath;
    public Pack pack;
    public Direction lastDirection;
    public Direction direction;
    public float stopCoord;
    public float height;
    public float lift; //jaky tahy da vozik pro zdvih sloupu o ekvivalent palety
    public float speed; //cm/tah
    public float lastX,lastY;
    public boolean waiting; //je car v nejake bufferove(cekajici) pozici
    public float initX; //pomocna pro vracení do kryty
    public float initY;
    public Direction initDirection;
    public Direction nextDirection; //pro co nejrychlejsi otoceni na krizovatce
    public int positionOnRoad;
    public boolean done; //udela paletu → po dojeti do vychozi pozice → done = false
    public int actualPathNumber; //cislo vybrané cesty
    public int pickPhase; //faze v čekání u sektoru
    public boolean nextPathReached;
    public boolean turnJumpPos;
    public boolean hasPack; //false => empty position
    public ArrayList<String> cesta;
    public Pack nextPack;
    public ArrayList<String> nextCesta;
    public boolean hasBonusTask; //has a task in 2 steps => removed by building optimal path

    public Direction getOppositeDirection(Direction dir){
        switch(dir){
            case LEFT: return Direction.RIGHT;
            case RIGHT: return Direction.LEFT;
            case UP: return Direction.DOWN;
            case DOWN: return Direction.UP;
        }
        return null;
    }
    /**
     * Moves one step of offset toward stopCoord along dir and returns true once the stop is
     * reached. If the step would hit or pass the stop, the position snaps to stopCoord instead. If
     * the truck already lies past it, the position stays and true is still returned. Example: LEFT
     * with x 20, stop 7, offset 5 moves to 15 and returns false; with x 10 it snaps to 7 and
     * returns true.
     */
    public boolean moveInDirection(Direction dir, float offset){
        switch(dir){
            case LEFT:
                if(stopCoord < getX() - offset) {setX(getX() - offset);} else {
                    if(getX() >= stopCoord){setX(stopCoord);} return true;
                };
                break;
            case RIGHT:
                if(stopCoord > getX() + offset) {setX(getX() + offset);} else {
                    if(getX() <= stopCoord){setX(stopCoord);} return true;
                };
                break;
            case UP:
                // UP lowers y and DOWN raises it, matching the grid where y grows downward.
                if(stopCoord < getY() - offset) {setY(getY() - offset);} else {
                    if(getY() >= stopCoord){setY(stopCoord);} return true;
                };
                break;
            case DOWN:
                if(stopCoord > getY() + offset) {setY(getY() + offset);} else {
                    if(getY() <= stopCoord){setY(stopCoord);} return true;
                };
                break;
        }
        // Reached only after a partial step that left the stop ahead.
        return false;
    }
    private boolean busy;

    public boolean isBusy(){
        return busy;
    }
    /**
     * These setters go through stateChanged so a selected truck's GUI shows the change; writing
     * the public fields directly skips that refresh.
     */
    public void setBusy(boolean b){
        busy=b;
        stateChanged();
    }
    public void assignActualPath(Path p){
        actualPath=p;
        stateChanged();
    }
    /**
     * Replaces the current pack and route but leaves actualPathNumber as it was, and
     * findCombination indexes cesta with it.
     */
    public void assignTask(Pack pack, ArrayList<String> path){
        this.pack=pack;
        cesta=path;
        stateChanged();
    }
    /**
     * Queues a task in nextPack and nextCesta and marks hasBonusTask; the current task is
     * untouched.
     */
    public void assignFutureTask(Pack pack, ArrayList<String> path){
        nextPack=pack;
        nextCesta=path;
        hasBonusTask =true;
        stateChanged();
    }
    /**
     * Stores the start position in initX and initY and starts facing UP, so the truck counts as
     * vertical in collision checks. It starts idle, and cesta stays null until assignTask.
     */
    public Truck(String id, float x, float y, float width, float length, float height, float lift, float speed) {
        super(id, x, y, width, length);
        this.height=height;
        this.lift=lift;
        this.speed=speed;
        this.initX = x;
        this.initY = y;
        this.initDirection = Direction.UP;
        this.direction = initDirection;
        busy=false;
        positionOnRoad=0;
        pickPhase=0;
        done=false;
        waiting=false;
        actualPath=null;
        nextPath=null;
        actualPathNumber=0;
        nextPathReached=false;
        turnJumpPos=false;
        nextCesta=null;
        nextPack=null;
        hasBonusTask=false;

    }
}
