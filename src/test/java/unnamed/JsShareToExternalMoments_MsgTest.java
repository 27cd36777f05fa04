package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.tencent.wework.common.web.jsapi.JsShareToExternalMoments_Msg;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video message (type 3) is parcelled with its video after the type. */
@RunWith(RobolectricTestRunner.class)
public class JsShareToExternalMoments_MsgTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aVideoMessageIsParcelled() {
        JsShareToExternalMoments_Msg msg = new JsShareToExternalMoments_Msg();
        msg.setType(3);
        msg.setData(new WwRichmessage.VideoMessage());
        Parcel parcel = Parcel.obtain();

        msg.writeToParcel(parcel, 0);

        assertTrue(parcel.dataSize() > 4);
        parcel.recycle();
    }
}
