package cz.cuni.mff.procasor.parsingTools.parser;

import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Synchronized queue of InfoRecord objects.
 */
public class InfoQueue {

	/**
	 * The queue itself.
	 */
	private List list = new ArrayList();

	public static final int TOKENIZER = 1;

	public static final int MXPOSTTAGGER = 2;

	public static final int ADDWRDCNT = 3;

	public static final int COLLINSPARSER = 4;

	public static final int MORPHA = 5;

	/**
	 * Adds an object into the queue.
	 * 
	 * @param record
	 *            the object to be put into the queue
	 */
	public synchronized void add(InfoRecord record) {
		list.add(record);
		notifyAll();
	}

	/**
	 * Creates and adds the InfoRecord object into the queue.
	 */
	public synchronized void add(boolean suc, int id, String name,
			String message, ParseException except) {
		InfoRecord record = new InfoRecord(suc, id, name, message, except);
		// Waking drop() before adding is fine, because a woken thread cannot take the monitor
		// until this method returns with the record already in the list.
		notifyAll();
		list.add(record);
	}

	/**
	 * Drops the first item from the queue, waiting if the queue is empty.
	 * 
	 * @return the first item from the queue
	 */
	public synchronized InfoRecord drop() {
		// An empty queue blocks the caller until a record is added.
		boolean interrupted = false;
		while (list.size() == 0) {
			try {
				wait();
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		InfoRecord record = (InfoRecord) list.get(0);
		list.remove(0);
		return record;
	}

	/**
	 * Returns the number of objects in a queue
	 * 
	 * @return number of objects in the queue
	 */
	public synchronized int size() {
		return list.size();
	}
}
