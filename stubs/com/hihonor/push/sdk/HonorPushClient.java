// Stand-in for the Honor push SDK (com.hihonor.push.sdk), which no registry serves: a device vendor's push service,
// not rebuilt. This machine has no Honor push service, so it reports no support and every token call fails.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    /** Error code of a call made where the device offers no Honor push service. */
    public static final int ERROR_NOT_SUPPORTED = 8001002;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private Context context;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_SUPPORTED, "honor push service is not available on this device");
        }
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_SUPPORTED, "honor push service is not available on this device");
        }
    }
}
