package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.tencent.wework.enterprise.apply.view.ApproverListView;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Taking an approver out of a full list brings the add button back. */
@RunWith(RobolectricTestRunner.class)
public class ApproverListViewTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void deletingFromAFullListShowsTheAddButton() {
        ApproverListView view = new ApproverListView(RuntimeEnvironment.getApplication());
        List<ApproverListView.SelectedUser> users = new ArrayList<>();
        for (int i = 0; i < view.config.maxCount; i++) {
            users.add(new ApproverListView.SelectedUser(null, true, false));
        }
        view.setUser(users);
        View delete = new View(RuntimeEnvironment.getApplication());
        delete.setId(Ids.approver_delete);

        view.onItemChildClick(0, delete, delete);

        assertEquals(view.config.maxCount, view.items.size());
        assertEquals(2, view.items.get(view.items.size() - 1).type);
    }
}
