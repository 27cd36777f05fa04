/*
 * Wraps a native promise handle so Java code can answer it: resolve passes a boolean result and
 * reject passes a reason string, and both forward the stored handle. A zero handle is logged but
 * still kept, and finalize frees a nonzero handle once and zeroes it.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.StdNativeHandleHolder;

import unnamed.Logger3;

public class ILinkMeetingPermissionPromise extends StdNativeHandleHolder {

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Free(7);
            mNativeHandle = 0;
        }
    }

    private ILinkMeetingPermissionPromise(long nativeHandle) {
        init(nativeHandle);
    }

    private void init(long nativeHandle) {
        if (nativeHandle == 0) {
            Logger3.error("Model", "handle = 0");
            Logger3.warn("invalid handle", "");
        }
        mNativeHandle = nativeHandle;
    }

    private native void nativeReject(long nativeHandle, String reason);

    private native void nativeResolve(long nativeHandle, boolean ok);

    public void reject(String reason) {
        nativeReject(mNativeHandle, reason);
    }

    public void resolve(boolean ok) {
        nativeResolve(mNativeHandle, ok);
    }
}
