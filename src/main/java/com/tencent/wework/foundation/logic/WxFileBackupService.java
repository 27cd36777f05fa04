/*
 * Wraps a native file-backup service: sync, list, search, delete and usage calls go to native
 * methods with the stored handle, and results return through callbacks. Observers fan out through
 * a weak list. The first addObserver registers one internal observer with native code, and that
 * observer relays each OnFileListChange to the listed external observers. Removing the last
 * external observer unregisters it. Both observer methods lock the list, so the list and
 * mInternalObserver change together. getService finds the instance through the current profile,
 * and on failure it logs and returns null.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.IGetResultWithSimpleDataCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.observer.IWxFileBackupServiceObserver;

import unnamed.Logger3;

public class WxFileBackupService extends NativeHandleHolder {

    public static final String TAG = "WxFileBackupService";

    /**
     * Holds the external observers, and its monitor also guards mInternalObserver.
     */
    private WeakObserverList<IWxFileBackupServiceObserver> mExternalObserverList= new WeakObserverList<IWxFileBackupServiceObserver>();
    /**
     * Non-null exactly while registered with native code; created on demand by addObserver and
     * cleared by removeObserver.
     */
    private WxFileBackupServiceObserver mInternalObserver;

    public WxFileBackupService(long nativeHandle) {
        super();

        Check.checkTrue(nativeHandle != 0, "");

        mNativeHandle = nativeHandle;
    }

    public static WxFileBackupService getService() {
        WxFileBackupService service = null;

        try {
            service = Application.getInstance()
                    .GetProfileManager()
                    .GetCurrentProfile()
                    .getServiceManager()
                    .getWxFileBackupService();
        } catch (Throwable e) {
            // Logs the failure and falls through to return null instead of throwing.
            Logger3.logError(TAG, "WxFileBackupService.getService", e);
        }

        return service;
    }

    private WxFileBackupServiceObserver newInternalObserver() {
        return new WxFileBackupServiceObserver() {

            @Override
            public void OnFileListChange() {
                // Notify receives the method name as a string and dispatches it to each external
                // observer.
                mExternalObserverList.Notify("OnFileListChange");
            }
        };
    }

    public void addObserver(IWxFileBackupServiceObserver observer) {
        // Null observers are ignored without error.
        if (null == observer) {
            return;
        }


        synchronized (mExternalObserverList) {
            mExternalObserverList.addObserver(observer);

            // Only one internal observer is ever registered with native code, however many
            // external observers are added.
            if (null == mInternalObserver) {
                mInternalObserver = newInternalObserver();
                nativeAddObserver(mNativeHandle, mInternalObserver);
            }
        }
    }

    public void removeObserver(IWxFileBackupServiceObserver observer) {
        if (null == observer) {
            return;
        }

        synchronized (mExternalObserverList) {
            mExternalObserverList.removeObserver(observer);

            // Unregisters from native code only when the last external observer leaves; a later
            // addObserver then creates and registers a fresh internal observer.
            if (mExternalObserverList.isEmpty() && null != mInternalObserver) {
                nativeRemoveObserver(mNativeHandle, mInternalObserver);
                mInternalObserver = null;
            }
        }
    }

    public void SyncFileList(ICommonResultCallback callback) {
        nativeSyncFileList(mNativeHandle, callback);
    }

    public void GetFileList(IGetResultWithSimpleDataCallback callback) {
        nativeGetFileList(mNativeHandle, callback);
    }

    public void SearchFileList(String key, IGetResultWithSimpleDataCallback callback) {
        nativeSearchFileList(mNativeHandle, key, callback);
    }

    /**
     * All ids are sent in a single native call.
     */
    public void DeleteFile(long[] fileIds, ICommonResultCallback callback) {
        nativeDeleteFile(mNativeHandle, fileIds, callback);
    }

    public void FetchUsage(ICommonCallback callback) {
        nativeFetchUsage(mNativeHandle, callback);
    }

    /**
     * Finalization only zeroes the handle.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    private native void nativeAddObserver(long handle, IWxFileBackupServiceObserver observer);
    private native void nativeRemoveObserver(long handle, IWxFileBackupServiceObserver observer);

    private native void nativeSyncFileList(long handle, ICommonResultCallback callback);
    private native void nativeGetFileList(long handle, IGetResultWithSimpleDataCallback callback);
    private native void nativeSearchFileList(long handle, String key, IGetResultWithSimpleDataCallback callback);
    private native void nativeDeleteFile(long handle, long[] fileIds, ICommonResultCallback callback);
    private native void nativeFetchUsage(long handle, ICommonCallback callback);

    /**
     * The private constructor limits subclassing to this class, as newInternalObserver does.
     */
    public abstract class WxFileBackupServiceObserver extends NativeHandleHolder implements IWxFileBackupServiceObserver {
        private WxFileBackupServiceObserver() {}
    }
}
