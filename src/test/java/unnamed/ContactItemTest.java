package unnamed;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.launch.ActivityInterceptor;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactItemTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSetHoldingAUserFindsThePrivateChatWithThatUser() {
        Set<ContactItem> chosen = new HashSet<>(Collections.singleton(new ContactItem(1, MainDeptPathCacheTest.user(0, 42), false)));
        ConversationItem2 chat = (ConversationItem2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ConversationItem2.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return "isSingleChat".equals(method.getName());
                    }
                    if (type == long.class) {
                        return "getRemoteId".equals(method.getName()) ? 42L : 7L;
                    }
                    return type == int.class ? 1 : null;
                });

        assertTrue(chosen.contains(new ContactItem(3, chat, false)));
    }
}
