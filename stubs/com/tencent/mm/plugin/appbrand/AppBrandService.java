package com.tencent.mm.plugin.appbrand;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.luggage.base.ICustomize;

import com.tencent.mm.plugin.appbrand.appstorage.AppBrandLocalFileSystem;
import com.tencent.mm.plugin.appbrand.appstorage.IFileSystem;
import com.tencent.mm.plugin.appbrand.page.AppBrandPage;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponentWithExtra;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the JS service of a running mini-program, part of the mini-program host that this app
 * does not hold (see com.tencent.mm.api.AppBrandLauncherStandIn). The host's JS engine is not here:
 * results and events go to the JsBridge that the host sets, and are dropped while none is set.
 */
public class AppBrandService implements AppBrandComponentWithExtra {

    /** The host's JS side, which receives call results and events. */
    public interface JsBridge {
        void onCallback(int callbackId, String data);

        void onEvent(String event, String data, int componentId);
    }

    private final AppBrandRuntime runtime;
    private final Context context;
    private volatile JsBridge jsBridge;
    private final Map<Class<?>, AppBrandConfig> configs = new ConcurrentHashMap<>();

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

    /** The mini-program's own files (its wxfile:// ids). */
    public IFileSystem getFileSystem() {
        return new AppBrandLocalFileSystem(getAppId());
    }

    /** The view of the page on top of the mini-program's page stack, or null when none is shown. */
    public AppBrandPageView getCurrentPageView() {
        AppBrandPage page = runtime.getPageContainer() == null ? null : runtime.getPageContainer().getCurrentPage();
        return page == null ? null : page.getCurrentPageView();
    }

    /** Attaches a config of the running mini-program; one of the same class is replaced. */
    public void attachConfig(AppBrandConfig config) {
        configs.put(config.getClass(), config);
    }

    @Override
    public <T extends AppBrandConfig> T getConfig(Class<T> configClass) {
        return configClass.cast(configs.get(configClass));
    }

    /** The host's customization of that type: none, as no host registers any here. */
    public <T extends ICustomize> T customize(Class<T> clazz) {
        return null;
    }

    public void scheduleToUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void scheduleToUiThreadDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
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
