package com.ktcp.component.ipc;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the outside IPC library's registry: the objects that a service exposes, by the
 * interface they are asked for. It is one table per process, so it hands out only objects that
 * were registered in the calling process.
 */
public final class IPCRegistry {
    private static final IPCRegistry INSTANCE = new IPCRegistry();

    private final ConcurrentHashMap<Class<?>, Object> objects = new ConcurrentHashMap<>();

    public static IPCRegistry get() {
        return INSTANCE;
    }

    public <T extends RPCInterface> void registerObject(Class<T> type, T object) {
        objects.put(type, object);
    }

    public <T> T getObject(Class<T> type) {
        Object object = objects.get(type);
        return type.isInstance(object) ? type.cast(object) : null;
    }
}
