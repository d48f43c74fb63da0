package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;
import cz.cuni.mff.been.common.id.RID;

import java.util.LinkedList;
import java.util.concurrent.Semaphore;

/**
 * FIFO queue of R calls and callbacks, run one by one by the R background thread, which starts
 * with the first getInstance call.
 */
public final class RScriptsRunner {

	/**
	 * One permit per queued event.
	 */
	static final Semaphore scriptsSemaphore = new Semaphore(0);

	private static RScriptsRunner rScriptsRunnerInstance = null;

	private final LinkedList<RREvent> events = new LinkedList<RREvent>();

	/**
	 * The event being run, null when none is.
	 */
	private volatile RREvent actualEvent = null;

	private volatile boolean runBackgroundThread = true;

	private RScriptsRunner() {
	}

	public static synchronized RScriptsRunner getInstance() {
		if (rScriptsRunnerInstance == null) {
			rScriptsRunnerInstance = new RScriptsRunner();
			RBackgroundThread thread = new RBackgroundThread();
			thread.setDaemon(true);
			thread.start();
		}
		return rScriptsRunnerInstance;
	}

	/**
	 * @return true while the background thread is to run
	 */
	public boolean getRunBackroundThread() {
		return runBackgroundThread;
	}

	/**
	 * Queues an R call for a run.
	 */
	public void enqueueScriptExecution(AID aid, EID eid, BID bid, RID rid, String scriptCall) {
		enqueue(new RREvent(scriptCall), Database.getRunReferenceString(aid, eid, bid, rid));
	}

	/**
	 * Queues an R call for a binary.
	 */
	public void enqueueScriptExecution(AID aid, EID eid, BID bid, String scriptCall) {
		enqueue(new RREvent(scriptCall), Database.getBinaryReferenceString(aid, eid, bid));
	}

	/**
	 * Queues an R call for an experiment.
	 */
	public void enqueueScriptExecution(AID aid, EID eid, String scriptCall) {
		enqueue(new RREvent(scriptCall), Database.getExperimentReferenceString(aid, eid));
	}

	/**
	 * Queues a callback.
	 */
	public void enqueueCallbackExecution(FileUploadCallbackInterface callback, Object callbackData) {
		enqueue(new RREvent(callback, callbackData), "callback");
	}

	private void enqueue(RREvent event, String reference) {
		Logger.logTrace("Queued R event for " + reference + ".");
		synchronized (events) {
			events.add(event);
		}
		scriptsSemaphore.release();
	}

	/**
	 * Takes the next event, which becomes the actual one.
	 * 
	 * @return the event, null if the queue is empty
	 */
	public RREvent getNextEventFromQueue() {
		synchronized (events) {
			actualEvent = events.poll();
			return actualEvent;
		}
	}

	/**
	 * @return number of queued events
	 */
	public int getEventCount() {
		synchronized (events) {
			return events.size();
		}
	}

	public void clearActualEventRecord() {
		actualEvent = null;
	}
}
