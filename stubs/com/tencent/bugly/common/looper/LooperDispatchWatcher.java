// Stand-in for the looper watch of the maker's crash SDK (com.tencent.bugly), which no registry serves:
// it sets a message-logging Printer on the Looper and turns the Looper's ">>>>> Dispatching" and
// "<<<<< Finished" lines into dispatch start and end calls to the listeners registered for that Looper.
package com.tencent.bugly.common.looper;

import android.os.Looper;
import android.util.Printer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LooperDispatchWatcher implements Printer {
    private static final Map<Looper, LooperDispatchWatcher> WATCHERS = new HashMap<>();

    private final CopyOnWriteArrayList<ILooperDispatchListener> listeners = new CopyOnWriteArrayList<>();
    private long beginNs;
    private String dispatchName = "";

    private LooperDispatchWatcher() {
    }

    public static synchronized void register(Looper looper, ILooperDispatchListener listener) {
        LooperDispatchWatcher watcher = WATCHERS.get(looper);
        if (watcher == null) {
            watcher = new LooperDispatchWatcher();
            WATCHERS.put(looper, watcher);
            looper.setMessageLogging(watcher);
        }
        watcher.listeners.addIfAbsent(listener);
    }

    public static synchronized void unregister(Looper looper, ILooperDispatchListener listener) {
        LooperDispatchWatcher watcher = WATCHERS.get(looper);
        if (watcher == null) {
            return;
        }
        watcher.listeners.remove(listener);
        if (watcher.listeners.isEmpty()) {
            WATCHERS.remove(looper);
            looper.setMessageLogging(null);
        }
    }

    @Override
    public void println(String line) {
        if (line.startsWith(">>>>> Dispatching")) {
            beginNs = System.nanoTime();
            dispatchName = line;
            for (ILooperDispatchListener listener : listeners) {
                if (listener.isOpen()) {
                    listener.onDispatchStart(dispatchName, beginNs);
                }
            }
        } else if (line.startsWith("<<<<< Finished")) {
            long endNs = System.nanoTime();
            for (ILooperDispatchListener listener : listeners) {
                if (listener.isOpen()) {
                    listener.onDispatchEnd(dispatchName, beginNs, endNs);
                }
            }
        }
    }
}
