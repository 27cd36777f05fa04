/*
 * Keeps named timers in one shared map. start records the time, logStep logs the time elapsed so
 * far and keeps the timer, and stop logs the total and removes the key. Keys that were never
 * started are ignored, and calling start again resets the timer.
 */
package unnamed

object TimeProfiler {
    private val startTimes = mutableMapOf<String, Long>()

    fun start(key : String) {
        startTimes[key] = System.currentTimeMillis()
        Logger3.log("TimeProfiler", "[$key] start")
    }

    fun stop(key: String) {
        startTimes[key]?.let {
            startTimes.remove(key)
            Logger3.log("TimeProfiler", "[$key] all cost time: ${System.currentTimeMillis() - it}")
        }
    }

    fun logStep(key: String, point: String) {
        startTimes[key]?.let {
            Logger3.log("TimeProfiler", "[${key}] ${point} cost time: ${System.currentTimeMillis() - it}")
        }
    }
}
