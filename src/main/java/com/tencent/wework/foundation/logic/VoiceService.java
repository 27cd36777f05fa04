/*
 * Exposes a native voice-to-text service. NewVoiceToText returns a string task id, and start, add
 * piece, finish and cancel each take such an id, forwarded with the native handle. Native
 * completion and update events reach one internal observer, which relays them by method name to
 * weakly held external observers. The internal observer is registered when an observer is added
 * and none is active, and unregistered when the list becomes empty; both changes happen under the
 * observer-list lock.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.observer.IVoiceServiceObserver;

import unnamed.Logger5;

public class VoiceService extends NativeHandleHolder {
    public static final String TAG = "VoiceService";
    /**
     * Final so it can double as the lock for addObserver and removeObserver.
     */
    private final WeakObserverList<IVoiceServiceObserver> mObservers = new WeakObserverList();
    /**
     * Non-null exactly while an internal observer is registered with native code.
     */
    private VoiceServiceObserverInner mInternalObserver;

    public static abstract class VoiceServiceObserverInner extends NativeHandleHolder implements IVoiceServiceObserver {
    }

    private native void nativeAddObserver(long nativeHandle, VoiceServiceObserverInner observer);

    public native void nativeAddVoiceToTextPiece(long nativeHandle, String taskId, byte[] pieceData);

    public native void nativeCancelVoiceToText(long nativeHandle, String taskId);

    public native void nativeFinishVoiceToText(long nativeHandle, String taskId);

    public native String nativeNewVoiceToText(long nativeHandle);

    private native void nativeRemoveObserver(long nativeHandle, VoiceServiceObserverInner observer);

    public native void nativeStartVoiceToText(long nativeHandle, String taskId);

    public VoiceService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public void StartVoiceToText(String taskId) {
        nativeStartVoiceToText(this.mNativeHandle, taskId);
    }

    public String NewVoiceToText() {
        return nativeNewVoiceToText(this.mNativeHandle);
    }

    public void AddVoiceToTextPiece(String taskId, byte[] pieceData) {
        nativeAddVoiceToTextPiece(this.mNativeHandle, taskId, pieceData);
    }

    public void FinishVoiceToText(String taskId) {
        nativeFinishVoiceToText(this.mNativeHandle, taskId);
    }

    public void CancelVoiceToText(String taskId) {
        nativeCancelVoiceToText(this.mNativeHandle, taskId);
    }

    private VoiceServiceObserverInner newInternalObserver() {
        return new VoiceServiceObserverInner() {
            @Override
            public void OnVoiceToTextComplete(int errCode, String taskId, String result) {
                // The error code is boxed explicitly and passed ahead of the task id and result
                // text.
                VoiceService.this.mObservers.Notify("OnVoiceToTextComplete", Integer.valueOf(errCode), taskId, result);
            }

            @Override
            public void OnVoiceToTextUpdate(String taskId, String result) {
                VoiceService.this.mObservers.Notify("OnVoiceToTextUpdate", taskId, result);
            }
        };
    }

    /**
     * Does nothing if one is already registered, so repeated additions register only once.
     */
    private void addInternalObserver() {
        if (this.mInternalObserver == null) {
            this.mInternalObserver = newInternalObserver();
            nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
        }
    }

    /**
     * Clearing the field after unregistering lets a later addObserver register a fresh internal
     * observer.
     */
    private void removeInternalObserver() {
        if (this.mInternalObserver != null) {
            nativeRemoveObserver(this.mNativeHandle, this.mInternalObserver);
            this.mInternalObserver = null;
        }
    }

    public void addObserver(IVoiceServiceObserver observer) {
        // A null observer returns early without touching the list or the lock.
        if (observer != null) {
            synchronized (this.mObservers) {
                this.mObservers.addObserver(observer);
                addInternalObserver();
            }
        }
    }

    public void removeObserver(IVoiceServiceObserver observer) {
        synchronized (this.mObservers) {
            this.mObservers.removeObserver(observer);
            // The internal observer is dropped only once the last external observer is gone, so
            // events keep flowing while any observer remains.
            if (this.mObservers.isEmpty()) {
                removeInternalObserver();
            }
        }
    }

    @Override
    public void finalize() {
        // Only zeroes the handle; no native call is made here.
        this.mNativeHandle = 0;
    }

    public static VoiceService getService() {
        // Any failure along the lookup chain is logged and turned into null, so callers must check
        // for null.
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getVoiceService();
        } catch (Throwable e) {
            Logger5.s(TAG, "VoiceService.getService", e);
            return null;
        }
    }
}
