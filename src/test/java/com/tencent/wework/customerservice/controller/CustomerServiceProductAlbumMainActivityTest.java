package com.tencent.wework.customerservice.controller;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product album's main page shows the page of the tab that it opens at. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceProductAlbumMainActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void openingAtTheAllProductsTabShowsItsPage() {
        CustomerServiceProductAlbumMainActivity screen = Robolectric.buildActivity(CustomerServiceProductAlbumMainActivity.class,
                CustomerServiceProductAlbumMainActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();

        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("1") instanceof CustomerServiceProductAlbumMemberFragment);
    }
}
