package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.tencent.wemeet.module.video.view.SmallVideoRecyclerView;
import com.tencent.wework.launch.ActivityInterceptor;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dragged small video settles on the nearest edge of its parent's padded area. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoRecyclerViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restore() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aReleaseNearTheLeftDocksInsideThePaddingOfAParentBelowTheTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout parent = new FrameLayout(activity);
        parent.setPadding(20, 20, 20, 20);
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(1000, 1000);
        parentParams.topMargin = 300;
        root.addView(parent, parentParams);
        SmallVideoRecyclerView video = new SmallVideoRecyclerView(activity, Robolectric.buildAttributeSet().build());
        parent.addView(video, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        long down = SystemClock.uptimeMillis();
        video.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 70, 370, 0));
        video.onTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 110, 410, 0));
        video.onTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 110, 410, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(20, video.getLeft());
        assertEquals(60, video.getTop());
    }
}
