/*
 * Read-only wrapper for a native grab result that caches the parsed WWGrabHongBaoResult together
 * with the receiver list. Both public getters are synchronized and share checkAndRefreshData, so
 * the first call to either loads both values at once.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesGrabHongBaoResult extends NativeHandleHolder {

    /**
     * 成员变量
     */
    private boolean                                         mInfoChanged   = true;

    private String                                          TAG            = "RedEnvelopesGrabHongBaoResult";

    private WwRedenvelopes.WWGrabHongBaoResult              mInfo          = null;

    /**
     * Filled together with mInfo. It is null until loaded, or after a failed parse.
     */
    private RedEnvelopesRecvInfo[]                          mRecvInfoList  = null;

    private RedEnvelopesGrabHongBaoResult(long handle) {
        init(handle);
    }

    private void init(long handle) {
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Free(48);
            mNativeHandle = 0;
        }
    }

    /**
     * Relies on the caller holding the lock, which the synchronized getters provide, since the
     * flag is plain rather than volatile. If parsing throws, nativeGetReceiveInfoList is skipped
     * and the list stays null. The flag is still cleared, so neither value is retried.
     */
    private void checkAndRefreshData() {
        if (mInfoChanged) {
            try {
                mInfo = WwRedenvelopes.WWGrabHongBaoResult.parseFrom(nativeGetInfo());

                mRecvInfoList = nativeGetReceiveInfoList();
            } catch (Exception e) {
                Logger3.log(TAG, e.getMessage());
            }
            mInfoChanged = false;
        }
    }

    public synchronized WwRedenvelopes.WWGrabHongBaoResult getInfo() {
        checkAndRefreshData();

        return mInfo;
    }

    public synchronized RedEnvelopesRecvInfo[] getReceiveInfoList() {
        checkAndRefreshData();
        return mRecvInfoList;
    }

    private native byte[] nativeGetInfo();

    private native RedEnvelopesRecvInfo[] nativeGetReceiveInfoList();
}
