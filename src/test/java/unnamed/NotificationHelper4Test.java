package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelper4Test {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** With sound off, the silent message channel made by the first post is kept for the next one. */
    @Test
    public void aSilentChannelIsKeptForTheNextPost() {
        NotificationHelper4 first = NotificationHelper4.newInstance();
        first.soundEnabled = false;
        String channelId = first.getDefaultChannelId();
        NotificationHelper4 next = NotificationHelper4.newInstance();
        next.soundEnabled = false;
        assertEquals(channelId, next.getDefaultChannelId());
    }
}
