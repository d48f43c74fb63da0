/*
 * Models the whole warehouse as one object fixed at the origin. It holds the sectors and paths
 * keyed by string, the trucks, the lorries, a path finder and the starting path id. The
 * constructor creates only empty collections and a fixed fleet of lorries, so everything else is
 * filled in from outside.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.objects;

import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.PathFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Building extends SkladObject{
    public String name;
    public float height;
    public Door entranceDoor;
    public Map<String,Sector> sectors;
    public Map<String,Path> paths;
    public List<Truck> trucks;
    public List<Lorry> lorries;
    public PathFinder finder;
    public String startPath;
    private int numberOfLorries=5;
    public void setFinder(PathFinder finder){
        this.finder=finder;
    }
    public Building(String name, String id, float width, float length, float height,Door entranceDoor,String startPath){
        super(id,0,0,width,length);
        this.name=name;
        this.height=height;
        this.entranceDoor=entranceDoor;
        this.startPath=startPath;
        sectors=new HashMap<>();
        trucks=new ArrayList<>();
        paths=new HashMap<>();
        lorries=new ArrayList<>();
        // numberOfLorries is already 5 here, because field initializers run before the constructor
        // body.
        for (int i = 0; i < numberOfLorries; i++) {
            lorries.add(new Lorry(Main.lorryW,Main.lorryL));

        }
    }
}
