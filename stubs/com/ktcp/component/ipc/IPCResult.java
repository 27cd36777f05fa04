package com.ktcp.component.ipc;

/**
 * Stand-in for the outside IPC library's call result: the remote object asked for, or null.
 */
public final class IPCResult<T> {
    public final T data;

    public IPCResult(T data) {
        this.data = data;
    }
}
