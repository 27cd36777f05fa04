/*
 * Wraps a native send-entry handle and caches its parsed HongBaoSendInfo after the first getInfo
 * call.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesSendInfo extends NativeHandleHolder{
	private boolean mInfoChanged = true;
	private String TAG = RedEnvelopesSendInfo.class.getSimpleName();
	private WwRedenvelopes.HongBaoSendInfo mInfo = null;
	
	private RedEnvelopesSendInfo(long handle){
		init(handle);
	}
	
	private void init(long handle){
		mNativeHandle = handle;
	}

	@Override
	public void finalize() {

		if(mNativeHandle != 0){
			Free(45);
			mNativeHandle = 0;
		}
	}
	
	/**
	 * The whole method is synchronized, so the flag needs no volatile here. A failed parse caches
	 * null and clears the flag, so the native bytes are never read again.
	 */
	synchronized public WwRedenvelopes.HongBaoSendInfo getInfo(){
		if(mInfoChanged){
			try {
				mInfo = WwRedenvelopes.HongBaoSendInfo.parseFrom(nativeGetInfo());
			} catch (Exception e) {
				Logger3.error(TAG, e.getMessage());
			}
			mInfoChanged = false;			
		}
		return mInfo;
	}
	
	native private byte[] nativeGetInfo();
}
