// Stand-in for the maker's native VoIP engine (com.tencent.wxmm, the engine of the WX call that
// VoipServiceByWx drives; a device/engine that is not rebuilt here). It keeps whether the SDK is
// initialised and a call is set up, which decide its answers, but reaches no server and carries no
// audio or video: an invite or an answer fails (NO_ENGINE), no frame is ever decoded, played audio
// is silence, and the callback it is given is never called.
package com.tencent.wxmm;

import java.util.Arrays;

public class v2service {

    /** The result of a request that needs the engine's server or media. */
    public static final int NO_ENGINE = -1;

    /** The last decoded remote frame and its size (none is ever decoded). */
    public byte[] remoteImgBuffer = new byte[0];
    public int field_remoteImgWidth;
    public int field_remoteImgHeight;
    public int field_remoteImgLength;

    private boolean sdkInit;

    /** Keeps the SDK as initialised; with no engine the callback is never called. */
    public int InitSDK(byte[] envInfo, int length, IVoipCallBack listener) {
        sdkInit = true;
        return 0;
    }

    public int UninitSDK() {
        sdkInit = false;
        return 0;
    }

    public int UpdateAuthKey(byte[] key, int length) {
        return sdkInit ? 0 : NO_ENGINE;
    }

    /** An invite reaches no peer without the engine. */
    public int Invite(int inviteType, byte[] openId, int length, int netType) {
        return NO_ENGINE;
    }

    /** An invite notify can't be taken without the engine's server. */
    public int RecvNotify(byte[] data, int length, int netType) {
        return NO_ENGINE;
    }

    public int Accept(int roomType) {
        return NO_ENGINE;
    }

    public int Ack() {
        return NO_ENGINE;
    }

    public int Hangup(int reason) {
        return sdkInit ? 0 : NO_ENGINE;
    }

    public int SwitchAVCmd(int cmd) {
        return NO_ENGINE;
    }

    public int OnNetworkChange(int netType) {
        return sdkInit ? 0 : NO_ENGINE;
    }

    public int setAppCmd(int cmd) {
        return sdkInit ? 0 : NO_ENGINE;
    }

    public int setAppCmd(int key, byte[] params, int length) {
        return sdkInit ? 0 : NO_ENGINE;
    }

    /** No remote frame: nothing is written and NO_ENGINE is returned. */
    public int videoDecode(byte[] buffer) {
        return NO_ENGINE;
    }

    public int videoEncodeToSend(byte[] data, int length, int width, int height, int format) {
        return NO_ENGINE;
    }

    /** The recorded frame goes nowhere. */
    public void recordCallback(byte[] data, int length) {
    }

    /** Fills the frame to play with silence; returns the bytes filled. */
    public int playCallback(byte[] data, int length) {
        if (data == null) {
            return 0;
        }
        int filled = Math.min(length, data.length);
        Arrays.fill(data, 0, filled, (byte) 0);
        return filled;
    }
}
