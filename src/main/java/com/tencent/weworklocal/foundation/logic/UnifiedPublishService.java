/*
 * Abstract base for the unified-publish service. It holds the native handle, and subclasses supply
 * batchUpdateUnifiedPublishInfos. getService looks up the current profile's instance, and if any
 * step throws it logs a warning and returns null.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.WwUnifiedpublish;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public abstract class UnifiedPublishService extends NativeHandleHolder {
    public static final String TAG = "UnifiedPublishService";

    public UnifiedPublishService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public static UnifiedPublishService getService() {
        UnifiedPublishService unifiedPublishService = null;
        try {
            unifiedPublishService = Application
                    .getInstance()
                    .GetProfileManager()
                    .GetCurrentProfile().getServiceManager().getUnifiedPublishService();
        } catch (Throwable t) {
            Logger3.logWarning(TAG, "UnifiedPublishService.getService", t);
        }
        return unifiedPublishService;

    }

    public abstract void batchUpdateUnifiedPublishInfos(WwUnifiedpublish.UniPub_BatchMatchConfigReq req, final ICommonPbDataCallback callback);

    /**
     * Only zeroes the stored handle; nothing else is released in this method.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }
}
