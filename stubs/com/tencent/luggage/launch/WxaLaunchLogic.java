// Stand-in for the mini-program host SDK's launcher. The host that runs mini-programs is not in this
// build, so a start opens nothing and answers false.
package com.tencent.luggage.launch;

import android.content.Context;

import com.tencent.luggage.struct.LaunchContainerAction;
import com.tencent.mm.plugin.appbrand.report.AppBrandStatObject;

public final class WxaLaunchLogic {
    private WxaLaunchLogic() {
    }

    public static boolean startApp(Context context, LaunchContainerAction action, AppBrandStatObject statObject) {
        return false;
    }
}
