package com.tencent.wework.msg.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.msg.MediaSendData;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album's result when one item comes back from its preview. */
@RunWith(RobolectricTestRunner.class)
public class CustomAlbumActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void singleMediaWithSavedDataIsSentNotCancelled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomAlbumActivity.class);
        intent.putExtra("extra_saved_data", new Bundle());
        CustomAlbumActivity activity = Robolectric.buildActivity(CustomAlbumActivity.class, intent).get();

        activity.finishWithSingleMedia(new MediaSendData(3, "/sdcard/a.gif", "/sdcard/a.gif"));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<?> sent = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("album_extra_key_extra_data");
        assertNotNull(sent);
        assertEquals(1, sent.size());
    }
}
