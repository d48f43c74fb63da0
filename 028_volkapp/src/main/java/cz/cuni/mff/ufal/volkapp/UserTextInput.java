/*
 * Reads standard input line by line on a thread of its own and hands each line to every listener
 * in turn. open() starts that thread. Reading stops on the exit command or at the end of input,
 * and then the whole Application is closed. close() ends reading by closing System.in.
 */
package cz.cuni.mff.ufal.volkapp;

import cz.cuni.mff.ufal.volk.Component;
import cz.cuni.mff.ufal.volk.Listener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.apache.log4j.Logger;

/**
* A component which creates its own thread observing the standard
* text input.  
* 
*/
public class UserTextInput implements Component, Runnable {
	
	private static final Logger log = Logger.getLogger(UserTextInput.class);
	
	private final Thread thread = new Thread(this);
	
	private final Scanner in = new Scanner(System.in);
	private final String exitCommand;
	private final List<Listener<String>> listeners;
	
	public UserTextInput(String exitCommand, List<Listener<String>> listeners) {
		this.exitCommand = exitCommand;
		// The list is copied, so later changes to the caller's list do not change who receives
		// lines.
		this.listeners = new ArrayList<Listener<String>>(listeners);
	}

	@Override
	public void open() throws IOException {
		log.trace("open()");
		// A Thread can be started only once, so a second open() throws
		// IllegalThreadStateException.
		thread.start();
	}

	public void close() throws IOException {
		log.trace(">> close()");
		System.in.close();
		log.trace("<< close()");
	}

	@Override
	public void run() {
		try {
			String next;
			while ((next = in.nextLine()) != null) {
				log.info("command received: " + next);
				if (next.equals(exitCommand)) {
					break;
				}
				for (Listener<String> listener : listeners) {
					try {
						// A failing listener is only logged, so the other listeners and later
						// lines still get processed.
						listener.process(next);
					} catch (Exception e) {
						log.error("An unexpected error occurred when processing text input", e);
					}
				}
			}
		} catch (NoSuchElementException e) {
			log.warn("The input stream has been unexpectadly closed", e);
		}
		// Closing the Application wakes its run() from its wait, which ends the program's main
		// flow.
		Application.getApplication().close();
	}
}
