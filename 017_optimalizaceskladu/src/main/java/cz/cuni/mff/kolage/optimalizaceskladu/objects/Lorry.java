/*
 * A vehicle with no id, created at the origin; loaded counts up from zero, and active and driving
 * start false until set from outside.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.objects;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Delivery;

public class Lorry extends SkladObject{
    public int loaded=0;
    public float destX;
    public boolean active,driving;
    public Delivery delivery;
    public Lorry(float width,float length){
        super(null,0,0,width,length);
    }
}
