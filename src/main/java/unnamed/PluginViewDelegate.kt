/*
 * Wraps an Element2 and forwards each ElementLifecycle call to it, catching and logging any
 * throwable so that a failure in the wrapped element does not reach the caller. load, onDestroy
 * and unload also notify the registered LoadListeners after the forwarded call, whether or not
 * that call threw. The listeners are held in a CopyOnWriteArrayList, so each notification loop
 * iterates over a snapshot even if the list changes during it.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.CopyOnWriteArrayList

internal class PluginViewDelegate(private val impl: Element2) : ElementLifecycle {

    private val listeners = CopyOnWriteArrayList<ElementLifecycle.LoadListener>()

    override fun load(params: Map<String, Any>) {
        runCatching {
            impl.load(params)
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
        // Listeners get onLoaded even when impl.load threw.
        listeners.forEach { it.onLoaded() }
    }

    override fun onDestroy() {
        runCatching {
            impl.onDestroy()
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
        // Listeners get onDestroy even when impl.onDestroy threw.
        listeners.forEach { it.onDestroy() }
    }

    override fun onRegionChanged(rect: Rect) {
        runCatching {
            impl.onRegionChanged(rect)
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
    }

    override fun onRequestRedraw() {
        runCatching {
            impl.onRequestRedraw()
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
    }

    override fun onSurfaceCreated(surface: Surface) {
        runCatching {
            impl.onSurfaceCreated(surface)
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface) {
        runCatching {
            impl.onSurfaceDestroyed(surface)
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * If the wrapped element throws, getOrDefault makes the event count as not handled by
     * returning false.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return runCatching {
            impl.onTouchEvent(event)
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }.getOrDefault(false)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        runCatching {
            impl.onVisibilityChanged(visible)
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
    }

    override fun unload() {
        runCatching {
            impl.unload()
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, it, "unknown_file", "unknown_method", 0)
        }
        // After unloading, listeners receive onReady, and they receive it even when impl.unload
        // threw.
        listeners.forEach { it.onReady() }
    }
}
