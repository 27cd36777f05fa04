package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.tencent.wework.contact.model.MainDeptPathCache;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainDeptPathCacheTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aUserOfAnotherCorpDoesNotReadTheFirstCorpsPath() {
        MainDeptPathCache.setMainDeptPathForUser(user(1, 42), "Sales/East");

        assertEquals("", MainDeptPathCache.getMainDeptPathForUser(user(2, 42)));
    }

    /** A user as the native core hands one over (a handle and its info); the core is not in the tree. Other tests use it too. */
    static User user(long corpId, long remoteId) {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(1L);
        parcel.writeParcelable(null, 0);
        parcel.setDataPosition(0);
        User user = User.CREATOR.createFromParcel(parcel);
        WwUser.User info = new WwUser.User();
        info.corpid = corpId;
        info.remoteId = remoteId;
        user.setInfo(info);
        user.mInfoChanged = false;
        return user;
    }
}
