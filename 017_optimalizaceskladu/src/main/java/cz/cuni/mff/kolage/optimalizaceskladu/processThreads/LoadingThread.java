/*
 * Reloads the warehouse from an XML file on a background thread and shows progress in a five-step
 * LoadingGUI. It disables sg's controls, loads the XML parameters, clears the models, stores any
 * missing articles in the database, builds a path finder and sums the storage capacity. It then
 * resets the trucks and the graph. If the XML load fails or a parser exception is thrown, the
 * progress window is closed and the controls are turned back on.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.processThreads;

import cz.cuni.mff.kolage.optimalizaceskladu.FlowGenerator;
import cz.cuni.mff.kolage.optimalizaceskladu.Main;
import cz.cuni.mff.kolage.optimalizaceskladu.PathFinder;
import cz.cuni.mff.kolage.optimalizaceskladu.flow.Article;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.LoadingGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.ModelGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.guis.SkladGUI;
import cz.cuni.mff.kolage.optimalizaceskladu.objects.Sector;

import java.io.File;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class LoadingThread extends Thread {

    SkladGUI sg;
    File xmlFile;

    public LoadingThread(SkladGUI sg, File xmlFile) {
        this.sg = sg;
        this.xmlFile = xmlFile;
    }

    @Override
    public void run() {
        LoadingGUI lg = new LoadingGUI(5);
        try {
            sg.reloading = true;
            sg.changeGraphicElementsEnabled(false);
            sg.mg.deselectObject();
            // Because notify needs the monitor of lg, starting lg while holding that lock means
            // nothing can notify on it before this thread is waiting.
            synchronized (lg) {
                lg.start();
                try {
                    lg.wait();
                } catch (InterruptedException ex) {
                }
            }

            lg.setText("Načítám XML parametry ...");
            sg.sim.prepareTrucksAndLorries();
            sg.mg.canvas.stopChaseTruck();
            // On failure this undoes the reloading flag and the disabled controls, so the GUI can
            // be used again.
            if (Main.loadXMLParameters(xmlFile) == false) {
                lg.kill();
                sg.reloading = false;
                sg.changeGraphicElementsEnabled(true);
                return;
            }
            lg.nextState();

            lg.setText("Mažu aktuální data skladu ...");
            sg.clearAllModels();
            // The capacity is reset to zero first because the loop below adds to it. Two sectors
            // with 4 and 6 levels give a total of 10.
            Main.pallets = null;
            ModelGUI.skladCap = 0;
            lg.nextState();

            lg.setText("Načítám data z DB ...");
            sg.sim.dbProc.inicSklad();
            // An article is inserted only when its EAN is not already in the database, so existing
            // rows are not duplicated.
            for (Article article : FlowGenerator.articles.values()) {
                if (!sg.sim.dbProc.isArticlePresent(article.ean)) {
                    sg.sim.dbProc.insertArticle(article);
                }
            }
            lg.nextState();

            lg.setText("Načítám vyhledávač cest ...");
            // The finder is built here because startPath comes from the XML that has just been
            // loaded.
            Main.building.setFinder(new PathFinder(Main.building.startPath));
            lg.nextState();

            lg.setText("Hledám zaplněné regály ...");
            for (Sector s : Main.building.sectors.values()) {
                ModelGUI.skladCap += s.levels.length;
            }

            sg.mg.canvas.changedWarehouse();
            sg.sim.removeTrucks();
            sg.sim.organizeTrucks();
            sg.clearGraph();

            sg.changeGraphicElementsEnabled(true);
            lg.nextState();

        } catch (ParserConfigurationException | SAXException ex) {
            lg.kill();
            sg.reloading = false;
            sg.changeGraphicElementsEnabled(true);
        }
    }

}
