package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.tencent.wework.common.views.MaskedImageView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An image's status shows only while it is set. */
@RunWith(RobolectricTestRunner.class)
public class MaskedImageViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aDimmedImageIsBrightAgainOnceItsStatusChanges() {
        MaskedImageView view = new MaskedImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 40, 40);
        view.setImageDrawable(new ColorDrawable(Color.BLUE));
        view.setImageStatus(2);
        view.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        view.setImageStatus(-1);
        assertEquals(1.0f, view.getAlpha(), 0.0f);
    }
}
