/*
 * Read-only wrapper for a native red-envelope detail query result. The first getInfo or
 * getReceiveInfoList call parses WWQueryHongBaoDetailResult and fetches the receiver list under
 * the object's lock. Later calls return the cached values, and finalize frees the handle.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesQueryDetailResult extends NativeHandleHolder {
    private RedEnvelopesQueryDetailResult(long handle) {
        init(handle);
    }

    private void init(long handle) {
        mNativeHandle = handle;
    }

    /**
     * 成员变量
     */
    private volatile boolean                                      mInfoChanged = true;

    /**
     * Log tag that checkAndRefreshData uses when loading fails.
     */
    private String                                                TAG          = "RedEnvelopesOpenResult";

    private WwRedenvelopes.WWQueryHongBaoDetailResult             mInfo        = null;

    private RedEnvelopesRecvInfo[]                                mRecvInfoList = null;

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Free(42);
            mNativeHandle = 0;
        }
    }

    /**
     * The volatile flag lets calls after the first load skip the lock, and the recheck under the
     * lock prevents a double load. Order inside the try matters, because a parse failure prevents
     * the list fetch. The flag is cleared regardless, so neither value is retried.
     */
    private void checkAndRefreshData() {
        if (mInfoChanged) {
            synchronized (RedEnvelopesQueryDetailResult.this) {
                if (mInfoChanged) {
                    try {
                        mInfo = WwRedenvelopes.WWQueryHongBaoDetailResult.parseFrom(nativeGetInfo());

                        mRecvInfoList = nativeGetReceiveInfoList();
                    } catch (Exception e) {
                        Logger3.log(TAG, e.getMessage());
                    }
                    mInfoChanged = false;
                }
            }
        }
    }

    public WwRedenvelopes.WWQueryHongBaoDetailResult getInfo() {
        checkAndRefreshData();
        return mInfo;
    }

    /**
     * Returns the array native produced on load, or null if loading failed.
     */
    public RedEnvelopesRecvInfo[] getReceiveInfoList() {
        checkAndRefreshData();
        return mRecvInfoList;
    }

    private native byte[] nativeGetInfo();

    private native RedEnvelopesRecvInfo[] nativeGetReceiveInfoList();

}
