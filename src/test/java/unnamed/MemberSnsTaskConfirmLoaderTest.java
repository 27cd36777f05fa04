package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.wework.foundation.model.pb.Wxtimeline;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A failed fetch of a moment task's members, which the core answers with no list, ends the list with an empty page. */
@RunWith(RobolectricTestRunner.class)
public class MemberSnsTaskConfirmLoaderTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aFailedFirstOrNextPageWithoutMembersComesBackEmpty() {
        Wxtimeline.GetMemberSnsTaskStatReq req = new Wxtimeline.GetMemberSnsTaskStatReq();
        req.limit = 20;
        List<MemberSnsTaskStatResult> pages = new ArrayList<>();
        new MemberSnsTaskConfirmLoader.RequestCallback(req, page -> {
            pages.add(page);
            return Unit.INSTANCE;
        }).onResult(1, null, null);
        new MemberSnsTaskConfirmLoader.LoadMoreCallback(req, page -> {
            pages.add(page);
            return Unit.INSTANCE;
        }).onResult(1, null, "7");
        assertEquals(2, pages.size());
        for (MemberSnsTaskStatResult page : pages) {
            assertTrue(page.getMembers().isEmpty());
            assertEquals("", page.getSeq());
            assertFalse(page.isHasMore());
        }
    }
}
