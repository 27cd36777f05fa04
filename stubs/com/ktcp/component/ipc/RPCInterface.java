package com.ktcp.component.ipc;

/**
 * Stand-in for the outside IPC library's marker type: an interface that a process exposes to the
 * others over IPC. It declares no members.
 */
public interface RPCInterface {
}
