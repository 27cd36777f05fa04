// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a component of a running mini-program that shows views (a page, or the service's splash
// ad): the calls the host makes on it.
package com.tencent.mm.plugin.appbrand.jsapi;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.luggage.base.ICustomize;
import com.tencent.mm.plugin.appbrand.appstate.AppRunningState;
import com.tencent.mm.plugin.appbrand.appstorage.IFileSystem;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntime;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntimeAddonExecutable;
import com.tencent.mm.plugin.appbrand.widget.dialog.IRuntimeDialogContainer;

import java.util.Collection;

import unnamed.AsyncHandler;

public interface AppBrandComponentView extends AppBrandComponent {

    /** Where a component puts the native views that its page's elements ask for. */
    interface IComponentCustomViewContainer {
    }

    <T extends ICustomize> T customize(Class<T> clazz);

    void dispatch(JsApiEvent event);

    void dispatch(String eventName, String eventData);

    void dispatch(String eventName, String eventData, int callbackId);

    void publish(JsApiEvent event, int[] viewIds);

    void publish(String eventName, String eventData, int[] viewIds);

    void attachConfig(AppBrandConfig config);

    void attachConfig(Collection<AppBrandConfig> configs);

    boolean attachEnvContext(AppBrandEnvContext env);

    <T extends AppBrandEnvContext> T getEnvContext(Class<T> envClass);

    int getComponentId();

    View getContentView();

    FrameLayout getPageArea();

    boolean checkIsActivatedForEval(String script);

    boolean checkIsActivatedForEval(String methodName, AppBrandJsRuntimeAddonExecutable executable);

    void cleanup();

    AppRunningState getAppState();

    AsyncHandler getAsyncHandler();

    IFileSystem getFileSystem();

    AppBrandComponent.Interceptor getInterceptor();

    void setInterceptor(AppBrandComponent.Interceptor interceptor);

    void setEvalInterceptor(AppBrandComponent.EvalInterceptor interceptor);

    IComponentCustomViewContainer getGlobalCustomViewContainer();

    IComponentCustomViewContainer getCustomViewContainer();

    IComponentCustomViewContainer getCustomViewContainer(boolean global);

    IRuntimeDialogContainer getDialogContainer();

    boolean inLandscape();

    boolean isRunning();

    void scheduleToUiThread(Runnable r);

    void scheduleToUiThreadDelayed(Runnable r, long delayMs);

    AppBrandJsApi getJsApi(String name);

    AppBrandJsRuntime getJsRuntime();

    LifecycleOwner getLifecycleOwner();
}
