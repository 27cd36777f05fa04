package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** With high text contrast the watermark is drawn from a text bitmap, at the watermark's own alpha. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMaskHelperTest {
    @After
    public void restore() throws Exception {
        WaterMaskHelper.highTextContrastEnabled = false;
        WaterMaskHelper.bitmapCache.clear();
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aHighContrastWatermarkIsNotFadedTwice() {
        WaterMaskHelper.highTextContrastEnabled = true;
        WaterMaskHelper helper = new WaterMaskHelper(300, 300);
        helper.setTextWaterMarks(new CharSequence[][]{{"WWWW"}});
        Bitmap out = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        helper.draw(new Canvas(out));
        int maxAlpha = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                maxAlpha = Math.max(maxAlpha, Color.alpha(out.getPixel(x, y)));
            }
        }
        assertEquals(Color.alpha(helper.textColor), maxAlpha);
    }
}
