package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.tencent.wework.common.list.datalist.cell.CommonThreeTextCell;
import com.tencent.wework.common.list.datalist.celldata.CommonThreeTextCellData;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A three-text row shows each text in its own column. */
@RunWith(RobolectricTestRunner.class)
public class CommonThreeTextCellTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theMiddleTextGoesInTheMiddleColumn() {
        CommonThreeTextCell cell = new CommonThreeTextCell(
                (CommonThreeTextCellData) CommonThreeTextCellData.SampleFactory.createSamples()[0]);
        ViewCacheHolder holder = cell.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        cell.bindViewHolder(holder);
        assertEquals("midText", ((TextView) holder.itemView.findViewById(IdRes.midTxt)).getText().toString());
        assertEquals("rightText", ((TextView) holder.itemView.findViewById(IdRes.rightTxt)).getText().toString());
    }
}
