package com.tencent.mm.plugin.appbrand;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;

/**
 * Stand-in for the JS service of a running mini-program, part of the mini-program host that this app
 * does not hold (see com.tencent.mm.api.AppBrandLauncherStandIn). The host's JS engine is not here:
 * results and events go to the JsBridge that the host sets, and are dropped while none is set.
 */
public class AppBrandService implements AppBrandComponent {

    /** The host's JS side, which receives call results and events. */
    public interface JsBridge {
        void onCallback(int callbackId, String data);

        void onEvent(String event, String data, int componentId);
    }

    private final AppBrandRuntime runtime;
    private final Context context;
    private volatile JsBridge jsBridge;

    public AppBrandService(AppBrandRuntime runtime, Context context) {
        this.runtime = runtime;
        this.context = context;
    }

    public AppBrandRuntime getRuntime() {
        return runtime;
    }

    @Override
    public String getAppId() {
        return runtime.getAppId();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /** The activity that shows the mini-program's pages (the context the host gave). */
    public Activity getPageContext() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setJsBridge(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void callback(int callbackId, String data) {
        JsBridge bridge = jsBridge;
        if (bridge != null && !runtime.isDestroyed()) {
            bridge.onCallback(callbackId, data);
        }
    }

    /** Sends an event to the JS of the page componentId (0: the service itself). */
    public void dispatchEvent(String event, String data, int componentId) {
        JsBridge bridge = jsBridge;
        if (bridge != null && !runtime.isDestroyed()) {
            bridge.onEvent(event, data, componentId);
        }
    }
}
