/*
 * Captures each touch as a TouchAction holding the time, pointer id, view and a screen position,
 * and posts it on EventBus3. It then passes the event to the listener held by ListenerWrapper and
 * returns that listener's result, or false when there is none.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

/**
 * @Description: 记录触摸事件
 */
public class TouchEventRecorder extends ListenerWrapper implements View.OnTouchListener {
    // 防止路由到自己，导致死循环
    public int reentryCount;

    public TouchEventRecorder(View targeObjView) {
        super(targeObjView, View.class, View.OnTouchListener.class);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Post-increment means the first call sees 0 and a nested call sees 1, and both proceed. A
        // third nested call sees 2 and returns false at once. The outer call resets the count when
        // it finishes.
        if (reentryCount++ > 1) {
            return false;
        }

        TouchAction touchAction = new TouchAction();
        touchAction.setTouchTime(System.currentTimeMillis());
        touchAction.setPointerId(event.getPointerId(event.getActionIndex()));
        touchAction.setView(v);
        //判断横竖屏
        Configuration configuration = v.getContext().getResources().getConfiguration();
        float posX;
        float posY;
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape coordinates are mapped to a portrait frame. For example, with a screen
            // width of 1080, rawX 500 and rawY 300 give posX 780 and posY 500.
            posX = ScreenUtils.getScreenWidth() - event.getRawY();
            posY = event.getRawX();
        } else {
            posX = event.getRawX();
            posY = event.getRawY();
        }
        touchAction.setPosX(posX);
        touchAction.setPosY(posY);
        EventBus3.getInstance().post(touchAction);

        boolean result = false;
        final View.OnTouchListener listener = (View.OnTouchListener) originalListener;
        if (null != listener) {
            result = listener.onTouch(v, event);
        }
        // The reset happens only after the original listener returns, so any re-entry during that
        // call is still counted.
        reentryCount = 0;
        return result;
    }
}
