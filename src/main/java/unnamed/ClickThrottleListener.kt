/*
 * Drops clicks that arrive within ViewUtil.singleClickIntervalMillis of the last accepted one and
 * passes the rest to onThrottledClick, which subclasses override.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/**
 * 节流列表器
 */
open class ClickThrottleListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {

        val currentTime = SystemClock.elapsedRealtime()
        val singleClickIntervalMillis = ViewUtil.singleClickIntervalMillis
        if (currentTime - lastClickTime > singleClickIntervalMillis) {
            onThrottledClick(v)
            // The time is read again after the handler, so the interval counts from when handling
            // ended. With a 300 ms interval and a 100 ms handler, clicks are blocked until 400 ms
            // after the tap.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    open fun onThrottledClick(view: View?) {

    }
}
