/*
 * Holds cache directory handles, request, success and failure counters, a concurrent set of
 * pending keys and a progress callback, alongside suspend and plain operations that each take a
 * CoroutineScope. The lateinit directory and callback fields must be assigned before they are
 * read, or Kotlin throws UninitializedPropertyAccessException. A private companion slot can hold
 * one instance, which reset clears.
 */
package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope

class CacheManager {

    lateinit var tempDir: File
    lateinit var archiveDir: File
    lateinit var dataDir: File

    suspend fun loadPendingKeys(scope: CoroutineScope): Set<String> = throw NullPointerException()
    val requestCounter = AtomicLong()
    fun archiveFile(file: File, scope: CoroutineScope): Unit = throw NullPointerException()
    fun deleteFile(file: File, scope: CoroutineScope): Unit = throw NullPointerException()
    fun restoreFile(file: File, scope: CoroutineScope): Unit = throw NullPointerException()
    suspend fun uploadPending(scope: CoroutineScope): Unit = throw NullPointerException()
    suspend fun downloadPending(scope: CoroutineScope): Unit = throw NullPointerException()
    suspend fun cleanExpired(scope: CoroutineScope): Unit = throw NullPointerException()
    fun refresh(scope: CoroutineScope, force: Boolean): Unit = throw NullPointerException()
    fun clearAll(): Unit = throw NullPointerException()
    val successCounter = AtomicLong()
    val failureCounter = AtomicLong()
    fun getTimestamps(): ConcurrentHashMap<String, Long> = throw NullPointerException()

    lateinit var baseDir: File
    lateinit var logDir: File
    lateinit var backupDir: File
    var files: List<File> = emptyList()
    /**
     * Progress listener taking current and total counts plus a done flag; it is lateinit, so
     * reading it before assignment throws.
     */
    lateinit var callback: (current: Long, total: Long, done: Boolean) -> Unit
    /**
     * Concurrent key set, so coroutines on different threads can add or remove keys without extra
     * locking.
     */
    val pendingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    var lastCheckTime: Long = 0L

    companion object {
        private var instance: CacheManager? = null

        /**
         * Clears the held instance's timestamp map before dropping the reference; with no instance
         * held, the ?. calls skip and only the null assignment runs.
         */
        fun reset() {
            // 清理 timestamps
            instance?.getTimestamps()?.clear()
            instance = null
        }
    }
}
