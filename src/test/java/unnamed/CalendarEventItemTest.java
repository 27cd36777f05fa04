package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A calendar's schedule row shows its time span, with the year where the span crosses one. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEventItemTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aSpanIntoTheNextYearShowsBothYears() {
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.DECEMBER, 31, 10, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2025, Calendar.JANUARY, 1, 11, 0, 0);
        CalendarDetailViewModel viewModel = new CalendarDetailViewModel();
        viewModel.getDetailLiveData().setValue(new CalendarCgi.CalendarDetail());
        CalendarEventItem item = new CalendarEventItem(new ScheduleData("1", "Review", start.getTimeInMillis(), end.getTimeInMillis(), null),
                viewModel, false, new CalendarDetailCallback2() {});
        ViewCacheHolder holder = item.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        item.onBindViewHolder(holder);
        TextView time = holder.itemView.findViewById(ViewIds10.timeTxt);
        assertEquals("2024-12-31 10:00 - 2025-01-01 11:00", time.getText().toString());
    }
}
