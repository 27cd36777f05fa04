package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.CloudLiveChooseWechatAppEditActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The typed title is cut to eight width units. */
@RunWith(RobolectricTestRunner.class)
public class CloudLiveChooseWechatAppEditActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void anEmojiThatFitsIsKeptWhole() {
        String title = "abcdef\uD83D\uDE00";
        assertEquals(title, new CloudLiveChooseWechatAppEditActivity().truncateToWidth(title));
    }
}
