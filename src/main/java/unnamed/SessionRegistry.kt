/*
 * Keeps per-room collections of tasks, finish listeners, pending ids and coroutine jobs in
 * concurrent maps keyed by room id. cancelJobs notifies the listeners of a room and then cancels
 * that room's job. sharedCache lives in the companion object, so every instance shares it.
 */
package unnamed

import kotlinx.coroutines.Job
import okhttp3.Request
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class SessionRegistry {

    private lateinit var handler: WorkTaskDao
    private val messageQueues = ConcurrentHashMap<Int, ConcurrentLinkedQueue<WorkTask>>()
    private val callbacks = ConcurrentHashMap<Int, ConcurrentLinkedQueue<OnFinishListener>>()
    private val pendingIds = ConcurrentHashMap<Int, MutableSet<Long>>()
    private val jobs = ConcurrentHashMap<Int, Job>()
    private lateinit var sessionId: String

    fun cancelJobs(roomId: Int) {
        // Listeners are notified once for each queued task, so with three queued tasks each
        // listener's onFinish runs three times; a missing or empty queue notifies no listener.
        for (task in messageQueues[roomId].orEmpty()) {
            callbacks[roomId]?.forEach { it.onFinish() }
        }
        // A room with no job leaves nothing to cancel.
        jobs[roomId]?.cancel()
    }

    private inline fun buildRequest(userId: Int, description: String): Request? = null

    private suspend fun sendRequest(t: Int, x: String) {
    }

    interface OnFinishListener {
        fun onFinish()
    }

    companion object {
        private val sharedCache = mutableMapOf<Int, Any>()
    }
}
