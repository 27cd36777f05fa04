/*
 * Forwards every touch on a view to the row's item container and returns whether that container
 * consumed it.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

class TouchForwardListener(private val viewHolder: ViewCacheHolder) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return viewHolder.getView<View>(IdRes6.item_container).onTouchEvent(event)
    }
}
