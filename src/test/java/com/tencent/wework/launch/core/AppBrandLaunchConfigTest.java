package com.tencent.wework.launch.core;

import static org.junit.Assert.assertTrue;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppBrandLaunchConfigTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** The server's config for this app's version is chosen from the kept adapter config 3. */
    @Test
    public void serverConfigOfTheAppVersionIsChosen() throws Exception {
        File file = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "voip_adapter_config"), "3");
        file.getParentFile().mkdirs();
        String json = "[{\"version\":\"" + WwUtil.getVersionName() + "\",\"forceDisabled\":false}]";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        AppBrandLaunchConfig.loadServerConfig(false);
        assertTrue(AppBrandLaunchConfig.isServerSupportAppBrand());
    }
}
