// Stand-in for the mini-program host SDK's page view (the host is not in this app and is not
// rebuilt): one page of a running mini-program, on top of the AppBrandPageView stand-in. It keeps
// what the host hands it (runtime, context, window, renderer class, library reader, interceptor,
// the loaded url) and renders nothing: it has no content view and no web view of its own.
package com.tencent.luggage.sdk.jsapi.component;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.luggage.jsapi.webview.AppBrandHTMLWebView;
import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandConfig;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageViewRenderer;
import com.tencent.mm.plugin.appbrand.page.PageOpenType;
import com.tencent.mm.plugin.appbrand.platform.window.WindowAndroid;
import com.tencent.xweb.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AppBrandPageViewLU extends AppBrandPageView {
    private static final String TAG = "AppBrandPageViewLU";

    @Nullable
    private final Class<? extends AppBrandPageViewRenderer> rendererClass;
    private final Map<Class<?>, Object> configs = new HashMap<>();
    private Object libReader;
    private AppBrandRuntime runtime;
    private Context context;
    private WindowAndroid windowAndroid;
    private AppBrandComponent.Interceptor interceptor;
    private String url;

    /** service: the service the page answers through; null takes the runtime's (init). */
    public AppBrandPageViewLU(@Nullable Class<? extends AppBrandPageViewRenderer> rendererClass,
            @Nullable AppBrandService service) {
        super(service);
        this.rendererClass = rendererClass;
    }

    public void init(Context context, AppBrandRuntime runtime) {
        this.context = context;
        this.runtime = runtime;
    }

    @Override
    public AppBrandRuntime getRuntime() {
        if (runtime != null) {
            return runtime;
        }
        return super.getRuntime();
    }

    @Override
    public AppBrandService getService() {
        AppBrandService service = super.getService();
        if (service == null && runtime != null) {
            return runtime.getService();
        }
        return service;
    }

    @Override
    public String getAppId() {
        AppBrandRuntime rt = getRuntime();
        return rt == null ? null : rt.getAppId();
    }

    @Override
    public Context getContext() {
        if (context != null) {
            return context;
        }
        AppBrandService service = getService();
        return service == null ? null : service.getContext();
    }

    @Override
    public void callback(int callbackId, String data) {
        AppBrandService service = getService();
        if (service != null) {
            service.callback(callbackId, data);
        }
    }

    @Nullable
    public Class<? extends AppBrandPageViewRenderer> getRendererClass() {
        return rendererClass;
    }

    /** The reader of the mini-program base library that the page's scripts come from. */
    public void attachLibReader(Object libReader) {
        this.libReader = libReader;
    }

    /** Fills the config the page hands its scripts; the host's own entries are not here. */
    public void attachCommonConfig(@NonNull JSONObject dstJson) {
    }

    /** Puts key into json; a value JSON can't hold is logged and left out. */
    protected final void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, "put " + key + " failed", e);
        }
    }

    /** The items of the page's menu: the host adds none here. */
    public java.util.List<com.tencent.mm.plugin.appbrand.menu.MenuInfo> createMenuInfoList() {
        return new java.util.ArrayList<>();
    }

    /** Whether the page covers the whole screen: the host's page settings would say so; none here. */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * The page's config of the given type. The host hands none here, so each type's defaults (its
     * no-argument constructor) are made on first use and kept.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends AppBrandConfig> T getConfig(Class<T> clazz) {
        Object config = configs.get(clazz);
        if (config == null) {
            try {
                config = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no default " + clazz.getName(), e);
            }
            configs.put(clazz, config);
        }
        return (T) config;
    }

    /** Takes the page to url: kept as the page's url; false when there is none. */
    public boolean loadURL(long pageId, String urlWithQueryString, PageOpenType openType) {
        if (urlWithQueryString == null || urlWithQueryString.isEmpty()) {
            return false;
        }
        this.url = urlWithQueryString;
        return true;
    }

    @Override
    public String getURLWithQuery() {
        return url;
    }

    public void setWindowAndroid(WindowAndroid windowAndroid) {
        this.windowAndroid = windowAndroid;
    }

    public WindowAndroid getWindowAndroid() {
        return windowAndroid;
    }

    /** The context the page works in from now on (its window moved). */
    public void resetContext(Context context) {
        this.context = context;
    }

    /** The page's web view, which its renderer would make: none here. */
    @Nullable
    public WebView getWebView() {
        return null;
    }

    /** The view that shows the page, which its renderer would make: none here. */
    @Nullable
    public View getContentView() {
        return null;
    }

    /** The page's <web-view> element, when it has one: none, as nothing is rendered here. */
    @Nullable
    public AppBrandHTMLWebView findHTMLWebView() {
        return null;
    }

    public void setInterceptor(AppBrandComponent.Interceptor interceptor) {
        this.interceptor = interceptor;
    }
}
