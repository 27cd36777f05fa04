/*
 * On the system shutdown broadcast, sets WeMeetServiceHost.isShuttingDown; any other action is
 * ignored.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ShutdownReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_SHUTDOWN == intent?.action) {
            Log.d("WemeetSDk", "system shutdown")
            WeMeetServiceHost.isShuttingDown = true
        }
    }
}
