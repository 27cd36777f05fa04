/*
 * Forwards network-status checking to a native service identified by mNativeHandle.
 * CheckNetworkStatus hands its INetworkStatusCallBack to native code, which reports the outcome
 * through it. EnableCheckNetwork and StopCheckNetworkStatus pass only the handle. getService
 * fetches the instance from the current profile's service manager.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.callback.INetworkStatusCallBack;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class CheckNetStatusService extends NativeHandleHolder {

    public static final String LOG_TAG = "CheckNetStatusService";

    /**
     * Any Throwable during the lookup chain is logged and null is returned, so callers must check
     * the result.
     */
    public static CheckNetStatusService getService() {

        CheckNetStatusService out = null;

        try {
            out = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getCheckNetStatusService();
        } catch (Throwable e) {
            Logger3.s(LOG_TAG, "CheckNetStatusService.getService", e);
        }

        return out;
    }

    public CheckNetStatusService(long nativeHandle) {

        // A zero handle is rejected at construction. Zero is also the value finalize writes.
        Check.checkTrue(0 != nativeHandle, "");

        this.mNativeHandle = nativeHandle;
    }

    public void CheckNetworkStatus(INetworkStatusCallBack callback) {
        // The callback is passed to native code without a null check or any Java-side handling.
        nativeCheckNetworkStatus(this.mNativeHandle, callback);
    }

    public void EnableCheckNetwork() {
        nativeEnableCheckNetwork(this.mNativeHandle);
    }

    public void StopCheckNetworkStatus() {
        nativeStopCheckNetworkStatus(this.mNativeHandle);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {

        // Only zeroes mNativeHandle when the object is finalized. No native call is made here.
        mNativeHandle = 0;
    }

    private native void nativeCheckNetworkStatus(
            long nativeHandle,
            INetworkStatusCallBack iNetworkStatusCallBack
    );

    private native void nativeEnableCheckNetwork(long nativeHandle);

    private native void nativeStopCheckNetworkStatus(long nativeHandle);
}
