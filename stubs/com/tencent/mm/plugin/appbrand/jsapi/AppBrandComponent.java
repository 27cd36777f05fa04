package com.tencent.mm.plugin.appbrand.jsapi;

import android.content.Context;

/**
 * A part of a running mini-program that JS APIs answer to (its service or one of its pages): the
 * mini-program host's type, which this app does not hold (see com.tencent.mm.api.AppBrandLauncherStandIn);
 * only the members that the app's JS APIs call.
 */
public interface AppBrandComponent {
    String getAppId();

    Context getContext();

    /** Hands the result of the call callbackId (a JSON string) back to the mini-program's JS. */
    void callback(int callbackId, String data);

    /** The config of that class attached to the running mini-program, or null when none is. */
    default <T extends AppBrandConfig> T getConfig(Class<T> configClass) {
        return null;
    }

    /** Set on a component (setInterceptor) to screen the JS API calls that reach it; the host asks it. */
    interface Interceptor {
    }

    /** Set on a component (setEvalInterceptor) to screen the scripts it evaluates; the host asks it. */
    interface EvalInterceptor {
    }
}
