/*
 * Read-only wrapper for a native open result. The first access through either getter loads
 * WWOpenHongBaoResult and the receiver list together, and later calls return the cached values.
 * Loading uses double-checked locking on a volatile flag rather than synchronized getters.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesOpenResult extends NativeHandleHolder {
    private RedEnvelopesOpenResult(long handle) {
        init(handle);
    }

    private void init(long handle) {
        mNativeHandle = handle;
    }

    /**
     * 成员变量
     */
    private volatile boolean                                mInfoChanged = true;

    private String                                          TAG          = "RedEnvelopesOpenResult";

    private WwRedenvelopes.WWOpenHongBaoResult              mInfo        = null;

    private RedEnvelopesRecvInfo[]                          mRecvInfoList = null;

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Free(41);
            mNativeHandle = 0;
        }
    }

    /**
     * The unlocked check lets calls after loading skip the lock. The second check under the lock
     * stops two racing threads from loading twice. A parse exception skips the list fetch, yet the
     * flag is still cleared, leaving both fields null permanently.
     */
    private void checkAndRefreshData() {
        if (mInfoChanged) {
            synchronized (RedEnvelopesOpenResult.this) {
                if (mInfoChanged) {
                    try {
                        mInfo = WwRedenvelopes.WWOpenHongBaoResult.parseFrom(nativeGetInfo());

                        mRecvInfoList = nativeGetReceiveInfoList();
                    } catch (Exception e) {
                        Logger3.log(TAG, e.getMessage());
                    }
                    mInfoChanged = false;
                }
            }
        }
    }

    public WwRedenvelopes.WWOpenHongBaoResult getInfo() {
        checkAndRefreshData();
        return mInfo;
    }

    /**
     * Returns null if loading failed.
     */
    public RedEnvelopesRecvInfo[] getReceiveInfoList() {
        checkAndRefreshData();
        return mRecvInfoList;
    }

    private native byte[] nativeGetInfo();

    private native RedEnvelopesRecvInfo[] nativeGetReceiveInfoList();

}
