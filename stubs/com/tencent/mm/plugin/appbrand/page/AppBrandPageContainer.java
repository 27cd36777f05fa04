package com.tencent.mm.plugin.appbrand.page;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the page stack of a running mini-program, part of the mini-program host that this app
 * does not hold (see com.tencent.mm.api.AppBrandLauncherStandIn): the host pushes and pops the pages.
 */
public class AppBrandPageContainer {

    /** What the host asks of whoever makes the container's pages and page views. */
    public interface AppBrandPageContainerDelegate {
        /** Lets a navigation to a new page go on. */
        interface NewPageNavigateHandler {
            void proceed();
        }

        AppBrandPage onCreatePage(String appId, PageOpenType pageOpenType, AppBrandPageContainer container, Callable<AppBrandPage> callable);

        AppBrandPageView onCreatePageView(AppBrandPageContainer container, String page);

        boolean shouldInterceptPageViewPreload();

        boolean canUsePageView(AppBrandPageView current, String destUrl);

        /** True when the delegate holds the navigation and calls handler.proceed itself. */
        boolean shouldOverrideNewPageNavigation(String url, PageOpenType pageOpenType, AppBrandPageContainer container, NewPageNavigateHandler handler);
    }
    private final AppBrandRuntime runtime;
    private final List<AppBrandPage> pages = new ArrayList<>();

    public AppBrandPageContainer(AppBrandRuntime runtime) {
        this.runtime = runtime;
    }

    public AppBrandRuntime getRuntime() {
        return runtime;
    }

    public synchronized void push(AppBrandPage page) {
        pages.add(page);
    }

    public synchronized void pop() {
        if (!pages.isEmpty()) {
            pages.remove(pages.size() - 1);
        }
    }

    /** The page on top of the stack, or null when none is open. */
    public synchronized AppBrandPage getCurrentPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }
}
