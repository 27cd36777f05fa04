/*
 * Wraps a native handle for the home-school service but serves the parent-list queries by
 * forwarding them to the HomeSchoolService of the current profile in the other foundation package,
 * found through getSaasService on every call. Result callbacks are wrapped so that a null callback
 * just discards the result.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback;
import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListPagerCallback2;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.LogUtil;

public class HomeSchoolService extends NativeHandleHolder {
    public static final String TAG = "HomeSchoolService";

    public HomeSchoolService(final long mNativeHandle) {
        this.mNativeHandle = mNativeHandle;
    }

    /**
     * Any Throwable thrown along the lookup chain is swallowed and yields null.
     */
    private static com.tencent.wework.foundation.logic.HomeSchoolService getSaasService() {
        com.tencent.wework.foundation.logic.HomeSchoolService saasService = null;
        try {
            saasService = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getHomeSchoolService();
        } catch (Throwable throwable) {
        }
        return saasService;
    }

    /**
     * Returns this package's own service from the current profile, not the forwarded one; failures
     * are logged and give null.
     */
    public static HomeSchoolService getService() {
        HomeSchoolService homeSchoolService = null;
        try {
            homeSchoolService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getHomeSchoolService();
        } catch (Throwable e) {
            LogUtil.error(TAG, "UnifiedPublishService.getService", e);
        }
        return homeSchoolService;
    }

    public void FetchParentsList(final boolean isUseLocal, final int start, final int limit, final String keywords, final IGetEnterpriseCustomerListPagerCallback2 callback) {
        getSaasService().FetchParentsList(isUseLocal, start, limit, keywords, (i, list, bytes, i1, i2) -> {
            if (callback == null)
                return;
            callback.onResult(i, list, bytes, i1, i2);
        });
    }

    public void GetLocalParentsList(final boolean isUseLocal, final IGetEnterpriseCustomerListPagerCallback callback) {
        getSaasService().GetLocalParentsList(isUseLocal, (i, list, bytes, i1) -> {
            if (callback == null)
                return;
            callback.onResult(i, list, bytes, i1);
        });
    }

    /**
     * Returns the forwarded service's answer as is, with no wrapping.
     */
    public boolean IsOver200Member() {
        return getSaasService().IsOver200Member();
    }

    @Override
    public void finalize() {
        // Zeroing the handle on finalization leaves a value of 0 for anything that reads
        // mNativeHandle afterwards.
        mNativeHandle = 0;
    }
}
