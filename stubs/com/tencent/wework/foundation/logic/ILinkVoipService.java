package com.tencent.wework.foundation.logic;

import com.tencent.wework.foundation.callback.AcceptCallback;
import com.tencent.wework.foundation.callback.AddCallback;
import com.tencent.wework.foundation.callback.InviteCallback;
import com.tencent.wework.foundation.callback.JoinCallback;
import com.tencent.wework.foundation.callback.StartDocShareCallback;

import java.util.Arrays;

import unnamed.Logger3;

/**
 * Stand-in for the native ILink VoIP service (the call server link and media transport of
 * VoipServiceByILink, an engine that is not rebuilt here). With no server to reach, every request
 * that waits for a reply (invite, join, accept, add, document share) is answered at once with
 * {@link #ERR_NO_SERVER}; media sent is dropped and the audio pulled for playing is silence.
 */
public class ILinkVoipService {
    private static final String TAG = "ILinkVoipService";

    /** The error code of every request: no VoIP server is reachable. */
    public static final int ERR_NO_SERVER = -1;

    private static final ILinkVoipService INSTANCE = new ILinkVoipService();

    private ILinkVoipService() {
    }

    /** The service of the current profile. */
    public static ILinkVoipService getILinkVoipService() {
        return INSTANCE;
    }

    public void Invite(byte[] inviteInfo, InviteCallback callback) {
        Logger3.warn(TAG, "Invite: no voip server");
        if (callback != null) {
            callback.onResult(ERR_NO_SERVER, null);
        }
    }

    public void Add(byte[] inviteInfo, AddCallback callback) {
        Logger3.warn(TAG, "Add: no voip server");
        if (callback != null) {
            callback.onResult(ERR_NO_SERVER, null);
        }
    }

    public void JoinRoom(byte[] joinInfo, JoinCallback callback) {
        Logger3.warn(TAG, "JoinRoom: no voip server");
        if (callback != null) {
            callback.onResult(ERR_NO_SERVER, null);
        }
    }

    public void Accept(boolean isAudioCall, AcceptCallback callback) {
        Logger3.warn(TAG, "Accept: no voip server, audio: ", isAudioCall);
        if (callback != null) {
            callback.onResult(ERR_NO_SERVER, null);
        }
    }

    public void StartDocShare(byte[] shareInfo, StartDocShareCallback callback) {
        Logger3.warn(TAG, "StartDocShare: no voip server");
        if (callback != null) {
            callback.onResult(ERR_NO_SERVER, null);
        }
    }

    public void Hangup(int errorCode) {
        Logger3.info(TAG, "Hangup ", errorCode);
    }

    public void StopDocShare() {
        Logger3.info(TAG, "StopDocShare");
    }

    public void DocSharePage(int page) {
        Logger3.info(TAG, "DocSharePage ", page);
    }

    public void DocShareDrawLine(int fromX, int fromY, int toX, int toY, boolean isStartDraw, int page) {
        Logger3.info(TAG, "DocShareDrawLine page ", page);
    }

    public void SwitchVideo(boolean enable) {
        Logger3.info(TAG, "SwitchVideo ", enable);
    }

    public void SwitchAudio(boolean enable) {
        Logger3.info(TAG, "SwitchAudio ", enable);
    }

    public void BroadcastClientScene(byte[] clientScene) {
        Logger3.info(TAG, "BroadcastClientScene dropped");
    }

    /** Outgoing video is dropped: no peer receives it. */
    public void SendVideo(byte[] data, int len, int encodeType, int frameRate, boolean isKeyFrame, int rotationDegree) {
    }

    /** Outgoing audio is dropped: no peer receives it. */
    public void SendAudio(byte[] data, int len) {
    }

    /** Fills the first len bytes with silence: no peer sends audio. */
    public void GetAudio(byte[] data, int len) {
        if (data != null) {
            Arrays.fill(data, 0, Math.min(len, data.length), (byte) 0);
        }
    }
}
