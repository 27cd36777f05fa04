/*
 * Reads the device's required OpenGL ES version from ActivityManager, logs it, caches it in
 * glVersion, and reports a fixed version to callers.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;

import com.tencent.wework.common.utils.WwUtil;

public class OpenGlHelper {
    public static int glVersion = 0;

    public static int getGlVersion() {
        // glVersion stays 0 when the configuration info is null, so the lookup is repeated on each
        // call until one succeeds.
        if (glVersion == 0) {
            ConfigurationInfo appInfo = ((ActivityManager) WwUtil.appContext.getSystemService("activity"))
                    .getDeviceConfigurationInfo();
            if (appInfo != null) {
                Logger3.logArgs("OpenGLHelper", "getGLVersion major.minor: ", appInfo.reqGlEsVersion);
                glVersion = appInfo.reqGlEsVersion;
            }
        }
        // The detected version is only cached and logged; 2 is always reported
        return 2;
    }
}
