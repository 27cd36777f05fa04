// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: a device vendor's push service,
// not rebuilt. The service for data messages of the older push protocol; the base does nothing with them.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
