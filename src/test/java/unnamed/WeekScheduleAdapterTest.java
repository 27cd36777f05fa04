package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A week day's schedule list, as WeekDayView shows it. */
@RunWith(RobolectricTestRunner.class)
public class WeekScheduleAdapterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aDayLaidOutBeforeItsItemsAreSetShowsTheBlankPlaceholder() {
        // WeekDayView hands the adapter to its list when it is made, before setItems.
        WeekScheduleAdapter adapter = new WeekScheduleAdapter();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(EmptyViewHolder.class, holder.getClass());
    }
}
