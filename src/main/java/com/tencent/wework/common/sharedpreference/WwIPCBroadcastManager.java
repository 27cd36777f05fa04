/*
 * Tells the app's other processes when a named shared-preferences file has changed, and reloads
 * that file when another process reports a change. One static receiver instance is registered from
 * the static initializer for the SP_CHANGED action, under the inner-IPC permission, as soon as the
 * class loads. sendSpChangedBroadcast sends an intent carrying the sender's pid and the
 * preferences name. onReceive passes that action to handleSpChanged, which calls
 * SharedPrefsManager.notifyChanged only for broadcasts from other processes. WwUtil.appContext
 * must already be set when the class first loads.
 */
package com.tencent.wework.common.sharedpreference;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.SharedPrefsManager;
import unnamed.Logger7;

public class WwIPCBroadcastManager extends BroadcastReceiver {

    /**
     * The single receiver that the static initializer registers, so each process that loads this
     * class listens exactly once.
     */
    public static WwIPCBroadcastManager sharedInstance = new WwIPCBroadcastManager();

    static {
        registerInnerIpcReceiver();
    }

    public static void sendSpChangedBroadcast(String name) {
        Logger7.info("WwIPCBroadcastManager", "notifySPChanged: " + name);


        final Intent intent = new Intent();
        intent.setAction("com.tencent.wework.SP_CHANGED");
        // The sender's pid lets each receiver tell its own broadcast apart from those of other
        // processes.
        intent.putExtra("pid", Process.myPid());
        intent.putExtra("name", name);
        // Only receivers holding the inner-IPC permission are delivered this broadcast.
        WwUtil.appContext.sendBroadcast(intent, "com.tencent.weworklocal.permission.INNER_IPC_BROADCAST");

    }

    public static void registerInnerIpcReceiver() {
        Logger7.info("WwIPCBroadcastManager", "register inner ipc receiver");

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.wework.SP_CHANGED");
        WwUtil.appContext.registerReceiver(sharedInstance, intentFilter, "com.tencent.weworklocal.permission.INNER_IPC_BROADCAST", null);
    }

    public final void handleSpChanged(Intent intent) {
        // A missing pid extra reads as 0, which never equals a real process id, so such a
        // broadcast is treated as coming from another process.
        final int pid = intent.getIntExtra("pid", 0);
        final int myPid = Process.myPid();
        final String sp_name = intent.getStringExtra("name");

        Logger7.debug("WwIPCBroadcastManager", "handleSPChanged, pid: " + pid + ", myPid: " + myPid + ", sp_name: " + sp_name);
        // Only reload preferences changed by another process
        if (pid != myPid) {
            SharedPrefsManager.notifyChanged(sp_name);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Logger7.info("WwIPCBroadcastManager", "ipc onReceive, action: " + action);

        switch (action) {
            case "com.tencent.wework.SP_CHANGED":
                handleSpChanged(intent);
                break;
        }

    }
}
