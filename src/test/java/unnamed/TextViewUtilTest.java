package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import com.tencent.wemeet.sdk.util.UiKitImageLoader;
import com.tencent.wemeet.uikit.theme.UiKitManager;
import com.tencent.wemeet.uikit.util.TextViewUtil;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text view's style follows the one asked for. */
@RunWith(RobolectricTestRunner.class)
public class TextViewUtilTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restore() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aNormalStyleTakesBoldTextBackToNormal() {
        UiKitManager.INSTANCE.init(RuntimeEnvironment.getApplication(), new UiKitImageLoader());
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setTypeface(Typeface.DEFAULT_BOLD);
        TextViewUtil.applyTextViewStyle(view, 14f, Color.BLACK, null, Typeface.NORMAL, 0f);
        assertEquals(Typeface.NORMAL, view.getTypeface().getStyle());
    }
}
