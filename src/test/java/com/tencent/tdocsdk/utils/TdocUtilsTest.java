package com.tencent.tdocsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TdocUtilsTest {
    @Test
    public void offlineRouteTakesTheBidOfTheDocLink() {
        assertEquals("sheet", TdocUtils.INSTANCE.getBid("https://doc.example/sheet/abc?_bid=sheet&x=1"));
    }

    @Test
    public void linkWithoutBidGivesNullButNoLinkGivesEmpty() {
        assertNull(TdocUtils.INSTANCE.getBid("https://doc.example/sheet/abc"));
        assertNull(TdocUtils.INSTANCE.getBid("mailto:someone@example.com"));
        assertEquals("", TdocUtils.INSTANCE.getBid(null));
    }
}
