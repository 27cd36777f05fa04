package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import com.tencent.wework.enterprise.attendance.controller.AttendanceFaceCheckViewModel;
import com.tencent.wework.launch.ActivityInterceptor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The face-check dialog gets the blurred photo as its background. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceFaceCheckViewModelTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void blurredPhotoReachesTheDialog() throws Exception {
        File photo = File.createTempFile("face", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        AttendanceFaceCheckViewModel model = new AttendanceFaceCheckViewModel();
        List<Bitmap> shown = new ArrayList<>();
        model.getBitmapLiveData().observeForever(shown::add);

        model.blurImage(photo.getPath());
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, shown.size());
        assertNotNull(shown.get(0));
    }
}
