/*
 * Sets up and starts a simulation run on its own thread. It copies the values of sg's spinners
 * into the flow generator, its static distribution fields, the simulator and the path finder. It
 * then resets the generator state and notifies any thread waiting on this object. Next it fills
 * the warehouse with the strategy chosen by the generator's optimization setting, optionally
 * generates the first day, and finally starts the simulator. The number of LoadingGUI steps
 * matches the nextState calls on each path.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.processThreads;

import cz.cuni.mff.kolage.optimalizaceskladu.FlowGenerator;
import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.Simulator;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.LoadingGUI;

public class ProcessThread extends Thread {

    private Simulator sim;
    private boolean generateDay;

    public ProcessThread(Simulator sim, boolean generateDay) {
        this.sim = sim;
        this.generateDay = generateDay;
    }

    @Override
    public void run() {
        sim.sg.changeGraphicElementsEnabled(false);
        LoadingGUI lg;
        // Three steps cover reset, fill and day generation. Without day generation there are two
        // nextState calls, at the reset and at the end.
        if (generateDay) {
            lg = new LoadingGUI(3);
        } else {
            lg = new LoadingGUI(2);
        }
        synchronized (lg) {
            lg.start();
            try {
                lg.wait();
            } catch (InterruptedException ex) {
            }
        }
        //nacitam zakladni parametry
        sim.gen.PALLET_NUM = (Integer) sim.sg.palletNumSpinner.getValue();
        // The spinner value is scaled by 1000, so 5 becomes 5000.
        sim.PREPAREFOROUT_TIME_CONST = 1000 * (Integer) sim.sg.timePrepareSpinner.getValue();
        FlowGenerator.incomingMean1 = (Float) sim.sg.morningInTopTimeSpinner.getValue();
        FlowGenerator.incomingMean2 = (Float) sim.sg.afternoonInTopTimeSpinner.getValue();
        FlowGenerator.incomingStddev1 = (Float) sim.sg.morningInVarSpinner.getValue();
        FlowGenerator.incomingStddev2 = (Float) sim.sg.afternoonInVarSpinner.getValue();
        FlowGenerator.outcomingMean1 = (Float) sim.sg.morningOutTopTimeSpinner.getValue();
        FlowGenerator.outcomingMean2 = (Float) sim.sg.afternoonOutTopTimeSpinner.getValue();
        FlowGenerator.outcomingStddev1 = (Float) sim.sg.morningOutVarSpinner.getValue();
        FlowGenerator.outcomingStddev2 = (Float) sim.sg.afternoonOutVarSpinner.getValue();
        // Dividing by a float avoids integer division, so 75 becomes 0.75 rather than 0.
        sim.gen.fillRate = (Integer) sim.sg.loadLevelSpinner.getValue() / (float) 100;
        //nacitam dalsi nastaveni algoritmu
        Main.building.finder.distanceLevels = (Integer) sim.sg.frequentRegionsSpinner.getValue();
        //inicializace skladu
        lg.setText("Resetuju stav skladu ...");
        sim.gen.resetState();
        // This wakes a thread blocked on this ProcessThread once resetState has finished. Calling
        // notify requires holding the lock on this object.
        synchronized (this) {
            this.notify();
        }
        lg.nextState();
        lg.setText("Naplňuju sklad do inic stavu ...");
        // The goods load is initialized before any fill strategy runs.
        Main.building.finder.initGoodsLoad();
        switch (sim.gen.getOptimization()) {
            case NONE:
                sim.gen.randomWarehouseFill();
                break;
            case NEAREST:
                sim.gen.nearestWarehouseFill();
                break;
            case FREQUENT:
                sim.gen.frequentWarehouseFill();
                break;
        }
        if (generateDay) {
            lg.nextState();
            lg.setText("Generuju první den simulace ...");
            sim.gen.generateOneDay();
        }
        lg.nextState();
        // startSimulation is called before runSimulator.
        sim.startSimulation();
        sim.runSimulator();
    }
}
