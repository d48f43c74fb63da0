/*
 * Shows a small progress window on its own thread while other code performs a known number of
 * steps. Starting the thread builds and shows the frame, then notifies any thread waiting on this
 * object's monitor. After that the worker calls setText and nextState. The window disposes itself
 * when the step count reaches the maximum, or earlier through kill.
 */
package cz.cuni.mff.kolage.optimalizaceskladu.guis;

import cz.cuni.mff.kolage.optimalizaceskladu.Main;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class LoadingGUI extends Thread {
	
	// ...............................................................................................
	// ############################### GLOBAL VARIABLES / CONSTANTS / OBJECTS ###############################
	private JFrame frame;
	private String title = "Načítání";
	/**
	 * Total expected steps and steps done so far; the progress bar runs from 0 to maxState.
	 */
	private int maxState, actualState;	
	// Variables declaration - do not modify
    private JProgressBar progressBar;
    private JLabel statusLabel;
    private JLabel captionLabel;
	
	
	// ...............................................................................................
	// ############################### CONSTRUCTOR, START-UP BLOCK ###############################
	/**
	 * vstupni parametr je maximalni priblizny pocet kroku
	 * nebo maximalni pocet testovanych prvku apod.
	 */
	public LoadingGUI(int maxState) {
		// Only stores the values; no component exists until run has built the window.
		this.maxState = maxState;
		actualState = 0;
	}

	public LoadingGUI(int maxState, String title) {
		this.maxState = maxState;
		this.title = title;
		actualState = 0;
	}
	
	// ...............................................................................................
	// ############################### PROCES.. ###############################
	/**
	 * nastavi stavovou informaci
	 * @param statusText
	 */
	public void setText(String statusText) {
		// Valid only after createShowGUI has run, because statusLabel is created there.
		statusLabel.setText(statusText);
	}
	
	
	/**
	 * zvysi aktualni stav o jeden krok
	 */
	public void nextState() {
		// The title shows the truncated percentage, e.g. 2 of 8 gives 25%, and 1 of 3 gives 33%
		// because the cast drops the fraction.
		actualState++;
		frame.setTitle("Načítám ... "+Integer.toString((int)(((float)actualState / (float)maxState)*100.0f))+"%");
		progressBar.setValue(actualState);
		
		// zabij okno
		if (actualState == maxState)
			frame.dispose();
	}
	
	
	/**
	 * zabije okno
	 */
	public void kill() {
		// Closes the window at once, whatever the count; useful when the work ends before maxState
		// steps.
		frame.dispose();
	}
	
	
	// ...............................................................................................
	// ############################### GUI - vytvoreni okna ###############################
	/**
	 * vlakno
	 */
	@Override
	public void run() {
	   	// Builds the window on this thread instead of in the constructor.
	   	this.createShowGUI();			
	}
	
	
	/**
	 * vytvori dialog okno s informaci o zpracovavani
	 */
	private void createShowGUI() {
		frame = new JFrame(title);
		frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        
        // The bar's range is the step count, so each nextState moves it one unit.
        progressBar = new JProgressBar(0, maxState);
        statusLabel = new JLabel("Informace");
        captionLabel = new JLabel("Načítám ...");
        captionLabel.setFont(new Font("Tahoma", 1, 14));
        captionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        captionLabel.setIcon(new ImageIcon(getClass().getResource("/cz/cuni/mff/kolage/optimalizaceskladu/icons/loader.gif")));
     
        GroupLayout layout = new GroupLayout(frame.getContentPane());
        frame.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(captionLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(43, 43, 43)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(44, Short.MAX_VALUE))
            .addComponent(statusLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(captionLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                .addComponent(statusLabel))
        );

        // Sets the same maximum that the constructor call above already gave the bar.
        progressBar.setMaximum(maxState);
        
        frame.pack();
        // Centres the frame using the screen size taken from Main.
        frame.setLocation((Main.screenSize.width - frame.getWidth()) / 2, (Main.screenSize.height - frame.getHeight()) / 2);    
        frame.setVisible(true);		
        
        // notifikace hlavnimu vlaknu
        synchronized(this) {
        	notify();
        }
	}
    
}
//  #############################  END OF SOUBOR - CLASS ###############################
//..................................................................................
