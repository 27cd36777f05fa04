package com.tencent.mm.plugin.appbrand.page;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the page stack of a running mini-program, part of the mini-program host that this app
 * does not hold (see com.tencent.mm.api.AppBrandLauncherStandIn): the host pushes and pops the pages.
 */
public class AppBrandPageContainer {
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
