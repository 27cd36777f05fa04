package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.tencent.wework.common.web.multiWindows.MultiWindowsEvent;
import com.tencent.wework.launch.ActivityInterceptor;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiWindowsPublishApiTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        MultiWindowsEvent.INSTANCE.unsubscribeWindow("window");
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** Plain text published on a channel reaches its subscriber as the text. */
    @Test
    public void plainTextDataReachesTheSubscriber() {
        Object[] received = {null};
        ActivityHost page = (ActivityHost) Proxy.newProxyInstance(ActivityHost.class.getClassLoader(),
                new Class<?>[]{ActivityHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("notifyJsMessageHandled")) {
                        received[0] = ((Map<?, ?>) args[2]).get("data");
                    }
                    return method.getName().equals("toString") ? "page" : null;
                });
        MultiWindowsEvent.INSTANCE.subscribe(new MultiWindowsEvent.SubscribeData("window", "channel", "callback", page));
        Bundle args = new Bundle();
        args.putString("channelId", "channel");
        args.putString("data", "hello");
        MultiWindowsPublishApi.Publisher.publish(args, "multiWindows_publish");
        assertEquals("hello", received[0]);
    }
}
