/*
 * A plain placed rectangle; the constructor takes length before width and passes width first to
 * the base.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.objects;

public class Door extends SkladObject{
    public Door(String id, float x, float y, float length, float width) {
        super(id, x, y, width, length);
    }

}
