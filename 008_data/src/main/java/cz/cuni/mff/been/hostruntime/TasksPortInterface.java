package cz.cuni.mff.been.hostruntime;

import cz.cuni.mff.been.logging.LogRecord;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of a host runtime's tasks port, through which other services read the logs
 * of the tasks that ran on the host.
 */
public interface TasksPortInterface extends Remote {

	/**
	 * @param contextName name of the context the task ran in
	 * @param taskName name of the task
	 * @return log records of the task
	 * @throws RemoteException if the call fails
	 */
	LogRecord[] getLogsForTask(String contextName, String taskName) throws RemoteException;
}
