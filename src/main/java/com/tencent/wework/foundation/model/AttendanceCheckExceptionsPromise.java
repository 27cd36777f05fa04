/*
 * Lets Java code settle a pending native attendance-check request. A caller either rejects it with
 * a message or resolves it with a success flag, a title, a detail and whether a photo must be
 * taken. Both calls pass the stored handle to native methods, and resolve logs all its arguments
 * first. finalize frees a nonzero handle and zeroes it.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.StdNativeHandleHolder;

import unnamed.Logger3;

public class AttendanceCheckExceptionsPromise extends StdNativeHandleHolder {

    private AttendanceCheckExceptionsPromise(final long handle) {
        init(handle);
    }

    private void init(final long handle) {
        // A zero handle is logged and reported but kept, and reject and resolve still pass it to
        // native code.
        if (handle == 0) {
            Logger3.log("Model", "handle = 0");
            Logger3.report("invalid handle", "");
        }
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Free(5);
            mNativeHandle = 0;
        }
    }

    private native void nativeReject(long mNativeHandle, String message);

    private native void nativeResolve(long mNativeHandle, boolean success, String title,
                                      String detail, boolean forceTakePhoto);

    public void reject(String message) {
        nativeReject(mNativeHandle, message);
    }

    public void resolve(boolean success, String title, String detail, boolean forceTakePhoto) {
        Logger3.info("AttendanceCheckExceptionsPromise", "success:" + success + ",title:" + title + ",detail:" + detail + ",forceTakePhoto:" + forceTakePhoto);
        nativeResolve(mNativeHandle, success, title, detail, forceTakePhoto);
    }

}
