// Stand-in for the maker's screen-cast SDK's native bridge (com.tencent.tcd.jni: its native core is
// not in the tree, a device-side engine not rebuilt). The Java callbacks that the core calls by name:
// they are kept here; with no core loaded none is called.
package com.tencent.tcd.jni;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.TcdBridge;

public final class CCallJavaMgr {
    private static final Map<String, TcdBridge.Callback4> CALLBACKS = new ConcurrentHashMap<>();

    private CCallJavaMgr() {
    }

    public static void add(String method, TcdBridge.Callback4 callback) {
        CALLBACKS.put(method, callback);
    }
}
