/*
 * Exposes native meeting-device operations for a room through the native handle: audio device
 * changes, network status reports, local preview tests, and remote, sub-stream and big-view
 * viewing. Each public method is a one-line forward that prepends mNativeHandle to its own
 * arguments. The class keeps no state of its own beyond the handle and has no callback path.
 */
package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class IlinkMeetingDevice extends NativeHandleHolder {

    public static final String TAG = "IlinkMeetingDevice";


    /**
     * Stores the handle as given; no native object is created or checked here.
     */
    public IlinkMeetingDevice(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    /**
     * Uses the same lookup chain as the live service's getService. Any throwable is logged under
     * this class's name and null is returned, so callers must check the result.
     */
    public static IlinkMeetingDevice getService() {
        IlinkMeetingDevice service = null;

        try {
            ProfileManager profileManager = Application.getInstance().GetProfileManager();
            final Profile profile = profileManager.GetCurrentProfile();
            final ServiceManager serviceManager = profile.getServiceManager();
            service = serviceManager.getIlinkMeetingDevice();
        } catch (Throwable e) {
            Logger3.logException("IlinkMeetingDevice","IlinkMeetingDevice.getService",e);
        }

        return service;
    }

    /**
     * This is the only native declaration kept private. The others are public, so callers can
     * reach them directly by passing a handle of their own.
     */
    private native void nativeChangeAudioDevice(long ptr,long roomID,String identify,int state);

    /**
     * Arguments reach native code unchanged, with no validation here.
     */
    public void ChangeAudioDevice(long roomID,String identify,int state) {
        nativeChangeAudioDevice(this.mNativeHandle,roomID,identify,state);
    }

    public native void nativeNetworkChange(long ptr,long roomID, String identify, int netStatus, String wifi);

    public void NetworkChange(long roomID, String identify, int netStatus, String wifi) {
        nativeNetworkChange(this.mNativeHandle,roomID,identify,netStatus,wifi);
    }

    public native void nativeStartLocalPreviewTest(long ptr,long roomID, String identity, int channe);

    public void StartLocalPreviewTest(long roomID, String identity, int channe) {
        nativeStartLocalPreviewTest(this.mNativeHandle,roomID,identity,channe);
    }

    public native void nativeStartRemoteSubStreamView(long ptr,long roomID, String identity, String remoteID, int viewerID);

    public void StartRemoteSubStreamView(long roomID, String identity, String remoteID, int viewerID) {
        nativeStartRemoteSubStreamView(this.mNativeHandle,roomID,identity,remoteID,viewerID);
    }

    public native void nativeStartUserView(long ptr,long roomID, String identity, String remoteID, int viewerID);

    public void StartUserView(long roomID, String identity, String remoteID, int viewerID) {
        nativeStartUserView(this.mNativeHandle,roomID,identity,remoteID,viewerID);
    }

    public native void nativeStartWatchBigView(long ptr,long roomID, String identity, String remoteID, int viewerID);

    public void StartWatchBigView(long roomID, String identity, String remoteID, int viewerID) {
        nativeStartWatchBigView(this.mNativeHandle,roomID,identity,remoteID,viewerID);
    }

    public native void nativeStopLocalPreviewTest(long ptr,long roomID, String identity);

    public void StopLocalPreviewTest(long roomID, String identity) {
        nativeStopLocalPreviewTest(this.mNativeHandle,roomID,identity);
    }

    /**
     * Stop calls do not all mirror their start counterparts. StopRemoteSubStreamView takes no
     * viewerID and StopWatchBigView takes no remoteID, so callers pass only what each signature
     * asks for.
     */
    public native void nativeStopRemoteSubStreamView(long ptr,long roomID, String identity, String remoteID);

    public void StopRemoteSubStreamView(long roomID, String identity, String remoteID) {
        nativeStopRemoteSubStreamView(this.mNativeHandle,roomID,identity,remoteID);
    }

    public native void nativeStopUserView(long ptr,long roomID, String identity, String remoteID, int viewerID);

    public void StopUserView(long roomID, String identity, String remoteID, int viewerID) {
        nativeStopUserView(this.mNativeHandle,roomID,identity,remoteID,viewerID);
    }

    public native void nativeStopWatchBigView(long ptr,long roomID, String identity, int viewerID);

    public void StopWatchBigView(long roomID, String identity, int viewerID) {
        nativeStopWatchBigView(this.mNativeHandle,roomID,identity,viewerID);
    }

    /**
     * Finalization only zeroes the handle; nothing here releases the native object.
     */
    @Override
    public void finalize() {
        this.mNativeHandle = 0;
    }
}
