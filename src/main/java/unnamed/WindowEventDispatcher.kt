/*
 * Forwards window-change and touch events to one replaceable delegate. Both entry points take a
 * Window and pass its decor view on. While no delegate is set, events are dropped.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.Window
import com.tencent.wework.autoreport.WindowType

object WindowEventDispatcher : WindowTouchListener {
    /**
     * Can be swapped or cleared at any time. Events are forwarded only while it is non-null.
     */
    var delegate: WindowTouchListener? = null
    override fun onWindowChanged(window: View?, windowType: WindowType) {
        delegate?.onWindowChanged(window, windowType)
    }

    override fun onWindowTouched(event: MotionEvent, window: View?, windowType: WindowType) {
        delegate?.onWindowTouched(event, window, windowType)
    }

    fun dispatchTouchEvent(event: MotionEvent, window: Window?, windowType: WindowType) {
        // A null window is passed on as a null view, not skipped.
        onWindowTouched(event, window?.decorView, windowType)
    }

    fun notifyWindow(window: Window?, windowType: WindowType) {
        onWindowChanged(window?.decorView, windowType)
    }
}
