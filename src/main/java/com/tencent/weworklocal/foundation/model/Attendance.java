/*
 * Holds a native attendance handle whose data is read as raw bytes through nativeGetInfo; a zero
 * handle is logged but still stored, and finalize frees a non-zero handle with Free(27).
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger7;

public class Attendance extends NativeHandleHolder {
    private Attendance(long j) {
        init(j);
    }

    private void init(long j) {
        if (j == 0) {
            Logger7.g("Model", "handle = 0");
            Logger7.r("invalid handle", "");
        }
        this.mNativeHandle = j;
    }

    @Override
    public void finalize() {
        if (this.mNativeHandle != 0) {
            Free(27);
            this.mNativeHandle = 0L;
        }
    }

    public native byte[] nativeGetInfo();
}
