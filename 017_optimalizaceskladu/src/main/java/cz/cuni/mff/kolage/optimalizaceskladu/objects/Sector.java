/*
 * A storage spot with two arrays of per-level flags (levels and tempLevels), capacity counters and
 * an optional linked path. The constructor leaves both arrays null, so they must be assigned
 * before notEmpty or resetState is called.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.objects;

public class Sector extends SkladObject{
    public boolean[] levels;
    public boolean[] tempLevels;
    public int capacity;
    public int tempCapacity;
    public int freqLevel;
    public Path path;
    public int order = -1;
    /**
     * True once tempCapacity drops below the level count; with 4 levels and tempCapacity 3 it
     * returns true.
     */
    public boolean notEmpty(){
        return tempCapacity<levels.length;
    }
    /**
     * Clears both arrays over levels.length entries, so tempLevels must be at least as long, then
     * sets both capacities to that count.
     */
    public void resetState(){
        for (int i = 0; i < levels.length; i++) {
            levels[i]=false;
            tempLevels[i]=false;
        }
        capacity=levels.length;
        tempCapacity=capacity;
    }
    public void addPath(Path p){
        path=p;
    };
    public Sector(String id, float x, float y, float length, float width) {
        super(id, x, y, width, length);
        capacity = 10;
        tempCapacity = capacity;
        freqLevel = -1;
    }

}
