/*
 * Lets Java code settle a pending native request to subscribe a push location: resolve passes
 * result bytes and reject passes an error message, both against the wrapped handle. Instances are
 * only built from an existing handle, and finalize frees that handle with type code 6.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.StdNativeHandleHolder;

import unnamed.Logger;

/**
 * 订阅推送地点的promise
 */
public class WeatherAssistantPushLocationPromise extends StdNativeHandleHolder {

    private WeatherAssistantPushLocationPromise(long handle) {
        init(handle);
    }

    private void init(long handle) {
        if (handle == 0) {
            Logger.log("Model", "handle = 0");
            Logger.report("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Free(6);
            mNativeHandle = 0;
        }
    }

    public void reject(String errMsg) {
        nativeReject(mNativeHandle, errMsg);
    }

    public void resolve(byte[] data) {
        nativeResolve(mNativeHandle, data);
    }

    private native void nativeReject(long handle, String errMsg);

    private native void nativeResolve(long handle, byte[] data);
}
