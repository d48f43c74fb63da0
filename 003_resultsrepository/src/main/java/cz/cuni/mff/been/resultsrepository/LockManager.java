package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.common.id.AID;
import cz.cuni.mff.been.common.id.BID;
import cz.cuni.mff.been.common.id.EID;

import java.io.File;
import java.io.IOException;

/**
 * File-based named locks kept in a "locks" directory at analysis, experiment or binary level under
 * the database path.
 */
public final class LockManager {

    private static final String LOCK_DIR = "locks";

    private static LockManager lockManagerInstance = null;

    private static String databasePath;

    /**
     * Shared monitor objects; they are null until initialize has run.
     */
    public static Object eraseLock;

    public static Object taskListLock;

    public static Object validityMapLock;

    public static Object columnsLock;

    private LockManager() {

    }

    /**
     * Returns a singleton instance.
     * 
     * @return instance
     */
    public static LockManager getInstance() {
        if (lockManagerInstance == null) {
            lockManagerInstance = new LockManager();
        }
        return lockManagerInstance;
    }

    /**
     * Initializes static variables of singleton.
     * 
     * @param database
     *            instance of database
     */
    public static void initialize(Database database) {
        LockManager.databasePath = database.getDatabasePath();
        LockManager.eraseLock = new Object();
        LockManager.taskListLock = new Object();
        LockManager.validityMapLock = new Object();
        LockManager.columnsLock = new Object();
    }

    /**
     * mkdir creates only the last level, so the owning analysis, experiment or binary directory
     * must already exist.
     */
    private void ensureDirExists(String lockDirPath) {
        String dirPath = LockManager.databasePath + File.separator + lockDirPath;
        File lockDir = new File(dirPath);
        if (!lockDir.exists()) {
            lockDir.mkdir();
        }
    }

    // general methods

    private boolean getLock(String localPath, String lockName) {
        Logger.logTrace("setting lock - " + localPath + "/" + lockName);
        // Serialises lock operations within this instance; across processes the test-and-create of
        // createNewFile decides who gets the lock.
        synchronized (this) {
            try {
                String lockPath = databasePath + File.separator + localPath;
                ensureDirExists(localPath);
                File lockFile = new File(lockPath + File.separator + lockName);
                // true only if this call created the file; false if the lock already exists.
                return lockFile.createNewFile();
            } catch (IOException e) {
                Logger.logWarning("I/O error accessing lock: " + localPath + File.separator + lockName);
                return false;
            }
        }
    }

    private boolean clearLock(String localPath) {
        Logger.logTrace("clearing lock - " + localPath);
        String lockPath = databasePath + File.separator + localPath;
        File lockFile = new File(lockPath);
        synchronized (this) {
            // false if the lock file did not exist.
            return lockFile.delete();
        }
    }

    private boolean isLocked(String localPath) {
        Logger.logTrace("checking lock - " + localPath);
        String lockPath = databasePath + File.separator + localPath;
        File lockFile = new File(lockPath);
        synchronized (this) {
            // A lock counts only as a readable regular file; a directory of that name does not
            // count.
            return (lockFile.exists() && lockFile.isFile() && lockFile.canRead());
        }
    }

    // getLock

    /**
     * Requests analysis level lock.
     * 
     * @param aid
     *            AID
     * @param name
     *            Name of the lock
     * @return True if lock was created (caller thread becomes owner of a lock)<br>
     *         False if the lock is already created
     */
    public boolean getLock(AID aid, String name) {
        // java.io.File collapses the repeated separator, so this is the same <aid>/locks directory
        // that isLocked and clearLock use.
        return getLock(aid + File.separator + File.separator + LOCK_DIR + File.separator, name);
    }

    /**
     * Requests experiment level lock.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param name
     *            Name of the lock
     * @return True if lock was created (caller thread becomes owner of a lock)<br>
     *         False if the lock is already created
     */
    public boolean getLock(AID aid, EID eid, String name) {
        return getLock(aid + File.separator + eid + File.separator + LOCK_DIR + File.separator, name);
    }

    /**
     * Requests binary level lock.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param bid
     *            BID
     * @param name
     *            Name of the lock
     * @return True if lock was created (caller thread becomes owner of a lock)<br>
     *         False if the lock was already created
     */
    public boolean getLock(AID aid, EID eid, BID bid, String name) {
        // No trailing separator here; getLock adds one before the lock name, so the resulting path
        // matches the other levels.
        return getLock(aid + File.separator + eid + File.separator + bid + File.separator + LOCK_DIR, name);
    }

    // isLocked

    /**
     * Checks whether lock exists on analysis level.
     * @param aid
     *            AID
     * @param name
     *            Name of the lock
     * @return True if lock was created <br>
     *         False if the lock was not created
     */
    public boolean isLocked(AID aid, String name) {
        String lockDirPath = aid + File.separator + LOCK_DIR;
        // Checking a lock creates the locks directory as a side effect.
        ensureDirExists(lockDirPath);
        return isLocked(lockDirPath + File.separator + name);
    }

    /**
     * Checks whether lock exists on experiment level.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param name
     *            Name of the lock
     * @return True if lock was created<br>
     *         False if the lock was not created
     */
    public boolean isLocked(AID aid, EID eid, String name) {
        String lockDirPath = aid + File.separator + eid + File.separator + LOCK_DIR;
        ensureDirExists(lockDirPath);
        return isLocked(lockDirPath + File.separator + name);
    }

    /**
     * Checks whether specified lock exists on binary level.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param bid
     *            BID
     * @param name
     *            Name of the lock
     * @return True if lock was created<br>
     *         False if the lock was not created
     */
    public boolean isLocked(AID aid, EID eid, BID bid, String name) {
        String lockDirPath = aid + File.separator + eid + File.separator + bid + File.separator + LOCK_DIR;
        ensureDirExists(lockDirPath);
        return isLocked(lockDirPath + File.separator + name);
    }

    /**
     * Checks whether any lock of name beginning with given string is present on binary level.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param bid
     *            BID
     * @param name
     *            Name of the lock
     * @return True if any of locks was created<br>
     *         False if none of locks waas created
     */
    public boolean isAnyLock(AID aid, EID eid, BID bid, String name) {
        Logger.logTrace("checking locks: " + name + "* in " + Database.getBinaryReferenceString(aid, eid, bid));
        // The whole scan runs under the instance monitor, so no getLock or clearLock of this
        // instance interleaves with it.
        synchronized (this) {
            String lockDirPath = aid + File.separator + eid + File.separator + bid + File.separator + LOCK_DIR;
            ensureDirExists(lockDirPath);
            File locksPathFile = new File(LockManager.databasePath + File.separator + lockDirPath);
            File[] lockList = locksPathFile.listFiles();
            if (lockList == null) {
                return false;
            }
            for (File lockFile : lockList) {
                // The name is used as a regular expression prefix, so metacharacters are
                // interpreted; "run." matches "runX1" as well as "run.1".
                if (lockFile.getName().matches(name + ".*")) {
                    if ((lockFile.exists() && lockFile.isFile() && lockFile.canRead())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    // clearLock

    /**
     * Erases specified lock on analysis level.
     * 
     * @param aid
     *            AID
     * @param name
     *            Name of the lock
     * @return True if lock was erased<br>
     *         False if the lock was not created
     */
    public boolean clearLock(AID aid, String name) {
        // Unlike isLocked, clearing does not create the locks directory.
        String lockDirPath = aid + File.separator + LOCK_DIR;
        return clearLock(lockDirPath + File.separator + name);
    }

    /**
     * Erases specified lock on experiment level.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param name
     *            Name of the lock
     * @return True if lock was erased<br>
     *         False if the lock was not created
     */
    public boolean clearLock(AID aid, EID eid, String name) {
        String lockDirPath = aid + File.separator + eid + File.separator + LOCK_DIR;
        return clearLock(lockDirPath + File.separator + name);
    }

    /**
     * Erases specified lock on binary level.
     * 
     * @param aid
     *            AID
     * @param eid
     *            EID
     * @param bid
     *            BID
     * @param name
     *            Name of the lock
     * @return True if lock was erased<br>
     *         False if the lock was not created
     */
    public boolean clearLock(AID aid, EID eid, BID bid, String name) {
        String lockDirPath = aid + File.separator + eid + File.separator + bid + File.separator + LOCK_DIR;
        return clearLock(lockDirPath + File.separator + name);
    }

}
