/*
 * Debounces repeated actions for each integer id by keeping the last call time in one shared map.
 * Each check records the current time and reports whether the previous call was inside its window.
 * All three windows share the map.
 */
package unnamed

import java.util.HashMap

object ShakeDetector {

    private val shakeTimes = HashMap<Int, Long>()

    @JvmStatic
    fun isShakeWithin1000ms(id: Int): Boolean {
        val before = shakeTimes[id] ?: 0
        val now = System.currentTimeMillis()
        shakeTimes[id] = now
        // The first call for an id, including the first after clearShakeRecords, is never a
        // repeat.
        if (before == 0L) {
            return false
        }
        // For example, calls 600 ms apart are true here but false for 500 ms.
        return now - before < 1000
    }

    /** isShakeWithin1000ms under the name its callers use. */
    @JvmStatic
    fun isFastClick(id: Int): Boolean = isShakeWithin1000ms(id)

    @JvmStatic
    fun isShakeWithin500ms(id: Int): Boolean {
        val before = shakeTimes[id] ?: 0
        val now = System.currentTimeMillis()
        shakeTimes[id] = now
        if (before == 0L) {
            return false
        }
        return now - before < 500
    }

    @JvmStatic
    fun isShakeWithin200ms(id: Int): Boolean {
        val before = shakeTimes[id] ?: 0
        val now = System.currentTimeMillis()
        shakeTimes[id] = now
        if (before == 0L) {
            return false
        }
        return now - before < 200
    }

    @JvmStatic
    fun clearShakeRecords() {
        shakeTimes.clear()
    }
}
