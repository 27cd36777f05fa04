package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.exifinterface.media.ExifInterface;
import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The moments' picture compression (MomentsApiImpl.compressImage, through ImageUtils.compressToLimit):
 * a picture far over the pixel limit comes out just under it, upright and in its own proportions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aRotatedPictureFarOverTheLimitIsScaledUprightToTheLimit() throws Exception {
        File source = folder.newFile("photo.jpg");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(source.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        File target = new File(folder.getRoot(), "small.jpg");

        // 120,000 pixels against a limit of 1,000: each side shrinks by sqrt(120), about 10.95
        ImageUtils.compressToLimit(source.getAbsolutePath(), target.getAbsolutePath(), 90, 1000);

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getAbsolutePath(), bounds);
        assertEquals(27, bounds.outWidth);
        assertEquals(36, bounds.outHeight);
    }
}
