package com.ktcp.component.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the outside IPC library's service base: a bound service whose subclass registers,
 * in onCreate, the objects it exposes in ipcRegistry. Clients that bind it are told they are
 * connected; the stand-in does not carry calls between processes.
 */
public class IPCBaseService extends Service {
    protected final IPCRegistry ipcRegistry = IPCRegistry.get();

    private final Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
