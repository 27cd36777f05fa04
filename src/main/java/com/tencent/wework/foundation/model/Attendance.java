/*
 * Wraps a native attendance handle. Construction stores the handle, logging and reporting a zero
 * one. nativeGetInfo returns raw bytes for the caller to decode, and finalize frees a nonzero
 * handle and zeroes it.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class Attendance extends NativeHandleHolder {

    private Attendance(final long handle) {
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
            Free(27);
            mNativeHandle = 0;
        }
    }

    public native byte[] nativeGetInfo();

}
