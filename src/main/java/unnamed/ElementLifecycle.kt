/*
 * Declares the lifecycle calls a hosted element receives: loading with parameters, region,
 * visibility, surface, redraw and touch events, and destruction. LoadListener reports ready,
 * loaded and destroyed.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

interface ElementLifecycle {

    interface LoadListener {
        fun onReady()
        fun onDestroy()
        fun onLoaded()
    }

    fun load(param: Map<String, Any>)

    fun unload()

    fun onRegionChanged(region: Rect)

    fun onVisibilityChanged(visible: Boolean)

    fun onSurfaceCreated(surface: Surface)

    fun onRequestRedraw()

    fun onSurfaceDestroyed(surface: Surface)

    fun onTouchEvent(event: MotionEvent): Boolean

    fun onDestroy()

}
