/*
 * Lets app code show or cancel a foreground notification through a bound service that makes the
 * startForeground call. On the client side, API owns one connection per id. startConnect binds
 * with a fresh connId, ApiConnection stores the returned Messenger, and send either delivers an
 * UPDATE or CANCEL Message or, with no live connection, queues an UPDATE and binds again. On the
 * service side, IncomingHandler keeps the Notification from an UPDATE and starts the service, and
 * onStartCommand then promotes the service to the foreground with it. CANCEL and the last unbind
 * stop the foreground state and stop the service. getApiById caches one API per non-zero id.
 */
package com.tencent.wework.common.controller;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

import java.util.LinkedList;

import unnamed.ColorCompat;
import unnamed.Logger3;
import unnamed.Logger7;

public class ForegroundService  extends Service {
    private static final String TAG = "ForegroundService";
    private static final String CONN_ID = "com.tencent.wework.common.controller.ForegroundService.CONN_ID";
    /**
     * Fixed notification id passed to startForeground by both this service and InnerService.
     */
    private static final int GRAY_SERVICE_ID = 1001;
    /**
     * Message codes are the Cmd ordinals, so UPDATE gives 0 and CANCEL gives 1. Reordering Cmd
     * changes the values both ends use.
     */
    public static final int START = API.Cmd.UPDATE.ordinal();
    public static final int STOP = API.Cmd.CANCEL.ordinal();
    /**
     * Builder-style request tied to one API. The setters return this for chaining, and show and
     * cancel return whatever API.send returns.
     */
    public static final class NotifyRequest {
        public final API api;
        public int notifyId ;
        public Notification notification;

        public NotifyRequest(API api) {
            this.api = api;
        }

        public boolean show() {
            return api.send(API.Cmd.UPDATE, this);
        }

        public boolean cancel() {
            return api.send(API.Cmd.CANCEL, this);
        }

        public NotifyRequest setNotifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public NotifyRequest setNotification(Notification notification) {
            this.notification = notification;
            return this;
        }
    }

    /**
     * Client-side state of one connection to the service. Its public fields are shared with
     * ApiConnection, which writes connectDeadline, clientMessenger and connected.
     */
    public static final class API {
        @NonNull
        public final Context context;

        public final int id;
        /**
         * Tag of the latest bind attempt; callbacks and clears carrying any other tag are ignored.
         * This initial value never equals a generated "CONN_ID#<n>" tag, so nothing is accepted
         * before the first startConnect.
         */
        public String connId = "CONN_ID#Invalid";
        public boolean connected = false;

        @Nullable
        public Messenger clientMessenger;
        @Nullable
        public ServiceConnection connection;

        /**
         * Uptime in ms until which a started bind counts as still pending. A value of 0 means no
         * attempt is pending, so startConnect may bind again.
         */
        public long connectDeadline = 0;

        @NonNull
        public LinkedList<Message> pendingMessages = new LinkedList<>();

        public enum Cmd {
            UPDATE, CANCEL
        }

        /**
         * Static, so every bind attempt across all API instances gets a distinct tag.
         */
        public static int connectionCounter = 0;

        /**
         * Keeps the application context rather than the caller's, and starts binding at once.
         */
        public API(@NonNull Context context, int id) {
            this.context = context.getApplicationContext();
            this.id = id;
            this.startConnect();
        }

        /**
         * The notify id defaults to the API's id; setNotifyId can override it.
         */
        public NotifyRequest newRequest() {
            NotifyRequest request = (new NotifyRequest(this));
            request.setNotifyId(this.id);
            return request;
        }

        /**
         * CANCEL is sent only if a Messenger exists, then always unbinds and returns stopConnect's
         * result. UPDATE is sent directly when the binder answers a ping. Otherwise it is queued
         * and a bind is started, except for id 0, which returns false without queuing. Example:
         * send(UPDATE) right after construction, before onServiceConnected, finds connected false,
         * queues the message and calls startConnect, which returns early because the 5000 ms
         * window is still open.
         */
        public final boolean send(Cmd cmd, NotifyRequest request) {
            Logger7.info(TAG, "send", "cmd", cmd, "id", this.id, "client", this.clientMessenger);
            if (cmd == Cmd.CANCEL) {
                Message message = Message.obtain();
                message.what = STOP;
                message.arg1 = request.notifyId;
                message.obj = request.notification;
                try {
                    if (this.clientMessenger != null) {
                        this.clientMessenger.send(message);
                    }
                } catch (RemoteException e) {
                    Logger3.error(TAG, "send cmd, err=", cmd, e.getMessage());
                }
                try {
                    return this.stopConnect();
                } catch (Throwable e) {
                    Logger3.error(TAG, "send cmd, err=", cmd, e.getMessage());
                    return false;
                }
            }
            else if (this.isConnectionAlive()) {
                Message message = Message.obtain();
                message.what = START;
                message.arg1 = request.notifyId;
                message.obj = request.notification;
                try {
                    if (this.clientMessenger != null) {
                        this.clientMessenger.send(message);
                    }
                    return true;
                } catch (RemoteException e) {
                    Logger7.warn(TAG, "send cmd, err=", cmd, e.getMessage());
                    return false;
                }
            }
            else if (this.id != 0) {

                Message message = Message.obtain();
                message.what = START;
                message.arg1 = request.notifyId;
                message.obj = request.notification;
                this.pendingMessages.add(message);
                this.startConnect();
                return true;
            }
            return false;
        }

        /**
         * Each call outside the pending window abandons any earlier attempt by issuing a new
         * connId, so late callbacks for the old ApiConnection are ignored. Example: a bind at
         * uptime 1000 sets the deadline to 6000. A call at 3000 then returns true without binding,
         * while a call at 7000 binds again with the next counter value.
         */
        public boolean startConnect() {
            try {
                long current = SystemClock.uptimeMillis();
                if (current < connectDeadline) {
                    Logger7.warn(TAG, "start waitForConnectTimeout:", connId, connectDeadline);
                    return true;  // 等待的连接生效
                }

                // ApiConnection and clearConnectionState reset this deadline to 0, so a reconnect
                // after a result or a disconnect does not wait out the 5000 ms.
                connectDeadline = current + 5000;
                connId = "CONN_ID#" + (connectionCounter++);
                this.connection = new ApiConnection(this, connId);

                Intent intent = new Intent(context, ForegroundService.class);
                // The attempt's tag travels in the bind Intent as the CONN_ID extra.
                intent.putExtra(CONN_ID, connId);

                this.context.bindService(intent, this.connection, BIND_AUTO_CREATE);
                return true;
            } catch (Throwable e) {
                connectDeadline = 0;  // 强制重新连接
                // When bindService throws, connId already holds the new tag, so this clears the
                // state of the attempt that just failed.
                clearConnectionState(this.connId, "start:fail");
                return false;
            }
        }

        /**
         * Returns false when no bind was ever started or when unbindService throws. The connection
         * field is not reset here.
         */
        public boolean stopConnect() {
            try {
                if (this.connection == null) {
                    return false;
                }
                this.context.unbindService(this.connection);
                clearConnectionState(this.connId, "stop");
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        /**
         * pingBinder checks that the service's binder is still alive. A stale Messenger left
         * behind after the service died makes this false, and send falls back to queuing.
         */
        public boolean isConnectionAlive() {
            try {
                return this.connected && this.clientMessenger != null && this.clientMessenger.getBinder().pingBinder();
            } catch (Throwable e) {
                return false;
            }
        }
        /**
         * Ignores any connId other than the current one, so a late disconnect from a replaced
         * attempt cannot drop a newer live connection. Resetting connectDeadline lets the next
         * send bind again immediately.
         */
        public final void clearConnectionState(@NonNull String connId, String reason) {
            Logger7.info(TAG, "onServiceDisconnectedClear debugId,reason=",connId,reason);
            if (!connId.equals(this.connId)) {
                return;
            }

            this.connectDeadline = 0;

            this.connected = false;
            this.clientMessenger = null;
        }
    }

    /**
     * Created with the no-arg Handler constructor, so it runs on the Looper of the thread that
     * constructs the service. START stores the notification and asks the system to start this
     * service; the startForeground call itself happens later in onStartCommand, which consumes
     * mNotification.
     */
    public class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            try {
                if (message.what == START) {
                    Intent intent = new Intent(WwUtil.appContext, ForegroundService.class);
                    mNotification = (Notification) message.obj;
                    if (mNotification != null) {
                        // Without a notification the service is not started, because
                        // onStartCommand would have nothing to pass to startForeground.
                        ColorCompat.startForegroundService(WwUtil.appContext, intent);
                    } else {
                        Logger3.error(TAG, "START notification null, can not startForegroundService");
                    }
                }
                else if (message.what == STOP) {
                    // Removes the notification (true) and stops the service. A service that still
                    // has bound clients keeps running until they unbind.
                    stopForeground(true);
                    stopSelf();
                }
                else {
                    super.handleMessage(message);
                }
            } catch (Throwable e) {
                Logger7.warn(TAG, "IncomingHandler handleMessage", e.getMessage());
            }
        }
    }

    /**
     * The binder handed out by onBind; every client's messages arrive at IncomingHandler.
     */
    public final Messenger messenger = new Messenger(new IncomingHandler());

    @Nullable
    private Notification mNotification = null;
    /**
     * While true, onStartCommand does not start InnerService.
     */
    private boolean mShowNotification = true;

    @Override
    public IBinder onBind(Intent intent) {
        Logger7.info(TAG, "ForegroundService->onBind");

        return this.messenger.getBinder();
    }

    @Override
    public void onCreate() {
        Logger7.info(TAG, "ForegroundService->onCreate");
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        Logger7.info(TAG, "ForegroundService->onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger7.info(TAG, "ForegroundService->onStartCommand");

        Intent inner = new Intent(this, InnerService.class);
        if (!this.mShowNotification) {
            ColorCompat.startForegroundService(this, inner);
        }
        // Cleared after use, so a later start command without a fresh UPDATE does not reuse the
        // old notification.
        if (mNotification != null) {
            startForeground(GRAY_SERVICE_ID, mNotification);
            mNotification=null;
        }else {
            Logger3.warn(TAG, "onStartCommand notification null, do not call startForeground, may crash");
        }
        // START_NOT_STICKY: the system does not recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger7.info(TAG, "ForegroundService->onUnbind");
        // Runs after the last client unbinds, for example from stopConnect, so the foreground
        // state ends with the connection.
        stopForeground(true);
        stopSelf();
        return super.onUnbind(intent);
    }

    /**
     * Enters the foreground under the same id with an empty Notification, then stops itself at
     * once. It is started from onStartCommand only when mShowNotification is false.
     */
    public static class InnerService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void onCreate() {
            Logger7.info(TAG, "InnerService -> onCreate");
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            Logger7.info(ForegroundService.TAG, "InnerService -> onDestroy");
            super.onDestroy();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Logger7.info(ForegroundService.TAG, "InnerService -> onStartCommand");

            startForeground(GRAY_SERVICE_ID, new Notification());
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    /**
     * Cache of API objects keyed by id. Id 0 is rejected because send does not queue or reconnect
     * for an API whose id is 0.
     */
    private static SparseArray<API> globalAPIs = new SparseArray<>();
    public static API getApiById(int id) {
        if (id == 0) {
            throw new IllegalArgumentException("using global api, id MUST not be 0");
        }
        // The first lookup for an id creates the API, which starts binding in its constructor.
        API api = globalAPIs.get(id, null);
        if (api == null) {
            api = new API(WwUtil.appContext, id);
            globalAPIs.put(id, api);
        }
        return api;

    }
}
