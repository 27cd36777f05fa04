package com.tencent.weworklocal.dlna.views;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.dlna.core.JumperParam;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.types.UDN;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DMCControlActivityTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** Another device leaving the network does not close the screen that casts to the chosen renderer. */
    @Test
    public void otherDeviceGoingAwayKeepsTheCast() {
        JumperParam param = new JumperParam(JumperParam.FROM_JSAPI, "", new byte[0], 0, "", "http://host/v.mp4", "TV", "uuid:tv");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMCControlActivity.class).putExtra(JumperParam.KEY, param);
        DMCControlActivity cast = Robolectric.buildActivity(DMCControlActivity.class, intent).setup().get();

        cast.onDeviceRemoved(new Device<DeviceIdentity, Device, org.fourthline.cling.model.meta.Service>(
                new DeviceIdentity(new UDN("uuid:speaker")), new DeviceDetails("Speaker")) {});

        assertFalse(cast.isFinishing());
    }
}
