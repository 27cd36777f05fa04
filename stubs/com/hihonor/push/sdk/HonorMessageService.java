// Stand-in for the Honor push SDK (com.hihonor.push.sdk), which no registry serves: a device vendor's push service,
// not rebuilt. The service that the push service calls with messages and new tokens; the base does nothing with them.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    public void onNewToken(String pushToken) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
