/*
 * Starts SafeImageEngine's overdue-file cleaning with a one-day age limit, at most once per five
 * minutes of elapsed realtime. nextRunTime starts at 0, so the first call always runs.
 */
package unnamed

import android.os.SystemClock
import com.tencent.wework.common.utils.safeimage.SafeImageEngine

internal object SafeImageCacheThrottle {

    private var DAY_INTERVAL_MS = 1000 * 60 * 60 * 24
    private var RETRY_INTERVAL_MS = 1000 * 60 * 5

    private var nextRunTime: Long = 0

    fun tryClean() {
        if (SystemClock.elapsedRealtime() < nextRunTime) {
            return
        }
        nextRunTime = SystemClock.elapsedRealtime() + RETRY_INTERVAL_MS
        SafeImageEngine.clearOverdueFilesAsync(DAY_INTERVAL_MS)
    }
}
