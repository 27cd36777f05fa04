package com.tencent.wework.namecard.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card page's pull: pushed up from the full back past its travel, the card lands on the full list at its normal size. */
@RunWith(RobolectricTestRunner.class)
public class NameCardRelativeLayoutTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void longPushUpFromFullBackKeepsNormalSize() {
        Context context = RuntimeEnvironment.getApplication();
        NameCardRelativeLayout layout = new NameCardRelativeLayout(context);
        View image = new View(context);
        View list = new View(context);
        list.setClickable(true);
        layout.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, 300);
        layout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.init(list, image, 1.5f, 300f);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 2000);

        drag(layout, 400);
        assertEquals(3, layout.getStatus());
        drag(layout, -500);

        assertEquals(1, layout.getStatus());
        assertEquals(1f, image.getScaleY(), 0f);
    }

    private static void drag(ViewGroup layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 1000 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500, 1000 + dy, 0));
    }
}
