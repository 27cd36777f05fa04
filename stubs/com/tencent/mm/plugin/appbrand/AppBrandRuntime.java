package com.tencent.mm.plugin.appbrand;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.ad.AppBrandRuntimeAdViewContainer;
import com.tencent.mm.plugin.appbrand.config.AppBrandInitConfig;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponentView;
import com.tencent.mm.plugin.appbrand.config.AppBrandSysConfig;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageContainer;
import com.tencent.mm.plugin.appbrand.platform.window.WindowAndroid;

/**
 * Stand-in for one running mini-program of the mini-program host, which this app does not hold (see
 * com.tencent.mm.api.AppBrandLauncherStandIn): its launch config, its JS service and its page stack.
 * The host builds it; here it runs no JS and shows no page of its own.
 */
public class AppBrandRuntime {
    private final AppBrandInitConfig initConfig;
    private final AppBrandService service;
    private final AppBrandPageContainer pageContainer;
    private volatile boolean destroyed;

    public AppBrandRuntime(Context context, AppBrandInitConfig initConfig) {
        this.initConfig = initConfig;
        this.service = new AppBrandService(this, context);
        this.pageContainer = new AppBrandPageContainer(this);
        // The package's debug type comes with the launch; its version does not, so it stays 0.
        AppBrandSysConfig sysConfig = new AppBrandSysConfig();
        sysConfig.brandName = initConfig == null ? null : initConfig.brandName;
        sysConfig.appPkgInfo.pkgDebugType = initConfig == null ? 0 : initConfig.debugType;
        service.attachConfig(sysConfig);
    }

    public String getAppId() {
        return initConfig == null ? null : initConfig.appId;
    }

    public AppBrandInitConfig getInitConfig() {
        return initConfig;
    }

    public AppBrandSysConfig getSysConfig() {
        return service.getConfig(AppBrandSysConfig.class);
    }

    public AppBrandService getService() {
        return service;
    }

    public AppBrandPageContainer getPageContainer() {
        return pageContainer;
    }

    /** The window the pages show in: none, as the host that would give one is not here. */
    public WindowAndroid getWindowAndroid() {
        return null;
    }

    /** The layer the splash ad shows in: none, as the host's ad service is not here. */
    public AppBrandRuntimeAdViewContainer getRuntimeAdViewContainer() {
        return null;
    }

    /** The host's handler of native widgets shown over all pages: none here. */
    public AppBrandComponentView.IComponentCustomViewContainer getGlobalNativeWidgetHandler() {
        return null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Ends the mini-program: its service answers no more calls. */
    public void destroy() {
        destroyed = true;
    }

    /** Ends the mini-program, as its close button asks. */
    public void finish() {
        destroy();
    }

    /** Closes the mini-program's container, as its navigate-back call asks: here, ends it. */
    public void close() {
        destroy();
    }
}
