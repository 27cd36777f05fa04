/*
 * Handles the notification's cancel action by cancelling the current upgrade download through the
 * shared DownloadAppUtils instance.
 */
package com.tencent.wework.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadContrlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadAppUtils.getInstance().cancelDownload();
    }
}
