package com.tencent.wework.launch.core;

import com.tencent.wework.launch.api.ICore;
import com.tencent.wework.launch.api.WebViewCoreStatus;

import unnamed.XWebCore;
import unnamed.X5Core;
import unnamed.XWebStatusListener;

/**
 * Delegates to X5Core and XWebCore.
 */
public class CoreApiImpl implements ICore {
    @Override
    public boolean hasCoreInited() {
        // Only the X5 state is reported here. XWeb is not considered.
        return hasX5Inited();
    }

    @Override
    public boolean hasX5Inited() {
        return X5Core.isInited();
    }

    @Override
    public boolean hasXWebInited() {
        // Status, version and init state are read through XWebCore.instance, while init and
        // listeners use static calls.
        return XWebCore.instance.isInited();
    }

    @Override
    public void tryInitX5() {
        X5Core.tryInit();
    }

    @Override
    public void tryInitXWeb() {
        XWebCore.tryInit();
    }

    @Override
    public WebViewCoreStatus getX5Status() {
        return X5Core.getStatus();
    }

    @Override
    public WebViewCoreStatus getXWebStatus() {
        return XWebCore.instance.getStatus();
    }

    @Override
    public String getX5Version() {
        return X5Core.getVersion();
    }

    @Override
    public String getXWebVersion() {
        return XWebCore.instance.getVersion();
    }

    @Override
    public void addStatusListenterForXWeb(XWebStatusListener listener) {
        XWebCore.addStatusListener(listener);
    }

    @Override
    public void removeStatusListenterForXWeb(XWebStatusListener listener) {
        XWebCore.removeStatusListener(listener);
    }
}
