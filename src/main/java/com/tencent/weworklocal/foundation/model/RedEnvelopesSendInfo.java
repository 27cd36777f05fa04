package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger7;

/**
 * Wraps a native handle for one sent entry and exposes it as a HongBaoSendInfo protobuf. The first
 * getInfo call parses the native bytes inside a double-checked lock, and every later call returns
 * the cached message. finalize releases the native object once.
 */
public class RedEnvelopesSendInfo extends NativeHandleHolder {
    /**
     * Set to false after the first parse attempt. Nothing in this class sets it back, so changes
     * on the native side after that are not reread.
     */
    private volatile boolean mInfoChanged = true;
    private String TAG = "RedEnvelopesSendInfo";

    private WwRedenvelopes.HongBaoSendInfo mInfo = null;

    private RedEnvelopesSendInfo(long nativeHandle) {
        init(nativeHandle);
    }

    private void init(long handle) {
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            // The handle is set to 0 after Free, so finalize releases it at most once.
            final int typeId = 45;
            Free(typeId);
            mNativeHandle = 0;
        }
    }

    public WwRedenvelopes.HongBaoSendInfo getInfo() {
        Check.ensureInMainThread();
        if (mInfoChanged) {
            synchronized (this) {
                if (mInfoChanged) {
                    try {
                        // On an exception mInfo stays null and is cached as null, since the flag
                        // is still cleared.
                        mInfo = WwRedenvelopes.HongBaoSendInfo.parseFrom(nativeGetInfo());
                    } catch (Exception ex) {
                        Logger7.error(TAG, ex.getMessage());
                    }
                    mInfoChanged = false;
                }
            }
        }
        return mInfo;
    }

    private native byte[] nativeGetInfo();
}
