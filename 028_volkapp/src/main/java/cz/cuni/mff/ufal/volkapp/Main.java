package cz.cuni.mff.ufal.volkapp;

/**
 * This is the main class of the Volk application.
 * It only gets an instance of the singleton class
 * Application and call its run method.
 * 
 */
public class Main {
	
	/**
	 * Main entry point of this application.
	 * @param args Command line arguments (not used).
	 */
	public static void main(String[] args) {
		Application app = Application.getApplication();
		// Blocks until Application.close() is called, for example after the exit command.
		app.run();
	}

}
