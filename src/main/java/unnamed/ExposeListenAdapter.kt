/*
 * Tracks list item views and calls every registered ExposeListener when a tracked view becomes
 * visible enough, once per exposure. checkView measures the view's locally visible rectangle
 * against width and height thresholds and marks the view exposed. A hidden or fully off-screen
 * view is unmarked, so it can be reported again. Checks run through checkTrackedViews, resume, or
 * 100 ms after postCheck, and pause turns every check into a no-op.
 */
package unnamed

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.BaseAdapter
import androidx.annotation.MainThread

abstract class ExposeListenAdapter : BaseAdapter() {

    var paused = false

    val tag = "ListViewItemExposeListenAdapter"

    val trackedViews: MutableSet<View> = mutableSetOf()

    val exposedViews: MutableSet<View> = mutableSetOf()

    /**
     * Each listener is called for every exposed view; the paired view only tells removeView which
     * entries to drop.
     */
    var exposeListeners: MutableList<Pair<View, ExposeListener>> = mutableListOf()

    val checkTask = Runnable {
        checkTrackedViews()
    }

    fun checkTrackedViews() {
        if (paused) {
            return
        }
        trackedViews.forEach {
            checkView(it)
        }
    }

    open fun checkView(view: View) {
        if (paused) {
            return
        }
        val rect = Rect()
        val visible = view.getLocalVisibleRect(rect)
        val shown = view.isShown
        val validHeight = (rect.bottom - rect.top) * 1.0 / view.height
        // More than half the height must show when the visible part starts at the view's top edge,
        // otherwise more than 85%. For example, 120 of 200 px from top 0 gives 0.6 and passes,
        // while 150 of 200 px from top 50 gives 0.75 and fails.
        val validHeightRatio = if (rect.top == 0) 0.5 else 0.85
        val validWidth = (rect.right - rect.left) * 1.0 / view.width
        val validWidthRatio = 0.8

        val visibleHeight = validHeight > validHeightRatio
        val visibleWidth = validWidth > validWidthRatio
        Log.v(
            tag,
            "check expose, shown: $shown, visible: $visible," +
                " width: ${view.width}/$visibleWidth, height: ${view.height}/$visibleHeight, rect: $rect"
        )
        if (shown and visible) {
            if (visibleHeight and visibleWidth) {
                if (trackedViews.contains(view)) {
                    if (!exposedViews.contains(view)) {
                        exposedViews.add(view)
                        exposeListeners.forEach {
                            it.second.onExposed(view)
                            Log.d(
                                tag,
                                "exposeListeners onExposed, shown: ${view.isShown}, visible: $visible," +
                                    " width: ${view.width}/$visibleWidth, height: ${view.height}/$visibleHeight, rect: $rect"
                            )
                        }
                    }
                }
            }
        } else {
            // A view that is shown and visible but below the thresholds keeps its exposed mark;
            // only this branch clears it.
            exposedViews.remove(view)
        }
    }

    fun postCheck() {
        ThreadUtil2.postDelayed(checkTask, 100)
    }

    fun clearExposedViews() {
        exposedViews.clear()
    }

    interface ExposeListener {
        fun onExposed(view: View)
    }

    open fun resume() {
        paused = false
        checkTrackedViews()
    }

    open fun pause() {
        paused = true
    }

    @MainThread
    fun removeView(view: View) {
        trackedViews.remove(view)
        // Builds a new list instead of removing entries in place.
        exposeListeners = exposeListeners.filterNot {
            it.first == view
        }.toMutableList()
    }
}
