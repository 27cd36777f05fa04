/*
 * Wraps a native unwrap-result handle, exposing a parsed WWUnWrapHongBaoResult and an array of
 * receive entries. Both getters go through checkAndRefreshData, which fetches both values together
 * on first use and caches them for the object's life.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesUnWrapHongBaoResult extends NativeHandleHolder{
	private volatile boolean mInfoChanged = true;
	private String TAG = RedEnvelopesUnWrapHongBaoResult.class.getSimpleName();
	private WwRedenvelopes.WWUnWrapHongBaoResult mInfo = null;
	private RedEnvelopesRecvInfo[] mRecvInfoList = null;
	
	private RedEnvelopesUnWrapHongBaoResult(long handle){
		init(handle);
	}
	
	/**
	 * If parseFrom throws, nativeGetReceiveInfoList is skipped and the list stays null while the
	 * flag is cleared. getReceiveInfoList can therefore keep returning null for this object.
	 */
	private void checkAndRefreshData() {
		if (mInfoChanged) {
			synchronized (this) {
				if (mInfoChanged) {
					try {
						mInfo = WwRedenvelopes.WWUnWrapHongBaoResult.parseFrom(nativeGetInfo());
						mRecvInfoList = nativeGetReceiveInfoList();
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
			Free(49);
			mNativeHandle = 0;
		}
	}
	
	public WwRedenvelopes.WWUnWrapHongBaoResult getInfo() {
		checkAndRefreshData();
		return mInfo;
	}

    public RedEnvelopesRecvInfo[] getReceiveInfoList(){
    	checkAndRefreshData();
    	return mRecvInfoList;
    }

	native private byte[] nativeGetInfo();
    native private RedEnvelopesRecvInfo[] nativeGetReceiveInfoList();
}
