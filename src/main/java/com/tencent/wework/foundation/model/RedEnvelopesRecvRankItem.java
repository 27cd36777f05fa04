/*
 * Wraps a native receive-rank handle whose getInfo parses the native bytes once, under
 * double-checked locking, and then keeps returning the cached protobuf.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesRecvRankItem extends NativeHandleHolder{
	private volatile boolean mInfoChanged = true;
	private String TAG = "RecvRankItem";
	private WwRedenvelopes.RecvHongBaoRankItem mInfo = null;
	
	private RedEnvelopesRecvRankItem(long handle){
		init(handle);
	}
	
	private void init(long handle){
		mNativeHandle = handle;
	}

	@Override
	public void finalize() {

		if(mNativeHandle != 0){
			Free(44);
			mNativeHandle = 0;
		}
	}
	
	/**
	 * The volatile flag lets the unlocked first check see the write made inside the lock. A failed
	 * parse logs the error and leaves null cached for good, because the flag is cleared either
	 * way.
	 */
	public WwRedenvelopes.RecvHongBaoRankItem getInfo(){
		if(mInfoChanged){
			synchronized (this) {
				if(mInfoChanged){
					try {
						mInfo = WwRedenvelopes.RecvHongBaoRankItem.parseFrom(nativeGetInfo());
					} catch (Exception e) {
						Logger3.error(TAG, e.getMessage());
					}
					mInfoChanged = false;
				}
			}
			
		}
		return mInfo;
	}
	
	native private byte[] nativeGetInfo();
}
