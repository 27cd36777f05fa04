package com.tencent.wework.choosecontact.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.tencent.wework.choosecontact.api.ICommonChooseItemData;
import com.tencent.wework.launch.ActivityInterceptor;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ChooseListPresenter;

/** The letter hint that a drag along the index bar shows. */
@RunWith(RobolectricTestRunner.class)
public class CommonChooseLIstSuperFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theHintStaysWhileTheFingerIsDownAndHidesAfterRelease() {
        CommonChooseLIstSuperFragment<ICommonChooseItemData, ChooseListPresenter<ICommonChooseItemData>> page =
                new CommonChooseLIstSuperFragment<ICommonChooseItemData, ChooseListPresenter<ICommonChooseItemData>>() {
                    @Override
                    public ChooseListPresenter<ICommonChooseItemData> createAdapter() {
                        return null;
                    }
                };
        page.searchHintView = new TextView(RuntimeEnvironment.getApplication());

        page.indexTouchListener.onIndexTouchStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, page.searchHintView.getVisibility());

        page.indexTouchListener.onIndexTouchEnd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, page.searchHintView.getVisibility());
    }
}
