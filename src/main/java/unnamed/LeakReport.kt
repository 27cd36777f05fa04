/*
 * Holds one leak report entry: checked and reported flags, a sync status, a name, a title and
 * optional start and end times.
 */
package unnamed

import shark.HeapObject

class LeakReport {
    var isChecked = false
    var isReported = false
    /**
     * syncStatus, name and title are lateinit, so reading one before it is assigned throws.
     */
    lateinit var syncStatus: SyncState.Status

    lateinit var name: String
    lateinit var title: String
    var startTime: Long? = null
    var endTime: Long? = null

    companion object {
        // Always ends in a NullPointerException.
        fun createFromHeap(
            instance: HeapObject.HeapInstance,
            value: Long?
        ): LeakReport {
            instance.h()
            throw NullPointerException()
        }
    }
}
