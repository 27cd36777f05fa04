/*
 * Lets Java code settle a native attendance photo request, either by reject with a message or by
 * resolve with a success flag and message. Unlike AttendanceCheckExceptionsPromise, resolve logs
 * nothing. Each call forwards the stored handle to native code, and finalize frees a nonzero
 * handle and zeroes it.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.StdNativeHandleHolder;

import unnamed.Logger3;

public class AttendanceTakePhotoPromise extends StdNativeHandleHolder {

    private AttendanceTakePhotoPromise(final long handle) {
        init(handle);
    }

    private void init(final long handle) {
        if (handle == 0) {
            Logger3.log("Model", "handle = 0");
            Logger3.report("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Free(4);
            mNativeHandle = 0;
        }
    }

    private native void nativeReject(long mNativeHandle, String message);

    private native void nativeResolve(long mNativeHandle, boolean success, String message);

    public void reject(String message) {
        nativeReject(mNativeHandle, message);
    }

    public void resolve(boolean success, String message) {
        nativeResolve(mNativeHandle, success, message);
    }

}
