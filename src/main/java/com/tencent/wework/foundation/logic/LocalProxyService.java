/*
 * Wraps the native local proxy: port, running state, start and stop, the proxy domain list and
 * security gateway checks each go straight to a native method with the stored handle. Observers of
 * domain-list changes live in a weak list. The first add creates and registers one internal
 * observer that relays each change to the list, and removing the last observer unregisters and
 * drops it, so a later add registers a fresh one. Both observer methods must run on the main
 * thread, and finalize frees any remaining internal observer and then zeroes the handle.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonCallback3;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;

import unnamed.CheckSecurityGateWayUrlReq;
import unnamed.Logger2;
import unnamed.Logger3;

public class LocalProxyService extends NativeHandleHolder {
    public static final String TAG = "LocalProxyService";
    /**
     * Set by the first addObserver, and cleared when the list becomes empty in removeObserver or
     * in finalize.
     */
    private LocalProxyServiceInternalObserver mObserverInternal = null;
    /**
     * Also serves as the lock guarding both this list and mObserverInternal.
     */
    private WeakObserverList<ILocalProxyServiceObserver> mObserverList = new WeakObserverList<>();

    public interface ILocalProxyServiceObserver {
        void OnProxyDomainListChange();
    }

    /**
     * An inner, non-static class, so each instance holds a reference to this service; its private
     * constructor limits subclasses to code inside LocalProxyService.
     */
    public abstract class LocalProxyServiceInternalObserver extends NativeHandleHolder implements ILocalProxyServiceObserver {
        private LocalProxyServiceInternalObserver() {
        }
    }

    private native void nativeAddObserver(long nativeHandle, LocalProxyServiceInternalObserver observer);

    private native void nativeCheckSecurityGateWayUrl(long nativeHandle, byte[] data, ICommonResultDataISBsCallback callback);

    private native String[] nativeGetProxyDomains(long nativeHandle);

    private native boolean nativeIsRunning(long nativeHandle);

    private native boolean nativeNeedBetaTest(long nativeHandle);

    private native boolean nativeNeedProxySecurityGateWay(long nativeHandle);

    private native int nativePort(long nativeHandle);

    private native void nativeRemoveObserver(long nativeHandle, LocalProxyServiceInternalObserver observer);

    private native boolean nativeShouldProxySecurityGateWay(long nativeHandle, String url);

    private native void nativeStart(long nativeHandle, ICommonCallback3 callback);

    private native void nativeStop(long nativeHandle);

    public LocalProxyService(long nativeHandle) {
        // A zero handle is rejected before it is stored.
        Check.checkTrue(0 != nativeHandle, "");
        this.mNativeHandle = nativeHandle;
    }

    public static LocalProxyService getService() {
        // Unlike getService in the other services, nothing is caught here, so a failed lookup
        // throws to the caller.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getLocalProxyService();
    }

    public void addObserver(ILocalProxyServiceObserver observer) {
        Check.ensureInMainThread();
        Logger3.info(TAG, "addObserver");
        // A null observer is ignored after the thread check and the log line.
        if (observer != null) {
            synchronized (this.mObserverList) {
                this.mObserverList.addObserver(observer);
                if (this.mObserverInternal == null) {
                    this.mObserverInternal = new LocalProxyServiceInternalObserver() {
                        public void OnProxyDomainListChange() {
                            // Notify dispatches by name, so this string must equal the interface
                            // method name.
                            LocalProxyService.this.mObserverList.Notify("OnProxyDomainListChange");
                        }
                    };
                    nativeAddObserver(this.mNativeHandle, this.mObserverInternal);
                }
            }
        }
    }

    public void removeObserver(ILocalProxyServiceObserver observer) {
        Check.ensureInMainThread();
        Logger3.info(TAG, "removeObserver");
        if (observer != null) {
            synchronized (this.mObserverList) {
                this.mObserverList.removeObserver(observer);
                // Unregisters only once the list is empty, so all outside observers share one
                // native registration.
                if (this.mObserverList.isEmpty() && this.mObserverInternal != null) {
                    nativeRemoveObserver(this.mNativeHandle, this.mObserverInternal);
                    this.mObserverInternal = null;
                }
            }
        }
    }

    public void finalize() {
        if (this.mNativeHandle != 0) {
            if (this.mObserverInternal != null) {
                // A failure in Free is logged and swallowed; mObserverInternal then stays set, but
                // the handle is still zeroed below.
                try {
                    this.mObserverInternal.Free(77);
                    this.mObserverInternal = null;
                } catch (Throwable throwable) {
                    Logger2.error(TAG, "finalize", throwable);
                }
            }
            this.mNativeHandle = 0;
        }
    }

    public int port() {
        return nativePort(this.mNativeHandle);
    }

    public String[] GetProxyDomains() {
        return nativeGetProxyDomains(this.mNativeHandle);
    }

    public void Start(ICommonCallback3 callback) {
        nativeStart(this.mNativeHandle, callback);
    }

    public void Stop() {
        nativeStop(this.mNativeHandle);
    }

    public boolean isRunning() {
        return nativeIsRunning(this.mNativeHandle);
    }

    public boolean NeedBetaTest() {
        return nativeNeedBetaTest(this.mNativeHandle);
    }

    public boolean needProxySecurityGateWay() {
        return nativeNeedProxySecurityGateWay(this.mNativeHandle);
    }

    public void CheckSecurityGateWayUrl(CheckSecurityGateWayUrlReq content, ICommonResultDataISBsCallback callback) {
        // The request is serialized to protobuf-nano bytes before the native call, and the result
        // comes back through the callback.
        nativeCheckSecurityGateWayUrl(this.mNativeHandle, MessageNano.toByteArray(content), callback);
    }

    public boolean shouldProxySecurityGateWay(String url) {
        return nativeShouldProxySecurityGateWay(this.mNativeHandle, url);
    }
}
