/*
 * Tap listener that also receives touches with pointer id, position and bounds, and reports a
 * touch mode.
 */
package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;

public interface TouchCallbackHost extends ZoomHelper.OnViewTapListener
{
    void onTouchAt(int action, String ptrId, int x, int y, RectF bbox, MotionEvent event);

    int getTouchMode();
}
