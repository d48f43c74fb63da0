/*
 * Represents one path tile of the warehouse road grid and decides which trucks may be on it at the
 * same time. The tile is split into four quadrants. addOccupant works out how a truck moves or
 * turns from its current, next and second-next path. It claims the quadrants that movement needs
 * only if all of them are free, and records the claim under the truck id. removeOccupant frees
 * exactly the recorded quadrants, and resetState frees everything. y grows downward, so up means a
 * smaller y, and junctions holds linked paths.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.objects;

import cz.cuni.mff.kolage.optimalizaceskladu.Main;

import java.util.HashMap;
import java.util.Map;

public class Path extends SkladObject{
    public Map<String,Path> junctions;
    public Sector sector;
    private Map<String,TruckCombination> occupants;
    /**
     * The first letter is the direction of travel from actual to next path, the second the turn
     * toward the path two steps ahead; a doubled letter means straight on (L left, R right, U up,
     * D down).
     */
    private enum TruckCombination{LL,LU,LD,RR,RU,RD,UU,UL,UR,DD,DL,DR};
    /**
     * Each quadrant flag is true while that quadrant is free; the constructor and resetState set
     * all four.
     */
    private boolean TL;  //top left
    private boolean TR;  //top right
    private boolean BL;  //bot left
    private boolean BR; //bot right


    /**
     * Frees all four quadrants and drops every occupant record in one step, without going through
     * releaseQuadrants.
     */
    public void resetState(){
        TL=true;
        TR=true;
        BL=true;
        BR=true;
        occupants.clear();
    }
    /**
     * Claims the quadrants for a movement all or nothing: flags are cleared only when every needed
     * one is free, otherwise nothing changes and false is returned. Straight moves keep to a lane:
     * left uses the top half, right the bottom half, up the right half and down the left half. LU,
     * UR and DL need only one quadrant. Example: with TR already taken, LL fails and TL stays
     * free.
     */
    private boolean fillQuadrants(TruckCombination tc){
        switch(tc){
            case LL:
                if(TL && TR){
                    TL=false;
                    TR=false;
                }
                else return false;
                break;
            case LU:
                if(TR){
                    TR=false;
                }
                else
                    return false;
                break;
            case LD:
                if(TL && BL){
                    TL=false;
                    BL=false;
                }
                else
                    return false;
                break;
            case RR:
                if(BL && BR){
                    BL=false;
                    BR=false;
                }
                else
                    return false;
                break;
            // RU needs the same right half as UU, so a truck turning up from the right and one
            // going straight up exclude each other.
            case RU:
                if(TR && BR){
                    TR=false;
                    BR=false;
                }
                else
                    return false;
                break;
            // RD, LD and DD all need the left half, so only one of these moves can hold the tile
            // at a time.
            case RD:
                if(TL && BL){
                    TL=false;
                    BL=false;
                }
                else
                    return false;
                break;
            case UU:
                if(TR && BR){
                    TR=false;
                    BR=false;
                }
                else
                    return false;
                break;
            case UL:
                if(TL && TR){
                    TL=false;
                    TR=false;
                }
                else
                    return false;
                break;
            case UR:
                if(BR){
                    BR=false;
                }
                else
                    return false;
                break;
            case DD:
                if(TL && BL){
                    TL=false;
                    BL=false;
                }
                else
                    return false;
                break;
            case DL:
                if(TL){
                    TL=false;
                }
                else
                    return false;
                break;
            case DR:
                if(BL && BR){
                    BL=false;
                    BR=false;
                }
                else
                    return false;
                break;
        }
        return true;
    }
    /**
     * The mirror of fillQuadrants. It sets back exactly the quadrants that combination claims and
     * does not check that they were taken. It must therefore only get a combination recorded when
     * the claim was made.
     */
    private void releaseQuadrants(TruckCombination tc){
        switch(tc) {
            case LL:
                TL = true;
                TR = true;
                break;
            case LU:
                TR = true;
                break;
            case LD:
                TL = true;
                BL = true;
                break;
            case RR:
                BL = true;
                BR = true;
                break;
            case RU:
                TR = true;
                BR = true;
                break;
            case RD:
                TL = true;
                BL = true;
                break;
            case UU:
                TR = true;
                BR = true;
                break;
            case UL:
                TL = true;
                TR = true;
                break;
            case UR:
                BR = true;
                break;
            case DD:
                TL = true;
                BL = true;
                break;
            case DL:
                TL = true;
                break;
            case DR:
                BL = true;
                BR = true;
                break;
        }
    }
    /**
     * Classifies the truck's movement from the positions of actualPath, nextPath and, when the
     * route has one, the path two entries further on in cesta, looked up in Main.building.paths. A
     * turn is chosen when actual and next share a row (horizontal first leg) or a column (vertical
     * first leg) and the further path differs from actual in both x and y. Otherwise the result is
     * a straight move from actual to next. actualPath and nextPath must both be set.
     */
    private TruckCombination findCombination(Truck truck){
        Path furtherPath=null;
        // The bound keeps the lookup inside cesta; with fewer than two entries after
        // actualPathNumber, only straight moves can result.
        if(truck.actualPathNumber+2 < truck.cesta.size())
            furtherPath = Main.building.paths.get(truck.cesta.get(truck.actualPathNumber + 2));
        if(furtherPath!=null){
            // Example: actual (0,10), next (10,10), further (10,0) share a row, and further lies
            // right of and above actual, so RU.
            if(truck.actualPath.getX()<furtherPath.getX() && truck.actualPath.getY()>furtherPath.getY() && truck.actualPath.getY() == truck.nextPath.getY())
                return TruckCombination.RU;
            else if(truck.actualPath.getX()>furtherPath.getX() && truck.actualPath.getY()>furtherPath.getY() && truck.actualPath.getY() == truck.nextPath.getY())
                return TruckCombination.LU;
            else if(truck.actualPath.getX()<furtherPath.getX() && truck.actualPath.getY()<furtherPath.getY() && truck.actualPath.getY() == truck.nextPath.getY())
                return TruckCombination.RD;
            else if(truck.actualPath.getX()>furtherPath.getX() && truck.actualPath.getY()<furtherPath.getY() && truck.actualPath.getY() == truck.nextPath.getY())
                return TruckCombination.LD;
            else if(truck.actualPath.getX()<furtherPath.getX() && truck.actualPath.getY()>furtherPath.getY() && truck.actualPath.getX()==truck.nextPath.getX())
                return TruckCombination.UR;
            else if(truck.actualPath.getX()<furtherPath.getX() && truck.actualPath.getY()<furtherPath.getY() && truck.actualPath.getX()==truck.nextPath.getX())
                return TruckCombination.DR;
            else if(truck.actualPath.getX()>furtherPath.getX() && truck.actualPath.getY()>furtherPath.getY() && truck.actualPath.getX()==truck.nextPath.getX())
                return TruckCombination.UL;
            else if(truck.actualPath.getX()>furtherPath.getX() && truck.actualPath.getY()<furtherPath.getY() && truck.actualPath.getX()==truck.nextPath.getX())
                return TruckCombination.DL;
        }
        // The straight fallback also covers a further path lined up with actual in x or y, which
        // every turn test rules out. Example: actual x 10, next x 0 gives LL; equal positions in
        // both axes end as UU.
        if(truck.actualPath.getX()>truck.nextPath.getX())
            return TruckCombination.LL;
        else if(truck.actualPath.getX()<truck.nextPath.getX())
            return TruckCombination.RR;
        else if(truck.actualPath.getY()<truck.nextPath.getY())
            return TruckCombination.DD;
        else
            return TruckCombination.UU;
    }
    public int getOccupantsNumber(){
        return occupants.size();
    };
    /**
     * On failure neither the quadrants nor occupants change. On success the combination is stored,
     * so removal frees the same quadrants even if the truck's paths have moved on meanwhile.
     */
    public boolean addOccupant(Truck truck){
        TruckCombination comb;
        if(!fillQuadrants(comb=findCombination(truck)))
            return false;
        occupants.put(truck.id, comb);
        return true;
    }
    /**
     * Unknown trucks are ignored; the stored combination is released, not a freshly computed one.
     */
    public void removeOccupant(Truck truck){
        TruckCombination comb=null;
        if((comb=occupants.get(truck.id))==null) return;
        occupants.remove(truck.id);
        releaseQuadrants(comb);
    }
    public boolean hasOccupant(Truck truck){
        return occupants.get(truck.id)!=null;
    }
    /**
     * Counts junction entries: three or more make the tile a crossroad.
     */
    public boolean isCrossRoad(){
        return junctions.values().size()>2;
    }
    /**
     * Takes length before width and hands them to the base in width, length order; all quadrants
     * start free.
     */
    public Path(String id, float x, float y, float length, float width,Sector s) {
        super(id, x, y, width, length);
        sector=s;
        junctions=new HashMap<>();
        occupants=new HashMap<>();
        TL=true;
        TR=true;
        BL=true;
        BR=true;
    }

}
