/*
 * Runs a warehouse simulation on a Swing timer: each tick moves simulated time forward by
 * TIMER_TICK milliseconds, brings due lorries to the dock, hands queued packs from the GUI list
 * models to free trucks, and animates trucks along their planned chain of road segments into
 * sectors and back. An assigned truck passes through three lists in turn: readyTrucks (assigned,
 * not yet turned), movingTrucks (driving on paths) and pickPutTrucks (entering or leaving a
 * sector). The tick handler processes these lists in that order. Outgoing lorries wait in
 * waitingLorries until every requested pallet is loaded, and their waiting spans are kept in
 * lorryPairs. Total truck distance and lorry waiting time are summed and pushed to the GUI graphs
 * while logging is on. Shared state lives in Main.building, the DBProcessor and the SkladGUI list
 * models, and this class reads and changes all of them.
 */
package cz.cuni.mff.kolage.optimalizaceskladu;

import cz.cuni.mff.kolage.optimalizaceskladu.flow.Delivery;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Pack;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.SkladGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Lorry;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Pallet;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Path;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Truck;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Truck.Direction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.Timer;

import org.jfree.data.time.Second;

/**
 * Logika simulátoru.
 */
public class Simulator {

    /** Příznak zda aktivovat bonusové zakázky. */
    public boolean F_BONUSTASKS = false;

    /** Databáze. */
    public DBProcessor dbProc;

    /**
     * Not assigned in this class; supplies generated packs, free shelves, the optimization type
     * and the list of unprocessed outgoing deliveries read by the dynamic look-ahead.
     */
    public FlowGenerator gen;
    /**
     * The GUI list models truckArrivalModel, vydejkaModel, dodavkaModel, movePalletModel,
     * errorDodavkaModel and handledModel act as the work queues. Assigning a task moves its pack
     * from its source model into handledModel.
     */
    public SkladGUI sg;

    FileWriter simulationLogger;
    
    /** Dělitel pro přepočet ujeté vzdálenosti kamionů do celkových najetých tras. */
    private static final float TRUCK_CONST = 100.0f;
    /** Velikost kroku časovače */
    private static final int TIMER_TICK = 1000;
    
    /**
     * Only used to derive LORRY_CONST: 1000 / 10 gives 100 units of lorry travel per tick. With
     * TRUCK_TOTAL_CONST 50, a truck on the roads moves in sub-steps of at most 10 units, and in a
     * sector it moves 10 units per tick.
     */
    private static final int SIM_JUMP = 1000;
    
    /** Krok jízdy nákladních aut při příjezdu ke skladu. */
    private static final int LORRY_CONST = SIM_JUMP / 10;

    /** Vzdálenost, kterou kamion ujede po cestách za jeden krok časovače. */
    private static final int TRUCK_TOTAL_CONST = 50;
    
    /** Nejdelší dílčí krok jízdy kamionu. */
    private static final int TRUCK_JUMP_CONST = TRUCK_TOTAL_CONST / 5;
    
    /** Rychlost kamionů při nabírce a vybírce z regálu. */
    private static final int TRUCK_PICK_CONST = TRUCK_TOTAL_CONST / 5;

    /** Jak daleko dopředu (v ms) se při dynamickém provozu plánuje přeskládání palet. */
    private static final float DYNAMIC_TIME_CONST = 60 * 60 * 1000;

    /** Čas začátku pracovního dne. */
    public static final int DAY_START = 5*60*60*1000;

    /** Čas ukončení pracovního dne. */
    public static final int DAY_END = 20*60*60*1000;

    /** Doba před příjezdem vydávajícího nákladního auta, kdy se kamiony věnují jen výdeji. */
    public float PREPAREFOROUT_TIME_CONST = 5 * 60 * TIMER_TICK;

    /** Celková ujetná vzdálenost kamionů. */
    float truckPaths = 0;

    /** Doba čekání na nákladní vozidla. */
    long lorryWaitingTime = 0;

    /**
     * True between runSimulator and pauseSimulator, that is, while the timer is firing.
     */
    boolean simulating = false;
    /**
     * Set by startSimulation and cleared by simulationEnd. Gates the dynamic look-ahead and
     * checkNoWork, and in pickPutPack it chooses between removing a pallet and picking it.
     */
    boolean simulationStarted = false;

    /**
     * While true, each tick recomputes the waiting total through log(), and released lorries add a
     * point to the wait graph.
     */
    boolean logging = false;

    /** Aktuální čas simulace. */
    public long simTime = 0;

    /** Kamiony vyhrazené pro výdej. */
    List<Truck> outTrucks = new ArrayList<Truck>();
    /** Kamiony vyhrazené pro příjem. */
    List<Truck> inTrucks = new ArrayList<Truck>();

    /** Čekající nákladní auta. */
    Map<String,Lorry> waitingLorries = new HashMap<String, Lorry>();

    /** Čas příjezdu a čas odjezdu nákladních aut. */
    Map<String,LorryWaitPair> lorryPairs = new HashMap<String,LorryWaitPair>();

    /** Kamiony jedoucí po cestách. */
    List<Truck> movingTrucks = new ArrayList<Truck>();
    /** Kamiony čekající na přesun do směru provádění zakázky. */
    List<Truck> readyTrucks = new ArrayList<Truck>();
    /** Kamiony nakládající nebo vykládající paletu v sektoru. */
    List<Truck> pickPutTrucks = new ArrayList<Truck>();

    /** Palety aktuálně vyskytující se ve skladu, ve formě mapy přístupné pro rychlé vyhledávání. */
    Map<String,Boolean> managedPallets = new HashMap<String, Boolean>();

    /**
     * Fires every TIMER_TICK / simSpeed real milliseconds, while each tick still adds a full
     * TIMER_TICK to simTime. Speed 4 therefore gives a 250 ms delay and four simulated seconds per
     * real second. Swing timers deliver ticks on the event dispatch thread, so ticks never overlap
     * GUI updates.
     */
    private Timer timer;

    /**
     * Used as an integer divisor, so zero makes the timer setup throw. Any speed above 1000 makes
     * the delay 0.
     */
    int simSpeed = 1;

    float firstTruckX;
    float firstTruckY;

    /**
     * Vnitřní datový typ pro uložení času příjezdu a odjezdu nákladního auta.
     */
    class LorryWaitPair {
    	/** Čas příjezdu */
        public long lorryStart;
        /** Čas odjezdu */
        public long lorryEnd;

        /**
         * Konstruktor využívá pro uložení času příjezdu nákladního auta.
         * @param lorryStart čas příjezdu   nákladniho auta
         */
        public LorryWaitPair(long lorryStart) {
            // An end time of -1 marks a lorry that is still waiting. log() measures such a lorry
            // up to the current simTime instead.
            this.lorryStart = lorryStart;
            this.lorryEnd = -1;
        }
    }

    /**
     * Vnitřní komparátor pro porovnání palet podle jejich vzdálenosti s využitím procedury <code>compare</code>. 
     */
    class PalletDistanceComparator implements Comparator<Pallet> {

    	/**
    	 * {@inheritDoc}
    	 */
        @Override
        public int compare(Pallet o1, Pallet o2) {
            // Sorts ascending by distance, so the nearest pallet comes first.
            // checkNearestDeliveries walks the sorted list backwards and so plans the farthest
            // pallet first.
            return Float.compare(o1.distance, o2.distance);
        }
    }

    /**
     * Posluchač pro naplánovanou akci časového přesunu.
     */
    private class TimerActionListener implements ActionListener {
    	
    	/**
    	 * {@inheritDoc}
    	 */
        @Override
        public void actionPerformed(ActionEvent e) {
            // simTime is in milliseconds and feeds Date, so one tick is one simulated second. Past
            // Main.DAY_TOTAL_END the clock wraps to midnight.
            simTime += TIMER_TICK;
            if (simTime > Main.DAY_TOTAL_END) {
                simTime = 0;
            }
            sg.updateClock();
            // The one-hour look-ahead that plans pallet relocation runs only in a started
            // simulation with a dynamic generator.
            if (simulationStarted && gen.isDynamic()) {
                checkNearestDeliveries();
            }
            checkDeliveriesAndOrders();
            // Runs after assignment, so a lorry whose last pallet was counted by inicTruck in the
            // previous tick's moveTrucks is released now.
            checkWaitingLorries();
            if (simulationStarted) {
                // Time may jump forward here before trucks move, but only when every truck is
                // idle, so nothing on the roads is skipped.
                checkNoWork();
            }
            // Order matters here. Trucks assigned by checkDeliveriesAndOrders are turned by
            // prepareTrucks and driven by moveTrucks in the same tick, and trucks that revertTruck
            // puts back in movingTrucks also drive this tick.
            prepareTrucks();
            pickPutPack();
            moveTrucks();
            // log() recomputes the total from all lorry pairs every tick rather than adding to it.
            if (logging) {
                log();
            }
        }
    }

    /**
     * Konstruktor.
     * @param sg GUI simulátoru.
     */
    public Simulator(SkladGUI sg) {
        this.sg = sg;
        // Creates the timer but does not start it; runSimulator starts it.
        this.timer = new Timer(TIMER_TICK / (simSpeed), new TimerActionListener());
        this.dbProc = new DBProcessor();
        // Reads Main.building.trucks once, so trucks added to the building later are not in either
        // role list until organizeTrucks runs again.
        organizeTrucks();
    }

    /** Odstraní všechny kamiony. */
    public void removeTrucks() {
        // Clears only the in/out role lists; the building's own truck list is untouched.
        outTrucks.clear();
        inTrucks.clear();
    }

    /**
     * Vrací aktuální čas.
     * @return aktuální čas simulace
     */
    Date getTime(){
    	// simTime is read as milliseconds since the epoch. The graph's Second periods are built
    	// from this Date.
    	return new Date(simTime);
    } 
    
    private void addGraphData() {
        // The truck series gets the running distance sum, and the lorry series gets the waiting
        // total just computed by log().
        sg.addDataToGraph(new Second(getTime()), truckPaths, SkladGUI.GRAPH_TYPE.TRUCK_TYPE);
        sg.addDataToGraph(new Second(getTime()), lorryWaitingTime, SkladGUI.GRAPH_TYPE.LORRY_TYPE);
    }

    private void log() {

        // Rebuilt from zero, because open waits grow every tick and a running sum would count them
        // again.
        lorryWaitingTime = 0;
        for (LorryWaitPair pair : lorryPairs.values()) {
            float calcTime = 0;
            // A lorry still at the dock counts up to now. Example: start 10000 and simTime 25000
            // give 15000 ms, which becomes 15 after division by TIMER_TICK.
            if (pair.lorryEnd == -1) {
                calcTime = simTime - pair.lorryStart;
            }
            else {
                calcTime = pair.lorryEnd - pair.lorryStart;
            }
            // Converts milliseconds into ticks (seconds), so the total is in simulated seconds.
            calcTime /= TIMER_TICK;
            lorryWaitingTime += calcTime;
        }
        addGraphData();
    }

    /**
     * Zastavuje simulaci
     */
    void stopSimulation() {
        // The result dialog is shown only if a run was actually started.
        if(simulationStarted) {
            simulationEnd(false);
        }
        // The GUI models are cleared before the trucks and lorries are reset, so no queued pack
        // survives into the next run.
        sg.clearModels();
        prepareTrucksAndLorries();
    }

    /**
     * Připravuje kamiony a nákladní auta na spuštění simulace.
     */
    public void prepareTrucksAndLorries() {
        // Empties every truck-state list and lorry map before each vehicle is reset. Otherwise a
        // vehicle left in a list would keep being moved or counted after the reset.
        movingTrucks.clear();
        pickPutTrucks.clear();
        readyTrucks.clear();

        waitingLorries.clear();
        lorryPairs.clear();

        // resetTruck puts each truck back at its initial position and marks it not busy.
        for (Truck truck : Main.building.trucks) {
        	resetTruck(truck);
        }

        for (Lorry lorry : Main.building.lorries) {
        	resetLorry(lorry);
        }
    }

    void resetPaths() {
        // Not called from prepareTrucksAndLorries, so path state is reset separately.
        for (Path path : Main.building.paths.values()) {
            path.resetState();
        }
    }

    void initiateCounters() {
        truckPaths = 0;
        lorryWaitingTime = 0;
    }

    boolean hasSimulationStarted() {
        return simulationStarted;
    }

    /**
     * Zahájí simulaci
     */
    public void startSimulation() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Date date = new Date();
        String fileName = "Sklad" + dateFormat.format(date) + ".log";
        // Does not start the timer. It only switches on the end-of-run checks, the dynamic
        // look-ahead and the graph logging for the next ticks.
        simulationStarted = true;
        sg.clearGraph();
        logging = true;
    }

    /**
     * Ukončuje simulaci
     * @param reset informuje o programatickém ukončení simulace 
     */
    void simulationEnd(boolean reset) {

        // Only finished waits can win: an open pair has lorryEnd -1, so its difference is negative
        // and never beats the initial 0.
        long maxWaiting = 0;
        long tempVal;
        for (LorryWaitPair pair : lorryPairs.values()) {
            if ((tempVal = pair.lorryEnd - pair.lorryStart) > maxWaiting) {
                maxWaiting = tempVal;
            }
        }
        // Converts milliseconds to seconds for the dialog.
        maxWaiting /= 1000;

        // With reset true the run ends quietly: no dialog appears and the tab does not switch.
        if (!reset) {
            Main.showInfoMessage("Výsledek simulace",
                                 "Celkové najeté trasy: " + truckPaths + "\n" +
                                 "Celková čekací doba: " + lorryWaitingTime + "\n" +
                                 "Maximální čekací doba: " + maxWaiting
                                );
            sg.tabbedPane.setSelectedComponent(sg.grafyPanel);
        }

        simulationStarted = false;
        logging = false;

        sg.changeGraphicElementsEnabled(true);
        // Stops the timer and restores the start button; it does not reset the vehicles.
        pauseSimulator();
    }

    /**
     * Zajišťuje nahlédnutí simulátoru 1 hodinu do nadcházející budoucnosti, za účelem přeskládání palet pro blížící se výdeje.
     * Následně vygeneruje zakázky pro kamiony.
     */
    private void checkNearestDeliveries() {
        Delivery delivery;

        // The iterator is needed because planned deliveries are removed from the generator's list
        // while it is being walked.
        Iterator<Delivery> it = gen.unprocessedOutDeliveries.iterator();

        while (it.hasNext()) {
            delivery = it.next();
            // Deliveries more than one hour ahead are skipped, not removed, so a later tick picks
            // them up once they enter the window.
            if (delivery.time > simTime + 60 * 60 * 1000L) {
                continue;
            }
            Pallet pallet;
            Pallet destPallet;
            int shelf;
            Pack pack;
            // Collects the pallets reserved for this delivery so they can be relocated farthest
            // first.
            List<Pallet> blockedPallets = new ArrayList<Pallet>();

            // palletNumber is used as the count of entries in eans, one pallet per entry.
            for (int i = 0; i < delivery.palletNumber; ++i) {
                // Each requested EAN gets its closest pallet, tagged with the delivery id. An
                // article with no unblocked pallet left is not planned.
                pallet = dbProc.getClosestPallet(delivery.eans[i]);
                // An article with no pallet available is left out of this plan; unpackLorry
                // handles a missing pallet when the lorry arrives.
                if (pallet == null) {
                    continue;
                }
                // Tags the pallet with the delivery id; inicTruck later uses that tag to count the
                // pallet into the waiting lorry.
                pallet.deliveryID = delivery.id;
                blockedPallets.add(pallet);
            }

            boolean change;

            Collections.sort(blockedPallets, new PalletDistanceComparator());
            Sector sector;
            int maxOrder;

            // Walking from the end of the ascending list handles the farthest pallet first, so it
            // gets the first pick of the nearer sectors.
            for (int k = blockedPallets.size() - 1; k >= 0; --k) {
                change = false;
                pallet = blockedPallets.get(k);
                // Candidate sectors are those returned by getNthNearestSector for indices below
                // the order of the pallet's own sector. A pallet whose sector has order 0
                // therefore gets no candidate and is unblocked.
                maxOrder = Main.building.sectors.get(pallet.sectorID).order;
                for (int j = 0; j < maxOrder && !change; ++j) {
                    sector = Main.building.finder.getNthNearestSector(j);
                    // Effective capacity is the number of levels minus the blocked pallets mapped
                    // to this sector. Example: 4 levels with 4 blocked pallets gives 0, and the
                    // sector is skipped.
                    int capacity = sector.levels.length;
                    for (String keyBlockedPallet : dbProc.allBlockedPallets.keySet()) {
                        if (dbProc.allBlockedPallets.get(keyBlockedPallet).equals(sector.id)) {
                            capacity--;
                        }
                    }
                    if (capacity <= 0) {
                        continue;
                    }

                    destPallet = null;

                    // -1 means the sector has no free shelf, and the code falls back to swapping
                    // with a pallet already stored there.
                    shelf = gen.findFreeShelf(sector.id);
                    if (shelf == -1) {
                        List<Pallet> palletsInSector = dbProc.getPalletsFromSector(sector.id);
                        boolean r = true;
                        for (Pallet p : palletsInSector) {
                            // allBlockedPallets is keyed by pallet id, so a null lookup means this
                            // pallet is not reserved yet.
                            if (dbProc.allBlockedPallets.get(p.id) == null) {
                                destPallet = p;
                                // Blocks the swap partner at once, so a later plan in the same
                                // pass cannot choose it too.
                                dbProc.blockPallet(destPallet);
                                r = false;
                                break;
                            }
                        }
                        if (r) {
                            continue;
                        }
                    }
                    else {
                        // Claims the shelf at planning time so the next iteration's findFreeShelf
                        // does not return it again. The physical change is tracked later through
                        // tempCapacity and tempLevels in pickPutPack.
                        sector.capacity--;
                        sector.levels[shelf] = true;
                    }
                    if ((shelf != -1) || destPallet != null) {
                        if (destPallet == null) {
                            // With a free shelf the pack targets a sector and level. Otherwise it
                            // targets the swap pallet, and the two pallets trade places during the
                            // manipulation phases.
                            pack = gen.generateManipulatingPack(pallet, sector.id, shelf);
                        }
                        else {
                            pack = gen.generateManipulatingPack(pallet, destPallet);
                        }
                        // Queued relocations are assigned by checkDeliveriesAndOrders only while
                        // outgoing work does not have priority.
                        sg.movePalletModel.addElement(pack);
                        change = true;
                    }
                }
                // No nearer sector could take the pallet, so its reservation is released and it
                // stays where it is.
                if (!change) {
                    dbProc.unblockPallet(pallet);
                }
            }
            // The delivery leaves the unprocessed list once it is inside the window, whether or
            // not any pallet was moved.
            it.remove();
        }
    }

    /**
     * Pokud nic nečeká na zpracování, posune čas k nejbližší události nebo ukončí simulaci.
     */
    private void checkNoWork() {
        // Acts only when no truck is busy, no lorry is active and all four work queues are empty.
        if(checkDoneTrucks() && checkEverythingDone()) {

            // -1 means no arrival is queued.
            long nearestDeliveryTime = getNearestDeliveryTime(), nearestOutTime = -1;

            if(gen.isDynamic()) {
                nearestOutTime = getNearestOutNotDoneDeliveryTime();
                // In dynamic mode, if the next unplanned outgoing delivery is more than an hour
                // away and comes before the next arrival, time jumps to one hour before it.
                // Example: simTime 8:00, outgoing at 12:00 and next arrival at 13:00 give a jump
                // to 11:00, which lets checkNearestDeliveries plan relocations on the following
                // tick.
                if(nearestOutTime != -1 && (nearestOutTime - DYNAMIC_TIME_CONST >= simTime) && (nearestOutTime - DYNAMIC_TIME_CONST < nearestDeliveryTime)) {
                    simTime = nearestOutTime - 60 * 60 * 1000L;
                    return;
                }
            }

            // Jumps straight to the next arrival. The next tick adds TIMER_TICK first, so that
            // arrival is due when checked. When no arrival is queued, the dynamic condition above
            // cannot hold either, so the run ends.
            if(nearestDeliveryTime > -1) {
                simTime = nearestDeliveryTime;
            }
            else {
                simulationEnd(false);
                prepareTrucksAndLorries();
            }
        }
    }

    private void checkWaitingLorries() {
        Lorry doneLorry = null;
        // Only the last fully loaded lorry found is released in a tick; any other completed lorry
        // is released on a following tick.
        for (Lorry lorry : waitingLorries.values()) {
            if (lorry.loaded == lorry.delivery.palletNumber) {
                doneLorry = lorry;
            }
        }
        if (doneLorry != null) {
            waitingLorries.remove(doneLorry.delivery.id);
            LorryWaitPair pair = lorryPairs.get(doneLorry.delivery.id);
            // Closing the pair freezes its waiting time for log() and simulationEnd.
            pair.lorryEnd = simTime;
            if(logging) {
                // Graphs this lorry's wait in seconds, for example (70000 - 10000) / 1000 = 60.
                sg.addDataToGraph(new Second(getTime()), (pair.lorryEnd - pair.lorryStart) / TIMER_TICK, SkladGUI.GRAPH_TYPE.WAIT_TYPE);
            }
            // Resetting marks the lorry inactive, so getFreeLorry can hand it to the next arrival.
            resetLorry(doneLorry);
        }
    }

    private void prepareLorry(Lorry lorry) {
        lorry.driving = true;
        lorry.active = true;

        // Places the lorry left of the building by the building width plus its own length, just
        // below the building's far edge. moveTrucks then drives it right by LORRY_CONST per tick.
        lorry.setX(Main.building.getX() - Main.building.width - lorry.length);
        lorry.setY(Main.building.length + lorry.width / 2);

        // The dock position. Example: building x 0, width 500 and lorry length 100 start the lorry
        // at -600. It passes x 0 after seven steps and is snapped back and unpacked on the eighth
        // tick.
        lorry.destX = Main.building.getX();
    }

    /**
     * Mění rychlost časového přesunu simulace.
     * @param simSpeed nastavovaná rychlost
     */
    public void changeSpeed(int simSpeed) {
        this.simSpeed = simSpeed;
        // Only the real-time delay changes; the simulated step per tick stays TIMER_TICK.
        timer.setDelay(TIMER_TICK / simSpeed);
    }

    /**
     * Pozastavuje simulaci.
     */
    public void pauseSimulator() {
        timer.stop();
        simulating = false;
        sg.enableButtons();
        sg.simulatorActionButton.setText("Spustit simulaci");
        sg.simulatorActionButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/generator.png")));
        // The GUI flag mirrors the timer state for the GUI's own checks.
        sg.F_SIMULATOR_ON = false;
    }

    /**
     * Spouští simulaci.
     */
    public void runSimulator() {
        // Ticks begin after the current event finishes, on the event dispatch thread.
        timer.start();
        simulating = true;
        sg.enableOnlySimulation();
        sg.simulatorActionButton.setText("Pozastavit simulaci");
        sg.simulatorActionButton.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/generator-stop.png")));
        sg.F_SIMULATOR_ON = true;
    }

    private long getNearestDeliveryTime() {
        // Starts at Long.MAX_VALUE so any queued time is smaller; -1 is returned only for an empty
        // model.
        long temp = Long.MAX_VALUE;
        Delivery deliv;

        if(sg.truckArrivalModel.getSize() == 0) return -1;

        for (int i = 0; i < sg.truckArrivalModel.getSize(); ++i) {
            deliv = (Delivery) sg.truckArrivalModel.getElementAt(i);
            if (deliv.time < temp) {
                temp = deliv.time;
            }
        }

        return temp;
    }

    private long getNearestOutDeliveryTime() {
        long temp = Long.MAX_VALUE;
        Delivery deliv;

        // If the model holds only incoming deliveries, the result stays Long.MAX_VALUE rather than
        // -1. checkDeliveriesAndOrders then sets justOut only when lorries are already waiting.
        if (sg.truckArrivalModel.getSize() == 0) return -1;

        for (int i = 0; i < sg.truckArrivalModel.getSize(); ++i) {
            deliv = (Delivery) sg.truckArrivalModel.getElementAt(i);
            if(deliv.outgoing && deliv.time < temp) {
                temp = deliv.time;
            }
        }

        return temp;
    }

    private long getNearestOutNotDoneDeliveryTime() {
        long temp = Long.MAX_VALUE;
        Delivery deliv;

        // Scans the generator's unplanned outgoing deliveries rather than the GUI arrival queue. A
        // non-empty list with no outgoing entry returns Long.MAX_VALUE.
        if (gen.unprocessedOutDeliveries.isEmpty()) return -1;

        for (int i = 0; i < gen.unprocessedOutDeliveries.size(); ++i) {
            deliv = gen.unprocessedOutDeliveries.get(i);
            if(deliv.time < temp && deliv.outgoing) {
                temp = deliv.time;
            }
        }

        return temp;
    }

    private boolean checkEverythingDone() {
        // errorDodavkaModel is not checked here.
        if (sg.vydejkaModel.getSize() == 0
          && sg.dodavkaModel.getSize() == 0
          && sg.handledModel.getSize() == 0
          && sg.movePalletModel.getSize() == 0) {
            return true;
        }
        return false;
    }

    private boolean checkDoneTrucks() {
        // A busy truck or an active lorry anywhere means work is still running.
        for (Truck truck : Main.building.trucks) {
            if (truck.isBusy()) {
                return false;
            }
        }
        for (Lorry lorry : Main.building.lorries) {
            // An active lorry counts as work even when it is only waiting to be loaded.
            if (lorry != null && lorry.active) {
                return false;
            }
        }
        return true;
    }

    private Lorry getFreeLorry() {
        // Returns the first inactive lorry in building order, or null when every lorry is active.
        for (Lorry lorry : Main.building.lorries) {
            if (!lorry.active) {
                return lorry;
            }
        }
        return null;
    }

    /**
     * Procedura přidělující vhodné kamiony k těm co budou provádět příjem a těm co budou provádět výdej.
     */
    public void organizeTrucks() {
        List<Truck> buildTrucks = Main.building.trucks;
        int size = buildTrucks.size();
        // The in-role takes the larger half: with 5 trucks the first 3 receive and the last 2
        // dispatch. With one truck there is no out truck, and outgoing orders must borrow the in
        // truck.
        int outSize = size / 2;
        int inSize = size - outSize;
        // Appends without clearing; removeTrucks empties both lists.
        for (int i = 0; i < size; ++i) {
            if (i < inSize) {
                inTrucks.add(buildTrucks.get(i));
            }
            else {
                outTrucks.add(buildTrucks.get(i));
            }
        }
    }

    private Truck getFreeInTruck() {
        for (Truck truck : inTrucks) {
            if (!truck.isBusy()) {
                // Marks the truck busy before returning it, so one call both finds a truck and
                // claims it.
                truck.setBusy(true);
                return truck;
            }
        }
        return null;
    }

    private Truck getFreeOutTruck() {
        for (Truck truck : outTrucks) {
            if (!truck.isBusy()) {
                truck.setBusy(true);
                return truck;
            }
        }
        return null;
    }
    
    /**
     * Procedura pro zatočení kamionu ve směru zadaném proměnnou <code>newDir</code>
     * @param truck otáčený kamion
     * @param newDir nový směr zatáčení
     * @return zda kamion zatočil o pravý úhel
     */
    private boolean turnTruck(Truck truck, Direction newDir) {
        // The return value tells moveTrucks to stop the truck for the rest of the tick; only a
        // right-angle turn returns true.
        if (truck.direction == newDir) {
            return false;
        }
        // Opposite direction: only reverse in place
        if ((newDir == Direction.RIGHT && truck.direction == Direction.LEFT)
          ||(newDir == Direction.LEFT && truck.direction == Direction.RIGHT)
          ||(newDir == Direction.UP && truck.direction == Direction.DOWN)
          ||(newDir == Direction.DOWN && truck.direction == Direction.UP)) {
            // A reversal keeps the position and only flips the heading.
            truck.direction = newDir;
            return false;
        }

        // Right-angle turn: shift the truck so that it stays on the crossroad
        switch (truck.direction) {
            // Coordinates shift by length minus width because a truck spans its length along its
            // heading and its width across it, as the sector placement in pickPutPack shows. The
            // shift keeps the turned rectangle inside the crossroad. Turns UP to RIGHT, DOWN to
            // LEFT, LEFT to UP and RIGHT to DOWN also set turnJumpPos, which makes moveTrucks
            // advance the path pointers at once.
            case UP:
                if (newDir == Direction.LEFT) {
                    truck.setX(truck.getX() - truck.length + truck.width);
                }
                else {
                    truck.turnJumpPos = true;
                }
                break;
            case DOWN:
                if (newDir == Direction.LEFT) {
                    truck.setX(truck.getX() - truck.length + truck.width);
                    truck.setY(truck.getY() + truck.length - truck.width);
                    truck.turnJumpPos = true;
                }
                else {
                    truck.setY(truck.getY() + truck.length - truck.width);
                }
                break;
            case LEFT:
                if (newDir == Direction.UP) {
                    truck.setY(truck.getY() - truck.length + truck.width);
                    truck.turnJumpPos = true;
                }
                break;
            case RIGHT:
                if (newDir == Direction.UP) {
                    truck.setX(truck.getX() + truck.length - truck.width);
                    truck.setY(truck.getY() - truck.length + truck.width);
                }
                else {
                    truck.setX(truck.getX() + truck.length - truck.width);
                    truck.turnJumpPos = true;
                }
                break;
        }
        // Reached only for a right-angle turn; the heading changes after the position shift has
        // used the old one.
        truck.direction = newDir;
        return true;
    }

    /**
     * Procedura pro rozhodování směru jízdy kamionu v závisloti na naplánované cestě.
     * Nastavuje do kamiony hodnoty zařízující zatočení a zastovení.
     */
    private void prepareDirections(Truck truck) {
        // Looks up to two segments ahead of positionOnRoad to choose the heading to take at the
        // next stop point, stored in nextDirection, and the coordinate along the current axis
        // where that happens, stored in stopCoord. moveTrucks turns the truck when moveInDirection
        // reports that stopCoord has been reached.
        Path furtherPath = null;
        Direction actualDir = truck.direction;
        // Needs at least two remaining route entries. revertTruck handles a one-entry bonus route
        // before this is called.
        Path path = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad));
        Path nextPath = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad + 1));
        float destX, destY;

        // The turn side is decided by a target: the segment after next if there is one, otherwise
        // the sector of the final segment, or the truck's home position on a return trip.
        if (truck.positionOnRoad + 2 < truck.cesta.size()) {
            furtherPath = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad + 2));
            destX = furtherPath.getX();
            destY = furtherPath.getY();
        }
        else {
            if (!truck.done) {
                destX = nextPath.sector.getX();
                destY = nextPath.sector.getY();
            }
            else {
                destX = truck.initX;
                destY = truck.initY;
            }
        }
        // For each heading, a change of axis on the next or following segment means a turn. The
        // stop point is placed so that the turned truck lies inside the next segment; otherwise
        // the truck runs straight to the far edge of the next segment.
        switch (actualDir) {

            case UP:
                if ((furtherPath != null && furtherPath.getX() != path.getX()) || (nextPath.getX() != path.getX())) {

                    // Turns toward the side where the target lies. A vertical truck compares x
                    // coordinates, and a horizontal one compares y coordinates.
                    if (destX < truck.getX()) {
                        truck.nextDirection = Direction.LEFT;
                        truck.stopCoord = nextPath.getY();
                    }
                    else {
                        truck.nextDirection = Direction.RIGHT;
                        truck.stopCoord = nextPath.getY() + nextPath.length - truck.width;
                    }
                }
                else {
                    truck.nextDirection = Direction.UP;
                    truck.stopCoord = nextPath.getY() + nextPath.length;
                }
                break;

            case DOWN:
                if ((furtherPath != null && furtherPath.getX() != path.getX()) || (nextPath.getX() != path.getX())) {

                    if (destX < truck.getX()) {
                        truck.nextDirection = Direction.LEFT;
                        truck.stopCoord = nextPath.getY() + truck.width - truck.length;
                    }
                    else {
                        truck.nextDirection = Direction.RIGHT;
                        truck.stopCoord = nextPath.getY() + nextPath.length - truck.length;
                    }
                }
                else {
                    truck.nextDirection = Direction.DOWN;
                    truck.stopCoord = nextPath.getY() - truck.length;
                }
                break;

            case LEFT:
                if ((furtherPath != null && furtherPath.getY() != path.getY()) || (nextPath.getY() != path.getY())) {
                    if (destY < truck.getY()) {
                        truck.nextDirection = Direction.UP;
                        truck.stopCoord = nextPath.getX() + nextPath.width - truck.width;
                    }
                    else {
                        truck.nextDirection = Direction.DOWN;
                        truck.stopCoord = nextPath.getX();
                    }
                }
                else {
                    truck.nextDirection = Direction.LEFT;
                    truck.stopCoord = nextPath.getX() + nextPath.width;
                }
                break;

            case RIGHT:
                if ((furtherPath != null && furtherPath.getY() != path.getY()) || (nextPath.getY() != path.getY())) {
                    if (destY < truck.getY()) {
                        truck.nextDirection = Direction.UP;
                        truck.stopCoord = nextPath.getX() + nextPath.width - truck.length;
                    }
                    else {
                        truck.nextDirection = Direction.DOWN;
                        truck.stopCoord = nextPath.getX() + truck.width - truck.length;
                    }
                }
                else {
                    truck.nextDirection = Direction.RIGHT;
                    truck.stopCoord = nextPath.getX() - truck.length;
                }
                break;
        }
    }

    /**
     * Turns every newly assigned truck toward the second segment of its route, sets its stop point
     * and segment pointers, and starts it moving. Returns true in every case, and the tick handler
     * ignores the result.
     */
    private boolean prepareTrucks() {
        int i = 0, j = 0;
        Path path;
        Path nextPath;
        // Trucks are removed after the loop through this array, because removing from an ArrayList
        // during a for-each loop throws ConcurrentModificationException.
        Truck[] removeArray = new Truck[readyTrucks.size()];

        for (Truck truck : readyTrucks) {
            path = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad));
            nextPath = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad + 1));

            // The same y means the two segments lie in a row, so the truck faces along x;
            // otherwise it faces along y toward the next segment.
            if (nextPath.getY() == path.getY()) {
                if (nextPath.getX() > path.getX()) {
                    turnTruck(truck, Direction.RIGHT);
                }
                else {
                    turnTruck(truck, Direction.LEFT);
                }
            }
            else {
                if (nextPath.getY() > path.getY()) {
                    turnTruck(truck, Direction.DOWN);
                }
                else {
                    turnTruck(truck, Direction.UP);
                }
            }
            prepareDirections(truck);

            // The occupancy pointers start at route entries 0 and 1, matching a truck that starts
            // at the first segment.
            truck.actualPath = Main.building.paths.get(truck.cesta.get(0));
            truck.nextPath = Main.building.paths.get(truck.cesta.get(1));
            movingTrucks.add(truck);
            removeArray[j++] = truck;
        }
        while (i < j) {
            readyTrucks.remove(removeArray[i++]);
        }
        return true;
    }

    /**
     * Called when the truck reaches its last segment. Heading to a sector, it sets where to stop
     * beside the sector and which way to face it. Returning home, it stops at the initial
     * coordinate along its heading.
     */
    private void pathToEnd(Truck truck) {
        Path path = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad));
        if (!truck.done) {
            // The stop point depends on which side the sector lies relative to the segment origin.
            // A sector ahead is met at its own edge, offset by the truck length when approaching
            // its lower coordinate.
            if (truck.direction == Direction.LEFT) {
                if (path.sector.getX() < path.getX()) {
                    truck.stopCoord = path.getX();
                }
                else {
                    truck.stopCoord = path.sector.getX();
                }
            }
            else if (truck.direction == Direction.RIGHT) {
                if (path.sector.getX() > path.getX()) {
                    truck.stopCoord = path.sector.getX() - truck.length;
                }
                else {
                    truck.stopCoord = path.sector.getX();
                }
            }
            else if (truck.direction == Direction.UP) {
                if (path.sector.getY() < path.getY()) {
                    truck.stopCoord = path.getY();
                }
                else {
                    truck.stopCoord = path.sector.getY();
                }
            }
            else {
                if (path.sector.getY() > path.getY()) {
                    truck.stopCoord = path.sector.getY() - truck.length;
                }
                else {
                    truck.stopCoord = path.sector.getY();
                }
            }

            // Faces the sector: up if it lies above the segment, left or right if it lies beyond
            // either side, and down otherwise.
            if (path.sector.getY() < path.getY()) {
                truck.nextDirection = Direction.UP;
            }
            else if (path.sector.getX() < path.getX()) {
                truck.nextDirection = Direction.LEFT;
            }
            else if (path.sector.getX() > path.getX() + path.width) {
                truck.nextDirection = Direction.RIGHT;
            }
            else {
                truck.nextDirection = Direction.DOWN;
            }
        }
        else {
            // nextDirection is left as it was, because a returning truck stops at home without
            // turning.
            if (truck.direction == Direction.LEFT || truck.direction == Direction.RIGHT) {
                truck.stopCoord = truck.initX;
            }
            else {
                truck.stopCoord = truck.initY;
            }
        }
    }

    /**
     * Runs when a truck reaches home. An outgoing pack counts one pallet toward the lorry whose
     * delivery id the pallet carries.
     */
    private void inicTruck(Truck truck) {
        // Outgoing pack delivered, count it as loaded into the lorry
        if (!truck.pack.incoming) {
            if (truck.pack.pallet.deliveryID != null) {
                // checkWaitingLorries compares this count with palletNumber to decide when the
                // lorry may leave.
                waitingLorries.get(truck.pack.pallet.deliveryID).loaded += 1;
            }
            sg.handledModel.removeElement(truck.pack);
            sg.addPackText(truck.pack.pallet.id, null, 3);
        }
        // Frees the truck for a new assignment.
        resetTruck(truck);
    }

    /**
     * Restores every per-task field, including busy and the bonus flag, so getFreeInTruck and
     * getFreeOutTruck can pick the truck again.
     */
    void resetTruck(Truck truck) {
        truck.hasPack = false;
        truck.pack = null;
        truck.setX(truck.initX);
        truck.setY(truck.initY);
        truck.cesta = null;
        truck.actualPathNumber = 0;
        truck.nextPathReached = false;
        truck.positionOnRoad = 0;
        truck.pickPhase = 0;
        truck.direction = truck.initDirection;
        truck.done = false;
        truck.nextPack = null;
        truck.nextPath = null;
        truck.setBusy(false);
        truck.turnJumpPos = false;
        truck.hasBonusTask = false;
    }

    /**
     * An inactive lorry is what getFreeLorry returns.
     */
    void resetLorry(Lorry lorry) {
        lorry.active = false;
        lorry.driving = false;
        lorry.delivery = null;
        lorry.loaded = 0;
    }

    /**
     * Runs once a lorry reaches the dock. An incoming lorry turns each pallet into a pack for
     * dodavkaModel and leaves at once. An outgoing lorry reserves the closest pallet for each EAN,
     * queues it in vydejkaModel and stays until loaded.
     */
    private void unpackLorry(Lorry lorry) {
        lorry.driving = false;
        Pallet pallet;
        Pack pack;
        if (!lorry.delivery.outgoing) {
            for (int i = 0; i < lorry.delivery.palletNumber; ++i) {
                pack = gen.generatePackFromPallet(lorry.delivery.pallets[i]);
                // A null pack means the warehouse has no room. The simulation pauses and the
                // generator is reset, and the method returns before resetLorry, leaving this lorry
                // active.
                if (pack == null) {
                    pauseSimulator();
                    Main.showErrorMessage( "Na skladě bylo nedostatek místa pro příchozí palety.\n" +
                                            "Omezte provoz či počet palet v objednávkách.");
                    gen.resetState();
                    return;
                }
                sg.dodavkaModel.addElement(pack);
            }
            resetLorry(lorry);

        }
        else {
            for (int i = 0; i < lorry.delivery.palletNumber; ++i) {
                // A null result means no pallet of this article is available. The method returns
                // before the lorry is registered as waiting.
                pallet = dbProc.getClosestPallet(lorry.delivery.eans[i]);
                if (pallet == null) {
                    pauseSimulator();
                    Main.showErrorMessage( "Na skladě byl nedostatek zboží.\n" +
                                           "Příčinou může být příliš malý podíl určitého typu zboží na provozu (nízká frekventovanost), nevhodně nakonfigurovaný provoz kamionů nebo malý sklad.");

                    gen.resetState();
                    return;
                }
                pallet.deliveryID = lorry.delivery.id;
                sg.vydejkaModel.addElement(new Pack(pallet, false));
            }
            // Only outgoing lorries enter waitingLorries and lorryPairs, so the waiting statistics
            // cover outgoing lorries only.
            waitingLorries.put(lorry.delivery.id, lorry);
            lorryPairs.put(lorry.delivery.id, new LorryWaitPair(simTime));
        }
    }

    // Posune přijíždějící nákladní auta a kamiony jedoucí po cestách.
    private void moveTrucks() {
        // actualTemp and nextTemp keep the segment pointers from before an early turn jump so that
        // a refused crossroad entry can restore them.
        Path actualTemp = null;
        Path nextTemp = null;
        int i = 0, j = 0;
        float shift, jump;
        float truckDefiniteShift;
        boolean stop, done, stopCoord, notCollision;
        // Trucks that reach a sector or home are collected here and removed after the loop,
        // because the list cannot change during the for-each.
        Truck[] removeArray = new Truck[movingTrucks.size()];

        for(Lorry lorry : Main.building.lorries) {
            if(!lorry.driving) {
            	continue;
            }
            // While x is at or left of the dock, the lorry advances 100 units. The first tick that
            // finds it past the dock snaps it back and unpacks it.
            if(lorry.getX() <= lorry.destX) {
                lorry.setX(lorry.getX() + LORRY_CONST);
            }
            else {
                lorry.setX(lorry.destX);
                unpackLorry(lorry);
            }
        }

        for (Truck truck : movingTrucks) {
            stopCoord = false;
            notCollision = false;
            done = false;
            stop = false;
            // Each truck gets 50 units of travel per tick, spent in sub-steps of at most 10 units,
            // so stop points and crossroads are checked between sub-steps.
            shift = TRUCK_TOTAL_CONST;

            float tempX, tempY;
            // The sub-steps end when the budget is spent, after a right-angle turn, on arrival, or
            // when a crossroad is occupied.
            for(int tempDistance = 0; tempDistance < shift && !notCollision && !done && !stop;) {
                stopCoord = false;

                tempX = truck.getX();
                tempY = truck.getY();

                // Example: after 40 units, the last sub-step is 50 - 40 = 10 units, and a budget
                // with 7 units left moves only 7.
                if (shift - tempDistance < TRUCK_JUMP_CONST) {
                    truckDefiniteShift = shift - tempDistance;
                }
                else {
                    truckDefiniteShift = TRUCK_JUMP_CONST;
                }

                // A true result means stopCoord was reached, which is where the truck takes its
                // planned nextDirection.
                stopCoord = truck.moveInDirection(truck.direction, truckDefiniteShift);

                Direction tempDir = truck.direction;
                if (stopCoord) {
                    notCollision = turnTruck(truck, truck.nextDirection);
                }
                
                if (truck.turnJumpPos) {
                	// An early turn into a crossroad moves the occupancy pointers one segment
                	// ahead right away. If no segment exists beyond the next, the flag is dropped.
                	if (truck.actualPathNumber+2 < truck.cesta.size()) {
                    	truck.actualPathNumber += 1;
                    	actualTemp = truck.actualPath;
                    	nextTemp = truck.nextPath;
                    	truck.actualPath = truck.nextPath;
                    	truck.nextPath = Main.building.paths.get(truck.cesta.get(truck.actualPathNumber+1));
                    	truck.nextPathReached = false;
                	}
                	else {
                		truck.turnJumpPos = false;
                	}
                }
                
                // if this is not a last path
                if(truck.actualPathNumber < truck.cesta.size()-1 && truck.collides(truck.nextPath)) {
                    // A crossroad admits a truck only through addOccupant, and this check runs
                    // once per segment thanks to nextPathReached.
                    if(!truck.nextPathReached && truck.nextPath.isCrossRoad()) {

                        if(!truck.nextPath.addOccupant(truck)) {
                            // Revert changes and stop to allow other truck moving on crossroad
                            stop = true;
                            // Entry was refused, so position, heading and segment pointers return
                            // to their values before this sub-step and the truck waits for the
                            // next tick. continue skips the distance count, which is correct
                            // because the truck has not moved.
                            truck.setX(tempX);
                            truck.setY(tempY);
                            if (stopCoord) {
                                truck.direction = tempDir;
                            }
                            if (truck.turnJumpPos) {
                            	truck.actualPathNumber -= 1;
                            	truck.actualPath = actualTemp;
                            	truck.nextPath = nextTemp;
                            	truck.turnJumpPos = false;
                            }
                            continue;
                        }
                    }

                    // From now on the truck counts as inside the next segment, and the crossroad
                    // check is not repeated.
                    truck.nextPathReached = true;

                    // After an early jump, the segment the truck has left is the one saved before
                    // the jump, so that is the one released.
                    if(truck.turnJumpPos) {
                    	actualTemp.removeOccupant(truck);
                    	truck.turnJumpPos = false;
                    }
                    // Once the truck no longer overlaps its current segment, it releases it and
                    // the next segment becomes current. A new next segment is loaded unless the
                    // current one is the last.
                    if(!truck.collides(truck.actualPath)) {

                        truck.actualPathNumber += 1;
                        truck.actualPath.removeOccupant(truck);
                        truck.actualPath = truck.nextPath;

                        // Truck is not on the last path yet
                        if(truck.actualPathNumber < truck.cesta.size() - 1) {
                            truck.nextPath = Main.building.paths.get(truck.cesta.get(truck.actualPathNumber + 1));
                            truck.nextPathReached = false;
                        }
                    }
                }
                // positionOnRoad counts stop points reached, while actualPathNumber tracks which
                // segments the truck occupies; the two can differ during a crossing.
                if (stopCoord) {
                    truck.positionOnRoad += 1;
                    // not the last road, just continue
                    if (truck.positionOnRoad < truck.cesta.size() - 1 ) {
                        // More segments follow, so the next turn is planned now.
                        prepareDirections(truck);
                    }
                    // last road, but not sector yet
                    else if (truck.positionOnRoad == truck.cesta.size() - 1) {
                        // On the last segment the stop point is beside the sector, or at home on a
                        // return trip. The heading is saved because revertTruck uses it to place
                        // the truck when it leaves the sector.
                        pathToEnd(truck);
                        truck.lastDirection = truck.direction;
                    }
                    // truck in sector (Pick&Put)
                    else {

                        // The segment is released before the truck enters the sector, so other
                        // trucks can use it during loading.
                        truck.actualPath.removeOccupant(truck);

                        if (!truck.done) {
                            pickPutTrucks.add(truck);
                        }
                        else {
                            // A truck that has come home is finished; inicTruck counts any
                            // outgoing pallet and frees the truck.
                            inicTruck(truck);
                        }
                        removeArray[j++] = truck;
                        done = true;
                    }
                }
                // Distance is the Manhattan displacement of this sub-step, so a stop short of the
                // planned step counts only the part actually driven.
                jump = (Math.abs(truck.getX() - tempX) + Math.abs(truck.getY() - tempY));
                tempDistance += jump;
                // 100 units of travel add 1 to the total, so a full tick adds 0.5.
                truckPaths += jump / TRUCK_CONST;
            }
        }
        while (i < j) {
            movingTrucks.remove(removeArray[i++]);
        }
    }

    // Naplánuje další fázi přeskládání palety.
    private void nextManipulate(Truck truck){
        // positionOnRoad is already past the last entry, so this is the segment next to the sector
        // the truck has just left. It is the start of the next leg.
        String actualPath = truck.cesta.get(truck.positionOnRoad - 1);
        truck.positionOnRoad = 0;

        // revertTruck has already advanced manipulatePhase. Phase 1 carries the pallet to its
        // destination, phase 2 carries the displaced pallet back to the freed place, and phase 3
        // sends the truck home.
        switch (truck.pack.manipulatePhase) {
            case 1:
            	// Truck move with changePallet to Sector
                truck.cesta = Main.building.finder.findPath(actualPath, Main.building.sectors.get(truck.pack.changePallet.sectorID).path.id);
                // From here the carried pallet is treated as one to put down, so pickPutPack
                // inserts it rather than removing it.
                truck.pack.incoming = true;
                truck.hasPack = true;
                truck.pickPhase = 0;

                // The two pallets swap their location fields, so the carried pallet is inserted at
                // the destination and the partner records the place just emptied.
                String origSectorID = truck.pack.pallet.sectorID;
                int origShelf = truck.pack.pallet.level;
                float origDistance = truck.pack.pallet.distance;

                truck.pack.pallet.sectorID = truck.pack.changePallet.sectorID;
                truck.pack.pallet.level = truck.pack.changePallet.level;
                truck.pack.pallet.distance = truck.pack.changePallet.distance;

                truck.pack.changePallet.sectorID = origSectorID;
                truck.pack.changePallet.level = origShelf;
                truck.pack.changePallet.distance = origDistance;

                break;
            case 2:
                // truck move with origin Pallet to Sector
                dbProc.removePallet(truck.pack.changePallet.id);
                // The partner picked at the destination is deleted from the database while
                // carried, and the moved pallet's reservation ends.
                dbProc.unblockPallet(truck.pack.pallet);

                truck.hasPack = true;
                // The pack now refers to the partner pallet, which carries the original location,
                // so the next sector visit puts it there.
                Pallet tempPallet = truck.pack.pallet;

                truck.pack.pallet = truck.pack.changePallet;
                truck.pack.changePallet = tempPallet;

                truck.cesta = Main.building.finder.findPath(actualPath, Main.building.sectors.get(truck.pack.pallet.sectorID).path.id);
                truck.pickPhase = 0;

                break;
            case 3:
                // Truck move to initial position
                dbProc.unblockPallet(truck.pack.pallet);
                // sourcePathID is the finder's starting segment; done makes prepareDirections and
                // pathToEnd aim at the truck's home coordinates.
                truck.cesta = Main.building.finder.findPath(actualPath, Main.building.finder.sourcePathID);
                truck.done = true;
                break;
        }
    }

    /**
     * Reversing in place makes the truck retrace its outbound route.
     */
    private void reversePath(Truck truck) {
        Collections.reverse(truck.cesta);
    }

    private boolean revertTruck(Truck truck) {
        // The route segment next to the sector, where the truck re-enters the roads.
        Path path = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad - 1));
        truck.pickPhase = 0;
        // resolve direction between entering into sector and leaving from sector
        Direction tempDirection = truck.direction;

        // lastDirection is the heading the truck had on its last segment before the sector. The
        // truck is placed at that segment's edge facing the opposite way.
        switch(truck.lastDirection) {
            case UP:
                truck.setX(path.getX());
                truck.setY(path.getY());
                truck.direction = Direction.DOWN;
                break;
            case DOWN:
                truck.setX(path.getX() + path.width - truck.width);
                truck.setY(path.getY());
                truck.direction = Direction.UP;
                break;
            case LEFT:
                truck.setX(path.getX());
                truck.setY(path.getY() + path.length - truck.width);
                truck.direction = Direction.RIGHT;
                break;
            case RIGHT:
                truck.setX(path.getX());
                truck.setY(path.getY());
                truck.direction = Direction.LEFT;
                break;
        }

        // Bonus task
        if(F_BONUSTASKS && truck.hasBonusTask) {
            // A pending bonus task replaces the return trip, so a truck going home picks up
            // another order.
            truck.assignTask(truck.nextPack, truck.nextCesta);

            // A one-entry route means the next sector is reached from this same segment. The
            // method returns false and the truck stays in pickPutTrucks with pickPhase 0, its
            // heading restored, so it enters the new sector directly.
            if(truck.cesta.size() == 1) {
                truck.positionOnRoad = 1;
                truck.pickPhase = 0;
                truck.direction = tempDirection;
                truck.hasBonusTask = false;
                return false;
            }
            else {
                truck.positionOnRoad = 0;
                prepareDirections(truck);
                truck.hasBonusTask = false;
            }

        }
        // normal task, return to initial position
        else if (!truck.pack.manipulating) {
            // Without a stored next route, the outbound route is retraced; otherwise a fresh route
            // to the building's start segment is searched from the current segment.
            if (truck.nextCesta == null) {
                reversePath(truck);
            }
            else {
                truck.cesta = Main.building.finder.findPath(truck.actualPath.id, Main.building.startPath);
            }
            truck.positionOnRoad = 0;
            // Marks the trip as the return leg; pathToEnd and inicTruck then treat arrival as
            // coming home.
            truck.done = true;
            prepareDirections(truck);
        }
        else { // manipulating task
            // manipulating task with empty pallet
            if (truck.pack.manipulatePhase == 1 && truck.pack.changePallet.empty) {
                // When the destination was an empty shelf, nothing is carried back, so phase 2 is
                // skipped.
                truck.pack.manipulatePhase = 3;
            }
            else {
                truck.pack.manipulatePhase += 1;
            }
            nextManipulate(truck);
            prepareDirections(truck);
        }

        // The occupancy tracking restarts at the first two entries of the new route; the route
        // needs at least two entries.
        truck.actualPathNumber = 0;
        truck.nextPathReached = false;
        truck.actualPath = Main.building.paths.get(truck.cesta.get(0));
        truck.nextPath = Main.building.paths.get(truck.cesta.get(1));

        truck.turnJumpPos = false;
        truck.waiting = true;
        // Returning true lets pickPutPack drop the truck from its list; it is already back in
        // movingTrucks and drives in this same tick.
        movingTrucks.add(truck);

        return true;
    }

    // Provádí nakládku a vykládku palet v sektorech.
    private boolean pickPutPack() {
        // Runs the sector visit for each truck as a sequence of pickPhase steps: 0 places it at
        // the sector edge, 1 drives it in, 2 puts or picks the pallet, 3 backs it out and 4 hands
        // it back to the roads.
        int i = 0, j = 0;
        int k = pickPutTrucks.size();
        float tempX, tempY, jump;
        boolean nextPhase,stop, done, notCollision;
        // Trucks that finish phase 4 are removed after the loop, because the list cannot change
        // during the for-each.
        Truck[] removeArray = new Truck[k];

        for (Truck truck : pickPutTrucks) {
            notCollision = true;
            done = false;
            stop = false;

            float shift = TRUCK_PICK_CONST;

            // Phases 0 and 2 do not move the truck, so several phases can run in one tick until a
            // move uses the 10-unit budget.
            for(int tempDistance = 0; tempDistance < shift && notCollision && !done && !stop;) {
                nextPhase = false;

                tempX = truck.getX();
                tempY = truck.getY();
                Path path = Main.building.paths.get(truck.cesta.get(truck.positionOnRoad - 1));

                switch (truck.pickPhase) {
                    case 0: // Inicialization
                        switch (truck.direction) {
                            // The truck is centred on the sector and its stop point is half a
                            // truck length inside. Example: sector y 200, sector length 100 and
                            // truck length 40 give a start at 300 and a stop at 280 when facing
                            // up.
                            case UP:
                                truck.setX(path.sector.getX() + path.sector.width / 2 - truck.width / 2);
                                truck.setY(path.sector.getY() + path.sector.length);
                                // The entry coordinate is saved so phase 3 can back out to exactly
                                // this point.
                                truck.lastY = truck.getY();
                                truck.stopCoord = path.sector.getY() + path.sector.length - truck.length / 2;
                                break;
                            case DOWN:
                                truck.setX(path.sector.getX() + path.sector.width / 2 - truck.width / 2);
                                truck.setY(path.sector.getY() - truck.length);
                                truck.lastY = truck.getY();
                                truck.stopCoord = path.sector.getY() - truck.length / 2;
                                break;
                            case LEFT:
                                truck.setX(path.sector.getX() + path.sector.width);
                                truck.setY(path.sector.getY() + path.sector.length / 2 - truck.width / 2);
                                truck.lastX = truck.getX();
                                truck.stopCoord = path.sector.getX() + path.sector.width - truck.length / 2;
                                break;
                            case RIGHT:
                                truck.setX(path.sector.getX() - truck.length);
                                truck.setY(path.sector.getY() + path.sector.length / 2 - truck.width / 2);
                                truck.lastX = truck.getX();
                                truck.stopCoord = path.sector.getX() - truck.length / 2;
                                break;
                        }
                        nextPhase = true;
                        break;
                    case 1: // Drive into sector
                        if (truck.moveInDirection(truck.direction, shift)) {
                            nextPhase = true;
                        }
                        break;
                    case 2: // Put or pick pallet
                        if (truck.pack.incoming) {
                            // Only tempCapacity and tempLevels change on a put; capacity and
                            // levels were claimed when the task was planned.
                            dbProc.insertPalletToSector(truck.pack.pallet);
                            Main.pallets.put(truck.pack.pallet.id, true);

                            path.sector.tempCapacity -= 1;
                            path.sector.tempLevels[truck.pack.pallet.level] = true;

                            sg.handledModel.removeElement(truck.pack);
                            sg.addPackText(truck.pack.pallet.id, null, 2);
                            // During a swap in phase 1 the truck leaves still loaded, because it
                            // takes the partner pallet from this shelf.
                            if(!(truck.pack.manipulatePhase == 1  && !truck.pack.changePallet.empty)) {
                                truck.hasPack = false;
                            }
                        }
                        else {
                        	
                            // Outside simulation pick the pallet from the sector, otherwise just remove it
                            if(!simulationStarted) {
                            	// The pallet returned by the pick replaces the pack's pallet.
                            	truck.pack.pallet = dbProc.pickPalletFromSector(truck.pack.pallet.id, true);
                            }
                            else {
                            	dbProc.removePallet(truck.pack.pallet.id);
                            }
                            Sector sector = Main.building.sectors.get(truck.pack.pallet.sectorID);

                            sector.tempCapacity += 1;
                            sector.tempLevels[truck.pack.pallet.level] = false;

                            // In a swap the freed shelf is later refilled by the partner pallet,
                            // so the planning capacity stays unchanged; otherwise the shelf is
                            // released for planning as well.
                            if(!truck.pack.manipulating || truck.pack.changePallet.empty) {
                                sector.capacity += 1;
                                sector.levels[truck.pack.pallet.level] = false;
                            }

                            // Only in FREQUENT optimization mode is the finder's getPallet called
                            // with the sector and EAN; its result is not used here.
                            if(gen.getOptimization() == FlowGenerator.OptimizationType.FREQUENT) {
                                Main.building.finder.getPallet(truck.pack.pallet.sectorID, truck.pack.pallet.article.ean);
                            }
                            truck.hasPack = true;
                        }
                        managedPallets.remove(truck.pack.pallet.id);
                        // Backing out stops at the entry coordinate saved in phase 0, on whichever
                        // axis the truck faces.
                        truck.stopCoord = (truck.direction == Direction.LEFT || truck.direction == Direction.RIGHT) ? truck.lastX : truck.lastY;
                        nextPhase = true;
                        break;
                    case 3:
                        // Backing out uses the opposite heading, so the truck's stored direction
                        // is unchanged until revertTruck sets it.
                        if (truck.moveInDirection(truck.getOppositeDirection(truck.direction), shift)) {
                            nextPhase = true;
                        }
                        break;
                    case 4:
                        if (!revertTruck(truck)) {
                            // The truck stays in this list with a new sector task and is handled
                            // again on the next tick.
                            stop = true;
                            continue;
                        }
                        done = true;
                        removeArray[j++] = truck;
                        break;
                }
                if (nextPhase) {
                    truck.pickPhase += 1;
                }
                jump = (Math.abs(truck.getX() - tempX) + Math.abs(truck.getY() - tempY));
                tempDistance += jump;
                truckPaths += jump / TRUCK_CONST;
            }
        }
        while (i < j) {
            pickPutTrucks.remove(removeArray[i++]);
        }
        return true;
    }

    /**
     * Finds a truck still carrying an incoming pallet, with no bonus task yet, whose target sector
     * is closest by route to the order's sector. That truck takes the order as its next task after
     * putting its pallet away.
     */
    private void tryFindFutureTaskTruck(Pack objednavka) {
        Truck foundTruck = null;
        Path destPath, sourcePath;
        ArrayList<String> cesta, foundPath = new ArrayList<String>();
        Path tempPath;
        int tempDistance;
        int tempMinDistance = Integer.MAX_VALUE;

        for (Truck iterTruck : Main.building.trucks) {
            // Only incoming tasks qualify, because those trucks end their visit without a load and
            // can pick the order up straight away.
            if (iterTruck.isBusy() && !iterTruck.done && iterTruck.pack != null && iterTruck.pack.incoming && !iterTruck.hasBonusTask) {
                destPath = Main.building.sectors.get(objednavka.pallet.sectorID).path;
                sourcePath = Main.building.sectors.get(iterTruck.pack.pallet.sectorID).path;

                cesta = Main.building.finder.findPath(sourcePath.id, destPath.id);
                tempDistance = 0;
                for (String aCesta : cesta) {
                    tempPath = Main.building.paths.get(aCesta);
                    // Each segment adds its larger dimension. Example: segments of 30 by 10 and 50
                    // by 10 give a distance of 80.
                    tempDistance += Math.max(tempPath.length, tempPath.width);
                }
                if (tempDistance < tempMinDistance) {
                    tempMinDistance = tempDistance;
                    foundTruck = iterTruck;
                    foundPath.clear();
                    for (String aCesta : cesta) {
                        foundPath.add(aCesta);
                    }
                }
            }
        }
        if (foundTruck != null) {
            // The route is copied because foundPath is cleared again whenever a closer truck is
            // found.
            foundTruck.assignFutureTask(objednavka, foundPath);
            sg.vydejkaModel.removeElement(objednavka);
            sg.handledModel.addElement(objednavka);
            sg.addPackText(objednavka.pallet.id, foundTruck.id, 6);
        }
    }

    /**
     * Assigns work once per tick, in this order: due lorries get a dock, then outgoing orders,
     * then, unless outgoing work has priority, relocations, retried incoming pallets and lorry
     * incoming pallets. Each assigned truck joins readyTrucks and is turned and moved in the same
     * tick. Returns true in every case.
     */
    private boolean checkDeliveriesAndOrders() {
        boolean ok = true;
        Delivery deliv;
        Pallet tempPallet;
        Pack objednavka;
        Truck truck;
        Lorry lorry;
        int i = 0;

        boolean justOut = false;
        long nearTime = getNearestOutDeliveryTime();
        // Outgoing work takes priority while a lorry waits or the next outgoing arrival is under
        // five minutes away. Example: arrival at 10:00 and simTime 9:57 give 180000 < 300000 ms.
        if(nearTime != -1) {
        	// Lorry still waits or is near to its arrival, prepare only outputs
            justOut = nearTime - simTime < PREPAREFOROUT_TIME_CONST || !waitingLorries.isEmpty();
        }

        while(i < sg.truckArrivalModel.getSize()) {
            deliv = (Delivery) sg.truckArrivalModel.getElementAt(i);
            // A due arrival takes a free lorry and starts driving to the dock. unpackLorry later
            // fills the order queues.
            if(simTime >= deliv.time) {
                sg.truckArrivalModel.removeElement(deliv);
                lorry = getFreeLorry();
                lorry.delivery = deliv;

                prepareLorry(lorry);

                if(deliv.outgoing) {
                    sg.addPackText(deliv.id, null, 8);
                }
                else {
                    sg.addPackText(deliv.id, null, 7);
                }
            }
            i++;
        }

        i = 0;
        while(i < sg.vydejkaModel.getSize()) {
            objednavka = (Pack) sg.vydejkaModel.getElementAt(i);
            // Out trucks serve outgoing orders first.
            truck = getFreeOutTruck();

            // No free out truck: borrow an in truck if there are no inputs to transport or outputs have priority
            if((truck == null && sg.dodavkaModel.getSize() == 0) || (truck == null && justOut)) {
                // An in truck is borrowed when no incoming pack waits or when outgoing work has
                // priority.
                truck = getFreeInTruck();
            }
            // Pick free truck
            if (truck != null) {
                sg.vydejkaModel.removeElement(objednavka);
                sg.handledModel.addElement(objednavka);

                // The route leads to the sector holding the reserved pallet.
                truck.assignTask(objednavka, Main.building.finder.findPath(objednavka.pallet.sectorID));
                sg.addPackText(objednavka.pallet.id, truck.id, 6);
                readyTrucks.add(truck);
            }
            // If there isn't free truck, try to use completly bussy truck in handling task for optimalization purposes
            else if (F_BONUSTASKS) {
                // With bonus tasks on, an order that finds no idle truck may go to a truck that is
                // still busy.
                tryFindFutureTaskTruck(objednavka);
            }
            i++;
        }

        // While outgoing work has priority, relocations and incoming pallets wait, so every free
        // truck stays available for loading.
        if (!justOut) {

            i = 0;
            while(i < sg.movePalletModel.getSize()) {
                objednavka = (Pack) sg.movePalletModel.getElementAt(i);
                // In trucks serve these jobs first. An out truck is borrowed only when no outgoing
                // order is queued, so outgoing work keeps its own trucks.
                truck = getFreeInTruck();

                if (truck == null && sg.vydejkaModel.getSize() == 0) {
                    truck = getFreeOutTruck();
                }
                if (truck != null) {
                    sg.movePalletModel.removeElement(objednavka);
                    sg.handledModel.addElement(objednavka);

                    truck.assignTask(objednavka, Main.building.finder.findPath(objednavka.pallet.sectorID));
                    sg.addPackText(objednavka.pallet.id, truck.id, 10);
                    readyTrucks.add(truck);
                }
                i++;
            }

            i = 0;
            while(i < sg.errorDodavkaModel.getSize()) {
                tempPallet = (Pallet) sg.errorDodavkaModel.getElementAt(i);
                // A pallet that once failed to find space is retried each tick. A null pack leaves
                // it in the model for a later tick.
                objednavka = gen.generatePackFromPallet(tempPallet);

                if (objednavka != null) {

                    truck = getFreeInTruck();
                    if (truck == null && sg.vydejkaModel.getSize() == 0) {
                        truck = getFreeOutTruck();
                    }
                    if (truck != null) {
                        sg.errorDodavkaModel.removeElement(tempPallet);
                        sg.handledModel.addElement(objednavka);

                        truck.cesta = Main.building.finder.findPath(objednavka.pallet.sectorID);
                        truck.assignTask(objednavka, Main.building.finder.findPath(objednavka.pallet.sectorID));
                        readyTrucks.add(truck);
                    }
                }
                i++;
            }

            i = 0;
            while(i < sg.dodavkaModel.getSize()) {
                objednavka = (Pack) sg.dodavkaModel.getElementAt(i);
                truck = getFreeInTruck();

                if (truck == null && sg.vydejkaModel.getSize() == 0) {
                    truck = getFreeOutTruck();
                }
                if (truck != null) {
                    sg.dodavkaModel.removeElement(objednavka);
                    sg.handledModel.addElement(objednavka);

                    truck.assignTask(objednavka, Main.building.finder.findPath(objednavka.pallet.sectorID));
                    sg.addPackText(objednavka.pallet.id, truck.id, 5);
                    // The truck starts out loaded, because it carries the pallet from the dock to
                    // the sector.
                    truck.hasPack = true;
                    readyTrucks.add(truck);
                }
                i++;
            }
        }
        return ok;
    }
}
