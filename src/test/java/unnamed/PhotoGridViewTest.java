package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.enterprise.apply.view.PhotoGridView;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo grid keeps its pictures when more are added after its limit was lowered. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGridViewTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void addingPastALoweredLimitAddsNothing() {
        PhotoGridView grid = new PhotoGridView(RuntimeEnvironment.getApplication());
        grid.setImageList(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        grid.setImageMaxCount(2);

        grid.addImages(Arrays.asList("d.jpg"));

        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), grid.getImageList());
    }
}
