package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.callback.ICommonBooleanCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

/**
 * Forwards push-connection control to the native layer: starting and stopping the long connection,
 * reporting a push channel and handing over a received push package. Every method except
 * IsConnected asserts that it runs on the main thread and logs after the native call returns.
 * IsConnected answers through its callback.
 */
public class PushService extends NativeHandleHolder {

	public PushService(long nativeHandle) {
		super();
		mNativeHandle = nativeHandle;
	}

	private native void nativeStart(long nativeHandle);

	private native void nativeStop(long nativeHandle);

	private native void nativeReportSepcialPush(long nativeHandle, int channel);

	private native void nativeXingeReceivedPackage(long nativeHandle,
			long data, byte[] b);
	
	private native void nativeIsConnected(long nativeHandle, ICommonBooleanCallback callback);

	public void Start() {
		Check.ensureInMainThread();
		nativeStart(mNativeHandle);
		Logger3.info("PushService", "PushService Start long tcp");
	}

	public void Stop() {
		Check.ensureInMainThread();
		nativeStop(mNativeHandle);
		Logger3.info("PushService", "PushService Stop long tcp");
	}

	public void ReportSepcialPush(int channel) {
		Check.ensureInMainThread();
		nativeReportSepcialPush(mNativeHandle, channel);
		Logger3.info("PushService", "PushService ReportSepcialPush channel: ", channel);
	}

	/**
	 * The length is passed to native separately from the array.
	 */
	public void XingeReceivedPackage(long dataLen, byte[] data) {
		Check.ensureInMainThread();
		nativeXingeReceivedPackage(mNativeHandle, dataLen, data);
		Logger3.info("PushService", "PushService XingeReceivedPackage");
	}
	
	/**
	 * Unlike the other methods here, this makes no main-thread check.
	 */
	public void IsConnected(ICommonBooleanCallback callback) {
		nativeIsConnected(mNativeHandle, callback);
	}

}
