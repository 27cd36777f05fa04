/*
 * Turns touches on a RecyclerView into item tap and long-press callbacks. Every intercepted event
 * goes to a GestureDetector, whose callbacks find the child view under the touch point and report
 * it with its layout position.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTapListener implements RecyclerView.OnItemTouchListener {
    public ItemClickListener listener;
    public GestureDetector detector;

    public interface ItemClickListener {
        void onItemClick(View childView, int position);

        void onItemLongClick(View childView, int position);
    }

    public RecyclerTapListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onSingleTapUp(MotionEvent event) {
                // Nothing is reported when the tap lands between children or no listener is set.
                // The position may be RecyclerView.NO_POSITION while a layout is pending.
                View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (childView != null && RecyclerTapListener.this.listener != null) {
                    RecyclerTapListener.this.listener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));
                    // This true is what onInterceptTouchEvent returns for the up event of a
                    // reported tap.
                    return true;
                }
                return false;
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public void onLongPress(MotionEvent event) {
                View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (childView != null && RecyclerTapListener.this.listener != null) {
                    RecyclerTapListener.this.listener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
