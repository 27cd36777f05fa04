package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope

class CacheManager {

    var tempDir: File? = null
    var archiveDir: File? = null
    var dataDir: File? = null

    suspend fun loadPendingKeys(scope: CoroutineScope): Set<String> = throw NullPointerException()
    fun getRequestCounter(): AtomicLong = throw NullPointerException()
    fun archiveFile(file: File, scope: CoroutineScope): Unit = throw NullPointerException()
    fun deleteFile(file: File, scope: CoroutineScope): Unit = throw NullPointerException()
    fun restoreFile(file: File, scope: CoroutineScope): Unit = throw NullPointerException()
    suspend fun uploadPending(scope: CoroutineScope): Unit = throw NullPointerException()
    suspend fun downloadPending(scope: CoroutineScope): Unit = throw NullPointerException()
    suspend fun cleanExpired(scope: CoroutineScope): Unit = throw NullPointerException()
    fun refresh(scope: CoroutineScope, force: Boolean): Unit = throw NullPointerException()
    fun clearAll(): Unit = throw NullPointerException()
    fun getSuccessCounter(): AtomicLong = throw NullPointerException()
    fun getFailureCounter(): AtomicLong = throw NullPointerException()
    fun getTimestamps(): ConcurrentHashMap<String, Long> = throw NullPointerException()

    var baseDir: File? = null
    var logDir: File? = null
    var backupDir: File? = null
    var files: List<File>? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callback: (current: Long, total: Long, done: Boolean) -> Unit
    var pendingKeys: Set<String>? = null
    /**
     * Stays 0 until a check time is stored.
     */
    var lastCheckTime: Long = 0L

    companion object {
        private var instance: CacheManager? = null

        /**
         * Does nothing when no instance is held.
         */
        fun reset() {
            // 清理 timestamps
            instance?.getTimestamps()?.clear()
            instance = null
        }
    }
}
