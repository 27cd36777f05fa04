/*
 * Holds a native handle whose bytes are read through nativeGetInfo and which is freed once on
 * finalize; a zero handle passed to the private constructor is logged but still stored.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class CalendarCheckinDataPairInfo extends NativeHandleHolder {

    private CalendarCheckinDataPairInfo(long nativeHandle) {
        init(nativeHandle);
    }

    private void init(long nativeHandle) {
        if (nativeHandle == 0) {
            Logger3.error("Model", "handle = 0");
            Logger3.warn("invalid handle", "");
        }
        mNativeHandle = nativeHandle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Free(54);
            mNativeHandle = 0;
        }
    }

    public native byte[] nativeGetInfo();
}
