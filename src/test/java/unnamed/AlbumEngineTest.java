package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * The moments' picture compression (IMsg.getTempCompressImg, short-side mode): a picture whose
 * short side is over the size comes out with its short side at that size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumEngineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void anOversizedPictureIsCompressedToItsShortSideInShortSideMode() throws Exception {
        File source = folder.newFile("photo.jpg");
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new File(AlbumEngine.getTempPath(source.getAbsolutePath())).delete();

        String result = AlbumEngine.compressImage(source.getAbsolutePath(), 300, false, 95);

        assertNotEquals(source.getAbsolutePath(), result);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result, bounds);
        assertEquals(400, bounds.outWidth);
        assertEquals(300, bounds.outHeight);
    }
}
