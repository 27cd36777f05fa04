// Stand-in for the real-time audio/video SDK's room engine, whose native SDK is not served: it keeps the
// room, listener and preview view that the live rooms give it and renders, captures and sends nothing;
// other settings have nothing to act on. A snapshot is answered at once with no picture.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud instance;

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private boolean frontCamera = true;
    private TXCloudVideoView localView;

    protected TRTCCloud() {
    }

    /** The one engine of the process. */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /** Lets go of the engine; the next sharedInstance makes a new one. */
    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    /** Where the room's callbacks go; this stand-in sends none. */
    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Takes the room to enter; no media flows here. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.roomParams = params;
    }

    public void exitRoom() {
        roomParams = null;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void startLocalAudio() {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void enableAudioEarMonitoring(boolean enable) {
    }

    public void setBeautyStyle(int style, int beauty, int whiteness, int ruddiness) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    /** 0 asks for the member's big stream, 1 for the small one; nothing is received here. */
    public void setRemoteVideoStreamType(String userId, int streamType) {
    }

    public void setGSensorMode(int mode) {
    }

    public void stopLocalAudio() {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    /** Answers with no picture: this stand-in has no video to take it from. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        if (listener != null) {
            listener.onSnapshotComplete(null);
        }
    }

    /** Turns to the other camera (front or back). */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
