// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the page stack of a running mini-program with its navigation hooks, which the host calls as
// it opens and closes pages. Without the host no page is navigated; the hooks keep no state and
// answer that no picture-in-picture mode is wanted.
package com.tencent.luggage.sdk.page;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.luggage.sdk.runtime.AppBrandRuntimeLU;
import com.tencent.mm.plugin.appbrand.page.AppBrandPage;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageContainer;
import com.tencent.mm.plugin.appbrand.page.PageOpenType;

public class AppBrandPageContainerLU extends AppBrandPageContainer {

    public enum PipMode {
        NONE
    }

    private final Context context;
    private AppBrandPageContainerDelegate delegate;

    public AppBrandPageContainerLU(Context context, AppBrandRuntimeLU runtime) {
        super(runtime);
        this.context = context;
    }

    public void setDelegate(AppBrandPageContainerDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public AppBrandRuntimeLU getRuntime() {
        return (AppBrandRuntimeLU) super.getRuntime();
    }

    public String getAppId() {
        return getRuntime().getAppId();
    }

    public boolean shouldEnableSwipe() {
        return true;
    }

    /** Opens the first page at url. */
    public void init(String url) {
    }

    public PipMode onNavigateBack(AppBrandPage currentPage, AppBrandPage destPage) {
        return PipMode.NONE;
    }

    public void onNavigateEnd(AppBrandPage currentPage, AppBrandPage destPage, PageOpenType pageOpenType) {
    }

    public PipMode onNavigateStart(AppBrandPage currentPage, AppBrandPage destPage, PageOpenType pageOpenType, String destUrl, boolean isBack) {
        return PipMode.NONE;
    }

    public void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
