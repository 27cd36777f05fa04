/*
 * Adapts an ElementLifecycle to the embedded-widget client interface by returning an anonymous
 * object that forwards each callback. Rect changes go to onRegionChanged, the surface, destroy,
 * redraw, visibility and touch calls go to methods of the same name, and activation changes are
 * dropped.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

fun createEmbeddedWidgetClient(listener: ElementLifecycle): IEmbeddedWidgetClient {

    // Every call builds a new adapter object.
    return listener.wrapEmbeddedWidgetClient()
}

fun ElementLifecycle.wrapEmbeddedWidgetClient(): IEmbeddedWidgetClient {
    return object : IEmbeddedWidgetClient {
        override fun onRectChanged(rect: Rect) {
            onRegionChanged(rect)
        }

        override fun onSurfaceCreated(surface: Surface) {
            // The label is required here: an unqualified call would resolve to this override and
            // call itself without end.
            this@wrapEmbeddedWidgetClient.onSurfaceCreated(surface)
        }

        override fun onSurfaceDestroyed(surface: Surface) {
            this@wrapEmbeddedWidgetClient.onSurfaceDestroyed(surface)
        }

        override fun onDestroy() {
            this@wrapEmbeddedWidgetClient.onDestroy()
        }

        /**
         * Activation state is not passed on, so the lifecycle never sees it.
         */
        override fun onActive() {
            /* ignore */
        }

        override fun onDeactive() {
            /* ignore */
        }

        override fun onRequestRedraw() {
            this@wrapEmbeddedWidgetClient.onRequestRedraw()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this@wrapEmbeddedWidgetClient.onVisibilityChanged(visible)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // The touch result is returned unchanged, so the lifecycle decides whether the event
            // is consumed.
            return this@wrapEmbeddedWidgetClient.onTouchEvent(event)
        }

    }
}
