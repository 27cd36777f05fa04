package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A paged grid whose items drop to fewer than a page while on a later page shows the items left. */
@RunWith(RobolectricTestRunner.class)
public class PageLayoutManagerTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static class Tiles extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 18;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 400);
    }

    @Test
    public void removingItemsFromTheLastPageShowsTheFirstPage() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        PageLayoutManager manager = new PageLayoutManager(2, 3);
        list.setLayoutManager(manager);
        list.setItemAnimator(null);
        Tiles tiles = new Tiles();
        list.setAdapter(tiles);
        layout(list);
        list.scrollBy(1200, 0);
        assertEquals(2, manager.getCurrentPage());

        tiles.count = 5;
        tiles.notifyItemRangeRemoved(5, 13);
        layout(list);
        assertEquals(0, manager.getCurrentPage());
        assertEquals(5, list.getChildCount());
    }
}
