/*
 * Hooks the mini-program runtime into application start-up. onAttachBaseContext returns early when
 * the system-version or app-brand support checks fail, or when reading the 64-bit ABIs throws.
 * Otherwise it registers AppBrandLifecycleCallback, initialises WxaContext and installs
 * WwProxyReporter as the report service. onCreate runs without that gate: it initialises
 * WxaInitializer, boots IWxAppApi, wires the UI, log and account hooks, and registers the entry
 * result callback. The remaining lifecycle callbacks are empty.
 */
package com.tencent.wework.launch.wxapp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.wellatra.arch.lifecycle.ApplicationWrapper;
import com.shsrmzf.ssbzwy.wxapi.WXEntryActivityCallback;
import com.tencent.luggage.reporter.ISmcKVReportService;
import com.tencent.luggage.util.UIUtilsCompat;
import com.tencent.mm.api.IWxAppApi;
import com.tencent.mm.plugin.appbrand.callbacks.AppBrandLifecycleCallback;
import com.tencent.wework.launch.core.AppBrandLaunchConfig;
import com.tencent.mm.plugin.appbrand.report.WwProxyReporter;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.UiCompatAdapter;
import unnamed.AppLifecycle;
import unnamed.Logger3;
import unnamed.WxEntryResultCallback;
import unnamed.WxaInitializer;

public class WxAppLifecycle extends ApplicationWrapper implements AppLifecycle {
    private static final String TAG = "WxAppLifecycle";

    public WxAppLifecycle(Application application) {
        super(application);
    }

    /**
     * Returns true only when reading Build.SUPPORTED_64_BIT_ABIS throws, as it does on systems
     * older than API 21 that lack the field. The field is read before safelog's own catch, so this
     * outer catch is the one that sees the failure.
     */
    @SuppressLint("NewApi")
    private boolean checkSystemEnvError() {
        boolean error = false;
        try {
            safelog(TAG, "android.os.Build.SUPPORTED_64_BIT_ABIS=", Build.SUPPORTED_64_BIT_ABIS);
        } catch (Throwable ignore) {
            error = true;
        }
        return error;
    }

    @Override
    public void onAttachBaseContext(final Context base) {
        // The checks short-circuit from left to right, so a later check runs only when every
        // earlier one passes.
        boolean ingore = AppBrandLaunchConfig.isSystemVersionNotSupport() || IWxAppApi.get().AppBrandLaunchConfigBase_isAppbrandNotSupport() || checkSystemEnvError();
        if (ingore) {
            return;
        }
        registerActivityLifecycleCallbacks(new AppBrandLifecycleCallback());
        WxaContext.instance.init(base);

        // 设置上报接口实现
        ISmcKVReportService.Factory.IMPL = new WwProxyReporter();
    }

    // 打印日志并忽略异常
    private static void safelog(String tag, Object... o) {
        try {
            Logger3.info(tag, o);
        } catch (Throwable ignored) {
        }
    }

    public static String getRJavaPackageName() {
        // Bundle builds outside the Google Play flavor use the fixed plugin package; all other
        // builds use WwUtil.packageName.
        if (BuildConfig.isBuildBundle && !BuildConfig.isGooglePlayFlavor) {
            return "com.tencent.wework.plugin.wxapp";
        }
        return WwUtil.packageName;
    }

    @Override
    public void onCreate() {
        WxaInitializer.init();
        IWxAppApi appApi = MK.service(IWxAppApi.class);
        appApi.WxAppBoot_setupOnBoot();

        // init log
        if (WwUtil.isDebug) {
            Log.setLevel(0, false);
        }
        UIUtilsCompat.INSTANCE.setInterfaceImpl(UiCompatAdapter.INSTANCE);

        if (WwUtil.isNoWxCgiProxyMode()) {
            IWxAppApi.get().NoWxCgiProxyConfig_registerAccountEventListener();
        }
        // register result callback
        WXEntryActivityCallback.INSTANCE.register(new WxEntryResultCallback());
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
    }
}
