/*
 * Wraps a native record-query result handle and exposes it as a parsed WWHongBaoRecordResult
 * together with arrays of send and receive entries. All three getters share checkAndRefreshData.
 * On first use it reads all three values from native code under a lock and caches them. Later
 * calls return the cached values.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesQueryRecordResult extends NativeHandleHolder{
	private volatile boolean mInfoChanged = true;
	private String TAG = RedEnvelopesQueryRecordResult.class.getSimpleName();
	private WwRedenvelopes.WWHongBaoRecordResult mInfo = null;
	private RedEnvelopesSendInfo[] mSendInfoList = null;
	private RedEnvelopesRecvInfo[] mRecvInfoList = null;
	
	private RedEnvelopesQueryRecordResult(long handle){
		init(handle);
	}
	
	/**
	 * Double-checked locking on the volatile flag lets only the first caller parse and fetch. If
	 * parseFrom throws, both list fetches are skipped and the lists stay null, yet the flag is
	 * still cleared, so no later call retries and callers must handle nulls.
	 */
	private void checkAndRefreshData() {
		if (mInfoChanged) {
			synchronized (this) {
				if (mInfoChanged) {
					try {
						mInfo = WwRedenvelopes.WWHongBaoRecordResult.parseFrom(nativeGetInfo());
						mRecvInfoList = nativeGetReceiveInfoList();
						mSendInfoList = nativeGetSendInfoList();
					} catch (Exception e) {
						Logger3.error(TAG, e.getMessage());
					}
					mInfoChanged = false;
				}
			}
		}
	}
	
	private void init(long handle){
		mNativeHandle = handle;
	}

	@Override
	public void finalize() {

		if(mNativeHandle != 0){
			Free(43);
			mNativeHandle = 0;
		}
	}
	
	public WwRedenvelopes.WWHongBaoRecordResult getInfo() {
		checkAndRefreshData();
		return mInfo;
	}

    public RedEnvelopesRecvInfo[] getReceiveInfoList(){
    	checkAndRefreshData();
    	return mRecvInfoList;
    }
    
    public RedEnvelopesSendInfo[] getSendInfoList(){
    	checkAndRefreshData();
    	return mSendInfoList;
    }
    
	native private byte[] nativeGetInfo();
    native private RedEnvelopesSendInfo[] nativeGetSendInfoList();
    native private RedEnvelopesRecvInfo[] nativeGetReceiveInfoList();
}
