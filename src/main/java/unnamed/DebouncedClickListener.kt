/*
 * Passes a click to the wrapped listener only when more than clickInterval milliseconds of
 * elapsedRealtime have passed since the last click that was passed on.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/**
 * 防抖动点击
 */
class DebouncedClickListener(private val listener: View.OnClickListener, private val clickInterval: Int) :
    View.OnClickListener {
    private var lastClickTime: Long = 0
    private var lastClickAttempt: Long = 0

    override fun onClick(v: View?) {
        val clickTime = SystemClock.elapsedRealtime()
        lastClickAttempt = clickTime
        // The comparison is strict: with an interval of 500, clicks at 1000, 1300 and 1500 pass on
        // only the first.
        if (clickTime - lastClickTime > clickInterval) {
            lastClickTime = clickTime
            listener.onClick(v)
        }
    }
}
