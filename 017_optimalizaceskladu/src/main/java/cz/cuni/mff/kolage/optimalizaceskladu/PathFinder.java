/*
 * Computes shortest walking distances between all aisles (paths) of Main.building, then uses the
 * distances from one source aisle to sort sectors into distance bands and to cap how many pallets
 * of each article each band may hold. The constructor runs Dijkstra from every path over the
 * junction graph with straight-line edge lengths, stores distances and predecessors for each
 * source, and lists sectors from nearest to farthest from sourcePathID. initGoodsLoad must run
 * after the constructor and before putNewPallet or getPallet, which read and update the per-band
 * counts it creates. findPath walks the stored predecessors back to rebuild a route.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Path;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Tato třída slouží k výpočtu nejkratších vzdáleností z jedné uličky na druhou.
 * Implementován je jednoduchý Dijkstrův algoritmus, který se volá pro všechny uličky.
 */
public class PathFinder 
{
    /**
     * Aisle that nearestSectors, the bands and findPath(sectorID) measure from; nearestSectors is
     * built from it only once, in the constructor.
     */
    public String sourcePathID;
    /**
     * Each article's share of the total frequencyCoef, keyed by EAN; e.g. coefficients 30 and 10
     * give 0.75 and 0.25.
     */
    private HashMap<Long,Float> articleCoeffs ;
    /**
     * For each band index, the most pallets of each EAN that putNewPallet may place there.
     */
    private ArrayList<HashMap<Long,Integer>> goodsMaxLoad;
    /**
     * For each band index, how many pallets of each EAN are counted there; putNewPallet raises the
     * count and getPallet lowers it.
     */
    private ArrayList<HashMap<Long,Integer>> goodsLevelsLoad;
    /**
     * Sum of sector.levels.length over each band's sectors, one entry per band after
     * initGoodsLoad.
     */
    private ArrayList<Integer> levelsCapacity;
    private ArrayList<String> pathDesc;
    /**
     * Sectors of each band, nearest band first.
     */
    private ArrayList<ArrayList<Sector>> distanceSectors;
    /**
     * Sectors of the paths that have one, sorted by distance from sourcePathID; unreachable ones
     * come last at Float.MAX_VALUE.
     */
    private ArrayList<Sector> nearestSectors;
    
    /**
     * lengths.get(a).get(b) is the shortest distance from path a to path b, for every pair of
     * paths.
     */
    private HashMap<String,HashMap<String,Float>> lengths;
    /**
     * preds.get(a).get(b) is the path just before b on the shortest route from a; the source and
     * unreachable paths have no entry.
     */
    private HashMap<String,HashMap<String,String>> preds;
    /**
     * Paths not yet settled in the current Dijkstra run; only the keys are used.
     */
    private HashMap<String,Boolean> unvisited;
    
    /**
     * Path id with its distance, used only to sort paths by distance in the constructor.
     */
    class Pair
    {
        String idPath;
        float length;
        Pair(String idPath,float length)
        {
            this.idPath = idPath;
            this.length = length;
        }
    }
    
    class PairComparator implements Comparator<Pair>
    {
        @Override
        public int compare(Pair o1, Pair o2) 
        {
            // Sorts ascending by length; Float.compare puts Float.MAX_VALUE, the value of
            // unreachable paths, after every finite distance.
            return Float.compare(o1.length, o2.length);
        }
    }
    
    private final float MAX_VAL = Float.MAX_VALUE;
    /**
     * Number of distance bands; it must be set before initGoodsLoad, which sizes every per-band
     * list by it, and must not change afterwards.
     */
    public int distanceLevels = 10;
    
    /** Pomocné proměnné pro provedení Dijkstrova algoritmu v konstruktoru. */
    private String currentID;
    private String neighbourID;
    private Path actualPath;
    private Float neighbourLength;
    
    float getSectorDistance(Sector sector)
    {
        // Shortest distance from sourcePathID to the sector's aisle, or Float.MAX_VALUE if that
        // aisle is unreachable.
        return lengths.get(sourcePathID).get(sector.path.id);
    }
    
    /**
     * Rozdělí sektory do distanceLevels pásem podle vzdálenosti od výchozí uličky a každému pásmu
     * přidělí maximální počet palet jednotlivých zboží podle jejich frekventovanosti.
     */
    public void initGoodsLoad()
    {
        levelsCapacity = new ArrayList<>();
        distanceSectors = new ArrayList<>();
        for(int k = 0; k < distanceLevels; k++)
            distanceSectors.add(new ArrayList<Sector>());
        // Band edges are spaced evenly from the nearest sector to the farthest; e.g. min 0, max
        // 100 and 10 levels give a jump of 10. nearestSectors must not be empty.
        float minDistance = lengths.get(sourcePathID).get(nearestSectors.get(0).path.id);
        float maxDistance = lengths.get(sourcePathID).get(nearestSectors.get(nearestSectors.size() - 1).path.id);
        float jump = (maxDistance - minDistance) / distanceLevels;
        // l is the 1-based band being filled; band l ends at l * jump + minDistance, inclusive.
        int l = 1;
        
        int k = 0;
        int ord = 0;
        int tempCapacity = 0;
        // A sector past the current band's edge does not advance k; the band is closed and the
        // same sector is tried against the next one. E.g. with jump 10, a sector at 25 closes
        // bands 1 and 2, pushing their capacities (possibly 0), and lands in band 3 with freqLevel
        // 2.
        while(k < nearestSectors.size())
        {
            Sector sector = nearestSectors.get(k);
            // Numbers sectors in nearest-first order; a sector that already has a number, or is
            // seen again after a band closes, keeps its order.
            if(sector.order == -1) sector.order = ord++;            
            // The last band takes the rest, so rounding of jump cannot open a band past it.
            if(l == distanceLevels || lengths.get(sourcePathID).get(sector.path.id) <= (l * jump + minDistance))
            {
                distanceSectors.get(l - 1).add(sector);
                sector.freqLevel = l - 1;
                tempCapacity += sector.levels.length;
                k++;
            }
            else
            {
                l++;
                levelsCapacity.add(tempCapacity);
                tempCapacity = 0;
            }
        }
        // Pushes the capacity of the band that was still open when the loop ended.
        if(tempCapacity != 0)
        {
            levelsCapacity.add(tempCapacity);
            tempCapacity = 0;
        }        
        // Bands past the farthest sector stay empty.
        while(levelsCapacity.size() < distanceLevels) levelsCapacity.add(0);
        
        articleCoeffs = new HashMap<>();
        int sumCoef = 0;
        // mostFrequentPallet is the first article met with the strictly greatest coefficient, so
        // on a tie the earlier one is kept.
        long mostFrequentPallet = 0;
        int greatestCoef = 0;
        for(Article article: FlowGenerator.articles.values())
        {
            if(article.frequencyCoef > greatestCoef)
            {
                mostFrequentPallet = article.ean;
                greatestCoef = article.frequencyCoef;
            }
            sumCoef += article.frequencyCoef;
        }
        for(Article article: FlowGenerator.articles.values())
            articleCoeffs.put(article.ean,(float)article.frequencyCoef / sumCoef);

        goodsMaxLoad = new ArrayList<>();
        for(int i = 0; i < distanceLevels; i++)
        {
            HashMap<Long,Integer> tempHashMap = new HashMap<>();
            int maxCapacity = levelsCapacity.get(i);
            int tempSum = 0;

            for(Article article: FlowGenerator.articles.values())
            {
                // Each article gets the floor of its share of the band's capacity, with a minimum
                // of 1; e.g. capacity 10 with shares 0.55 and 0.45 gives 5 and 4.
                int toggledPallets = (int)(maxCapacity * articleCoeffs.get(article.ean));
                if(toggledPallets == 0) toggledPallets = 1;
                tempSum += toggledPallets;
                
                tempHashMap.put(article.ean,toggledPallets);
            }                        
            // The rounding remainder goes to the most frequent article: in the example 10 - 9 = 1
            // more, giving 6 and 4. When the minimum of 1 pushes the sum over capacity, nothing is
            // taken back, so the limits can add up to more than the band holds.
            if(tempSum < maxCapacity) tempHashMap.put(mostFrequentPallet,tempHashMap.get(mostFrequentPallet) + (maxCapacity - tempSum));
            goodsMaxLoad.add(tempHashMap);
        }
        
        goodsLevelsLoad = new ArrayList<>();
        for(int i = 0; i < distanceLevels; i++)
            goodsLevelsLoad.add(new HashMap<Long,Integer>());
        // Every known article starts at 0 in every band, so putNewPallet and getPallet can unbox
        // counts only for EANs that were in FlowGenerator.articles when this ran.
        for(Article article: FlowGenerator.articles.values())
            for(int i = 0; i < distanceLevels; i++)                
                goodsLevelsLoad.get(i).put(article.ean,0);
    }
    
    /**
     * Vrátí sektor s volnou kapacitou z nejbližšího pásma, ve kterém zboží ještě nedosáhlo
     * svého limitu, nebo null.
     */
    Sector putNewPallet(long palletEan)
    {
        // Bands are tried nearest first; a band is skipped when this EAN has reached its limit
        // there or when none of its sectors has capacity left. Only the band count changes here;
        // the sector's own capacity is left as it is.
        for(int i = 0; i < distanceLevels; i++)
        {
            int actualLevelEanLoad = goodsLevelsLoad.get(i).get(palletEan);
            int maxPalletLevelLoad = goodsMaxLoad.get(i).get(palletEan);
            if(actualLevelEanLoad < maxPalletLevelLoad)
            {
                ArrayList<Sector>thisLevelSectors = distanceSectors.get(i);
                for(Sector sector: thisLevelSectors)
                    if(sector.capacity > 0)
                    {
                        goodsLevelsLoad.get(i).put(palletEan,actualLevelEanLoad + 1);
                        return sector;
                    }
            }
        }
        return null;
    }
    
    /** Sníží obsazenost pásma daného sektoru o jednu paletu zboží palletEan. */
    void getPallet(String sectorID,long palletEan)
    {
        Sector sector = Main.building.sectors.get(sectorID);
        // freqLevel, set by initGoodsLoad, names the band to decrement; the count is not checked
        // against 0.
        int actualLoad = goodsLevelsLoad.get(sector.freqLevel).get(palletEan);
        
        goodsLevelsLoad.get(sector.freqLevel).put(palletEan,actualLoad - 1);
    }
            
    int getNumberOfSectors()
    {
        return nearestSectors.size();
    }
    
    public PathFinder(String sourcePathID)
    {
        this.sourcePathID = sourcePathID;
        lengths = new HashMap<>();
        preds = new HashMap<>();

        // Dijkstra runs once with each path as source, so findPath(sourcePath, destPath) later
        // needs only a table lookup.
        for (Path sourcePath : Main.building.paths.values())
        {
            HashMap<String,Float> lengthsPath = new HashMap<>();
            HashMap<String,String> predsPath = new HashMap<>();
            unvisited = new HashMap<>();

            for( Path path : Main.building.paths.values())
            {
                // Every path starts unsettled at Float.MAX_VALUE, except the source, which is set
                // to 0 below.
                lengthsPath.put(path.id, MAX_VAL);
                unvisited.put(path.id, false);
            }
            lengthsPath.put(sourcePath.id, 0f);
            
            while(!unvisited.isEmpty())
            {
                String minNode = null;
                float minValue = MAX_VAL;
                // Linear scan for the unsettled path with the smallest tentative distance, which
                // makes each run quadratic in the number of paths.
                for(String node : unvisited.keySet())
                {
                    float actualValue = lengthsPath.get(node);
                    if(actualValue < minValue)
                    {
                        minNode = node;
                        minValue = actualValue;
                    }
                }

                // The remaining paths are unreachable and keep MAX_VAL.
                if(minNode == null) break;
                currentID = minNode;
                actualPath = Main.building.paths.get(currentID);
                unvisited.remove(currentID);

                for(Path soused: actualPath.junctions.values())
                {
                    neighbourID = soused.id;
                    // The edge length is the straight-line distance between the two aisles'
                    // coordinates; e.g. going from (0,0) to (3,4) adds 5.
                    neighbourLength = lengthsPath.get(currentID) + (float)Math.sqrt(Math.pow(Math.abs(actualPath.getX() - soused.getX()),2) +
                                                                                    Math.pow(Math.abs(actualPath.getY() - soused.getY()),2));
                    
                    // Relaxation: keep the shorter distance and record currentID as the
                    // neighbour's predecessor.
                    if(neighbourLength < lengthsPath.get(neighbourID))
                    {
                        lengthsPath.put(neighbourID, neighbourLength);
                        predsPath.put(neighbourID, currentID);
                    }
                }
            }
            
             
            lengths.put(sourcePath.id, lengthsPath);
            preds.put(sourcePath.id, predsPath);
        }
        
        ArrayList<Pair> nearestPaths = new ArrayList<>();
        for(String idPath : lengths.get(sourcePathID).keySet())
        {
            float length = lengths.get(sourcePathID).get(idPath);
            nearestPaths.add(new Pair(idPath,length));
        }
        Collections.sort(nearestPaths, new PairComparator());

        nearestSectors = new ArrayList<>();
        for(int i = 0;i < nearestPaths.size();i++)
        {
            Pair pairPath = nearestPaths.get(i);            
            Path path = null;
            path = Main.building.paths.get(pairPath.idPath);
        
            // Only paths with a sector are kept, so index n of nearestSectors counts sectors, not
            // paths.
            if(path != null && path.sector != null)
                nearestSectors.add(path.sector);
        }
    }
    
    ArrayList<String> findPath(String sectorID)
    {
        // A new list is made on each call, so lists returned earlier are not changed by later
        // calls.
        pathDesc = new ArrayList<>();
        String pathID = Main.building.sectors.get(sectorID).path.id;
        
        // Walks the predecessors back from the sector's aisle, inserting at the front, so the list
        // reads from sourcePathID to the sector. An unreachable aisle has no predecessor and
        // yields a list holding only itself, as does the source's own aisle.
        while(preds.get(sourcePathID).get(pathID) != null)
        {
            pathDesc.add(0, pathID);
            pathID = preds.get(sourcePathID).get(pathID);
        }
        pathDesc.add(0, pathID);

        return pathDesc;
    }

    /**
     * Vrátí nejkratší cestu z uličky s ID sourcePath do uličky s ID destPath. Předchůdci na cestách
     * jsou pro celý sklad předpočítáni v konstruktoru v atributu preds.
     * Cestu vrací ve formě array listu stringů - ID jednotlivých uliček v pořadí od první uličky k cílové.
     * 
     * @param sourcePath ID výchozí uličky
     * @param destPath ID cílové uličky
     * @return Cesta z uličky sourcePath do uličky destPath.
     */
    
    ArrayList<String> findPath(String sourcePath, String destPath)
    {
        pathDesc = new ArrayList<>();
        HashMap<String,String> predsAct = preds.get(sourcePath);
        String current = destPath;
        
        // The same backward walk as findPath(sectorID), on the table for sourcePath, which must be
        // a path id of the building or predsAct is null; a destPath that is unreachable or equal
        // to sourcePath gives a one-element list.
        while(predsAct.get(current) != null)
        {
            pathDesc.add(0, current);
            current = predsAct.get(current);
        }
        pathDesc.add(0, current);
        
        return pathDesc;
    }
    
    Sector getNthNearestSector(int n)
    {
        // n counts from 0, the nearest sector, which may be the sector of sourcePathID itself.
        return nearestSectors.get(n);
    }
}
