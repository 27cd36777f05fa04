package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.NativeHandleHolder;

import java.util.Arrays;

import unnamed.Logger3;
import unnamed.PublishsysInfoList;

/**
 * Wraps native storage of publish-system package info. Lookups return bytes that are parsed into a
 * PublishsysInfoList, while updates and clearing go straight to native. getService reaches the
 * instance through the current profile's service manager.
 */
public class PublishsysService extends NativeHandleHolder {
	public static final String TAG = "PublishsysService";

	/**
	 * Any failure along the chain, such as having no current profile, is logged and yields null,
	 * so callers must check the result.
	 */
	public static PublishsysService getService() {
		PublishsysService service = null;
		try {
			service = Application.getInstance().GetProfileManager()
					.GetCurrentProfile().getServiceManager()
					.getPublishsysService();
		} catch (Throwable t) {
			Logger3.warn(TAG, "PublishsysService.getService", t);
		}
		return service;
	}

	public PublishsysService(long nativeHandle) {
		super();
		mNativeHandle = nativeHandle;
	}

	public native byte[] nativeGetPublishsysInfosByPkgid(long nativeHandle,
			String uniqid);

	public native void nativeUpdateAndDownloadPublishsys(long nativeHandle,
			String[] pkgids);

	public native void nativeClearAll(long nativeHandle);

	// -------------- call native --------------

	public PublishsysInfoList GetPublishsysInfosByPkgid(String uniqid) {
		// Returns null when parsing the native bytes fails; the exception is only printed.
		byte[] data = nativeGetPublishsysInfosByPkgid(mNativeHandle,uniqid);
		PublishsysInfoList ret = null;
		try {
			ret = PublishsysInfoList.parseFrom(data);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return ret;
	}

	public void UpdateAndDownloadPublishsys(String[] pkgids) {
		Logger3.info(TAG, "UpdateAndDownloadPublishsys", Arrays.toString(pkgids));
		nativeUpdateAndDownloadPublishsys(mNativeHandle,pkgids);
	}

	public void ClearAll() {
		nativeClearAll(mNativeHandle);
	}

	@Override
	public void finalize() {
		// Only zeroes the handle; nothing native is released here.
		mNativeHandle = 0;
	}
}
