package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The icon that the file lists show for a file name (ActivityPresenter.getFileIconRes, through the
 * registered collection service's type mapping): the drawable of the name's type, whatever the case
 * of its extension; a name without one gets the default file icon.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTypeIconTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aFileShowsTheDrawableOfItsType() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int pdf = ActivityPresenter.getFileIconRes("Report.PDF");
        assertEquals("drawable", resources.getResourceTypeName(pdf));
        assertEquals(pdf, ActivityPresenter.getFileIconRes("scan.pdf"));
        assertNotEquals(pdf, ActivityPresenter.getFileIconRes("plan.docx"));
        assertEquals(DrawableIds.defaultFileIcon, ActivityPresenter.getFileIconRes("README"));
    }
}
