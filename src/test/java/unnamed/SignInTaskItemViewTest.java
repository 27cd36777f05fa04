package unnamed;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.cloudlive.views.SignInTaskItemView;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An unsigned watcher without a profile still lets the running task's row bind. */
@RunWith(RobolectricTestRunner.class)
public class SignInTaskItemViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aWatcherWithoutProfileStillBinds() {
        GroupliveCgi.LiveSignInStat stat = new GroupliveCgi.LiveSignInStat();
        stat.signinInfo = new GroupliveCgi.LiveSignInInfo();
        stat.signinInfo.svrStatus = 1;
        stat.unreadCnt = 1;
        GroupliveCgi.GetLivingSignInTaskInfoRsp task = new GroupliveCgi.GetLivingSignInTaskInfoRsp();
        task.unreadList = new GroupliveCgi.Watcher[] {new GroupliveCgi.Watcher()};
        SignInTaskItemView view = new SignInTaskItemView(RuntimeEnvironment.getApplication());
        view.bindSignInStat(new SignInTaskInfo(stat, 1, task, 1));
        assertTrue(view.getUnSignedMemberTxt().getText().length() > 0);
    }
}
