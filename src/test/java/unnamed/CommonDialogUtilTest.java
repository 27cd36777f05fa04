package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.tencent.wework.common.utils.CommonDialogUtil;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogUtilTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void paramWithoutThumbKeyKeepsItsTipsThroughAParcel() {
        CommonDialogUtil.Param param = new CommonDialogUtil.Param();
        param.userTips = "tips";
        Parcel parcel = Parcel.obtain();
        param.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CommonDialogUtil.Param read = CommonDialogUtil.Param.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("tips", read.userTips);
    }
}
