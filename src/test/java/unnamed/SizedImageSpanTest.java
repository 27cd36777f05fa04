package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A width of -1 keeps the drawable's own width: the span advances by it. */
@RunWith(RobolectricTestRunner.class)
public class SizedImageSpanTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aMinusOneWidthKeepsTheDrawablesWidth() {
        ShapeDrawable icon = new ShapeDrawable();
        icon.setIntrinsicWidth(30);
        icon.setIntrinsicHeight(20);
        SizedImageSpan span = new SizedImageSpan(icon, -1, 20);
        assertEquals(30, span.getSize(new Paint(), "x", 0, 1, null));
    }
}
