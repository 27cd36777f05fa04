package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.tencent.wework.cloudlive.controller.CloudLiveCourseSignInRecordFragment;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A sign-in stat that comes without its sign-in info still binds its row. */
@RunWith(RobolectricTestRunner.class)
public class CloudLiveCourseSignInRecordFragmentTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aStatWithoutSignInInfoBindsItsCounts() {
        GroupliveCgi.GetLivingDetailRsp rsp = new GroupliveCgi.GetLivingDetailRsp();
        rsp.liveConfig = new GroupliveCgi.LivingConfig();
        rsp.summaryInfo = new GroupliveCgi.SummaryInfo();
        GroupliveCgi.LiveSignInStat stat = new GroupliveCgi.LiveSignInStat();
        stat.readCnt = 3;
        rsp.summaryInfo.signinStatList = new GroupliveCgi.LiveSignInStat[] {stat};
        List<BaseCell<?>> cells = new CloudLiveCourseSignInRecordFragment().createCells(rsp, false);
        BaseCell<?> row = cells.get(cells.size() - 1);
        ItemViewHolder2 holder = (ItemViewHolder2) row.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        row.onBindViewHolder(holder);
        assertEquals("3", ((TextView) holder.itemView.findViewById(IdRes3.cloud_live_course_sign_in_do)).getText().toString());
    }
}
