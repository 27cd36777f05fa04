package com.ktcp.component.ipc;

/**
 * Stand-in for the outside IPC library's connection type: only the listener that a client's
 * connect() tells when the service is bound or lost.
 */
public final class IPCConnection {

    public interface Listener {
        void onConnected();

        void onDisconnected();
    }

    private IPCConnection() {
    }
}
