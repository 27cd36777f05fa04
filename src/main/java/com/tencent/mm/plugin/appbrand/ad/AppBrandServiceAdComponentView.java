/*
 * Adapts an AppBrandService into a component view for ad work. Identity, context, customization,
 * callbacks and UI scheduling are passed through to the wrapped service. Every JS event is sent to
 * a worker that AppBrandAdWorkerHolder hands over asynchronously, and it is dropped if no worker
 * arrives. The ad view container is taken from the runtime and cached, and a custom view container
 * is built over its content view on first request. destroy, always run on the main thread,
 * releases both caches. Most config, environment, file system and dialog accessors answer null or
 * false, and the setters do nothing.
 */
package com.tencent.mm.plugin.appbrand.ad;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.luggage.base.ICustomize;
import com.tencent.mm.plugin.appbrand.AppBrandAdWorkerHolder;
import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.Listener;
import com.tencent.mm.plugin.appbrand.appstate.AppRunningState;
import com.tencent.mm.plugin.appbrand.appstorage.IFileSystem;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponentView;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponentViewLifecycleStoreImpl;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandConfig;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandEnvContext;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApi;
import com.tencent.mm.plugin.appbrand.jsapi.JsApiEvent;
import com.tencent.mm.plugin.appbrand.jsapi.JsScriptEvaluator;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntime;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntimeAddonExecutable;
import com.tencent.mm.plugin.appbrand.page.AppBrandWebViewCustomViewContainer;
import com.tencent.mm.plugin.appbrand.widget.dialog.IRuntimeDialogContainer;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.Collection;

import kotlin.Pair;

import unnamed.AsyncHandler;
import unnamed.ComponentDefaults;
import unnamed.ThreadDispatcher;

public class AppBrandServiceAdComponentView extends AppBrandComponentViewLifecycleStoreImpl
        implements AppBrandComponentView {
    public static final String TAG = "MicroMsg.AppBrandServiceAdComponentView[AppBrandSplashAd]";

    @NonNull
    private final AppBrandService service;
    private final AppBrandAdWorkerHolder adWorkerHolder;
    /**
     * Both containers are filled lazily by getContentView and getCustomViewContainer and reset to
     * null by destroy, after which the next call builds them again.
     */
    private AppBrandWebViewCustomViewContainer customViewContainer;
    private AppBrandRuntimeAdViewContainer runtimeAdViewContainer;

    public AppBrandServiceAdComponentView(@NonNull AppBrandService service, AppBrandAdWorkerHolder holder) {
        this.service = service;
        adWorkerHolder = holder;
    }

    @Override
    public void callback(int callbackId, String message) {
        service.callback(callbackId, message);
    }

    @Override
    public <T extends ICustomize> T customize(Class<T> clazz) {
        return service.customize(clazz);
    }

    public void destroy() {
        // When called off the main thread, destroy posts itself to the UI thread and returns at
        // once, so the views are released later on the main thread and never from a worker thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadDispatcher.MAIN.runOnUi(new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            });
            return;
        }

        Log.i(TAG, "destroy view containers");

        // The custom view container wraps the ad content view, so it is cleared before the runtime
        // container loses its views.
        if (customViewContainer != null) {
            customViewContainer.clear();
            customViewContainer = null;
        }

        if (null != runtimeAdViewContainer) {

            // Only the child views are removed; the container itself still belongs to the runtime,
            // and this object just drops its reference.
            runtimeAdViewContainer.removeAllViews();
            runtimeAdViewContainer = null;
        }
    }

    @Override
    public void dispatch(final JsApiEvent event) {
        // The event is dispatched only once the worker is obtained, and only if it is non-null;
        // the event's context is this component.
        adWorkerHolder.obtainWorkerAsync(new Listener() {
            @Override
            public void onObtained(@Nullable AppBrandJsRuntimeAddonExecutable component, @Nullable Pair<Long, Long> relativityAddress, @Nullable String exp) {
                if (component == null) {
                    return;
                }
                event.setContext(AppBrandServiceAdComponentView.this).dispatch(component);
            }
        });
    }

    @Override
    public void attachConfig(AppBrandConfig config) {

    }

    @Override
    public void attachConfig(Collection<AppBrandConfig> configs) {

    }

    @Override
    public boolean attachEnvContext(@Nullable AppBrandEnvContext env) {
        // Returning false means no environment context is ever accepted.
        return false;
    }

    @Override
    public String getAppId() {
        return service.getAppId();
    }

    @Override
    public int getComponentId() {
        // The component id is taken from this object's hashCode.
        return hashCode();
    }

    @Override
    public View getContentView() {
        // The container is asked from the runtime only until one is found; if the runtime or its
        // container is null, this returns null and tries again on the next call.
        if (runtimeAdViewContainer != null) {
            return runtimeAdViewContainer.getContentContainer();
        }
        if (getRuntime() != null) {
            runtimeAdViewContainer = getRuntime().getRuntimeAdViewContainer();
            if (runtimeAdViewContainer != null) {
                return runtimeAdViewContainer.getContentContainer();
            }
        }
        return null;
    }

    @Override
    public boolean checkIsActivatedForEval(String script) {
        // Always true, so evaluation is never held back by an activation check.
        return true;
    }

    @Override
    public boolean checkIsActivatedForEval(String methodName, AppBrandJsRuntimeAddonExecutable executable) {
        return true;
    }

    @Override
    public void cleanup() {

    }

    @Override
    public AppRunningState getAppState() {
        return null;
    }

    @Override
    public AsyncHandler getAsyncHandler() {
        return ComponentDefaults.$default$getAsyncHandler(this);
    }

    @NonNull
    @Override
    public <T extends AppBrandConfig> T getConfig(@NonNull Class<T> configClass) {
        return null;
    }

    @Nullable
    @Override
    public <T extends AppBrandEnvContext> T getEnvContext(@NonNull Class<T> envClass) {
        return null;
    }

    @Nullable
    @Override
    public IFileSystem getFileSystem() {
        return null;
    }

    @Nullable
    @Override
    public AppBrandComponent.Interceptor getInterceptor() {
        return null;
    }

    @Override
    public Context getContext() {
        return service.getContext();
    }

    @Override
    public FrameLayout getPageArea() {
        return null;
    }

    @Override
    public AppBrandComponentView.IComponentCustomViewContainer getGlobalCustomViewContainer() {
        // The global widget handler is read from the runtime on each call rather than cached.
        if (getRuntime() != null && getRuntime().getGlobalNativeWidgetHandler() != null) {
            return getRuntime().getGlobalNativeWidgetHandler();
        }
        return null;
    }

    @Nullable
    @Override
    public IRuntimeDialogContainer getDialogContainer() {
        return null;
    }

    public AppBrandRuntime getRuntime() {
        return service.getRuntime();
    }

    @Override
    public boolean inLandscape() {
        return false;
    }

    @Override
    public boolean isRunning() {
        // Running means a runtime exists and is not destroyed; with no runtime this is false.
        return getRuntime() != null && !getRuntime().isDestroyed();
    }

    @Override
    public void publish(final JsApiEvent event, int[] viewIds) {
        adWorkerHolder.obtainWorkerAsync(new Listener() {
            @Override
            public void onObtained(@Nullable AppBrandJsRuntimeAddonExecutable component, @Nullable Pair<Long, Long> relativityAddress, @Nullable String exp) {
                if (component == null) {
                    return;
                }
                // Unlike dispatch(JsApiEvent), the event's context here is the service, not this
                // component; viewIds are ignored.
                event.setContext(service).dispatch(component);
            }
        });
    }

    @Override
    public void publish(final String eventName, final String eventData, int[] viewIds) {
        adWorkerHolder.obtainWorkerAsync(new Listener() {
            @Override
            public void onObtained(@Nullable AppBrandJsRuntimeAddonExecutable component, @Nullable Pair<Long, Long> relativityAddress, @Nullable String _ignore) {
                if (component == null) {
                    return;
                }
                // The viewIds are ignored and the event is sent with callback id 0.
                JsScriptEvaluator.dispatchEvent(component, eventName, eventData, 0);
            }
        });
    }

    @Override
    public void scheduleToUiThread(Runnable r) {
        service.scheduleToUiThread(r);
    }

    @Override
    public void scheduleToUiThreadDelayed(Runnable r, long delayMs) {
        service.scheduleToUiThreadDelayed(r, delayMs);
    }

    @Override
    public void setEvalInterceptor(AppBrandComponent.EvalInterceptor interceptor) {

    }

    @Override
    public void setInterceptor(AppBrandComponent.Interceptor interceptor) {

    }

    @Override
    public void dispatch(final String eventName, final String eventData) {
        // Callback id 0 is the value publish(String, String, int[]) also passes.
        dispatch(eventName, eventData, 0);
    }

    @Override
    public void dispatch(final String eventName, final String eventData, final int callbackId) {
        adWorkerHolder.obtainWorkerAsync(new Listener() {
            @Override
            public void onObtained(@Nullable AppBrandJsRuntimeAddonExecutable component, @Nullable Pair<Long, Long> relativityAddress, @Nullable String _ignore) {
                if (component == null) {
                    return;
                }
                JsScriptEvaluator.dispatchEvent(component, eventName, eventData, callbackId);
            }
        });
    }

    @Override
    public AppBrandWebViewCustomViewContainer getCustomViewContainer() {
        if (customViewContainer != null) {
            return customViewContainer;
        }
        // The first getContentView call may fill the ad container cache; a null or non-ViewGroup
        // content view gives null here, and nothing is cached, so a later call can still build the
        // container.
        if (getContentView() instanceof ViewGroup) {
            customViewContainer = new AppBrandWebViewCustomViewContainer((ViewGroup) getContentView());
            return customViewContainer;
        }
        return null;
    }

    @Override
    public AppBrandComponentView.IComponentCustomViewContainer getCustomViewContainer(final boolean global) {
        // true picks the runtime's global handler and false the ad page's own container, either of
        // which may be null.
        return global ? getGlobalCustomViewContainer() : getCustomViewContainer();
    }

    @Override
    public AppBrandJsApi getJsApi(String name) {
        return ComponentDefaults.$default$getJsApi(this, name);
    }

    @Override
    public AppBrandJsRuntime getJsRuntime() {
        // No JS runtime is exposed; scripts reach the ad worker only through the obtainWorkerAsync
        // paths above.
        return null;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return ComponentDefaults.$default$getLifecycleOwner(this);
    }

}
