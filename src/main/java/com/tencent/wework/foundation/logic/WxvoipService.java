/*
 * Bridges native VoIP notifications to an app-wide event dispatcher. initObserver adds the service
 * itself as an external observer. That makes updateInternalObserver create one internal observer
 * and register it with native code. The internal observer logs each native notification and relays
 * it through the weak list back to this service, whose handlers publish the payload on the
 * "event_topic_wxvoip" topic with an event code. Request methods pass serialized protobuf bytes
 * and a callback to native code with the stored handle. Observer changes must run on the main
 * thread.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CommonResultCallBack;
import com.tencent.wework.foundation.callback.GetWxOpenIdCallBack;
import com.tencent.wework.foundation.callback.GetWxVoipKeyCallBack;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.Wxvoip;
import com.tencent.wework.foundation.observer.IWxVoipServiceObserver;

import unnamed.Logger3;

public class WxvoipService extends NativeHandleHolder implements IWxVoipServiceObserver {
    public static final String TAG = "WxvoipService";
    /**
     * Created on the first observer add and registered with native code; finalize frees it.
     */
    private WxVoipServiceObserverInternal mInternalObserver = null;
    private WeakObserverList<IWxVoipServiceObserver> mOutObservers = new WeakObserverList();
    /**
     * The topic that the notify handlers publish to; it is the same string as
     * Event.EVENT_TOPIC_WXVOIP.
     */
    public static String[] TOPICS = {"event_topic_wxvoip"};

    public WxvoipService(long handle) {
        this.mNativeHandle = handle;
    }

    public void initObserver() {
        // Registers this service as its own observer, so native notifications reach its
        // onWxVoipInviteNotify and onWxVoipdMultiDeviceNotify through the internal observer.
        this.addObserver(this);
    }

    /**
     * Private, so initObserver is the only way in from outside; the lock keeps the list and the
     * internal observer in step.
     */
    private void addObserver(IWxVoipServiceObserver observer) {
        Check.ensureInMainThread();
        synchronized (this.mOutObservers) {
            this.mOutObservers.addObserver(observer);
            this.updateInternalObserver();
        }

    }

    private void removeObserver(IWxVoipServiceObserver observer) {
        Check.ensureInMainThread();
        synchronized (this.mOutObservers) {
            this.mOutObservers.removeObserver(observer);
            this.updateInternalObserver();
        }

    }

    public void removeInernalObserver() {
        // Does nothing if no internal observer has been created yet.
        if (mInternalObserver != null) {
            nativeRemoveObserver(mNativeHandle, mInternalObserver);
        }
    }

    private WxVoipServiceObserverInternal newInternalObserver() {
        return new WxVoipServiceObserverInternal() {
            @Override
            public void onWxVoipInviteNotify(byte[] notifyInfo) {
                // Logs a readable form of the bytes, then passes the same array to each external
                // observer by method name.
                Logger3.logInfo(TAG,"WxVoipServiceObserverInternal onWxVoipInviteNotify ",WwUtil.bytesToLogString(notifyInfo));
                mOutObservers.Notify("onWxVoipInviteNotify", new Object[]{notifyInfo});
            }

            public void onWxVoipdMultiDeviceNotify(byte[] multiDeviceNotify) {
                Logger3.logInfo(TAG,"WxVoipServiceObserverInternal onWxVoipdMultiDeviceNotify ",WwUtil.bytesToLogString(multiDeviceNotify));
                mOutObservers.Notify("onWxVoipdMultiDeviceNotify", new Object[]{multiDeviceNotify});
            }
        };
    }

    private void updateInternalObserver() {
        // Creates at most one internal observer: once it exists, later calls do nothing, and an
        // empty list never registers one.
        if (!this.mOutObservers.isEmpty() && this.mInternalObserver == null) {
            this.mInternalObserver = this.newInternalObserver();
            this.nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
        }

    }

    public void finalize() {
        if (this.mNativeHandle != 0L) {
            if (this.mInternalObserver != null) {
                // Only while the handle is still set, the internal observer is released through
                // Free before the reference is dropped.
                this.mInternalObserver.Free(64);
                this.mInternalObserver = null;
            }

            this.mNativeHandle = 0L;
        }

    }

    public static WxvoipService getWxvoipService() {
        // Unlike the other service lookups, this has no try/catch, so a failure anywhere in the
        // chain reaches the caller.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getWxvoipService();
    }

    public void onWxVoipInviteNotify(byte[] notifyInfo) {
        Logger3.logInfo(TAG,"onWxVoipInviteNotify ",WwUtil.bytesToLogString(notifyInfo));
        // Code 1 is Event.MSG_CODE_INCALL_NOTIFY; the two zeros and the payload go to publish
        // unchanged.
        WwUtil.getEventDispatcher().publish("event_topic_wxvoip", 1, 0, 0, notifyInfo);
    }

    @Override
    public void onWxVoipdMultiDeviceNotify(byte[] multiDeviceNotify) {
        Logger3.logInfo(TAG,"onWxVoipdMultiDeviceNotify ",WwUtil.bytesToLogString(multiDeviceNotify));
        // Code 5 is Event.MSG_CODE_WXVOIP_MULTIDEVICE_NOTIFY.
        WwUtil.getEventDispatcher().publish("event_topic_wxvoip", 5, 0, 0, multiDeviceNotify);
    }


    public native void nativeReportWxVoipDeviceState(long nativeHandle, byte[] reportVal, CommonResultCallBack cb);
    public native void nativeGetWxVoipKey(long nativeHandle,byte[] request, GetWxVoipKeyCallBack cb);
    public native void nativeGetWxOpenId(long nativeHandle,byte[] request, GetWxOpenIdCallBack cb);
    private native void nativeAddObserver(long nativeHandle, WxVoipServiceObserverInternal observer);
    private native void nativeRemoveObserver(long nativeHandle, WxVoipServiceObserverInternal observer);


    public void reportWxVoipDeviceState(byte[] reportVal, CommonResultCallBack cb){
        this.nativeReportWxVoipDeviceState(mNativeHandle,reportVal,cb);

    }

    public void getWxVoipKey(byte[] request, GetWxVoipKeyCallBack cb){
        this.nativeGetWxVoipKey(mNativeHandle,request,cb);
    }

    /**
     * Puts the single id into the wwid array, serializes the request and sends it. Any Throwable
     * from building, serializing or sending is logged with the id instead of thrown, and in that
     * case cb is not called from here.
     */
    public void getWxOpenId(long vid, final GetWxOpenIdCallBack cb){
        try {
            Wxvoip.CSGetWXOpenIdReq csGetWXOpenIdReq = new Wxvoip.CSGetWXOpenIdReq();
            csGetWXOpenIdReq.wwid = new long[]{vid};
            this.getWxOpenId(MessageNano.toByteArray(csGetWXOpenIdReq),cb);
            // Logged only after the request is sent, so it is skipped if sending throws.
            Logger3.logInfo(TAG,"getWxOpenId vid: ",vid);
        }catch (Throwable e){
            Logger3.logErrorWithArgs(TAG,"getWxOpenId vid: ",vid,e);
        }

    }

    /**
     * Takes the already serialized request and hands it to native code with the stored handle.
     */
    private void getWxOpenId(byte[] request, final GetWxOpenIdCallBack cb){
        this.nativeGetWxOpenId(mNativeHandle,request,cb);
        Logger3.logInfo(TAG,"nativeGetWxOpenId");

    }

    /**
     * The private constructor limits subclassing to this class, as newInternalObserver does.
     */
    public abstract class WxVoipServiceObserverInternal extends NativeHandleHolder implements IWxVoipServiceObserver {
        private WxVoipServiceObserverInternal() {
        }
    }

    /**
     * Codes carried by published events; this class itself publishes only codes 1 and 5.
     */
    public class Event {
        public static final int MSG_CODE_INCALL_NOTIFY = 1;
        public static final int MSG_CODE_SPEAKER_CHANGE = 2;
        public static final int MSG_CODE_VIDEO_DECODE_READY = 3;
        public static final int MSG_CODE_END_CALL = 4;
        public static final int MSG_CODE_WXVOIP_MULTIDEVICE_NOTIFY = 5;
        public static final int MSG_CODE_WXVOIP_AUDIO_FAIL = 6;
        public static final String EVENT_TOPIC_WXVOIP = "event_topic_wxvoip";

        public Event() {
        }
    }
}
