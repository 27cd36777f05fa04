/*
 * Wraps a native record-query result handle with three views. These are a WWHongBaoRecordResult
 * protobuf, an array of received entries and an array of sent entries, the last two returned by
 * native code. Every getter calls checkAndRefreshData, which loads all three fields in a fixed
 * order on the first call under a double-checked lock. After that the getters return the cached
 * values. finalize frees the native object once.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger7;

public class RedEnvelopesQueryRecordResult extends NativeHandleHolder {
    /**
     * One flag covers all three fields, so they are loaded together in a single attempt.
     */
    private volatile boolean mInfoChanged = true;
    private String TAG = "RedEnvelopesQueryRecordResult";

    private WwRedenvelopes.WWHongBaoRecordResult mInfo = null;
    private RedEnvelopesSendInfo[] mSendInfoList = null;
    private RedEnvelopesRecvInfo[] mRecvInfoList = null;


    private RedEnvelopesQueryRecordResult(long nativeHandle) {
        init(nativeHandle);
    }

    private void init(long handle) {
        mNativeHandle = handle;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            // The handle is cleared after Free so a repeated finalize has no effect.
            final int typeId = 43;
            Free(typeId);
            mNativeHandle = 0;
        }
    }

    public WwRedenvelopes.WWHongBaoRecordResult getInfo() {
        checkAndRefreshData();
        return mInfo;
    }

    public RedEnvelopesRecvInfo[] getReceiveInfoList() {
        checkAndRefreshData();
        return mRecvInfoList;
    }

    public RedEnvelopesSendInfo[] getSendInfoList() {
        checkAndRefreshData();
        return mSendInfoList;
    }

    /**
     * Loads in the order protobuf, received list, sent list. An exception at any step leaves that
     * field and every later one null. For example, a throwing received-list call leaves
     * mSendInfoList null even though it was never requested. The flag is cleared anyway, so the
     * gaps are permanent.
     */
    private void checkAndRefreshData() {
        Check.ensureInMainThread();
        if (mInfoChanged) {
            synchronized (this) {
                if (mInfoChanged) {
                    try {
                        mInfo = WwRedenvelopes.WWHongBaoRecordResult.parseFrom(nativeGetInfo());
                        mRecvInfoList = nativeGetReceiveInfoList();
                        mSendInfoList = nativeGetSendInfoList();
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

    private native RedEnvelopesSendInfo[] nativeGetSendInfoList();
}
