package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rows of a name card's detail page: each kind of row builds its views. */
@RunWith(RobolectricTestRunner.class)
public class NameCardDetailAdapterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void everyKindOfRowBuildsItsViews() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NameCardDetailAdapter adapter = new NameCardDetailAdapter(page);
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        int[] kinds = {NameCardDetailAdapter.VT_INFO, NameCardDetailAdapter.VT_STATE, NameCardDetailAdapter.VT_CONTACT,
                NameCardDetailAdapter.VT_SPACE, NameCardDetailAdapter.VT_COMMENT, NameCardDetailAdapter.VT_COMMENTS,
                NameCardDetailAdapter.VT_COMMENTS_MORE, NameCardDetailAdapter.VT_EMPTY, NameCardDetailAdapter.VT_EDITOR,
                NameCardDetailAdapter.VT_FLAG, NameCardDetailAdapter.VT_CHECKBOXLIST, NameCardDetailAdapter.VT_COMMENT_USERS};
        for (int kind : kinds) {
            assertEquals(kind, adapter.onCreateViewHolder(list, kind).itemType);
        }
    }

    @Test
    public void aStateRowIsBoundAsAState() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        NameCardDetailAdapter adapter = new NameCardDetailAdapter(page);
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        NameCardDetailAdapter.StateItem state = new NameCardDetailAdapter.StateItem();
        state.status = NameCardDetailAdapter.StateItem.STATUS_NOTADDED;
        List<NameCardDetailAdapter.Item2> rows = new ArrayList<>();
        rows.add(state);
        adapter.bindData(rows);
        NameCardDetailAdapter.ItemViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, NameCardDetailAdapter.ItemViewHolder.getViewOf(holder, ViewIds.stateNotAddedFirst).getVisibility());
    }
}
