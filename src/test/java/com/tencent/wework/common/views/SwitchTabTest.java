package com.tencent.wework.common.views;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TabItem;

/** The unread count that the tab bar reads by a tab's own index. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTabTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static TabItem tab(int tabIndex, int unread) {
        return new TabItem() {
            @Override
            public int getTabIndex() {
                return tabIndex;
            }

            @Override
            public int getUnreadNumberCnt() {
                return unread;
            }

            @Override
            public void active(boolean active) {}

            @Override
            public void enable(boolean enable) {}

            @Override
            public void setUnreadNumber(int unreadCount) {}

            @Override
            public void setImage(int resId) {}

            @Override
            public void setTitle(String title) {}
        };
    }

    @Test
    public void anIndexThatNoTabCarriesCountsNoUnread() {
        SwitchTab switchTab = new SwitchTab(RuntimeEnvironment.getApplication(), null);
        switchTab.tabs = new TabItem[] {tab(1, 4), tab(2, 7)};

        assertEquals(4, switchTab.getUnreadNumber(1));
        assertEquals(0, switchTab.getUnreadNumber(0));
    }
}
