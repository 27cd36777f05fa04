/*
 * Measures elapsed wall-clock time per string key. startTimer stores the current time for a key,
 * and stopTimer returns the milliseconds since that start. The log variants report that duration
 * in seconds. All public methods synchronize on the object, so their nested calls re-enter the
 * same lock.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object TimeLog {
    private val startTimes = ConcurrentHashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun startTimer(key: String) {
        // Restarting a key only logs a warning, and the new time replaces the old start.
        if (startTimes.containsKey(key)) {
            Logger3.warn("TimeLog", "The key $key has already been started.")
        }
        startTimes[key] = System.currentTimeMillis()
    }

    @JvmStatic
    @Synchronized
    fun stopTimer(key: String, removeKey: Boolean): Long {
        val startTime = startTimes[key]
        // A key that was never started, or was already removed, yields 0.
        if (startTime == null) {
            Logger3.info("TimeLog", "No start time found for key: $key")
            return 0
        }
        val endTime = System.currentTimeMillis()
        // Keeping the key lets later stops measure from the same start.
        if (removeKey) {
            startTimes.remove(key)
        }
        return endTime - startTime
    }

    @JvmStatic
    @Synchronized
    fun logStopTimer(key: String, logTag: String) {
        // Leaves the key in place.
        logStopTimerFlagged(key, logTag, false)
    }

    @JvmStatic
    @Synchronized
    fun logStopTimerWithExtra(key: String, logTag: String, extraMessage: String) {
        logStopTimerDetailed(key, logTag, extraMessage, false)
    }

    @JvmStatic
    @Synchronized
    fun logStopTimerDetailed(key: String, logTag: String, extraMessage: String, removeKey: Boolean) {
        val durationMs = stopTimer(key, removeKey)
        if (extraMessage.isEmpty()) {
            // Milliseconds become seconds; for example, 1500 ms is logged as 1.5 s.
            Logger3.debug(logTag, "$key cost ${durationMs / 1000f} s")
        } else {
            Logger3.debug(logTag, "$key $extraMessage cost ${durationMs / 1000f} s")
        }
    }

    @JvmStatic
    @Synchronized
    fun logStopTimerFlagged(key: String, logTag: String, removeKey: Boolean) {
        logStopTimerDetailed(key, logTag, "", removeKey)
    }
}
