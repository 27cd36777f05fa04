package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.tencent.wework.common.list.datalist.cell.CommonImageListCell;
import com.tencent.wework.common.list.datalist.celldata.CommonImageListCellData;
import com.tencent.wework.common.views.MeetingFromEmailPhotoView;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row that showed photos and is bound to email entries shows the entries. */
@RunWith(RobolectricTestRunner.class)
public class CommonImageListCellTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aRecycledPhotoRowShowsTheEmailEntries() {
        CommonImageListCell photoCell = new CommonImageListCell((CommonImageListCellData) CommonImageListCellData.Companion.create()[0]);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(parent);
        ViewCacheHolder holder = photoCell.createViewHolder(parent);
        parent.addView(holder.itemView);
        photoCell.bindViewHolder(holder);
        shadowOf(Looper.getMainLooper()).idle();

        CommonImageListCellData emails = (CommonImageListCellData) CommonImageListCellData.Companion.create()[0];
        emails.setItems(null);
        emails.setTags(Arrays.asList("a@example.com", "b@example.com"));
        new CommonImageListCell(emails).bindViewHolder(holder);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout content = holder.itemView.findViewById(IdRes.contentLayout);
        assertTrue(content.getChildAt(0) instanceof MeetingFromEmailPhotoView);
    }
}
