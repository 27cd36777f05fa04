package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Serializes work on one lock file. A per-path lock covers threads in this process, and an
 * optional OS file lock covers other processes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class FileLockGuard {
    /**
     * In-process locks, one per lock file path.
     */
    public static final Map<String, Lock> locks = new HashMap<>();
    public final Lock threadLock;
    public final boolean useFileLock;
    public final File lockFile;
    public FileChannel channel;

    /**
     * @param copyHelperName Name of the lock file, without the ".lck" suffix.
     * @param lockDir        Directory of the lock file.
     * @param processLock    {@code true} if a file lock should be taken as well, {@code false} otherwise.
     */
    public FileLockGuard(@NonNull String copyHelperName, @NonNull File lockDir,
                         boolean processLock) {
        lockFile = new File(lockDir, copyHelperName + ".lck");
        threadLock = getThreadLock(lockFile.getAbsolutePath());
        useFileLock = processLock;
    }

    /**
     * The same absolute path always yields the same lock. Access is guarded by the map itself.
     */
    public static Lock getThreadLock(String lockFileName) {
        synchronized (locks) {
            Lock lock = locks.get(lockFileName);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(lockFileName, lock);
            }
            return lock;
        }
    }

    /**
     * Takes the thread lock and, if enabled, the file lock.
     */
    public void lock() {
        // The thread lock is taken first because FileChannel.lock throws
        // OverlappingFileLockException when this process already holds a lock on the file.
        threadLock.lock();
        if (useFileLock) {
            try {
                // Opening the stream creates the file if needed and truncates it.
                FileOutputStream fos = new FileOutputStream(lockFile);
                channel = fos.getChannel();
                channel.lock();
            } catch (IOException e) {
                unlock();
                throw new IllegalStateException("Unable to grab copy lock.", e);
            }
        }
    }

    /**
     * Closes the file channel, if any, and releases the thread lock.
     */
    public void unlock() {
        // Closing the channel releases the file lock. unlock must run on the thread that called
        // lock, since ReentrantLock.unlock otherwise throws IllegalMonitorStateException.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }
        threadLock.unlock();
    }
}
