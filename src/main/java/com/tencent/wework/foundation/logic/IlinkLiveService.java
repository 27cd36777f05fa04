/*
 * Wraps a native live-room engine, reached through the handle held from NativeHandleHolder, behind
 * a Java API covering room entry and exit, local preview and audio, screen capture, remote views,
 * role switching and raw audio and video transfer. Nearly every public method forwards its
 * arguments plus mNativeHandle to a matching native method. Protobuf models are turned into bytes
 * on the way in and parsed back on the way out. Events flow the other way: native code calls one
 * internal observer, which logs most of them and fans each out to the registered external
 * observers. That internal observer is registered with native code on the first addObserver and
 * unregistered when a removeObserver leaves the list empty.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.IlinkliveModel;
import com.tencent.wework.foundation.observer.ILinkLiveServiceObserver;

import unnamed.Logger3;

public class IlinkLiveService extends NativeHandleHolder {

    public static final String TAG = "IlinkLiveService";
    /**
     * The single callback object handed to native code, or null while none is registered. It is
     * read and written only inside blocks synchronized on mExternalObserverList.
     */
    private IlinkLiveServiceInternalObserver mInternalObserver;
    /**
     * Holds the observers supplied by callers, and the internal observer's callbacks forward to
     * it. It also serves as the lock for observer registration.
     */
    private WeakObserverList<ILinkLiveServiceObserver> mExternalObserverList = new WeakObserverList<>();

    /**
     * The handle is kept as given and no native object is created here, so every call below acts
     * on whatever native instance the handle names.
     */
    public IlinkLiveService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    private native void nativeAddObserver(long ptr,IlinkLiveServiceInternalObserver IlinkLiveServiceInternalObserver);

    private native void nativeRemoveObserver(long ptr,IlinkLiveServiceInternalObserver IlinkLiveServiceInternalObserver);

    /**
     * Looks the service up through the application, the current profile and the service manager.
     * Any throwable along that chain, such as a null profile, is logged and null is returned, so
     * callers must check the result.
     */
    public static IlinkLiveService getService() {
        IlinkLiveService service = null;

        try {
            ProfileManager profileManager = Application.getInstance().GetProfileManager();
            final Profile profile = profileManager.GetCurrentProfile();
            final ServiceManager serviceManager = profile.getServiceManager();
            service = serviceManager.getIlinkLiveService();
        } catch (Throwable e) {
            Logger3.logException("IlinkLiveService","IlinkLiveService.getService",e);
        }

        return service;
    }

    private IlinkLiveServiceInternalObserver newInternalObserver() {
        // The abstract inner class has a private constructor, so this anonymous subclass is how it
        // gets instantiated. Each callback passes its own name as a string plus its arguments to
        // Notify, so a new callback needs a matching Notify call here.
        return new IlinkLiveServiceInternalObserver() {
            public void OnError(int errCode, String errMsg) {
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver OnError errCode:",errCode,"errMsg:",errMsg);
                mExternalObserverList.Notify("OnError",errCode,errMsg);
            }

            // Frame callbacks skip logging and go straight to observers. This method passes the
            // array reference on without copying it.
            public void OnVideoFrame(String openId,byte[] data,int length,int width,int height,boolean mirror,int rotation) {
                mExternalObserverList.Notify("OnVideoFrame",openId,data,length,width,height,mirror,rotation);
            }

            public void onConnectionLost(){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onConnectionLost");
                mExternalObserverList.Notify("onConnectionLost");
            }

            public  void onEnterRoom(int result){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onEnterRoom result:",result);
                mExternalObserverList.Notify("onEnterRoom",result);
            }

            public  void onExitRoom(int reason){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onExitRoom reason:",reason);
                mExternalObserverList.Notify("onExitRoom",reason);
            }

            // The log labels the first flag badNetwork and the second isLocal, and observers
            // receive both flags in that same order.
            public  void onNetworkQuality(boolean outQuality,boolean isUp){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onNetworkQuality badNetwork:",outQuality,"isLocal",isUp);
                mExternalObserverList.Notify("onNetworkQuality",outQuality,isUp);
            }

            public  void onRemoteUserEnterRoom(String openId){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onRemoteUserEnterRoom openId:",openId);
                mExternalObserverList.Notify("onRemoteUserEnterRoom",openId);
            }

            public  void onRemoteUserLeaveRoom(String openId,int reason){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onRemoteUserLeaveRoom openId:",openId,"reason",reason);
                mExternalObserverList.Notify("onRemoteUserLeaveRoom",openId,reason);
            }

            public  void onSwitchRole(int result, String currentRole){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onSwitchRole errCode:",result,"errMsg:",currentRole);
                mExternalObserverList.Notify("onSwitchRole",result,currentRole);
            }

            public  void onUserAudioAvailable(String openId, boolean audio){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onUserAudioAvailable openId:",openId,"open",audio);
                mExternalObserverList.Notify("onUserAudioAvailable",openId,audio);
            }

            public  void onUserSubStreamAvailable(String openId, boolean audio){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onUserSubStreamAvailable openId:",openId,"open",audio);
                mExternalObserverList.Notify("onUserSubStreamAvailable",openId,audio);
            }

            public  void onUserVideoAvailable(String openId, boolean audio){
                Logger3.log(TAG, "IlinkLiveServiceInternalObserver onUserVideoAvailable openId:",openId,"open",audio);
                mExternalObserverList.Notify("onUserVideoAvailable",openId,audio);
            }

            // Unlike the other per-user callbacks, openId arrives here as a byte array with a
            // size. It is forwarded unparsed and without logging.
            public  void onUserVoiceVolume(byte[] openId, int size){
                mExternalObserverList.Notify("onUserVoiceVolume",openId,size);
            }


        };
    }


    public native void nativestartLocalPreview(long ptr,boolean mirror);

    public native void nativestartLocalAudio(long ptr);

    public native void nativestopLocalPreview(long ptr);

    public native void nativestopLocalAudio(long ptr);

    public native void nativeenterRoom(long ptr,byte[] param);

    /**
     * Serializes the nano protobuf to bytes before the JNI call, because the native side takes the
     * room parameters as a byte array.
     */
    public void enterRoom(IlinkliveModel.ILinkLiveParam param) {
        byte[] bytes = MessageNano.toByteArray(param);
        nativeenterRoom(this.mNativeHandle,bytes);

    }

    public native void nativeexitRoom(long ptr);

    public void exitRoom() { nativeexitRoom(this.mNativeHandle);
    }

    public native void nativestartScreenCapture(long ptr);

    public void startScreenCapture() { nativestartScreenCapture(this.mNativeHandle);
    }

    public native void nativestopScreenCapture(long ptr);

    public void stopScreenCapture() { nativestopScreenCapture(this.mNativeHandle);
    }

    public native void nativepauseScreenCapture(long ptr);

    public void pauseScreenCapture() { nativepauseScreenCapture(this.mNativeHandle);
    }

    public native void nativeresumeScreenCapture(long ptr);

    public void resumeScreenCapture() { nativeresumeScreenCapture(this.mNativeHandle);
    }

    public native void nativemuteLocalVideo(long ptr,boolean mute);

    public native void nativemuteLocalAudio(long ptr,boolean mute);

    public native void nativeswitchRole(long ptr,int role);

    public void switchRole(int role) { nativeswitchRole(this.mNativeHandle,role);
    }

    public native void nativestartRemoteSubStreamView(long ptr,String openId);

    public native void nativestopRemoteSubStreamView(long ptr,String openId);

    public native void nativestartRemoteView(long ptr,String openId);

    public native void nativestopRemoteView(long ptr,String openId);

    public native byte[] nativeGetAudioDeviceParams(long ptr);

    public native void nativeSendVideo(long ptr,byte[] data, int length, int width, int height, boolean mirror, int rotation,int type);

    public native void nativeSendAudio(long ptr,byte[] data, int length);

    public native void nativeGetAudio(long ptr,byte[] data, int length);

    public native void nativeWatchBigVideo(long ptr,String openId);


    public void startLocalPreview(boolean mirror) {
        nativestartLocalPreview(this.mNativeHandle,mirror);
    }

    public void startLocalAudio() {
        nativestartLocalAudio(this.mNativeHandle);
    }

    public void stopLocalPreview() {
        nativestopLocalPreview(this.mNativeHandle);
    }

    public void stopLocalAudio() {
        nativestopLocalAudio(this.mNativeHandle);

    }

    public void muteLocalVideo(boolean mute) {
        nativemuteLocalVideo(this.mNativeHandle,mute);
    }

    public void muteLocalAudio(boolean mute) {
        nativemuteLocalAudio(this.mNativeHandle,mute);


    }

    public void startRemoteSubStreamView(String openId) {
        nativestartRemoteSubStreamView(this.mNativeHandle,openId);

    }

    public void stopRemoteSubStreamView(String openId) {
        nativestopRemoteSubStreamView(this.mNativeHandle,openId);


    }

    public void startRemoteView(String openId) {
        nativestartRemoteView(this.mNativeHandle,openId);

    }

    public void stopRemoteView(String openId) {
        nativestopRemoteView(this.mNativeHandle,openId);

    }

    /**
     * Native code returns a serialized AudioDeviceParam, which is parsed here. A native exception,
     * a parse failure or any other throwable is logged and yields null instead of propagating.
     */
    public IlinkliveModel.AudioDeviceParam GetAudioDeviceParams() {
        IlinkliveModel.AudioDeviceParam param= null;
        try {
            byte[] bytes = nativeGetAudioDeviceParams(this.mNativeHandle);
            param = IlinkliveModel.AudioDeviceParam.parseFrom(bytes);
        } catch (Throwable t) {
            Logger3.logError(TAG, "GetAudioDeviceParams failed, t:", t);
        }
        return param;
    }


    /**
     * The buffer, length, geometry, mirror flag, rotation and type go to native code unchanged.
     * Nothing here compares length with data.length, so callers must keep them consistent.
     */
    public void SendVideo(byte[] data, int length, int width, int height, boolean mirror, int rotation,int type) {
        nativeSendVideo(this.mNativeHandle,data,length,width,height,mirror,rotation,type);

    }

    public void SendAudio(byte[] data, int length) {
        nativeSendAudio(this.mNativeHandle,data,length);


    }

    /**
     * Hands the caller's buffer and length straight to native code.
     */
    public void GetAudio(byte[] data, int length) {
        nativeGetAudio(this.mNativeHandle,data,length);


    }

    public void WatchBigVideo(String openid) {
        nativeWatchBigVideo(this.mNativeHandle,openid);

    }

    /**
     * A null observer is ignored. Adding the observer and registering the internal observer happen
     * under one lock, so two concurrent first-time adders cannot register two native observers.
     */
    public void addObserver(ILinkLiveServiceObserver externalObserver) {
        if (externalObserver == null)
            return;

        synchronized (mExternalObserverList) {
            mExternalObserverList.addObserver(externalObserver);

            // register a single native-side observer that fans out to the external list
            if (mInternalObserver == null) {
                mInternalObserver = newInternalObserver();
                // Registration comes after the external observer is added, so an event arriving at
                // once already has a recipient.
                nativeAddObserver(this.mNativeHandle,mInternalObserver);
            }
        }
    }

    public void removeObserver(ILinkLiveServiceObserver externalObserver) {
        if (externalObserver == null)
            return;

        synchronized (mExternalObserverList) {
            mExternalObserverList.removeObserver(externalObserver);

            // Only an empty list triggers unregistration. Clearing the field afterwards lets the
            // next addObserver create and register a fresh internal observer.
            if (mExternalObserverList.isEmpty() && mInternalObserver != null) {
                nativeRemoveObserver(this.mNativeHandle,mInternalObserver);
                mInternalObserver = null;
            }
        }
    }

    /**
     * Finalization only zeroes the handle; nothing here releases the native object.
     */
    @Override
    public void finalize() {
        this.mNativeHandle = 0;
    }
    /**
     * Abstract so that only the anonymous subclass in newInternalObserver supplies the callbacks.
     * As an inner class, each instance holds a reference to its enclosing service, which the
     * callbacks use to reach mExternalObserverList.
     */
    public abstract class IlinkLiveServiceInternalObserver extends NativeHandleHolder implements ILinkLiveServiceObserver {
        private IlinkLiveServiceInternalObserver() {}
    }
}
