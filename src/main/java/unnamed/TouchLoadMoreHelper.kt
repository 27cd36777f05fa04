/*
 * Lets a fling on a RecyclerView that cannot scroll in either direction still ask the delegate to
 * load more. The constructor attaches a touch listener that passes events to a GestureDetector,
 * and only its onFling does anything.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The touch listener never calls performClick, which this lint check flags.
 */
@SuppressLint(
    "ClickableViewAccessibility"
)
class TouchLoadMoreHelper(
    context: Context,
    val recyclerView: RecyclerView,
    val delegate: LoadMoreController,
) {
    private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float,
        ): Boolean {
            // Both checks false means the list is at its top and bottom at once, meaning all items
            // fit; the delegate's result then becomes the fling's return value.
            return if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(
                    1
                )
            ) {
                Logger.d("TouchLoadMoreHelper", "触发checkLoadMore")
                delegate.checkLoadMore()
            } else false // 可以滚动时，不拦截
        }
    }
    private val gestureDetector = GestureDetector(context, gestureListener)

    init {
        // This replaces any touch listener already on the view; returning true stops
        // RecyclerView's own handling of that event, and false lets it scroll normally.
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(
                view: View,
                event: MotionEvent,
            ): Boolean {
                // When load-more is disabled, no events reach the detector.
                return if (!delegate.enableLoadMore()) false else gestureDetector.onTouchEvent(event)
            }
        })
    }
}
