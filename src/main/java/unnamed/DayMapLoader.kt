/*
 * Wraps two callback-based calendar loads in suspend functions that return the day map for a
 * section.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// 协程解耦 ServerCalendarManager 与 SystemCalendarManager 的回调机制
object DayMapLoader {
    /**
     * Resumes with the dayMap from the first onItemsLoaded call and drops begin and end. A second
     * call would throw from resume. A callback that never fires leaves the caller suspended, and
     * there is no cancellation.
     */
    suspend fun loadDayMap(section: Int): HashMap<Int, ArrayList<WrapCalOccurrence>> =
        suspendCoroutine { continuation ->
            ServerCalendarManager.loadForCache(section, object : ItemLoadCallback {
                override fun onItemsLoaded(
                    begin: Int, end: Int,
                    dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>
                ) {
                    continuation.resume(dayMap)
                }
            })
        }

    /**
     * Same pattern for the system calendar, resuming from onCellsLoaded.
     */
    suspend fun loadSystemDayMap(section: Int): HashMap<Int, ArrayList<WrapCalOccurrence>> =
        suspendCoroutine { continuation ->
            SystemCalendarManager.loadEvents(section, object : ResultCallback4 {
                override fun onCellsLoaded(
                    begin: Int, end: Int,
                    dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>
                ) {
                    continuation.resume(dayMap)
                }

            })
        }
}
