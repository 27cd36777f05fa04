/*
 * Wraps a native voice and video call engine as a lazily created singleton and drives one call at
 * a time on it. A caller first runs initSdk with a server token, then initCall, then
 * initMediaComponent once media should flow; uninitCall and uninitSdk tear things down in that
 * order, and abortCall does both. Captured microphone frames go from the recorder callback into
 * the engine, and the engine fills the frames the player asks for. Both paths feed an archive
 * helper that can mix in audit tip frames. State changes and device failures are posted as
 * numbered events on the "event_topic_wxvoip" topic: 2 for speaker state, 3 for a decoded video
 * frame, 4 for call status and 6 for a recorder or player start failure.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.plugin.talkroom.component.v2engine;
import com.tencent.mm.plugin.voip.model.IVoipJni;
import com.tencent.pb.common.system.ConnectReceiver;
import com.tencent.voip.mars.comm.PlatformComm;
import com.tencent.luggage.util.deviceinfo.CpuChecker;
import com.tencent.wecall.voip.utils.VoipAdapterUtil;
import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.GetWxOpenIdCallBack;
import com.tencent.wework.foundation.callback.GetWxVoipKeyCallBack;
import com.tencent.wework.foundation.logic.WxvoipService;
import com.tencent.wework.foundation.model.pb.Wxvoip;
import com.tencent.wework.foundation.model.pb.Wxvoipsdk;
import com.tencent.wework.statistics.SS;
import com.tencent.wxmm.IVoipCallBack;
import com.tencent.wxmm.v2service;

import java.util.concurrent.atomic.AtomicInteger;

public class VoipServiceByWx implements IVoipJni {
    /**
     * Native engine that every call, notify, key update and media callback in this class goes
     * through; created once in the constructor and never replaced.
     */
    public v2service voipService;
    public AudioPlayer player;
    public AudioRecorder recorder;
    public VideoDecodeThread videoDecodeThread;

    /**
     * Set by initCall and cleared by uninitCall; it tracks the call lifecycle separately from
     * isSdkInit.
     */
    public boolean callInitialized = false;
    /**
     * True only after InitSDK returned 0; a later initSdk call then just refreshes the key instead
     * of initializing again.
     */
    public boolean isSdkInit = false;
    /**
     * Key last received from requestWxVoipKey, sent back as oldKey on the next request; an empty
     * array means none is held, which is also what resetAuthKey restores.
     */
    public byte[] authKey = new byte[0];

    public ConnectReceiver connectReceiver = null;
    public int lastErrorCode = 0;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object
     * to another thread.
     */
    public static volatile VoipServiceByWx instance;

    /**
     * Collects per-call device results (recorder, player and video error codes, audio modes,
     * volume) that collectVoipReportInfo serializes; cleared in uninitCall.
     */
    public Wxvoipsdk.VoipDeviceReport deviceReport = new Wxvoipsdk.VoipDeviceReport();

    public boolean mute;
    /**
     * Written by startPlayer and by every recorder callback, and reset to 0 when the call ends.
     */
    public int recordLevel;
    public boolean isTalkReady;
    public int gainState;
    public int gainDelta;
    public boolean videoOn;
    public boolean isSpeakerOn;
    public boolean isHeadsetOn;
    /**
     * frameCounter and pcmCounter are the 1-based indexes of the next audit tip frame to mix into
     * played and recorded audio; each is reset to 0 once its tips run out and again in uninitCall.
     */
    public int frameCounter;
    public int pcmCounter;
    /**
     * Lets the player callback log only its first successful frame per call; set back to true in
     * uninitCall.
     */
    public boolean isFirstPlay = true;

    public VoipServiceByWx() {
        // Platform communication is set up with a main-thread handler before the engine object is
        // created.
        PlatformComm.init(WwUtil.appContext, new Handler(Looper.getMainLooper()));
        voipService = new v2service();
    }

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both saw null from building two engines.
     */
    public static VoipServiceByWx getInstance() {
        if (instance == null) {
            synchronized (VoipServiceByWx.class) {
                if (instance == null)
                    instance = new VoipServiceByWx();

            }
        }
        return instance;
    }

    /**
     * Puts the system audio mode back to MODE_NORMAL after a call; any failure is only logged, so
     * teardown goes on.
     */
    public static void resumeAudioConfig() {
        try {
            AudioManager mgr = (AudioManager) WwUtil.appContext.getSystemService(
                    Context.AUDIO_SERVICE);
            if (mgr != null) {
                mgr.setMode(AudioManager.MODE_NORMAL);
                Logger3.info("VoipServiceByWx", "resumeAudioConfig MediaRecorder  setMode:",
                        AudioManager.MODE_NORMAL, mgr.getMode());
            }
        } catch (Throwable ex) {
            Logger3.error("VoipServiceByWx", "resumeAudioConfig: ", ex);
        }
    }

    // Maps the app's network type codes to the engine's; unknown codes pass through unchanged.
    public final int getNetworkType() {
        // Example: a raw code of 102 becomes 1, and a code such as 106 that has no case is
        // returned as it is.
        int rawType = NetworkUtil.getNetworkType(WwUtil.appContext);
        int type = rawType;
        switch (rawType) {
            case 100:
                type = 0;
                break;

            case 101:
                type = 4;
                break;

            case 102:
                type = 1;
                break;

            case 103:
                type = 3;
                break;

            case 104:
                type = 5;
                break;

            case 105:
                type = 2;
                break;

            default:
                break;
        }
        Logger3.info("VoipServiceByWx", "getCurNetworkType: ", type);
        return type;
    }

    /**
     * Hands a pushed notify payload to the engine along with the current network type; an empty or
     * null payload returns -1 without reaching the engine.
     */
    public int receiveNotify(byte[] data) {
        if (WwUtil.isEmpty(data)) {
            Logger3.info("VoipServiceByWx", "recvNotify data is null");
            return -1;
        }
        int netType = getNetworkType();
        int result = voipService.RecvNotify(data, data.length, netType);
        Logger3.info("VoipServiceByWx", "recvNotify ret; ", result, " netType: ", netType);
        return result;
    }

    public void hangup(int reason) {
        int result = voipService.Hangup(reason);
        Logger3.info("VoipServiceByWx", "hangup ret: ", result, " reason: ", reason);
    }

    /**
     * Gives up a call that can't go on: with hangUpPeer the SDK first hangs up the invite the peer
     * still waits on (an incoming call), then the call's and the SDK's state are dropped.
     */
    public void abortCall(boolean hangUpPeer) {
        Logger3.info("VoipServiceByWx", "abortCall hangUpPeer: ", hangUpPeer);
        if (hangUpPeer) {
            // The hangup runs before uninitSdk because uninitSdk calls UninitSDK on the same
            // engine that Hangup goes through.
            hangup(0);
        }
        uninitCall();
        uninitSdk();
    }

    /**
     * Returns the engine's result code; unlike most wrappers here, the log line omits it.
     */
    public int accept(int roomType) {
        int result = voipService.Accept(roomType);
        Logger3.info("VoipServiceByWx", "answer  roomType: ", roomType);
        return result;
    }

    /**
     * Decodes the next remote frame into the engine's own remoteImgBuffer, then copies that buffer
     * reference and its width, height and length into the request, so the request shares the
     * engine's buffer rather than holding a copy.
     */
    public int fillRemoteFrame(TalkRoomContext.VideoDecodeRequest param) {
        int decodeFrameSize = decodeVideo(voipService.remoteImgBuffer);
        param.width = voipService.field_remoteImgWidth;
        param.height = voipService.field_remoteImgHeight;
        param.length = voipService.field_remoteImgLength;
        param.buffer = voipService.remoteImgBuffer;
        param.memberId = 2;
        param.decodeResult = decodeFrameSize;
        return decodeFrameSize;
    }

    public int encodeVideoToSend(byte[] data, int length, int videoWidth, int videoHeight, int format) {
        int result = voipService.videoEncodeToSend(data, length, videoWidth, videoHeight, format);
        Logger3.info("VoipServiceByWx", "videoEncodeToSend ret: ", result, " len: ", length, " videoWidth: ",
                videoWidth, " videoHeight: ", videoHeight, " format: ", format);
        return result;
    }

    /**
     * Returns -200 when the token is null or empty, and also when the engine call throws, since
     * result is only replaced by a value that returns normally.
     */
    public int updateAuthKey(byte[] bufToken) {
        int result = -200;
        try {
            if (WwUtil.lengthOf(bufToken) > 0)
                result = voipService.UpdateAuthKey(bufToken, bufToken.length);
            Logger3.info("VoipServiceByWx", "updateAuthKey ret: ", result, WwUtil.lengthOf(bufToken));
        } catch (Throwable e) {
            Logger3.error("VoipServiceByWx", "updateAuthKey ", e);
        }
        return result;
    }

    public int switchAvCmd(int cmd) {
        int ret = voipService.SwitchAVCmd(cmd);
        Logger3.info("VoipServiceByWx", "switchAVCmd ret: ", ret, " avcmd: ", cmd);
        return ret;
    }

    public int ack() {
        int result = voipService.Ack();
        Logger3.info("VoipServiceByWx", "ack ret: ", result);
        return result;
    }

    @Override
    public int setAppCmd(int cmd) {
        int result = voipService.setAppCmd(cmd);
        Logger3.info("VoipServiceByWx", "setAppCmd type: ", cmd, " ret: ", result);
        return result;
    }

    @Override
    public int setAppCmd(int key, byte[] params, int length) {
        int result = voipService.setAppCmd(key, params, length);
        Logger3.info("VoipServiceByWx", "setAppCmd type: ", key, " ret: ", result, " paramLen: ", length);
        return result;
    }

    @Override
    public int setAppCmd(int key, int value) {
        // Only the low 8 bits of value are kept: 300 is sent as the single byte 44 (300 - 256).
        byte[] params = {0};
        params[0] = (byte) value;
        return setAppCmd(key, params, 1);
    }

    /**
     * Builds a stat request from the arguments and sends it serialized with MessageNano, passing a
     * null callback, so no reply is handled here.
     */
    public void reportDeviceState(int type, long roomId, int reason, long callTime, int inviteType, long fromId, long toId) {
        Wxvoip.CSWXVoipReportStatReq param = new Wxvoip.CSWXVoipReportStatReq();
        param.type = type;
        param.roomid = roomId;
        param.reason = reason;
        param.callTime = (int) callTime / 1000;
        param.inviteType = inviteType;
        param.fromId = fromId;
        param.toId = toId;
        WxvoipService.getWxvoipService().reportWxVoipDeviceState(MessageNano.toByteArray(param), null);
        Logger3.info("VoipServiceByWx", "reportWxVoipDeviceState ", param.toString());
    }

    public int initSdk(byte[] svrtoken, IVoipCallBack listener) {
        // A second call while the SDK is up does not re-create it; it only pushes the new token
        // through updateAuthKey and reports success.
        if (isSdkInit) {
            Logger3.info("VoipServiceByWx", "protocalInit mIsSdkInit is true");
            updateAuthKey(svrtoken);
            return 0;
        }
        Wxvoipsdk.VoipEnvInfo vtInfo = new Wxvoipsdk.VoipEnvInfo();
        vtInfo.appId = 3;
        vtInfo.encWidth = 640;
        vtInfo.encHeight = 480;
        vtInfo.scrWidth = WwUtil.getScreenWidth();
        vtInfo.scrHeight = WwUtil.getScreenHeight();
        // The token bytes become a string with the platform default charset; a null token gives an
        // empty key.
        vtInfo.authKey = (svrtoken == null) ? "" : new String(svrtoken);
        vtInfo.workDir = FileUtil.getFilePathInFilesDir("src_log/java");
        // Keeps only bits 8 to 15 of the CPU flag: 0x1234 gives 0x12.
        vtInfo.cpuFlag = (CpuChecker.getCpuFlag() >> 8) & 0xFF;
        // Divides the maximum frequency in kHz by 1024: 2,048,000 kHz gives 2000.
        vtInfo.cpuFreq = (CpuChecker.getCPUMaxFreqKHz() / 1024);
        vtInfo.glVersion = 2;
        vtInfo.cpuCore = CpuChecker.getNumberOfCPUCores();
        vtInfo.deviceManufacturer = WwUtil.getManufacturer();
        vtInfo.deviceModel = WwUtil.getModel();
        vtInfo.deviceRelease = String.valueOf(WwUtil.getSdkInt());
        vtInfo.deviceId = StringUtils3.toUtf8BytesOrEmpty(WwUtil.getDeviceId());
        vtInfo.debugSvr = 0;
        vtInfo.osVersion = WwUtil.getOsVersion();
        vtInfo.videoFlag = 4;
        // The whole environment description goes to the engine as one serialized MessageNano
        // buffer together with the callback listener.
        byte[] data = MessageNano.toByteArray(vtInfo);
        int result = voipService.InitSDK(data, data.length, listener);
        // Only a 0 result marks the SDK initialized, so a failed init lets the next initSdk call
        // try the full path again.
        isSdkInit = (result == 0);
        Logger3.info("VoipServiceByWx", "protocalInit ret: ", result);
        return result;
    }

    public int uninitSdk() {
        // The held key is dropped and the flag cleared whatever UninitSDK returns.
        int result = voipService.UninitSDK();
        resetAuthKey();
        isSdkInit = false;
        Logger3.info("VoipServiceByWx", "uninitSDK ret: ", result);
        return result;
    }

    public byte[] getAuthKey() {
        return authKey;
    }

    public void resetAuthKey() {
        authKey = new byte[0];
    }

    /**
     * Registers the connectivity receiver and starts the talk status monitor before marking the
     * call initialized.
     */
    public void initCall() {
        initConnectReceiver();
        callInitialized = true;
        Logger3.info("VoipServiceByWx", "initCall");
    }

    public void uninitCall() {
        Logger3.info("VoipServiceByWx", "unInitCall");
        AbstractVoipSdkApi voipSession = AppContext.DEFAULT_INSTANCE;
        // The archive for this room is marked and reported before the media objects it reads from
        // are released below.
        ReportVoipArchiveHelper.setReportVoiceCallArchive(voipSession, String.valueOf(voipSession.getRoomVidLong()), true);
        ReportVoipArchiveHelper.reportVoipArchives();
        callInitialized = false;
        mute = false;
        recordLevel = 0;
        gainState = 0;
        gainDelta = 0;
        isFirstPlay = true;
        videoOn = false;
        isSpeakerOn = false;
        isHeadsetOn = false;
        lastErrorCode = 0;
        frameCounter = 0;
        pcmCounter = 0;
        deviceReport.clear();
        // Talk-ready is cleared while the player still exists, so the player is told as well,
        // before releaseRecorderAndPlayer drops it.
        setTalkReady(false);
        // Releases the video decode thread, recorder and player, then the receiver, the session
        // and finally the audio mode.
        releaseRecorderAndPlayer();
        releaseConnectReceiver();
        CallSessionManager.endSession();
        resumeAudioConfig();
        Logger3.info("VoipServiceByWx", "unInitCall");
    }

    public boolean isCallInitialized() {
        return callInitialized;
    }

    /**
     * Refreshes adapter settings and sends engine commands before starting media; the recorder
     * starts before the player, and each outcome is stored in deviceReport as 0 for success or 1
     * for failure.
     */
    public void initMediaComponent() {
        Logger3.info("VoipServiceByWx", "initMediaComponent");
        VoipAdapterUtil.adapterRefreshVoipSetting();
        VoipAdapterUtil.adapterEngineCmd(this);
        boolean z = startRecord();
        deviceReport.audioRecorderErrcode = (z ? 0 : 1);
        z = startPlayer();
        deviceReport.audioPlayerErrcode = (z ? 0 : 1);
        startVideoDecode();
    }

    /**
     * Only updates the flag; the recorder callback reads it for each frame and sends silence while
     * it is true.
     */
    public void setMute(boolean isMute) {
        Logger3.error("VoipServiceByWx", "setMute isMute: ", isMute);
        mute = isMute;
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Posts event 4 with 1 for a started call and 0 for a failed or stopped one.
     */
    public void postCallStatus(boolean initCall) {
        WwUtil.getEventCenter().sendEvent("event_topic_wxvoip", 4, initCall ? 1 : 0, 0, null);
    }

    public void setTalkReady(boolean isVoiceReady) {
        isTalkReady = isVoiceReady;
        // The player is updated when it exists; startPlayer copies the current flag into any
        // player created later.
        if (player != null) player.setTalkReady(isVoiceReady);
        Logger3.info("VoipServiceByWx", "setTalkReady ", isVoiceReady, isVoiceReady);
    }

    /**
     * Tells the engine the new network type; the log labels the engine's result code as netType.
     */
    public int onNetworkChange() {
        int netType = getNetworkType();
        int result = voipService.OnNetworkChange(netType);
        Logger3.info("VoipServiceByWx", "onNetworkChange netType: ", result);
        return result;
    }

    public void adjustTalkingVolume(boolean increaseOrDecrease, int count) {
        try {
            // Volume keys do nothing before the call is talking, so ring volume is not changed
            // from here.
            if (!isTalkReady) {
                Logger3.error("VoipServiceByWx", "adjustTalkingVolume isConnecting is false up: ", increaseOrDecrease, " flags: ", count);
                return;
            }
            // The stream type depends on whether the speaker is on, so the volume of the stream
            // actually in use is changed.
            int type = VoipAdapterUtil.adapterCallingStreamType(isSpeakerOn);
            Logger3.info("VoipServiceByWx", "adjustTalkingVolume up: ", increaseOrDecrease, " streamtype: ", type, " flags: ", count);
            if (increaseOrDecrease)
                TalkRoomManager.getAudioAdapter().adjustStreamVolumeUp(type, count);
            else
                TalkRoomManager.getAudioAdapter().adjustStreamVolumeDown(type, count);
        } catch (Throwable th) {
            Logger3.error("VoipServiceByWx", "adjustTalkingVolume: ", th);
        }
    }

    public void switchSpeakerPhone(boolean isSpeakerMode) {
        // Uses the current talk-ready state so the audio adapter can route between ringing and
        // in-call audio.
        applySpeakerPhone(isSpeakerMode, isTalkReady);
    }

    public void stopVideoDecode() {
        if (videoDecodeThread != null) {
            Logger3.debug("VoipServiceByWx", "stopVideoDecodeThread");
            videoDecodeThread.quit();
            videoDecodeThread = null;
        }
    }

    public void startVideoDecode() {
        // Stopping any running thread first means at most one decode thread is held per instance.
        stopVideoDecode();
        videoDecodeThread = new VideoDecodeThread(null, new VideoDecodeListener() {
            @Override
            public void onFrameDecoded(TalkRoomContext.VideoDecodeRequest param) {
                // Each decoded frame is posted as event 3, with the request carrying the frame
                // buffer and its size.
                WwUtil.getEventCenter().sendEvent("event_topic_wxvoip", 3, 0, 0, param);
            }
        });
        videoDecodeThread.start();
        Logger3.debug("VoipServiceByWx", "startVideoDecodeThread");
    }

    public byte[] collectVoipReportInfo() {
        try {
            // Ringing settings are reported until the call is talking, and in-call settings after
            // that.
            deviceReport.speakerMode = (isTalkReady ? VoipAdapterUtil.mVoipSpeakerMode : VoipAdapterUtil.mRingSpearkerMode);
            deviceReport.phoneMode = (isTalkReady ? VoipAdapterUtil.mVoipPhoneMode : VoipAdapterUtil.mRingPhoneMode);
            deviceReport.audioSourceMode = VoipAdapterUtil.adapterInitAudioSource();
            deviceReport.speakerStreamType = (isTalkReady ? VoipAdapterUtil.mVoipSpeakerStreamType : VoipAdapterUtil.mRingSpeakerStreamType);
            deviceReport.phoneStreamType = (isTalkReady ? VoipAdapterUtil.mVoipPhoneStreamType : VoipAdapterUtil.mRingPhoneStreamType);
            int streamType = TalkRoomManager.getAudioAdapter().isSpeakerphoneOn() ? deviceReport.speakerStreamType : deviceReport.phoneStreamType;
            // A negative stream type falls back to the larger of the two: speaker -1 and phone 0
            // give 0.
            if (streamType < 0)
                streamType = Math.max(deviceReport.speakerStreamType, deviceReport.phoneStreamType);
            deviceReport.playVolume = TalkRoomManager.getAudioAdapter().getStreamVolume(streamType);
            Logger3.info("VoipServiceByWx", "collectionVoipReportInfo ", deviceReport, " streamType: ", streamType);
            return MessageNano.toByteArray(deviceReport);
        } catch (Throwable th) {
            Logger3.info("VoipServiceByWx", "collectionVoipReportInfo ", th);
        }
        // Any failure while collecting gives an empty array instead of a partial report.
        return new byte[0];
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    public void setLastErrorCode(int errorCode) {
        lastErrorCode = errorCode;
    }

    public boolean isSpeakerOn() {
        // Reads the live audio adapter state rather than the cached isSpeakerOn field.
        return TalkRoomManager.getAudioAdapter().isSpeakerphoneOn();
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean isHeadsetOn() {
        return isHeadsetOn;
    }

    public void setVideoDeviceErrcode(int result) {
        deviceReport.videoDeviceErrcode = result;
    }

    public void setHeadsetOn(boolean isHeadset) {
        isHeadsetOn = isHeadset;
    }

    public void setVideoOn(boolean isVideoOn) {
        this.videoOn = isVideoOn;
    }

    public void requestWxVoipKey(final VoipKeyCallback callback) {
        Wxvoip.CSWXVoipGetKeyReq param = new Wxvoip.CSWXVoipGetKeyReq();
        param.showVid = param.realVid = AccountManager.getVid();
        param.deviceId = WwUtil.getDeviceId();
        // The current key goes along as oldKey; on the first request it is the empty array.
        param.oldKey = authKey;
        Logger3.info("VoipServiceByWx", "getWxVoipKeyJava ", param.realVid, param.deviceId, WwUtil.lengthOf(authKey));
        WxvoipService.getWxvoipService().getWxVoipKey(MessageNano.toByteArray(param), new GetWxVoipKeyCallBack() {
            @Override
            public void onResult(int result, byte[] data) {
                // Only a 0 result with a parsable reply replaces the key; otherwise the old key
                // stays.
                if (result == 0)
                    try {
                        Wxvoip.SCWXVoipGetKeyResp item = Wxvoip.SCWXVoipGetKeyResp.parseFrom(data);
                        authKey = item.key;
                    } catch (Throwable th) {
                        Logger3.error("VoipServiceByWx", "getWxVoipKeyJava ", th);
                    }
                Logger3.info("VoipServiceByWx", "getWxVoipKeyJava err_code ", result, " lenth: ", WwUtil.lengthOf(authKey));
                // The callback gets the key held after this reply, which is the unchanged old key
                // on any failure.
                if (callback != null) callback.onResult(authKey);
            }
        });
    }

    /**
     * Resolves the peer's open id from the vid through the service, then starts the engine invite
     * from the asynchronous reply; each failure posts call status false.
     */
    public void invite(final int inviteType, final long vid) {
        try {
            WxvoipService.getWxvoipService().getWxOpenId(vid, new GetWxOpenIdCallBack() {
                @Override
                public void onResult(int errCode, byte[] data) {
                    Logger3.info("VoipServiceByWx", "invite getWxOpenId err_code: ", errCode);
                    String openId = "";
                    int ret = -5000;
                    if (errCode == 0) {
                        try {
                            Wxvoip.WXOpenItem[] itemlist = Wxvoip.SCGetWXOpenIdResp.parseFrom(data).itemlist;
                            if (itemlist == null || itemlist.length == 0) {
                                Logger3.error("VoipServiceByWx", "invite items is null");
                                postCallStatus(false);
                                return;
                            }
                            Wxvoip.WXOpenItem target = null;
                            // Picks the first non-null item whose wwid equals the requested vid;
                            // other items in the reply are ignored.
                            for (Wxvoip.WXOpenItem item : itemlist) {
                                if (item != null && item.wwid == vid) {
                                    target = item;
                                    break;
                                }
                            }
                            // A missing item throws here and is reported as a failure below.
                            openId = target.openid;
                            // The open id goes to the engine as bytes in the platform default
                            // charset.
                            byte[] vidData = openId.getBytes();
                            if (WwUtil.isEmpty(vidData)) {
                                postCallStatus(false);
                                Logger3.error("VoipServiceByWx", "invite vidData is null inviteType: ", inviteType, " vid: ", vid);
                                return;
                            }
                            // The network type is read at reply time, not when invite was called.
                            ret = voipService.Invite(inviteType, vidData, vidData.length, getNetworkType());
                            if (ret != 0) {
                                postCallStatus(false);
                            }
                        } catch (Throwable th) {
                            postCallStatus(false);
                            Logger3.error("VoipServiceByWx", "invite ", th);
                        }
                    } else {
                        postCallStatus(false);
                    }
                    Logger3.info("VoipServiceByWx", "invite err_code: ", errCode, " ret: ", ret, " inviteType: ", inviteType,
                            " vid: ", vid, " openid: ", openId);
                }
            });
        } catch (Throwable th) {
            postCallStatus(false);
            Logger3.error("VoipServiceByWx", "invite ", th);
        }
    }

    /**
     * Any connected Bluetooth headset is started first, and a wired headset forces speaker mode
     * off. The adapter is asked to shift only when its state differs from the wanted one; the
     * player then follows the adapter's actual state read back afterwards.
     */
    public final void applySpeakerPhone(boolean isSpeakerMode, boolean isVoiceReady) {
        Logger3.info("VoipServiceByWx", "switchSpeakerPhone speakerOn:", isSpeakerMode, "isTalking", isVoiceReady,
                "mIsSpeakerOn", isSpeakerOn, " ismIsHeadsetOn", TalkStatusMonitor.getInstance().isHeadsetOn());
        try {
            if (MMAudioManager.isConnectBluetoothHeadset2() && !TalkRoomManager.getAudioAdapter().isBluetoothOn())
                TalkRoomManager.getAudioAdapter().startBluetooth();
            isSpeakerOn = TalkRoomManager.getAudioAdapter().isSpeakerphoneOn();
            isSpeakerMode = TalkStatusMonitor.getInstance().isHeadsetOn() ? false : isSpeakerMode;
            if (isSpeakerOn != isSpeakerMode) {
                TalkRoomManager.getAudioAdapter().doShiftSpeaker(isSpeakerMode, isVoiceReady, true);
                isSpeakerOn = TalkRoomManager.getAudioAdapter().isSpeakerphoneOn();
                if (player != null) {
                    if (isSpeakerOn) {
                        player.switchSpeakerPhone(true);
                    } else {
                        player.switchSpeakerPhone(false);
                    }
                }
            }
        } finally {
            // The finally block posts the speaker state as event 2 even if switching throws, so
            // listeners still get the current isSpeakerOn.
            WwUtil.getEventCenter().sendEvent("event_topic_wxvoip", 2, 0, 0, isSpeakerOn);
        }
    }

    /**
     * The engine writes the decoded image into the given buffer and returns its result.
     */
    public final int decodeVideo(byte[] remoteImgBuffer) {
        return voipService.videoDecode(remoteImgBuffer);
    }

    public final void releaseConnectReceiver() {
        try {
            if (connectReceiver != null) {
                // Unregistering is tried only for a receiver this instance holds; errors are
                // ignored so teardown goes on.
                WwUtil.appContext.unregisterReceiver(connectReceiver);
                connectReceiver = null;
            }
        } catch (Throwable th) {
        }
        // The talk status monitor is stopped even when no receiver was registered.
        TalkStatusMonitor.getInstance().stop();
    }

    public final void initConnectReceiver() {
        // A receiver is created and registered only when none is held, so repeated initCall calls
        // do not register twice.
        if (connectReceiver == null) {
            try {
                connectReceiver = new ConnectReceiver();
                IntentFilter filter = new IntentFilter();
                // Highest priority asks the system to deliver connectivity broadcasts to this
                // receiver before lower-priority ones.
                filter.setPriority(Integer.MAX_VALUE);
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                WwUtil.appContext.registerReceiver(connectReceiver, filter);
            } catch (Throwable ex) {
            }
        }
        TalkStatusMonitor.getInstance().start();
    }

    /**
     * Returns the session's start time as given by getStartTime; it is sent as the extra string in
     * the recorder's tip report.
     */
    public final long getCallTime() {
        AbstractVoipSdkApi voipSession = AppContext.DEFAULT_INSTANCE;
        long startTime = voipSession.getStartTime();
        return startTime;
    }

    public final boolean startRecord() {
        // Any earlier recorder is stopped and detached first so two recorders never feed the
        // engine.
        if (recorder != null) {
            recorder.stopRecord();
            recorder.setCallback(null);
            recorder = null;
        }
        // The engine's shared static format is set to 16 kHz with 20 ms frames, which is 320 mono
        // samples per frame; startPlayer sets the same values.
        v2engine.VOICE_SAMPLERATE = 16000;
        v2engine.VOICE_FRAME_DURATION = 20;
        recorder = new AudioRecorder(v2engine.VOICE_SAMPLERATE, 1, v2engine.VOICE_FRAME_DURATION, false, 2);
        recorder.setCallback(new AudioRecorder.RecordCallback() {
            @Override
            public void onRecord(byte[] data, int len) {
                try {
                    // While recording is allowed, each captured frame is mixed with the next audit
                    // tip frame; when the helper returns no frame the tips are done, so the
                    // counter resets, the tips are marked played and a count is reported once.
                    if (ReportVoipArchiveHelper.isRecordAllowed()) {
                        byte[] arr = ReportVoipArchiveHelper.readAuditTipsFrame(++pcmCounter);
                        if (arr != null && arr.length > 0) {
                            data = ReportVoipArchiveHelper.mixAudioFrame(data, len, arr);
                        } else {
                            pcmCounter = 0;
                            ReportVoipArchiveHelper.markRecordTipsPlayed();
                            SS.reportCountWithExtra(79505376,
                                    "finance_corp_chat_voip_voice_receive", 1L, String.valueOf(getCallTime()));
                        }
                    }
                } catch (Throwable e) {
                    Logger3.error("VoipServiceByWx", "OnRecPcmDataReady ", e);
                }
                // Before the player has raised it, a level of 10 or less is lifted to 92.
                if (recordLevel <= 10) recordLevel = 92;
                try {
                    // Smooth the level estimate with the player's current delay.
                    int level = player.getPlayDelayInMs();
                    recordLevel = (3 * recordLevel + (level + 24)) / 4;
                    if (gainState == 1) {
                        gainDelta = player.getFeedDelayMs();
                        if (gainDelta >= recordLevel) gainDelta -= recordLevel;
                        recordLevel = gainDelta;
                        gainState = 0;
                    } else {
                        recordLevel = 0;
                    }
                    // Muted or not yet talking: send silence instead of the captured audio.
                    boolean deviceVolumeZero = mute || !isTalkReady;
                    if (deviceVolumeZero) {
                        // The whole array is zeroed, not only the first len bytes.
                        if (data != null) for (int i = 0; i < data.length; i++) data[i] = 0;
                    }
                    // The engine receives the captured, tip-mixed or silenced frame first, and the
                    // archive gets the same bytes.
                    voipService.recordCallback(data, len);
                    ReportVoipArchiveHelper.inputRecordData(AppContext.DEFAULT_INSTANCE, data, len);
                } catch (Throwable th) {
                    Logger3.error("VoipServiceByWx", "startRecord record", th);
                }
            }
        });
        boolean ret = recorder.startRecord();
        if (!ret) {
            // On failure error code 10 is stored and event 6 is posted so listeners learn that the
            // recorder could not start.
            setLastErrorCode(10);
            WwUtil.getEventCenter().sendEvent("event_topic_wxvoip", 6, 0, 0, null);
        }
        Logger3.error("VoipServiceByWx", "startRecord ret: ", ret);
        return ret;
    }

    public final boolean startPlayer() {
        // Each teardown step on an old player is guarded on its own, so a failing stop does not
        // keep unInit from running.
        if (player != null) {
            try {
                player.stopPlayer();
            } catch (Throwable th) {
            }
            try {
                player.unInit();
            } catch (Throwable th) {
            }
            player.setPcmCallback(null);
            player = null;
        }
        player = new AudioPlayer();
        player.setTalkReady(isTalkReady);
        v2engine.VOICE_SAMPLERATE = 16000;
        v2engine.VOICE_FRAME_DURATION = 20;
        AbstractVoipSdkApi voipSession = AppContext.DEFAULT_INSTANCE;
        // Archive setup starts for this room at the same sample rate as playback.
        ReportVoipArchiveHelper.initAsync(voipSession, v2engine.VOICE_SAMPLERATE, String.valueOf(voipSession.getRoomVidLong()));
        player.setPlayerFormat(v2engine.VOICE_SAMPLERATE, 1, v2engine.VOICE_FRAME_DURATION);

        // The initial value comes from initPlayer, with 10 or less lifted to 92: a return of 5
        // gives 92.
        recordLevel = player.initPlayer(true);
        if (recordLevel <= 10) recordLevel = 92;
        final AtomicInteger decodeSize = new AtomicInteger();
        final AtomicInteger decodeFrameSize = new AtomicInteger();
        player.setPcmCallback(new PcmDataCallback() {
            @Override
            public int onPlayPcmData(byte[] data, int len) {
                int result = -1;
                try {
                    // The engine fills the frame to be played; the archive helper then gets it,
                    // mixed with the next audit tip frame while playing is allowed.
                    result = voipService.playCallback(data, len);
                    if (ReportVoipArchiveHelper.isPlayAllowed()) {
                        byte[] arr = ReportVoipArchiveHelper.readAuditTipsFrame(++frameCounter);
                        if (arr != null && arr.length > 0) {
                            data = ReportVoipArchiveHelper.mixAudioFrame(data, len, arr);
                        } else {
                            frameCounter = 0;
                            ReportVoipArchiveHelper.markAuditTipsPlayed();
                            SS.reportCount(79505376,
                                    "finance_corp_chat_voip_voice_receive", 1);
                        }
                    }
                    ReportVoipArchiveHelper.inputPlayData(AppContext.DEFAULT_INSTANCE, data, len);
                    if (isFirstPlay && result >= 0) {
                        isFirstPlay = false;
                        Logger3.error("VoipServiceByWx", "startPlayer onPlayPcmDataCallBack len: ", len, " ret: ", result);
                    }
                } catch (Exception ex) {
                    Logger3.error("VoipServiceByWx", "startPlayer play", ex);
                }
                // Any negative engine result, or an exception before one is set, tells the player
                // -1; all other results become 0.
                return (result < 0) ? -1 : 0;
            }
        });
        int size = player.startPlayer();
        // A start size of zero or less counts as failure: error code 9 is stored and event 6 is
        // posted.
        if (size <= 0) {
            setLastErrorCode(9);
            WwUtil.getEventCenter().sendEvent("event_topic_wxvoip", 6, 0, 0, null);
        }
        boolean ret = size > 0;
        Logger3.error("VoipServiceByWx", "startPlayer ret: ", ret);
        return ret;
    }


    /**
     * Stops video decoding, then the recorder, then the player; each step has its own try so one
     * failure is logged without skipping the rest, and both fields are cleared at the end.
     */
    public final void releaseRecorderAndPlayer() {
        Logger3.info("VoipServiceByWx", "releaseConpent");
        stopVideoDecode();
        if (recorder != null) {
            try {
                recorder.stopRecord();
            } catch (Throwable th) {
                Logger3.error("VoipServiceByWx", "releaseConpent ", th);
            }
            try {
                recorder.setCallback(null);
            } catch (Throwable th) {
                Logger3.error("VoipServiceByWx", "releaseConpent ", th);
            }
            recorder = null;
        }
        if (player != null) {
            try {
                player.stopPlayer();
            } catch (Throwable th) {
                Logger3.error("VoipServiceByWx", "releaseConpent ", th);
            }
            try {
                player.unInit();
            } catch (Throwable th) {
                Logger3.error("VoipServiceByWx", "releaseConpent ", th);
            }
            try {
                player.setPcmCallback(null);
            } catch (Throwable th) {
                Logger3.error("VoipServiceByWx", "releaseConpent ", th);
            }
            player = null;
        }
    }

}
