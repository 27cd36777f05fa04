// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the host's settings screen of a mini-program (the permissions its user granted). The host's
// screen is not rebuilt: openSetting shows nothing and so reports no change.
package com.tencent.luggage.setting.ui;

import android.content.Context;
import android.content.Intent;

public final class WxaSettingActivity {

    public interface OnSettingInfoCallback {
        void onSettingInfoCallback(int requestCode, Intent data, int resultCode);
    }

    private WxaSettingActivity() {
    }

    public static void openSetting(Context context, String appId, String username, String brandName,
                                   boolean isLargeScreenWindow, OnSettingInfoCallback callback) {
    }
}
