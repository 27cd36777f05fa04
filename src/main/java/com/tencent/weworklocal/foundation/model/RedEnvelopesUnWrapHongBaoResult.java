/*
 * Wraps a native unwrap-result handle. It exposes a WWUnWrapHongBaoResult protobuf parsed from
 * native bytes and a RedEnvelopesRecvInfo array built by native code. Both getters call
 * checkAndRefreshData, which fills both fields on the first call under a double-checked lock and
 * serves the cached values from then on. finalize frees the native object once.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger7;

public class RedEnvelopesUnWrapHongBaoResult extends NativeHandleHolder {
    /**
     * Shared by both fields, so they are loaded together. It is cleared after the first attempt
     * even on failure.
     */
    private volatile boolean mInfoChanged = true;
    private String TAG = "RedEnvelopesUnWrapHongBaoResult";

    private WwRedenvelopes.WWUnWrapHongBaoResult mInfo = null;
    private RedEnvelopesRecvInfo[] mRecvInfoList = null;


    private RedEnvelopesUnWrapHongBaoResult(long nativeHandle) {
        init(nativeHandle);
    }

    private void init(long handle) {
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            // Clearing the handle after Free prevents a second release on a repeated finalize.
            final int typeId = 49;
            Free(typeId);
            mNativeHandle = 0;
        }
    }

    public WwRedenvelopes.WWUnWrapHongBaoResult getInfo() {
        checkAndRefreshData();
        return mInfo;
    }

    public RedEnvelopesRecvInfo[] getReceiveInfoList() {
        checkAndRefreshData();
        return mRecvInfoList;
    }

    /**
     * The array call runs only if the protobuf parse succeeds. A throw leaves the remaining fields
     * null, and clearing the flag afterwards keeps those nulls without retry.
     */
    private void checkAndRefreshData() {
        Check.ensureInMainThread();
        if (mInfoChanged) {
            synchronized (this) {
                if (mInfoChanged) {
                    try {
                        mInfo = WwRedenvelopes.WWUnWrapHongBaoResult.parseFrom(nativeGetInfo());
                        mRecvInfoList = nativeGetReceiveInfoList();
                    } catch (Exception ex) {
                        Logger7.error(TAG, ex.getMessage());
                    }
                    mInfoChanged = false;
                }
            }
        }
    }

    private native byte[] nativeGetInfo();

    private native RedEnvelopesRecvInfo[] nativeGetReceiveInfoList();
}
