/*
 * The base for every placed warehouse item: an id, a position, a footprint of width and length,
 * and a selection flag. Position and selection setters report changes to the attached SkladGUI
 * through stateChanged. collides tests two footprints for overlap, turning a truck's footprint
 * when it faces left or right.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.objects;

import cz.cuni.mff.kolage.optimalizaceskladu.guis.SkladGUI;

public class SkladObject {
    public SkladGUI sg;

    public String id;
    public float width;
    public float length;
    private boolean selected;

    public SkladObject(String id, float x, float y, float width, float length){
        this.id=id;
        this.x=x;
        this.y=y;
        this.width=width;
        this.length=length;
    }

    /**
     * Pushes a refresh only when a GUI is attached, this object is selected and the GUI's F_ACTUAL
     * flag is set; otherwise changes pass silently.
     */
    public void stateChanged(){
        if(sg!=null && selected && sg.F_ACTUAL){
            sg.objectSelected(this);
        }
    }
    /**
     * Non-trucks always count as vertical, so their width spans x and their length spans y.
     */
    public boolean isVertical(){
        if(this instanceof Truck)
        return ((Truck) this).direction == Truck.Direction.DOWN || ((Truck) this).direction == Truck.Direction.UP;
        else
            return true;
    }
    /**
     * An axis-aligned rectangle test in which edges that only touch do not collide. Example: two
     * vertical objects at x 0 and x 10, the first 10 wide, give r1 = 10 <= l2 = 10, so false.
     */
    public boolean collides(SkladObject obj){
        float l1 = x, l2 = obj.x;
        float t1 = y, t2 = obj.y;
        float r1;
        float b1;
        if(isVertical()){
            r1 = l1 + width;
            b1 = t1 + length;
        }else{
            r1 = l1 + length;
            b1 = t1 + width;
        }
        float r2;
        float b2;
        if(obj.isVertical()){
            r2 = l2 + obj.width;
            b2 = t2 + obj.length;
        }else{
            r2 = l2 + obj.length;
            b2 = t2 + obj.width;
        }
        if(b1 <= t2){return false;}
        if(t1 >= b2) {return false;}
        if(r1 <= l2) {return false;}
        if(l1 >= r2) {return false;}
        return true;
    }
    public void setX(float x){
        this.x=x;
        stateChanged();
    }
    public void setY(float y){
        this.y=y;
        stateChanged();
    }
    public float getX(){return x;}
    public float getY(){return y;}
    public void setSelected(boolean b){
        selected=b;
        stateChanged();
    }
    public boolean isSelected(){
        return selected;
    }
    private float x=0;
    private float y=0;
}
