package com.tencent.wework.customerservice.spam.blocks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Blocks of the anti-spam rule editor: whether each block's rule part is on. */
@RunWith(RobolectricTestRunner.class)
public class MessageTypeBlocksTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private Activity page() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void internalKeywordsBlockIsAlwaysOn() {
        InternalKeywordsMessageTypeBlock block = new InternalKeywordsMessageTypeBlock(page());
        assertTrue(block.isSwitchChecked());
        block.setSwitchChecked(false);
        assertTrue(block.isSwitchChecked());
    }

    @Test
    public void frequencyBlockFollowsItsOwnSwitchAndNeedsBothNumbers() {
        TextFrequencyMessageTypeBlock block = new TextFrequencyMessageTypeBlock(page());
        assertFalse(block.isSwitchChecked());
        block.setSwitchChecked(true);
        assertTrue(block.isSwitchChecked());
        assertFalse(block.isContentBlock());
    }
}
