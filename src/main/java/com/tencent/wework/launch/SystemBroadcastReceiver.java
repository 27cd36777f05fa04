/*
 * Listens app-wide for clock tick, clock set and A2DP Bluetooth broadcasts. register builds a
 * shared filter and one receiver instance on the application context, and unregister drops that
 * instance so a later register can create a new one. Clock broadcasts are debounced through a
 * main-looper handler and republished on the "event_topic_system_time" event topic. A2DP
 * connection changes update the global connection state in IssueSettings. WeTest test builds skip
 * registration entirely.
 */
package com.tencent.wework.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.Logger7;

public class SystemBroadcastReceiver extends BroadcastReceiver {
    public static SystemBroadcastReceiver instance;
    public static IntentFilter intentFilter;
    /**
     * Runs on the main looper, so the delayed time events are published on the UI thread; 256 is
     * queued for TIME_TICK and 257 for TIME_SET, and the same value is passed on as the event
     * code.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 256:
                    WwUtil.getEventCenter().publish("event_topic_system_time", 256, 0, 0, null);
                    return;
                case 257:
                    WwUtil.getEventCenter().publish("event_topic_system_time", 257, 0, 0, null);
                    return;
                default:
                    return;
            }
        }
    };

    public static void register() {
        if (WwUtil.isWeTestTest) {
            Logger7.info("SystemBroadcastReceiver", "APP_WETEST: true");
            return;
        }
        // The filter is built once and reused by later register calls, including calls made after
        // unregister.
        if (intentFilter == null) {
            intentFilter = new IntentFilter("android.intent.action.TIME_TICK");
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.a2dp.profile.action.PLAYING_STATE_CHANGED");
        }
        // A non-null instance means the receiver is already registered, so repeated register calls
        // do not register it twice.
        if (instance == null) {
            instance = new SystemBroadcastReceiver();
            WwUtil.appContext.registerReceiver(instance, intentFilter);
        }
    }

    public static void unregister() {
        if (instance != null) {
            WwUtil.appContext.unregisterReceiver(instance);
            // Cleared so the next register creates and registers a new receiver.
            instance = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger7.info("SystemBroadcastReceiver", "SystemBroadcastReceiver onReceive", intent.getAction());
        // Time events are coalesced and published one second later
        if (TextUtils.equals(intent.getAction(), "android.intent.action.TIME_TICK")) {
            // Removing the pending message first means a burst of ticks less than a second apart
            // gives one publish, one second after the last tick.
            this.handler.removeMessages(256);
            this.handler.sendEmptyMessageDelayed(256, 1000L);
        } else if (TextUtils.equals(intent.getAction(), "android.intent.action.TIME_SET")) {
            this.handler.removeMessages(257);
            this.handler.sendEmptyMessageDelayed(257, 1000L);
        } else {
            // PLAYING_STATE_CHANGED is in the filter but ends here with no effect, as does any
            // other action.
            if (!TextUtils.equals(intent.getAction(), "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                return;
            }
            int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
            Logger7.info("SystemBroadcastReceiver", "onReceive state", state);
            // Only state 2 counts as connected; every other value, including the default 0 when
            // the extra is missing, sets Disconnected.
            if (state == 2) {
                IssueSettings.a2dpConnectionState = IssueSettings.BluetoothA2dpDeviceConnectionState.Connected;
            } else {
                IssueSettings.a2dpConnectionState = IssueSettings.BluetoothA2dpDeviceConnectionState.Disconnected;
            }
        }
    }
}
