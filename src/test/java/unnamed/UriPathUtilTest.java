package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriPathUtilTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void contentUriDropsOnlyItsFirstPathSegment() {
        assertEquals("/storage/emulated/0/a.txt", UriPathUtil.getPathFromUri(RuntimeEnvironment.getApplication(),
                Uri.parse("content://app.fileprovider/root_path/storage/emulated/0/a.txt")));
        assertEquals("/a.txt", UriPathUtil.getPathFromUri(RuntimeEnvironment.getApplication(),
                Uri.parse("content://app.fileprovider/a.txt")));
    }
}
