/*
 * Wraps a native promise handle so Java code can answer it; unlike the permission promise, resolve
 * takes a string just as reject does, and both forward the stored handle. A zero handle is logged
 * but kept, and finalize frees a nonzero handle once and zeroes it.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.StdNativeHandleHolder;

import unnamed.Logger3;

public class ILinkMeetingRoomAlertPromise extends StdNativeHandleHolder {

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Free(8);
            mNativeHandle = 0;
        }
    }

    private ILinkMeetingRoomAlertPromise(long nativeHandle) {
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

    private native void nativeResolve(long nativeHandle, String reason);

    public void reject(String reason) {
        nativeReject(mNativeHandle, reason);
    }

    public void resolve(String reason) {
        nativeResolve(mNativeHandle, reason);
    }
}
