/*
 * Gives callers a high-level handle for one Bunny, backed by a NabaztagImpl created for the same
 * serial. Each public action builds a command and appends it to that object's queue, so commands
 * are stored in call order rather than sent at once. Sound and choreography data are first written
 * to temporary files in the working directory. They are then referenced in the command by a
 * relative path built from the file name.
 */
package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.command.AmbientCommand;
import cz.cuni.mff.ufal.volk.command.MessageCommand;
import cz.cuni.mff.ufal.volk.command.PingIntervalCommand;
import cz.cuni.mff.ufal.volk.command.RebootCommand;
import cz.cuni.mff.ufal.volk.nabaztag.ChoreographyPallette;
import cz.cuni.mff.ufal.volk.utils.Utils;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

public class NabaztagProxy {
	private static final Logger log = Logger.getLogger(NabaztagProxy.class);
	
  public NabaztagProxy(String serial, String workingDirectory) {
	if (serial == null) throw new NullPointerException();
	if (workingDirectory == null) throw new NullPointerException();
    this.serial = serial;
    this.bunny = new NabaztagImpl(serial);
    this.workingDirectory = new File(workingDirectory);
    // Fails at construction when the path is not an existing directory, so the temp-file methods
    // below always have a directory to write into.
    if (!this.workingDirectory.isDirectory())
      throw new IllegalArgumentException("The workingDirectory argument does not consist path of an existing directory");
  }
  
  private final NabaztagImpl bunny;
  
  private final String serial;
  

	final NabaztagImpl getBunny() {
		return bunny;
	}
	
	public final String getSerial() {
		return serial;
	}
	
	private final File workingDirectory;
	
	public void playSound(Speech speech) {
		File temp;
		try {
			// Each call gets a new unique file name, so files from successive calls never
			// overwrite one another; deleteOnExit removes them when the JVM exits.
			temp = File.createTempFile("sound", ".wav", workingDirectory);  
			log.trace("temporary file created: " + temp.getAbsolutePath());
			temp.deleteOnExit();
			Utils.writeAllBytes(temp, speech.getData());
			
			MessageCommand messageCommand = new MessageCommand();
			messageCommand.playSound("broadcast/local/temp/" + temp.getName());
			messageCommand.waitForPreviousCommand();
			bunny.enqueueCommand(messageCommand);	
		} catch (IOException e) {
			log.error("An IOException occurred when trying to create temporary file", e);
		}
	}
	
	public void playChoreography(byte[] choreography) {
		File temp;
		try {
			temp = File.createTempFile("cho", ".chor", workingDirectory);  
			log.trace("temporary file created: " + temp.getAbsolutePath());
			temp.deleteOnExit();
			Utils.writeAllBytes(temp, choreography);
			
			MessageCommand messageCommand = new MessageCommand();
			// The palette step and the play step each wait for the command before them, so the
			// palette is set before the choreography starts.
			messageCommand.setChoreographyPallette(ChoreographyPallette.PAL_1);
			messageCommand.waitForPreviousCommand();
			messageCommand.playChoreography("broadcast/local/temp/" + temp.getName());
			messageCommand.waitForPreviousCommand();
			bunny.enqueueCommand(messageCommand);	
		} catch (IOException e) {
			log.error("An IOException occurred when trying to create temporary file", e);
		}
	}
	
	public void reboot() {
		bunny.enqueueCommand(new RebootCommand());
	}
	
	public void setPingInterval(int interval) {
		bunny.enqueueCommand(new PingIntervalCommand(interval));
	}
	
	public void ambient(AmbientCommand.Type type, byte left, byte right) {
		bunny.enqueueCommand(new AmbientCommand(type, left, right));
	}
	
	public void message(MessageCommand cmd) {
		bunny.enqueueCommand(cmd);
	}
}
