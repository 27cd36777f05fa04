package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.tencent.wework.common.views.bottombar.BottomMultiSelectListBar;
import com.tencent.wework.common.views.bottombar.IMultiSelectData;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bar of selected items shows what is left after items are taken out. */
@RunWith(RobolectricTestRunner.class)
public class BottomMultiSelectListBarTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static IMultiSelectData item(final long id) {
        return new IMultiSelectData() {
            @Override
            public int getDataType() {
                return 0;
            }

            @Override
            public long getItemId() {
                return id;
            }

            @Override
            public CharSequence getMainContent() {
                return "item" + id;
            }
        };
    }

    private static List<String> shownRows(BottomMultiSelectListBar bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 2000, 1000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < bar.recyclerView.getChildCount(); i++) {
            rows.add(((TextView) bar.recyclerView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void removingItemsApartLeavesTheOthersShown() {
        BottomMultiSelectListBar bar = new BottomMultiSelectListBar(RuntimeEnvironment.getApplication(), null);
        bar.setViewType(1);
        bar.recyclerView.setItemAnimator(null);
        List<IMultiSelectData> items = Arrays.asList(item(0), item(1), item(2), item(3), item(4));
        bar.addItems(items);
        shownRows(bar);

        bar.removeItems(Arrays.asList(items.get(1), items.get(3)));

        assertEquals(Arrays.asList("item0", "item2", "item4"), shownRows(bar));
    }
}
