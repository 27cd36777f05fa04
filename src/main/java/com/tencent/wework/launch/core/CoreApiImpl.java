/*
 * Implements ICore by forwarding each call to the static X5WebViewInit or XWebInit helpers,
 * keeping no state of its own; X5 and XWeb each have their own init, status, version and listener
 * calls.
 */
package com.tencent.wework.launch.core;

import com.tencent.wework.launch.api.ICore;
import com.tencent.wework.launch.api.WebViewCoreStatus;

import unnamed.XWebInit;
import unnamed.X5WebViewInit;
import unnamed.XWebStatusListener;

/**
 * Delegates to X5WebViewInit and XWebInit.
 */
public class CoreApiImpl implements ICore {
    @Override
    public boolean hasCoreInited() {
        // The generic core check reports only the X5 engine; XWeb's state is not consulted.
        return hasX5Inited();
    }

    @Override
    public boolean hasX5Inited() {
        return X5WebViewInit.isInited();
    }

    @Override
    public boolean hasXWebInited() {
        return XWebInit.isInited();
    }

    @Override
    public void tryInitX5() {
        X5WebViewInit.tryInit();
    }

    @Override
    public void tryInitXWeb() {
        // XWeb is started through init(), while X5 goes through tryInit().
        XWebInit.init();
    }

    @Override
    public WebViewCoreStatus getX5Status() {
        return X5WebViewInit.getStatus();
    }

    @Override
    public WebViewCoreStatus getXWebStatus() {
        return XWebInit.getStatus();
    }

    @Override
    public String getX5Version() {
        return X5WebViewInit.getVersion();
    }

    @Override
    public String getXWebVersion() {
        return XWebInit.getVersion();
    }

    @Override
    public void addStatusListenterForXWeb(XWebStatusListener listener) {
        XWebInit.addStatusListener(listener);
    }

    @Override
    public void removeStatusListenterForXWeb(XWebStatusListener listener) {
        XWebInit.removeStatusListener(listener);
    }
}
