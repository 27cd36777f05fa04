/*
 * Customises the app service runtime. onCreateJsApiPool lets ShareTicketManager.onInitServicePool
 * work on the superclass's pool. postProcessConfigAfterBasic sets exportBaseMethods to true after
 * the base setup. onCreateIsolateContextInterface returns a QyJSContextInterface when a component
 * exists, and otherwise the superclass default. That interface logs bootstrap script timing and,
 * before a script file is evaluated, injects qy-appservice-sdk-async.js from the wxa_library/
 * assets as a library script.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.luggage.sdk.jsapi.component.IAppBrandComponentWxaSharedLU;
import com.tencent.luggage.sdk.jsapi.component.service.AppBrandJSContextInterface;
import com.tencent.luggage.sdk.jsapi.component.service.MPJSContextInterface;
import com.tencent.luggage.wxa.standalone_open_runtime.service.WxaAppService;
import com.tencent.luggage.wxa.standalone_open_runtime.service.WxaAppServiceLogicIMPL;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApi;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJSContext;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntime;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntimeAddonSubContext;
import com.tencent.mm.plugin.appbrand.util.AppBrandIOUtil;
import com.tencent.mm.plugin.appbrand.utils.JsValidationInjector;
import com.tencent.mm.plugin.appbrand.utils.JsValidationInjectorWC;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.Logger3;
import unnamed.ShareTicketManager;

public class WxaAppServiceLogicImplWW extends WxaAppServiceLogicIMPL {

    private static final String TAG = "WxaAppServiceLogicImplWW";

    public WxaAppServiceLogicImplWW(@NotNull WxaAppService impl) {
        super(impl);
    }

    @Nullable
    @Override
    public AppBrandJSContextInterface onCreateIsolateContextInterface(@NonNull AppBrandJsRuntime runtime, @NonNull AppBrandJsRuntimeAddonSubContext addonSubContext) {
        Logger3.log(TAG, "postProcessConfigAfterBasic:", getComponent());
        if (null == getComponent()) {
            // 没有 component 时使用默认的 context interface
            return super.onCreateIsolateContextInterface(runtime, addonSubContext);
        }
        // The component is passed in so the interface's hooks later receive it as their component
        // argument.
        return new QyJSContextInterface(getComponent(), addonSubContext);
    }

    @Override
    public @NotNull
    Map<String, AppBrandJsApi> onCreateJsApiPool() {
        Map<String, AppBrandJsApi> pool = super.onCreateJsApiPool();
        int size = pool.size();

        // Same pattern as the page pool, but for the service-side pool. The log pairs the sizes
        // before and after the manager runs.
        ShareTicketManager.getInstance().onInitServicePool(pool);
        Logger3.log(TAG, "onCreateJsApiPool size=", size, pool.size());
        return pool;
    }

    @Override
    public void postProcessConfigAfterBasic(@NonNull JSONObject config) {
        // super runs first, so putOpt below replaces any exportBaseMethods value the base setup
        // wrote.
        super.postProcessConfigAfterBasic(config);
        Logger3.log(TAG, "postProcessConfigAfterBasic");
        try {
            // The catch only logs, so a failure here leaves the rest of the config as the base
            // setup made it.
            config.putOpt("exportBaseMethods", Boolean.TRUE);
        } catch (Throwable e) {
            Logger3.log(TAG, "postProcessConfigAfterBasic error:", e);
        }
    }

    public static class QyJSContextInterface extends MPJSContextInterface<WxaAppService> {
        public QyJSContextInterface(@NonNull WxaAppService component, @NonNull AppBrandJsRuntimeAddonSubContext addonSubContext) {
            super(component, addonSubContext);
        }

        @Override
        public void reportBootstrapScriptEvaluateResult(@NonNull IAppBrandComponentWxaSharedLU.JavascriptInfo javascriptInfo, boolean isSucceed, long startTimeMs, long endTimeMs, @Nullable Object extra) {
            super.reportBootstrapScriptEvaluateResult(javascriptInfo, isSucceed, startTimeMs, endTimeMs, extra);
            // Example: a start of 1000 and an end of 1250 logs a cost of 250 ms.
            Logger3.log(TAG, "reportBootstrapScriptEvaluateResult succeed, cost ms?", isSucceed, endTimeMs - startTimeMs);
        }

        @Override
        public void beforeEvaluateScriptFile(@NonNull WxaAppService component, @NonNull AppBrandJSContext jsContext) {
            // super runs first, so the base preparation of the context is done before the library
            // script is added.
            super.beforeEvaluateScriptFile(component, jsContext);
            String classpath = "wxa_library/";
            String path = classpath + "qy-appservice-sdk-async.js";
            // If this read gave null, code.length() below would throw before any injection.
            String code = AppBrandIOUtil.getAssetAsString(path);
            Logger3.info(TAG, "JSContextInterface.beforeEvaluateScriptFile inject length:", "qy-appservice-sdk-async.js", code.length());
            // The injection callbacks only log, so neither success nor failure is reported
            // anywhere else.
            JsValidationInjectorWC.inject(component, jsContext, "qy-appservice-sdk-async.js", "", "",
                0, code, JsValidationInjectorWC.ScriptType.LIB,
                new JsValidationInjector.JsValidationInjectionCallback() {
                    @Override
                    public void onSuccess(String scriptName) {
                        Logger3.info(TAG, "JSContextInterface.beforeEvaluateScriptFile inject success");
                    }

                    @Override
                    public void onFailure(String scriptName) {
                        Logger3.warn(TAG, "JSContextInterface.beforeEvaluateScriptFile inject fail");
                    }
                });
        }
    }

}
