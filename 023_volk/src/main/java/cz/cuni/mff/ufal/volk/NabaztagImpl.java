/*
 * Keeps the per-Bunny state held by the server: a serial, a creation time, a list of event
 * listeners and a FIFO queue of commands. Callers fill the queue with enqueueCommand and drain it
 * one command at a time with dequeueCommand. The listener list is guarded by locking on the list
 * itself, while the queue is a concurrent queue and needs no extra lock.
 */
package cz.cuni.mff.ufal.volk;

import cz.cuni.mff.ufal.volk.command.Command;
import cz.cuni.mff.ufal.volk.events.NabaztagEventListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.log4j.Logger;

public class NabaztagImpl {
	private static final Logger log = Logger.getLogger(NabaztagImpl.class);

  public NabaztagImpl(String serial) {
		if (serial == null) throw new NullPointerException("The serial argument is null");
    this.serial = serial;
    this.created = new Date();
	}
	
	private final String serial;
	
	public String getSerial() {
		return serial;
	}
	
	private Date created;
	
	public Date getCreated() {
		return created;
	}
	
	final List<NabaztagEventListener> eventListeners = new ArrayList<NabaztagEventListener>();

	/**
	 * Returns false when the listener is already registered, so each listener is added at most
	 * once; the check and the add run under the same lock, so two threads cannot both add it.
	 */
	public boolean addEventListener(NabaztagEventListener listener) {
		if (listener == null) throw new NullPointerException();
		synchronized(this.eventListeners) {
			if (this.eventListeners.contains(listener)) return false;
			return this.eventListeners.add(listener);
		}
	}
	
	public boolean removeEventListener(NabaztagEventListener listener) {
		synchronized(this.eventListeners) {
			return this.eventListeners.remove(listener);
		}
	}
  
  private final Queue<Command> commandQueue = new ConcurrentLinkedQueue<Command>();
  
  public boolean enqueueCommand(Command command) {
	  log.trace("enqueuing command: " + command.id);
    return commandQueue.add(command);
  }
  
  /**
   * Returns null when the queue is empty instead of waiting for a command.
   */
  public Command dequeueCommand() {
	  Command c = commandQueue.poll();
	  if (c != null) {
		  log.trace("dequeuing command: " + c.id);
	  }
    return c; 
  }
}
