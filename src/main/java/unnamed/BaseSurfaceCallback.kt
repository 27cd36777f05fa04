/*
 * Gives ElementLifecycle implementations a default for each surface and lifecycle callback that
 * only writes a log entry. Every override except onRegionChanged logs one level-6 entry under the
 * default tag and names the instance. @CallSuper asks subclasses that override these methods to
 * call them, so the log entries are kept.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import androidx.annotation.CallSuper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class BaseSurfaceCallback : ElementLifecycle {
    @CallSuper
    override fun onSurfaceCreated(surface: Surface) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "surface = $surface (${this@BaseSurfaceCallback})", null, "unknown_file", "unknown_method", 0)
    }


    @CallSuper
    override fun onRequestRedraw() {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "($this)", null, "unknown_file", "unknown_method", 0)
    }

    @CallSuper
    override fun onSurfaceDestroyed(surface: Surface) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "surface = $surface (${this@BaseSurfaceCallback})", null, "unknown_file", "unknown_method", 0)
    }

    @CallSuper
    override fun onDestroy() {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "($this)", null, "unknown_file", "unknown_method", 0)
    }
    @CallSuper
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only down and up actions are logged; move and other actions pass without a log entry.
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_UP) {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(6, tag.name, "event = $event (${this@BaseSurfaceCallback})", null, "unknown_file", "unknown_method", 0)
        }
        // Returns false, so this base never reports the event as consumed and leaves that to
        // subclasses.
        return false
    }
    @CallSuper
    override fun onVisibilityChanged(isVisible: Boolean) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "visible = $isVisible: ($this)", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Region changes are not logged; the body is empty.
     */
    @CallSuper
    override fun onRegionChanged(region: Rect) {
    }
}
