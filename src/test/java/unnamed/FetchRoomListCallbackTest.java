package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FetchRoomListCallbackTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A page the core sends without room data still ends the request, as a failure. */
    @Test
    public void pageWithoutRoomDataEndsTheRequestAsFailure() {
        int[] code = {0};
        WwCrmRoom.GetServiceRoomByPageRsp[] page = {new WwCrmRoom.GetServiceRoomByPageRsp()};
        new FetchRoomListCallback(null, (errorCode, rsp) -> {
            code[0] = errorCode;
            page[0] = rsp;
        }).onResult(0, new byte[0]);
        assertEquals(-1, code[0]);
        assertNull(page[0]);
    }
}
