package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The document's online readers (OnlineReaderRepo.parseOnlineReaders, as DocOnlineReaderListFragment reads them). */
@RunWith(RobolectricTestRunner.class)
public class OnlineReaderRepoTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aReaderWithoutTypeIsKeptAsAPlainVid() {
        List<WeDocViewer> readers = OnlineReaderRepo.INSTANCE.parseOnlineReaders(
                "[{\"vid\":\"1688\",\"show_name\":\"Li\",\"corpid_num\":\"42\"}]");

        assertEquals(1, readers.size());
        assertEquals("1688", readers.get(0).getVid());
        assertEquals("VID_TYPE_WEWORK", readers.get(0).getType());
    }
}
