/*
 * Receives the bind callbacks for one connection attempt that ForegroundService.API.startConnect
 * starts, and writes their outcome back into that API object. Each instance keeps the connId it
 * was created with. A callback from an attempt that a newer one has replaced is ignored, because
 * the API's connId no longer matches. On a successful connect it wraps the binder in a Messenger,
 * marks the API connected and flushes the messages queued while the bind was pending. Disconnects
 * and dead bindings are passed to clearConnectionState, which applies the same connId check.
 */
package com.tencent.wework.common.controller;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.LinkedList;

import unnamed.Logger7;

public class ApiConnection implements ServiceConnection {
    public final ForegroundService.API api;
    public final String connId;

    public ApiConnection(ForegroundService.API api, String connId) {
        this.api = api;
        this.connId = connId;
    }

    // ServiceConnection callbacks
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Reset before the connId check, so even a callback from a replaced attempt ends the
        // pending-connect window and lets the next startConnect bind again.
        api.connectDeadline = 0;

        Logger7.info("ForegroundService", "onServiceConnected, null?", this.api.connId, connId, service == null);
        if (service == null || !connId.equals(this.api.connId)) {
            return;
        }
        try {
            // The watcher is linked before the API is marked connected. If linkToDeath throws a
            // RemoteException because the remote side already died, the catch below leaves
            // connected false and the queue untouched.
            DeathWatcher watcher = new DeathWatcher(this);
            service.linkToDeath(watcher, 0);

            this.api.clientMessenger = new Messenger(service);
            this.api.connected = true;

            // send messages in queue
            LinkedList<Message> queue = this.api.pendingMessages;
            // The queue is swapped out before sending, so flushed messages leave the API even when
            // a send fails; a failed send is only logged, never retried.
            this.api.pendingMessages = new LinkedList<>();
            for (Message m: queue) {
                try {
                    this.api.clientMessenger.send(m);
                } catch (RemoteException e) {
                    Logger7.warn("ForegroundService", "onServiceConnected clear messageQueue, err:", connId, e.getMessage());
                }
            }
        } catch (RemoteException e) {
            Logger7.logException("ForegroundService", "onServiceConnected err:", connId, e);
        } catch (Throwable e) {
            Logger7.warn("ForegroundService", "onServiceConnected err:", connId, e.getMessage());
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        this.api.clearConnectionState(this.connId, "onBindingDied");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.api.clearConnectionState(this.connId, "onServiceDisconnected");
    }
}
