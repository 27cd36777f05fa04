package com.tencent.mm.plugin.appbrand.page;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;
import com.tencent.mm.plugin.appbrand.widget.dialog.IRuntimeDialogContainer;

/**
 * Stand-in for the web view of one mini-program page, part of the mini-program host that this app
 * does not hold (see com.tencent.mm.api.AppBrandLauncherStandIn): a component with its own id, whose
 * results go through the service.
 */
public class AppBrandPageView implements AppBrandComponent {
    private static int nextComponentId = 1;

    private final AppBrandService service;
    private final int componentId;

    public AppBrandPageView(AppBrandService service) {
        this.service = service;
        synchronized (AppBrandPageView.class) {
            this.componentId = nextComponentId++;
        }
    }

    public int getComponentId() {
        return componentId;
    }

    public AppBrandService getService() {
        return service;
    }

    public AppBrandRuntime getRuntime() {
        return service == null ? null : service.getRuntime();
    }

    /** The url (with its query) the page shows: none until a page is loaded. */
    public String getURLWithQuery() {
        return null;
    }

    /** Shows the page's dialogs over the screen that shows the page. */
    public IRuntimeDialogContainer getDialogContainer() {
        return dialog -> dialog.show();
    }

    @Override
    public String getAppId() {
        return service.getAppId();
    }

    @Override
    public Context getContext() {
        return service.getContext();
    }

    @Override
    public void callback(int callbackId, String data) {
        service.callback(callbackId, data);
    }
}
