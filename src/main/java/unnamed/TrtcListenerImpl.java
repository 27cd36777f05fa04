/*
 * Receives TRTC room callbacks, logs many of them, and forwards them to a LiveRoomListener held
 * only through a weak reference, so this listener does not keep it alive. Room entry, errors and
 * room exit also set a live state on one of two engine singletons, chosen by meetingMode at the
 * time of each callback. Each forward reads the reference again and silently drops the event once
 * the target has been collected.
 */
package unnamed;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TrtcListenerImpl extends TRTCCloudListener {
    /**
     * Read on every callback that changes state, so a change made with setMeetingMode applies to
     * the next such event. True selects LiveVideoEngine and false selects LiveAudienceEngine.
     */
    public boolean meetingMode;
    /**
     * Set once in the constructor; this listener cannot be pointed at another target later.
     */
    public WeakReference<LiveRoomListener> targetRef;

    /**
     * The caller must keep its own strong reference to the listener; otherwise the listener can be
     * collected and every later event dropped.
     */
    public TrtcListenerImpl(LiveRoomListener liveroomlistener) {
        targetRef = new WeakReference<LiveRoomListener>(liveroomlistener);
    }

    public void setMeetingMode(boolean flag) {
        meetingMode = flag;
    }

    @Override
    public void onAudioEffectFinished(int i, int j) {
        LiveRoomListener liveroomlistener = targetRef.get();
        // If the target is gone, the event is dropped without a log entry.
        if (liveroomlistener != null)
            liveroomlistener.onAudioEffectFinished(i, j);
    }

    @Override
    public void onConnectOtherRoom(String s, int i, String s1) {
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onConnectOtherRoom(s, i, s1);
    }

    @Override
    public void onConnectionLost() {
        // The superclass handler runs first here and in a few other callbacks, before the log and
        // the forward.
        super.onConnectionLost();
        Logger2.d("TRTCCloudListenerImpl", "onConnectionLost");
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onConnectionLost();
    }

    @Override
    public void onConnectionRecovery() {
        super.onConnectionRecovery();
        Logger2.d("TRTCCloudListenerImpl", "onConnectionRecovery");
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onConnectionRecovery();
    }

    @Override
    public void onDisConnectOtherRoom(int i, String s) {
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onDisConnectOtherRoom(i, s);
    }

    @Override
    public void onEnterRoom(long l) {
        // A non-negative value sets live state 0 and a negative one sets 2. For example,
        // onEnterRoom(-3) in meeting mode sets LiveVideoEngine's state to 2 before the log and the
        // forward.
        if (l >= 0L) {
            // Each state value goes only to the engine that meetingMode selects, so the other
            // engine keeps its earlier state.
            if (meetingMode) {
                LiveVideoEngine.getInstance().setLiveState(0);
            } else {
                LiveAudienceEngine.getInstance().setLiveState(0);
            }
        }else {
            if (meetingMode) {
                LiveVideoEngine.getInstance().setLiveState(2);
            } else {
                LiveAudienceEngine.getInstance().setLiveState(2);
            }
        }
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onEnterRoom: elapsed = ").append(l).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onEnterRoom(l);
    }

    @Override
    public void onError(int i, String s, Bundle bundle) {
        // Any error sets live state 2, the same value a failed room entry sets, before the
        // listener is told.
        if (meetingMode) {
            LiveVideoEngine.getInstance().setLiveState(2);
        } else {
            LiveAudienceEngine.getInstance().setLiveState(2);
        }
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onError: errCode = ").append(i).append(" errMsg = ").append(s).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onError(i, s, bundle);
    }

    @Override
    public void onExitRoom(int i) {
        // Exit sets live state -1 whatever the reason code.
        if (meetingMode) {
            LiveVideoEngine.getInstance().setLiveState(-1);
        } else {
            LiveAudienceEngine.getInstance().setLiveState(-1);
        }
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onExitRoom: reason = ").append(i).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onExitRoom(i);
    }

    @Override
    public void onFirstVideoFrame(String s, int i, int j, int k) {
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onFirstVideoFrame: userId = ").append(s).append(" streamType = ").append(i).append(" width = ").append(j).append(" height = ").append(k).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onFirstVideoFrame(s, i, j, k);
    }

    /**
     * Forwarded without logging, like the statistics, volume, custom command and SEI callbacks.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcquality, ArrayList<TRTCCloudDef.TRTCQuality> arraylist) {
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onNetworkQuality(trtcquality, arraylist);
    }

    /**
     * The byte array is passed to the listener as received; this method does not copy it.
     */
    @Override
    public void onRecvCustomCmdMsg(String s, int i, int j, byte abyte0[]) {
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onRecvCustomCmdMsg(s, i, j, abyte0);
    }

    @Override
    public void onRecvSEIMsg(String s, byte abyte0[]) {
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onRecvSEIMsg(s, abyte0);
    }

    @Override
    public void onRemoteUserEnterRoom(String s) {
        // Remote user entry and exit both call the superclass, log the user id, and then forward.
        super.onRemoteUserEnterRoom(s);
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onRemoteUserEnterRoom: userId = ").append(s).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onRemoteUserEnterRoom(s);
    }

    @Override
    public void onRemoteUserLeaveRoom(String s, int i) {
        super.onRemoteUserLeaveRoom(s, i);
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onRemoteUserLeaveRoom: userId = ").append(s).append(" reason = ").append(i).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onRemoteUserLeaveRoom(s, i);
    }

    @Override
    public void onStatistics(TRTCStatistics trtcstatistics) {
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onStatistics(trtcstatistics);
    }

    @Override
    public void onUserAudioAvailable(String s, boolean flag) {
        // Audio, video and sub-stream availability are each logged with the user id and the flag
        // before forwarding.
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onUserAudioAvailable: userId = ").append(s).append(" available = ").append(flag).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onUserAudioAvailable(s, flag);
    }

    /**
     * Ignored entirely: neither logged nor forwarded.
     */
    @Override
    public void onUserEnter(String s) {
    }

    @Override
    public void onUserExit(String s, int i) {
        // Only logged through logArgs; the listener is not told of this event.
        Logger2.logArgs("TRTCCloudListenerImpl", new Object[]{
                "onUserExit: ", s, Integer.valueOf(i)
        });
    }

    @Override
    public void onUserSubStreamAvailable(String s, boolean flag) {
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onUserSubStreamAvailable: userId = ").append(s).append(" available = ").append(flag).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onUserSubStreamAvailable(s, flag);
    }

    @Override
    public void onUserVideoAvailable(String s, boolean flag) {
        Logger2.d("TRTCCloudListenerImpl", (new StringBuilder()).append("onUserVideoAvailable: userId = ").append(s).append(" available = ").append(flag).toString());
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onUserVideoAvailable(s, flag);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arraylist, int i) {
        LiveRoomListener liveroomlistener = targetRef.get();
        if (liveroomlistener != null)
            liveroomlistener.onUserVoiceVolume(arraylist, i);
    }

    @Override
    public void onWarning(int i, String s, Bundle bundle) {
        // Warnings go only to the superclass and never reach the listener.
        super.onWarning(i, s, bundle);
    }
}
