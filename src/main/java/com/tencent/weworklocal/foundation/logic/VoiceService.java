/*
 * Wraps a native voice-to-text service reached through a handle, forwarding task calls and
 * relaying native update and completion events to Java listeners. NewVoiceToText asks native code
 * for a task id. Start, AddVoiceToTextPiece, Finish and Cancel pass a task id, plus audio bytes
 * for pieces, straight through with the stored handle. Listener bookkeeping has two levels: Java
 * listeners sit in mObservers, while at most one inner bridge is registered with native code. That
 * bridge is created when a listener is added and dropped when the list becomes empty.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.observer.IVoiceServiceObserver;

import unnamed.Logger2;

/**
 * java wrapper for ::VoiceService.
 */
public class VoiceService extends NativeHandleHolder {
    public static final String TAG = "VoiceService";

    /**
     * Java-side listeners, and also the lock that makes adding or removing a listener and
     * registering or dropping the native bridge one step.
     */
    private final WeakObserverList<IVoiceServiceObserver> mObservers = new WeakObserverList<>();
    /**
     * The single bridge registered with native code while any listener exists; null means nothing
     * is registered natively.
     */
    private VoiceServiceObserverInner mInternalObserver;

    /**
     * Walks from the application through the current profile and service manager to the shared
     * instance; any throwable along that chain is logged at debug level and null is returned, so
     * callers must check the result.
     */
    public static VoiceService getService() {
        VoiceService voiceService = null;
        try {
            voiceService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getVoiceService();
        } catch (Throwable e) {
            Logger2.d(TAG, "VoiceService.getService", e);
        }
        return voiceService;
    }

    public VoiceService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void addObserver(final IVoiceServiceObserver observer) {
        // A null listener is ignored and never triggers native registration.
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            mObservers.addObserver(observer);
            // Called on every add, but the bridge is created and registered natively only when
            // none exists yet.
            addInternalObserver();
        }
    }

    public void removeObserver(final IVoiceServiceObserver observer) {
        synchronized (mObservers) {
            mObservers.removeObserver(observer);
            // The native bridge stays until the last listener leaves, so removing one of two
            // listeners keeps native events flowing to the other.
            if (mObservers.isEmpty()) {
                removeInternalObserver();
            }
        }
    }

    /**
     * function:开始将语音转换成文本
     * input：taskid 调用方分配的任务唯一id，后续通过这个taskid向voicemodule查询转换文本结果和进度
     */
    public void StartVoiceToText(final String task_id) {
        // Each task method runs the main-thread check before handing mNativeHandle and its
        // arguments to native code.
        Check.ensureInMainThread();
        nativeStartVoiceToText(mNativeHandle, task_id);
    }

    /**
     * function:添加一段语音数据，更新转换文本数据
     * input：
     *      taskid 调用方分配的任务唯一id，后续通过这个taskid向voicemodule查询转换文本结果和进度
     *      voice_data 语音数据
     */
    public void AddVoiceToTextPiece(final String task_id, final byte[] voice_data) {
        Check.ensureInMainThread();
        nativeAddVoiceToTextPiece(mNativeHandle, task_id, voice_data);
    }

    /**
     * function:最后一段语音数据，用于通知VoiceModule语音数据转换为文本已经完成
     * input：taskid 调用方分配的任务唯一id，后续通过这个taskid向voicemodule查询转换文本结果和进度
     */
    public void FinishVoiceToText(final String task_id) {
        Check.ensureInMainThread();
        nativeFinishVoiceToText(mNativeHandle, task_id);
    }

    /**
     * function:创建一个实时语音识别任务，获取taskId
     * output:taskId
     */
    public String NewVoiceToText() {
        Check.ensureInMainThread();
        return nativeNewVoiceToText(mNativeHandle);
    }

    /**
     * function:cancel voice to text
     * input：taskid 调用方分配的任务唯一id，后续通过这个taskid向voicemodule查询转换文本结果和进度
     */
    public void CancelVoiceToText(final String task_id) {
        Check.ensureInMainThread();
        nativeCancelVoiceToText(mNativeHandle, task_id);
    }

    @Override
    public void finalize() {
        // Only clears the Java copy of the handle; no native call is made here.
        mNativeHandle = 0;
    }

    private void addInternalObserver() {
        Check.ensureInMainThread();
        // Guards against a second native registration when listeners are added one after another.
        if (mInternalObserver == null) {
            mInternalObserver = newInternalObserver();
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    /**
     * Each event arriving from native code is relayed through mObservers.Notify, by callback name
     * and with the same arguments, to every registered listener.
     */
    private VoiceServiceObserverInner newInternalObserver() {
        return new VoiceServiceObserverInner() {
            @Override
            public void OnVoiceToTextComplete(final int result, final String taskid, final String text) {
                mObservers.Notify("OnVoiceToTextComplete", result, taskid, text);
            }

            @Override
            public void OnVoiceToTextUpdate(final String taskid, final String text) {
                mObservers.Notify("OnVoiceToTextUpdate", taskid, text);
            }
        };
    }

    private void removeInternalObserver() {
        Check.ensureInMainThread();
        if (mInternalObserver != null) {
            nativeRemoveObserver(mNativeHandle, mInternalObserver);
            // Cleared after the native removal so that a later add creates and registers a fresh
            // bridge.
            mInternalObserver = null;
        }
    }

    private native void nativeAddObserver(long nativeHandle, VoiceServiceObserverInner observer);

    private native void nativeRemoveObserver(long nativeHandle, VoiceServiceObserverInner observer);

    public native void nativeStartVoiceToText(long nativeHandle, String task_id);

    public native void nativeAddVoiceToTextPiece(long nativeHandle, String task_id, byte[] voice_data);

    public native void nativeFinishVoiceToText(long nativeHandle, String task_id);

    public native void nativeCancelVoiceToText(long nativeHandle, String task_id);

    public native String nativeNewVoiceToText(long nativeHandle);

    /**
     * Base type of the bridge: it carries its own native handle and implements the listener
     * interface, so native code can invoke listener methods on it.
     */
    public static abstract class VoiceServiceObserverInner extends NativeHandleHolder implements IVoiceServiceObserver {
    }
}
