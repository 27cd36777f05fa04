package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.contact.model.GroupDetailCache;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailCacheTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aUserOfAnotherCorpDoesNotReadTheFirstCorpsDetail() {
        GroupDetailCache.setGroupDetail(MainDeptPathCacheTest.user(1, 42), "Sales");

        assertEquals("", GroupDetailCache.getGroupDetail(MainDeptPathCacheTest.user(2, 42)));
    }
}
