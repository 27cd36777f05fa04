/*
 * Hosts the pages of one runtime, building each page view as a PageView with the standalone XWeb
 * renderer and forwarding navigation events to a memory recycle strategy. The first constructor
 * makes the container its own delegate, and the second takes the caller's delegate. Both
 * constructors create and configure the strategy the same way. For navigation start, back and end,
 * the inherited handling runs first and the strategy is told afterwards. Every new-page navigation
 * is held back until the module for the target URL has been loaded.
 */
package com.tencent.luggage.standalone_ext;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.luggage.sdk.jsapi.component.page.AppBrandPageViewMemoryRecycleStrategy;
import com.tencent.luggage.sdk.page.AppBrandPageContainerLU;
import com.tencent.luggage.sdk.runtime.AppBrandRuntimeLU;
import com.tencent.luggage.standalone_ext.page.MPPageViewRendererStandaloneXWebImpl;
import com.tencent.mm.plugin.appbrand.keylogger.KeyStepLogger;
import com.tencent.mm.plugin.appbrand.modularizing.IRuntimeModularizingHelper;
import com.tencent.mm.plugin.appbrand.page.AppBrandPage;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageContainer;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;
import com.tencent.mm.plugin.appbrand.page.PageOpenType;
import com.tencent.mm.plugin.appbrand.step.KSProcessWeAppLaunch;

import java.util.concurrent.Callable;

@SuppressLint("ViewConstructor")
public class PageContainer extends AppBrandPageContainerLU implements AppBrandPageContainer.AppBrandPageContainerDelegate {
    private final static String TAG = "Luggage.PageContainer";

    /**
     * Registers this container as its own delegate, so the onCreatePage, onCreatePageView and
     * related overrides below are the ones consulted.
     */
    public PageContainer(Context context, @NonNull AppBrandRuntimeLU runtime) {
        super(context, runtime);
        super.setDelegate(this);
        mMemoryRecycleStrategy = new AppBrandPageViewMemoryRecycleStrategy(this);
        initMemoryRecycleStrategy();
    }

    /**
     * Hands delegate decisions to the given delegate instead of this container, while the memory
     * recycle strategy is still set up as in the other constructor.
     */
    public PageContainer(Context context, @NonNull AppBrandRuntimeLU runtime, AppBrandPageContainer.AppBrandPageContainerDelegate delegate) {
        super(context, runtime);
        super.setDelegate(delegate);
        mMemoryRecycleStrategy = new AppBrandPageViewMemoryRecycleStrategy(this);
        initMemoryRecycleStrategy();
    }

    /**
     * Assigned in both constructors after super returns, and used by the three navigation
     * callbacks below.
     */
    private final AppBrandPageViewMemoryRecycleStrategy mMemoryRecycleStrategy;

    /**
     * Sets the strategy's limit of rendering pages kept to 1 and turns on pausing while the app is
     * in the background; both constructors call this right after creating the strategy.
     */
    private void initMemoryRecycleStrategy() {
        mMemoryRecycleStrategy.setMaxKeepRenderingPageCount(1);
        mMemoryRecycleStrategy.setPauseWhenAppBackground(true);
    }


    @Override
    public final boolean shouldEnableSwipe() {
        return false;
    }

    /**
     * Returns null without calling the callable, so no custom page is supplied from here.
     */
    @Override
    @Nullable
    public AppBrandPage onCreatePage(String appId, PageOpenType pageOpenType, @NonNull AppBrandPageContainer container, @NonNull Callable<AppBrandPage> callable) {
        return null;
    }

    /**
     * Every page view is a PageView with the standalone XWeb renderer, whatever page path is
     * requested.
     */
    @Override
    public AppBrandPageView onCreatePageView(@NonNull AppBrandPageContainer container, String page) {
        return new PageView(MPPageViewRendererStandaloneXWebImpl.class);
    }

    @Override
    public boolean shouldInterceptPageViewPreload() {
        return false;
    }

    /**
     * A view can be reused only when it is a PageView, the same type onCreatePageView builds.
     */
    @Override
    public boolean canUsePageView(AppBrandPageView current, String destUrl) {
        return current instanceof PageView;
    }

    /**
     * Starts three launch steps, then marks the UI creation and UI group steps OK once super.init
     * returns; stepPageInit is started but not marked OK here.
     */
    @Override
    public void init(String url) {
        KeyStepLogger.markStart(getAppId(), KSProcessWeAppLaunch.stepPageInit);
        KeyStepLogger.markStart(getAppId(), KSProcessWeAppLaunch.stepPageInitUIGroup);
        KeyStepLogger.markStart(getAppId(), KSProcessWeAppLaunch.stepCreatePageUI);
        super.init(url);
        KeyStepLogger.markOK(getAppId(), KSProcessWeAppLaunch.stepCreatePageUI);
        KeyStepLogger.markOK(getAppId(), KSProcessWeAppLaunch.stepPageInitUIGroup);
    }

    @Override
    public PipMode onNavigateBack(AppBrandPage currentPage, AppBrandPage destPage) {
        // The inherited handling runs first so its PiP mode is settled before the strategy reacts,
        // and that mode is returned unchanged.
        PipMode mode = super.onNavigateBack(currentPage, destPage);
        mMemoryRecycleStrategy.onNavigateBack(currentPage, destPage);
        return mode;
    }

    @Override
    public void onNavigateEnd(@Nullable AppBrandPage currentPage, @NonNull AppBrandPage destPage, @NonNull PageOpenType pageOpenType) {
        super.onNavigateEnd(currentPage, destPage, pageOpenType);
        mMemoryRecycleStrategy.onNavigateEnd(currentPage, destPage, pageOpenType);
    }

    @Override
    public PipMode onNavigateStart(@Nullable AppBrandPage currentPage, @NonNull AppBrandPage destPage, @NonNull PageOpenType pageOpenType, @NonNull String destUrl, boolean isBack) {
        // Same order as onNavigateBack: the superclass decides the PiP mode, then the strategy
        // sees the transition.
        PipMode mode = super.onNavigateStart(currentPage, destPage, pageOpenType, destUrl, isBack);
        mMemoryRecycleStrategy.onNavigateStart(currentPage, destPage, pageOpenType);
        return mode;
    }

    /**
     * Returns true to take over every new-page navigation. The module for the URL is loaded first,
     * and handler.proceed() is posted to the UI thread once the load reports back. The result is
     * not inspected, so navigation proceeds after any load outcome.
     */
    @Override
    public boolean shouldOverrideNewPageNavigation(@NonNull String url, @NonNull PageOpenType pageOpenType, @NonNull AppBrandPageContainer container, @NonNull final NewPageNavigateHandler handler) {
        IRuntimeModularizingHelper helper = getRuntime().getModularizingHelper();
        helper.loadModule(url, new IRuntimeModularizingHelper.ILoadModuleResultCallback() {
            @Override
            public void onLoadResult(IRuntimeModularizingHelper.ModuleLoadResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.proceed();
                    }
                });
            }
        });
        return true;
    }
}
