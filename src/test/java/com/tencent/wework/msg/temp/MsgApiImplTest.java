package com.tencent.wework.msg.temp;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.MediaItemInfo;
import unnamed.MediaItemManager;

/** The app-store image viewer's list, built from the given media items. */
@RunWith(RobolectricTestRunner.class)
public class MsgApiImplTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void appstoreImageOfTypeZeroIsListedOnce() {
        MediaItemInfo image = new MediaItemInfo();
        image.type = 0;
        image.source = "file-id";
        image.md5 = "md5";
        ArrayList<MediaItemInfo> items = new ArrayList<>();
        items.add(image);

        new MsgApiImpl().startShowImageControllerForAppstore(RuntimeEnvironment.getApplication(), items, 0, 0, false);

        assertEquals(1, MediaItemManager.getInstance().getItems(1).size());
    }
}
