package com.ktcp.component.ipc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the outside IPC library's client: connect() binds the given service and tells the
 * listener when it is bound and when it is lost; getRemoteObject() answers from the registry of
 * this process, so across processes its data is null.
 */
public class IPCDirectClient {
    private final Context context;

    public IPCDirectClient(Context context) {
        this.context = context;
    }

    public void connect(Class<? extends Service> service, final IPCConnection.Listener listener) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                listener.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                listener.onDisconnected();
            }
        };
        context.bindService(new Intent(context, service), connection, Context.BIND_AUTO_CREATE);
    }

    public <T> IPCResult<T> getRemoteObject(String process, Class<T> type) {
        return new IPCResult<>(IPCRegistry.get().getObject(type));
    }
}
