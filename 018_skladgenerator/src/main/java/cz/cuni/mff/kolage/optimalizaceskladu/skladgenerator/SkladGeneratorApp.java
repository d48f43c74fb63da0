/*
 * Launches the Swing Application Framework program: main hands the class to launch, startup shows
 * one SkladGeneratorView as the main frame, and getApplication returns the running instance.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.skladgenerator;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

public class SkladGeneratorApp extends SingleFrameApplication {

    @Override
    protected void startup() {
        show(new SkladGeneratorView(this));
    }

    /**
     * Left empty, so the root window keeps the framework's default setup.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    public static SkladGeneratorApp getApplication() {
        return Application.getInstance(SkladGeneratorApp.class);
    }

    public static void main(String[] args) {
        launch(SkladGeneratorApp.class, args);
    }
}
