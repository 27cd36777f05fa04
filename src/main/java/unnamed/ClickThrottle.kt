/*
 * Rejects clicks that come within one second of the last accepted click.
 */
package unnamed

import android.os.SystemClock

/**
 * @description 点击事件节流器
 */
public object ClickThrottle {
    private var lastClickTime: Long = 0

    @JvmStatic
    public fun isRapidClick(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true
        }

        // Rejected clicks leave the timestamp as it is, so the window counts from the last
        // accepted click.
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }
}
