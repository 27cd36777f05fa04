package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.tencent.wework.contact.controller.ContactListFragment;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncStateObserverTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSyncThatHasNoTotalYetShowsZeroPercent() {
        ContactListFragment fragment = new ContactListFragment();
        fragment.emptyView = new View(RuntimeEnvironment.getApplication());
        fragment.emptyText = new TextView(RuntimeEnvironment.getApplication());
        SyncDepartmentState state = new SyncDepartmentState(5, 0, 0, 0);

        fragment.departmentServiceObserver.OnSyncStateChanged(state, state);

        assertEquals("0", fragment.searchKeyword);
    }
}
