/*
 * Drives a VoIP call through one process-wide instance. It builds invite, join, accept and
 * add-member requests as protobuf messages for ILinkVoipService, then moves PCM audio between the
 * device and that service. Audio runs through either a Java AudioRecorder/AudioPlayer pair or the
 * native v2engine, which calls back once per 20 ms frame through shared direct buffers;
 * useNativeAudioForVoip picks the path at start, at release and on a speaker switch. The muted,
 * talkReady and holding flags are read on the audio callbacks to decide whether silence is sent.
 * The expected order is initCall (listeners), then startAsCaller or startAsCallee (media), and
 * releaseCall last, which resets state and tears everything down.
 */
package unnamed;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mars.ilink.comm.PlatformComm;
import com.tencent.mm.plugin.talkroom.component.v2engine;
import com.tencent.pb.common.system.ConnectReceiver;
import com.tencent.pb.common.system.DualSimCallReceiver;
import com.tencent.wecall.voip.utils.VoipAdapterUtil;
import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.AcceptCallback;
import com.tencent.wework.foundation.callback.AddCallback;
import com.tencent.wework.foundation.callback.InviteCallback;
import com.tencent.wework.foundation.callback.JoinCallback;
import com.tencent.wework.foundation.callback.StartDocShareCallback;
import com.tencent.wework.foundation.logic.ILinkVoipService;
import com.tencent.wework.foundation.model.pb.IlinkvoipModel;
import com.tencent.wework.permissionutil.IPermission;
import com.tencent.wework.statistics.SS;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class VoipServiceByILink {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    public static volatile VoipServiceByILink instance;
    public AudioVolumeConfig audioConfig;
    public boolean callReady;
    public ConnectReceiver connectReceiver;
    /**
     * Set to true by initCall and cleared by releaseCall. While false, adjustTalkingVolume does
     * nothing, and startAsCallee runs initCall first.
     */
    public boolean connecting;
    public AudioPlayer player;
    public PhoneStatusWatcher phoneCallListener;
    public AudioRecorder recorder;
    public boolean ready;
    public v2engine nativeEngine = new v2engine();
    /**
     * Set to 10 when recording or native audio fails to start, or to 9 when the player fails, just
     * before event 17 is published. releaseCall sets it back to 0.
     */
    public int errorCode = 0;
    /**
     * Can be replaced on a background thread by refreshVoipService, which getVoipService(true)
     * schedules.
     */
    public ILinkVoipService voipService = ILinkVoipService.getILinkVoipService();
    /**
     * Forwards each decoded video frame to the event center as event 18 on the VoIP topic, with
     * the request as the payload.
     */
    public VideoDecodeListener eventListener = new VideoDecodeListener() {
        @Override
        public void onFrameDecoded(TalkRoomContext.VideoDecodeRequest videoDecodeRequest) {
            WwUtil.getEventCenter().publish("event_topic_ilinkvoip", 18, 0, 0, videoDecodeRequest);
        }
    };
    /**
     * True while an audit tip is playing under voice archiving. Both record paths then treat the
     * microphone as muted.
     */
    public boolean holding;
    /** This side invited (invite sent); false for an answered or re-entered call. */
    public boolean outgoing;
    /** The call was accepted as audio only. */
    public boolean answeredAsAudio;
    /** The user answers with video (answerCall's choice). */
    public boolean answerVideo;
    /**
     * Frame index into the audit tip audio. It goes up by one per played frame and returns to 0
     * once the tip runs out or the call is released.
     */
    public int silentFrameCount;
    public boolean speakerOn;
    public boolean startPending;
    public boolean talkReady;
    /**
     * Scratch value for the level arithmetic in the Java record callback. It is only used when
     * gainLevel is 1.
     */
    public int volumeAccumulator;
    /**
     * Smoothed level kept by the Java record callback. A value of 10 or below is lifted to 92
     * before smoothing, both here and in startPlayer.
     */
    public int volumeLevel;
    public boolean muted;
    public int gainLevel;
    /**
     * Makes the first played frame of a call log once. releaseCall sets it back to true.
     */
    public boolean firstPlayFrame = true;
    /**
     * True between a successful createNativeAudioEngine and releaseNativeComponent. It blocks a
     * second native initialisation and guards the native teardown and the device restart.
     */
    public boolean nativeEngineCreated = false;
    /**
     * Callbacks from the native engine, once per frame. The engine reads playBuffer for output and
     * writes recordBuffer with captured audio, both of fragmentSizeInBytes.
     */
    public v2engine.INativeAudioCallBack nativeAudioCallback = new v2engine.INativeAudioCallBack() {
        @Override
        public void keep_OnNotify(int i) {
            Logger3.warn("VoipServiceByILink", "keep_OnNotify eventCode: ", Integer.valueOf(i));
        }

        @Override
        public void keep_OnPlay() {
            try {
                // Pulls one frame of far-end audio from the service into playBytes, then copies it
                // into the direct buffer the engine plays. The rewind resets the position so the
                // next put starts at 0 and does not overflow.
                VoipServiceByILink.this.getAudio(VoipServiceByILink.this.playBytes, VoipServiceByILink.this.fragmentSizeInBytes);
                VoipServiceByILink.this.playBuffer.put(VoipServiceByILink.this.playBytes, 0, VoipServiceByILink.this.fragmentSizeInBytes);
                VoipServiceByILink.this.playBuffer.rewind();

                /*语音存证*/
                if (VoipUtil.isVoiceArchiveEnabled()) {
                    boolean isPlayTips = ReportVoipArchiveHelper.isPlayAllowed();
                    // Mirrors whether a tip may play into holding, so keep_OnRecord sends silence
                    // for as long as the tip lasts.
                    VoipServiceByILink.this.setHolding(isPlayTips);
                    if (ReportVoipArchiveHelper.isPlayAllowed()) {
                        // 播放审计提示音
                        byte[] audioFrame = ReportVoipArchiveHelper.readAuditTipsFrame(++silentFrameCount);
                        // A null or empty frame means the tip is over. The counter resets, the tip
                        // is marked played, the hold lifts, a count is reported and the end is
                        // broadcast as client scene 11.
                        if (audioFrame == null || audioFrame.length <= 0) {
                            silentFrameCount = 0;
                            ReportVoipArchiveHelper.markAuditTipsPlayed();
                            VoipServiceByILink.this.setHolding(false);
                            SS.reportCount(79505376, "finance_corp_chat_voip_voice_receive", 1);
                            VoipServiceByILink.this.broadcastClientScene(11, false);
                        } else {
                            // Mixes the tip frame into the far-end frame and overwrites playBuffer
                            // with the result. The start is broadcast unless video recording is
                            // on.
                            byte[] mixBuffer = ReportVoipArchiveHelper.mixAudioFrame(VoipServiceByILink.this.playBytes, VoipServiceByILink.this.fragmentSizeInBytes, audioFrame);
                            VoipServiceByILink.this.playBuffer.put(mixBuffer, 0, VoipServiceByILink.this.fragmentSizeInBytes);
                            VoipServiceByILink.this.playBuffer.rewind();
                            if (!ReportVoipArchiveHelper.isVideoRecordEnabled()) {
                                VoipServiceByILink.this.broadcastClientScene(11, true);
                            }
                            ReportVoipArchiveHelper.markPlayTipsPlayed();
                        }
                    }
                    // The archive receives playBytes, the frame the service returned, for every
                    // played frame while archiving is on.
                    ReportVoipArchiveHelper.inputPlayData(VoipSdkByILink.INSTANCE, VoipServiceByILink.this.playBytes, VoipServiceByILink.this.fragmentSizeInBytes);
                }
                if (VoipServiceByILink.this.firstPlayFrame) {
                    VoipServiceByILink.this.firstPlayFrame = false;
                    Logger3.warn("VoipServiceByILink", "keep_OnPlay, mFragmentSizeInBytes: ", Integer.valueOf(VoipServiceByILink.this.fragmentSizeInBytes));
                }
            } catch (Exception e) {
                Logger3.warn("VoipServiceByILink", "java keep_OnPlay error, e=", e);
            }
        }

        @Override
        public void keep_OnRecord() {
            try {
                // Silence is sent while muted or before talk is ready. Under archiving, a playing
                // audit tip also counts.
                boolean isMuted = VoipServiceByILink.this.muted || !VoipServiceByILink.this.talkReady;
                if (VoipUtil.isVoiceArchiveEnabled()) {
                    isMuted = VoipServiceByILink.this.muted || !VoipServiceByILink.this.talkReady || VoipServiceByILink.this.holding;
                }
                if (isMuted && VoipServiceByILink.this.recordBuffer != null) {

                    // Zero-fills the whole direct buffer the engine captured into, so the copy
                    // below reads silence. Each put moves the position forward, so the rewind
                    // afterwards is needed before the get.
                    for (int i = 0, size = VoipServiceByILink.this.recordBuffer.capacity(); i < size; i++) {
                        VoipServiceByILink.this.recordBuffer.put((byte) 0);
                    }
                    VoipServiceByILink.this.recordBuffer.rewind();
                }
                // Copies one captured frame out of the direct buffer and sends it to the service.
                // The buffer is rewound so the engine's next write starts at 0.
                VoipServiceByILink.this.recordBuffer.get(VoipServiceByILink.this.recordBytes, 0, VoipServiceByILink.this.fragmentSizeInBytes);
                VoipServiceByILink.this.recordBuffer.rewind();
                VoipServiceByILink.this.sendAudio(VoipServiceByILink.this.recordBytes, VoipServiceByILink.this.fragmentSizeInBytes);
                if (VoipUtil.isVoiceArchiveEnabled()) {
                    ReportVoipArchiveHelper.inputRecordData(VoipSdkByILink.INSTANCE, VoipServiceByILink.this.recordBytes, VoipServiceByILink.this.fragmentSizeInBytes);
                }
            } catch (Exception e) {
                Logger3.error("VoipServiceByILink", "keep OnRecord error: ", e);
            }
        }
    };
    public ByteBuffer playBuffer;
    public byte[] playBytes;
    public ByteBuffer recordBuffer;
    public byte[] recordBytes;
    /**
     * Bytes per frame. It stays -1 until initByteBufferForNativeAudio sets it (640 for 16 kHz, 20
     * ms, 16-bit) and drops to 0 after a native release.
     */
    public int fragmentSizeInBytes = -1;
    /**
     * True while handleNativeAudioDeviceChange is restarting the engine, so an overlapping request
     * returns at once.
     */
    public AtomicBoolean deviceChanging = new AtomicBoolean(false);

    /**
     * Lazy singleton with double-checked locking. Only the first caller enters the lock and runs
     * the constructor.
     */
    public static VoipServiceByILink getInstance() {
        if (instance == null) {
            synchronized (VoipServiceByILink.class) {
                if (instance == null) {
                    instance = new VoipServiceByILink();
                }
            }
        }
        return instance;
    }

    public VoipServiceByILink() {
        this.recordBuffer = null;
        this.recordBytes = null;
        this.playBuffer = null;
        this.playBytes = null;
        this.connecting = false;
        this.volumeLevel = 0;
        this.callReady = false;
        this.muted = false;
        this.gainLevel = 0;
        this.volumeAccumulator = 0;
        this.talkReady = false;
        this.speakerOn = false;
        this.startPending = false;
        this.connectReceiver = null;
        this.silentFrameCount = 0;
        this.holding = false;
        this.audioConfig = new AudioVolumeConfig();
        this.phoneCallListener = null;
        // Each new instance, which is normally the first getInstance call, initialises
        // PlatformComm with a handler on the main looper.
        PlatformComm.init(WwUtil.appContext, new Handler(Looper.getMainLooper()));
    }

    /**
     * With async true, a refresh of the service reference is posted to run later, and the
     * reference held now is returned. Only later calls see the refreshed object.
     */
    public final ILinkVoipService getVoipService(boolean async) {
        if (async) {
            ThreadUtil.post(() -> refreshVoipService());
        }
        return this.voipService;
    }

    /**
     * Starts the Java audio path. It tries to record first, falls back to a permission check, then
     * starts the player and registers for decoded video frames.
     */
    public void initMediaComponent() {//语音连接初始化
        Logger3.info("VoipServiceByILink", "initMediaComponent");
        VoipAdapterUtil.adapterRefreshVoipSetting();
        final long seqId = SystemClock.uptimeMillis();
        PermissionHelper.PermissionCallback2 callback = new PermissionHelper.PermissionCallback2() {
            @Override
            public void call(final boolean permit) {
                Logger3.warn("VoipServiceByILink", "checkPermission callback  seqId=", seqId, permit);
                // The retry after the permission answer never reports an error. A further attempt
                // 1500 ms later, made only if the retry failed, does report one, unless startPending
                // has been set in the meantime.
                final boolean ret = VoipServiceByILink.this.startRecord(false, true);
                Logger3.warn("VoipServiceByILink", "checkPermission callback  seqId=", seqId, "retry result=", Boolean.valueOf(ret));
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ret && !VoipServiceByILink.this.startPending) {
                            boolean ret2 = VoipServiceByILink.this.startRecord(false, false);
                            Logger3.warn("VoipServiceByILink", "checkPermission callback  seqId=", seqId, "retry, final result=", Boolean.valueOf(ret), Boolean.valueOf(ret2));
                        }
                    }
                }, 1500L);
            }
        };
        // The first try clears startPending and reports no error. Only when it fails is
        // RECORD_AUDIO checked, and a check that returns true at once leads to one more start that
        // does report failure.
        boolean ret = startRecord(true, false);
        if (!ret) {
            Logger3.warn("VoipServiceByILink", "checkPermission pending   seqId=", Long.valueOf(seqId));
            if (checkPermission2(callback, "android.permission.RECORD_AUDIO")) {
                Logger3.warn("VoipServiceByILink", "checkPermission return-go seqId=", Long.valueOf(seqId));
                startRecord(false, false);
            }
        }

        // The player starts whether or not recording did, so far-end audio can still play without
        // microphone access.
        startPlayer();

        // 视频相关
        VideoDecodeHelper.INSTANCE.registerCallback(eventListener);
    }

    /**
     * Native-engine version of initMediaComponent. It runs once per engine lifetime, because
     * nativeEngineCreated stays true until releaseNativeComponent.
     */
    public void initNativeMediaComponent() {
        Logger3.info("VoipServiceByILink", "ilink voip initNativeMediaComponent");
        VoipAdapterUtil.adapterRefreshVoipSetting();
        if (this.nativeEngine == null || this.nativeEngineCreated) {
            return;
        }
        // init native audio
        this.nativeEngine.initLive(-1, -1, DeviceInfoProvider.getLibDir() + "/lib/", 0);
        // Sets 16 kHz and 20 ms on v2engine and allocates the record and play buffers that
        // setupNativeAudioEngineParameters passes to the engine below.
        initByteBufferForNativeAudio();
        final long seqId = SystemClock.uptimeMillis();
        PermissionHelper.PermissionCallback2 callback = new PermissionHelper.PermissionCallback2() {
            @Override
            public void call(final boolean permit) {
                Logger3.warn("VoipServiceByILink", "checkPermission callback  seqid=", seqId, ", permit= ", Boolean.valueOf(permit));
                // Nothing is retried when permission is refused. When it is granted, a silent
                // retry runs, and if that fails the parameters are set up again and a final try
                // that reports errors runs 500 ms later.
                if (permit) {
                    boolean ret = startNativeAudio(false, true);
                    Logger3.warn("VoipServiceByILink", "checkPermission callback  seqid=", seqId, "retry result=", Boolean.valueOf(ret));
                    if (!ret) {
                        VoipServiceByILink.this.nativeEngine.setupNativeAudioEngineParameters(VoipServiceByILink.this.nativeAudioCallback, v2engine.VOICE_FRAME_DURATION, VoipServiceByILink.this.recordBuffer, VoipServiceByILink.this.playBuffer, true, VoipServiceByILink.this.audioConfig.getStreamType(), v2engine.VOICE_SAMPLERATE, VoipServiceByILink.this.audioConfig.getAudioSource(), VoipServiceByILink.this.audioConfig.getChannelCount(), VoipServiceByILink.this.audioConfig.getAecMode(), VoipServiceByILink.this.audioConfig.getNsMode(), VoipServiceByILink.this.audioConfig.getAgcMode(), VoipServiceByILink.this.audioConfig.getVadMode(), VoipServiceByILink.this.audioConfig.getPlayGain(), VoipServiceByILink.this.audioConfig.getRecordGain(), VoipServiceByILink.this.audioConfig.getPlayDelay(), VoipServiceByILink.this.audioConfig.getRecordDelay(), VoipServiceByILink.this.audioConfig.getBufferFactor(), VoipServiceByILink.this.audioConfig.getDeviceMode(), VoipServiceByILink.this.audioConfig.getRouteMode(), VoipServiceByILink.this.audioConfig.getEngineFlags());
                        ThreadUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boolean ret2 = startNativeAudio(false, false);
                                Logger3.warn("VoipServiceByILink", "checkPermission callback  seqid=", seqId, ", final try result=", Boolean.valueOf(ret2));
                            }
                        }, 500L);
                    }
                }
            }
        };
        try {
            this.nativeEngineCreated = this.nativeEngine.createNativeAudioEngine();
            int result = this.nativeEngine.setupNativeAudioEngineParameters(this.nativeAudioCallback, v2engine.VOICE_FRAME_DURATION, this.recordBuffer, this.playBuffer, true, this.audioConfig.getStreamType(), v2engine.VOICE_SAMPLERATE, this.audioConfig.getAudioSource(), this.audioConfig.getChannelCount(), this.audioConfig.getAecMode(), this.audioConfig.getNsMode(), this.audioConfig.getAgcMode(), this.audioConfig.getVadMode(), this.audioConfig.getPlayGain(), this.audioConfig.getRecordGain(), this.audioConfig.getPlayDelay(), this.audioConfig.getRecordDelay(), this.audioConfig.getBufferFactor(), this.audioConfig.getDeviceMode(), this.audioConfig.getRouteMode(), this.audioConfig.getEngineFlags());
            // A setup failure returns here, before the decoded-video callback below is registered.
            if (result != 0) {
                Logger3.warn("VoipServiceByILink", "setupNativeAudioEngineParameters error, ret= ", Integer.valueOf(result), ", seqid=", Long.valueOf(seqId));
                return;
            }
            // The same first-try, permission, retry order as in initMediaComponent, with a status
            // code where 0 means success.
            boolean startNative = startNativeAudio(true, false);
            if (!startNative) {
                Logger3.warn("VoipServiceByILink", "checkPermission pending   seqid=", Long.valueOf(seqId));
                if (checkPermission2(callback, "android.permission.RECORD_AUDIO")) {
                    Logger3.warn("VoipServiceByILink", "checkPermission return-go seqid=", Long.valueOf(seqId));
                    startNativeAudio(false, false);
                }
            }
        } catch (Exception e) {
            Logger3.warn("VoipServiceByILink", "create and open  audio error in initNativeMediaComponent, exception: ", e);
        }
        // init videomodule
        VideoDecodeHelper.INSTANCE.registerCallback(this.eventListener);
    }

    /**
     * Starts the engine's audio I/O. firstTry clears startPending and adds an emergency-record
     * parameter under archiving. Error code 10 and event 17 go out only when both flags are false
     * and the engine returns non-zero.
     */
    public final boolean startNativeAudio(boolean firstTry, boolean isPermitChecked) {
        Logger3.warn("VoipServiceByILink", "startNativeAudio firstInit=", Boolean.valueOf(firstTry), "retryLater=", Boolean.valueOf(isPermitChecked));
        if (firstTry) {
            this.startPending = false;
            if (VoipUtil.isVoiceArchiveEnabled()) {
                VoipAdapterUtil.adapterParamsAddEmergencyRecord(411, 2);
            }
        }
        int ret = this.nativeEngine.startNativeAudio();
        if (!firstTry && !isPermitChecked && ret != 0) {
            setErrorCode(10);
            WwUtil.getEventCenter().publish("event_topic_ilinkvoip", 17, 0, 0, null);
        }
        Logger3.warn("VoipServiceByILink", "startNativeAudio, ret=", Integer.valueOf(ret), "firstInit=", Boolean.valueOf(firstTry), "retryLater=", Boolean.valueOf(isPermitChecked));
        return ret == 0;
    }

    /**
     * Registers the network, device, status and phone-call listeners and marks the call as
     * connecting. releaseCall undoes both.
     */
    public void initCall() {
        Logger3.info("VoipServiceByILink", "initCall");
        registerListeners();
        this.connecting = true;
    }

    public void addMembers(List<Long> userIds, int callType, AddCallback callback) {
        IlinkvoipModel.InviteInfo addMemberInfo = new IlinkvoipModel.InviteInfo();
        addMemberInfo.calleeList = WwUtil.toLongArray(userIds);
        addMemberInfo.netType = getCurNetworkType();
        // Call types for which VoipUtil.isTypeOneOrThree holds get room type 1, and all others get
        // 2. invite and joinRoom use the same rule.
        addMemberInfo.roomType = VoipUtil.isTypeOneOrThree(callType) ? 1 : 2;
        addMemberInfo.sceneType = 2;
        // Passing true posts a refresh of the service reference, so later calls use a fresh
        // ILinkVoipService.
        getVoipService(true).Add(MessageNano.toByteArray(addMemberInfo), callback);
    }

    public void invite(long chatId, int callType, long[] userIds, InviteCallback iInviteContactCallback) {
        IlinkvoipModel.InviteInfo inviteContactInfo = new IlinkvoipModel.InviteInfo();
        inviteContactInfo.calleeList = userIds;
        inviteContactInfo.netType = getCurNetworkType();
        inviteContactInfo.roomType = VoipUtil.isTypeOneOrThree(callType) ? 1 : 2;
        // Scene 0 for a single callee and 2 for several. A positive chatId also forces 2 and
        // attaches the conversation id. For example, one callee with chatId 0 gives scene 0, and
        // one callee with chatId 55 gives scene 2 and convid 55.
        inviteContactInfo.sceneType = userIds.length > 1 ? 2 : 0;
        boolean bCreateGroupCall = chatId > 0;
        if (bCreateGroupCall) {
            inviteContactInfo.convid = chatId;
            inviteContactInfo.sceneType = 2;
        }

        Logger3.debug("VoipServiceByILink", "invite, inviteInfo=", inviteContactInfo);
        // Marked as outgoing before the request is sent, so isOutgoing already holds while the
        // callback is pending.
        this.outgoing = true;
        getVoipService(true).Invite(MessageNano.toByteArray(inviteContactInfo), iInviteContactCallback);
    }

    public void joinRoom(int callType, long chatId, String uniqueChatId, JoinCallback iJoinContactCallback) {
        IlinkvoipModel.JoinInfo joinInfo = new IlinkvoipModel.JoinInfo();
        joinInfo.netType = getCurNetworkType();
        joinInfo.roomType = VoipUtil.isTypeOneOrThree(callType) ? 1 : 2;
        joinInfo.convid = chatId;
        joinInfo.groupid = StringUtil3.toGroupId(uniqueChatId);

        Logger3.debug("VoipServiceByILink", "joinRoom, joinInfo=", joinInfo);
        getVoipService(true).JoinRoom(MessageNano.toByteArray(joinInfo), iJoinContactCallback);
    }

    /**
     * Records the side and the audio-only choice before the service sees the answer.
     * isAnsweredAsAudio combines this choice with setAnswerVideo.
     */
    public void accept(boolean isAudioCall, AcceptCallback iAcceptContactCallback) {
        this.outgoing = false;
        this.answeredAsAudio = isAudioCall;
        getVoipService(true).Accept(isAudioCall, iAcceptContactCallback);
    }

    /** Joins an ongoing room again (the room id as its group id); the answer is a JoinResult. */
    public void reenter(int inviteType, long convId, int roomId, JoinCallback callback) {
        // Clears the outgoing flag, then joins with the room id turned into text, which joinRoom
        // converts to the group id.
        this.outgoing = false;
        joinRoom(inviteType, convId, String.valueOf(roomId), callback);
    }

    public void setAnswerVideo(boolean answerVideo) {
        this.answerVideo = answerVideo;
    }

    /** The call was accepted as audio only, and not answered with video. */
    public boolean isAnsweredAsAudio() {
        // For example, accept(true) followed by setAnswerVideo(true) gives false, and accept(true)
        // alone gives true.
        return this.answeredAsAudio && !this.answerVideo;
    }

    public boolean isOutgoing() {
        return this.outgoing;
    }

    /**
     * An outgoing call could not start: before the invite (no one to invite) or with the invite
     * answered by an error. The call is not connected, which ends it.
     */
    public void onOutCallFailed(boolean afterInvite) {
        // afterInvite is only logged. Both cases publish connect state 0 in the same way.
        Logger3.warn("VoipServiceByILink", "onOutCallFailed afterInvite: ", Boolean.valueOf(afterInvite));
        this.outgoing = false;
        notifyConnectState(false);
    }

    /** The inviting side entered the room: its media starts (its listeners began with the invite's answer). */
    public void startAsCaller() {
        // Unlike startAsCallee, this does not call initCall.
        startMedia();
    }

    /** The answering side entered the room: its listeners start, then its media. */
    public void startAsCallee() {
        // An answering side that has not registered listeners yet does so here, so that initCall
        // is not run twice.
        if (!this.connecting) {
            initCall();
        }
        startMedia();
    }

    private void startMedia() {
        if (useNativeAudioForVoip()) {
            initNativeMediaComponent();
        } else {
            initMediaComponent();
        }
    }

    /** Drops a pending call's side and answer (the invite was cancelled or the call ended). */
    public void reset() {
        // Clears only the side and answer flags. releaseCall calls this as part of its full reset.
        this.outgoing = false;
        this.answeredAsAudio = false;
        this.answerVideo = false;
    }

    public void hangup(int errorCode) {
        // The error code is passed to the service unchanged.
        getVoipService(true).Hangup(errorCode);
    }

    public void startDocShare(byte[] encryptShareInfo, StartDocShareCallback iStartDocShareCallback) {
        // The document-share and media calls below use the current service reference and schedule
        // no refresh.
        getVoipService(false).StartDocShare(encryptShareInfo, iStartDocShareCallback);
    }

    public void stopDocShare() {
        getVoipService(false).StopDocShare();
    }

    public void docSharePage(int page) {
        getVoipService(false).DocSharePage(page);
    }

    public void docShareDrawLine(int fromX, int fromY, int toX, int toY, boolean isStartDraw, int type) {
        getVoipService(false).DocShareDrawLine(fromX, fromY, toX, toY, isStartDraw, type);
    }

    /**
     * Maps NetworkUtil's codes to the values the request messages carry: 100→0, 101→4, 102→1,
     * 103→3, 104→5. Any other code passes through unchanged.
     */
    public final int getCurNetworkType() {
        int netType = NetworkUtil.getNetworkType(WwUtil.appContext);
        switch (netType) {
            case 100:
                netType = 0;
                break;
            case 101:
                netType = 4;
                break;
            case 102:
                netType = 1;
                break;
            case 103:
                netType = 3;
                break;
            case 104:
                netType = 5;
                break;
            default:
                break;
        }
        Logger3.info("VoipServiceByILink", "getCurNetworkType: ", Integer.valueOf(netType));
        return netType;
    }

    public void adjustTalkingVolume(boolean isIncrease, int flag) {
        try {
            // Key presses outside a call are only logged.
            if (!isConnecting()) {
                Logger3.warn("VoipServiceByILink", "adjustTalkingVolume isConnecting is false up: ", Boolean.valueOf(isIncrease), " flags: ", Integer.valueOf(flag));
                return;
            }
            // The stream to adjust depends on whether the speakerphone was on when last recorded.
            int streamType = VoipAdapterUtil.adapterCallingStreamType(this.speakerOn);
            Logger3.info("VoipServiceByILink", "adjustTalkingVolume up: ", Boolean.valueOf(isIncrease), " streamtype: ", Integer.valueOf(streamType), " flags: ", Integer.valueOf(flag));
            if (isIncrease) {
                TalkRoomManager.getAudioHelper().adjustStreamVolumeUp(streamType, flag);
            } else {
                TalkRoomManager.getAudioHelper().adjustStreamVolumeDown(streamType, flag);
            }
        } catch (Throwable t) {
            Logger3.warn("VoipServiceByILink", "adjustTalkingVolume: ", t);
        }
    }

    /**
     * Puts the system audio mode back to MODE_NORMAL (0) when a call ends. Errors are logged and
     * not passed on.
     */
    public static void resumeAudioConfig() {
        try {
            AudioManager audioManager = (AudioManager) WwUtil.appContext.getSystemService("audio");
            if (audioManager != null) {
                audioManager.setMode(0);
                Logger3.info("VoipServiceByILink", "resumeAudioConfig MediaRecorder  setMode:", 0, audioManager.getMode());
            }
        } catch (Throwable t) {
            Logger3.warn("VoipServiceByILink", "resumeAudioConfig: ", t);
        }
    }

    public void switchVideo(boolean isEnable) {
        getVoipService(false).SwitchVideo(isEnable);
    }

    public void sendVideo(byte[] data, int len, int encodeType, int frameRate, boolean isKeyFrame, int rotationDegree) {
        getVoipService(false).SendVideo(data, len, encodeType, frameRate, isKeyFrame, rotationDegree);
    }

    public void switchAudio(boolean isEnable) {
        getVoipService(false).SwitchAudio(isEnable);
    }

    public void broadcastClientScene(int type, boolean isState) {
        IlinkvoipModel.ClientScene clientScene = new IlinkvoipModel.ClientScene();
        // Type 7 carries a call-hold message and type 11 an audit-beep message, each with isState
        // as its begin flag. Any other type is sent with only the type set.
        if (type == 7) {
            IlinkvoipModel.SysCallHoldMsg sysCallHoldMsg = new IlinkvoipModel.SysCallHoldMsg();
            sysCallHoldMsg.isBegin = isState;
            clientScene.syscallholdMsg = sysCallHoldMsg;
        } else if (type == 11) {
            IlinkvoipModel.AuditBeepMsg auditBeepMsg = new IlinkvoipModel.AuditBeepMsg();
            auditBeepMsg.isBegin = isState;
            clientScene.auditbeepMsg = auditBeepMsg;
        }
        clientScene.type = type;

        Logger3.debug("VoipServiceByILink", "broadcastClientScene, clientScene=", clientScene);
        getVoipService(false).BroadcastClientScene(MessageNano.toByteArray(clientScene));
    }

    /**
     * The boolean is what IPermission reports at once. Callers treat true as permission already
     * held, and the callback carries any later answer.
     */
    public final boolean checkPermission2(PermissionHelper.PermissionCallback2 callback, String permissionName) {
        return IPermission.get().checkPermission(callback, permissionName);
    }

    public void sendAudio(byte[] data, int len) {
        getVoipService(false).SendAudio(data, len);
    }

    public void getAudio(byte[] data, int len) {
        getVoipService(false).GetAudio(data, len);
    }

    /**
     * Fixes the frame at 16 kHz and 20 ms. 16000 × 20 / 1000 = 320 samples, × 2 bytes per 16-bit
     * sample = 640 bytes, the size of all four buffers.
     */
    public final void initByteBufferForNativeAudio() {
        v2engine.VOICE_FRAME_DURATION = 20;
        v2engine.VOICE_SAMPLERATE = 16000;
        this.fragmentSizeInBytes = (((v2engine.VOICE_SAMPLERATE * v2engine.VOICE_FRAME_DURATION) / 1000) * 2);
        Logger3.warn("VoipServiceByILink", "initByteBufferForNativeAudio, sample rate=", Integer.valueOf(v2engine.VOICE_SAMPLERATE), ", time duration(ms)=", Integer.valueOf(v2engine.VOICE_FRAME_DURATION), ", mFragmentSizeInBytes=", Integer.valueOf(this.fragmentSizeInBytes));
        // Direct buffers, so that the native engine can read and write them in place.
        this.recordBuffer = ByteBuffer.allocateDirect(this.fragmentSizeInBytes);
        this.recordBytes = new byte[this.fragmentSizeInBytes];
        this.playBuffer = ByteBuffer.allocateDirect(this.fragmentSizeInBytes);
        this.playBytes = new byte[this.fragmentSizeInBytes];
    }

    /**
     * Starts the Java recorder, replacing any earlier one. It returns whether recording started,
     * and errors are reported only when neither flag is set.
     */
    public final boolean startRecord(boolean firstTry, boolean isPermitChecked) {
        if (firstTry) {
            this.startPending = false;
            if (VoipUtil.isVoiceArchiveEnabled()) {
                VoipAdapterUtil.adapterParamsAddEmergencyRecord(411, 2);
            }
        } else if (this.startPending) {
            return true;
        }
        // The old recorder is stopped and detached first, so two recorders never feed sendAudio.
        if (this.recorder != null) {
            this.recorder.stopRecord();
            this.recorder.setCallback(null);
            this.recorder = null;
        }
        v2engine.VOICE_SAMPLERATE = 16000;
        v2engine.VOICE_FRAME_DURATION = 20;
        this.recorder = new AudioRecorder(v2engine.VOICE_SAMPLERATE, 1, v2engine.VOICE_FRAME_DURATION, false, 2);
        // Runs once per captured frame. It updates the level values and then sends the frame to
        // the service.
        this.recorder.setCallback(new AudioRecorder.RecordCallback() {
            @Override
            public void onRecord(byte[] data, int len) {
                if (VoipServiceByILink.this.volumeLevel <= 10) {
                    VoipServiceByILink.this.volumeLevel = 92;
                }
                try {
                    // smooth the level with the player's current level
                    int currentLevel = VoipServiceByILink.this.player.getPlayDelayInMs();
                    // Weighted smoothing, three parts old level to one part new. For example, old
                    // 92 and a player delay of 40 ms give (276 + 64) / 4 = 85.
                    VoipServiceByILink.this.volumeLevel = (VoipServiceByILink.this.volumeLevel * 3 + (currentLevel + 24)) / 4;
                    // When gainLevel is 1, the feed delay minus the smoothed level replaces the
                    // level, and gainLevel is cleared. For example, 100 − 85 = 15. In every other
                    // case the level drops to 0.
                    if (VoipServiceByILink.this.gainLevel == 1) {
                        VoipServiceByILink.this.volumeAccumulator = VoipServiceByILink.this.player.getFeedDelayMs();
                        if (VoipServiceByILink.this.volumeAccumulator >= VoipServiceByILink.this.volumeLevel) {
                            VoipServiceByILink voipServiceByILink = VoipServiceByILink.this;
                            voipServiceByILink.volumeAccumulator -= VoipServiceByILink.this.volumeLevel;
                        }
                        VoipServiceByILink.this.volumeLevel = VoipServiceByILink.this.volumeAccumulator;
                        VoipServiceByILink.this.gainLevel = 0;
                    } else {
                        VoipServiceByILink.this.volumeLevel = 0;
                    }
                    boolean isMuted = VoipServiceByILink.this.muted || !VoipServiceByILink.this.talkReady;
                    if (VoipUtil.isVoiceArchiveEnabled()) {
                        isMuted = VoipServiceByILink.this.muted || !VoipServiceByILink.this.talkReady || VoipServiceByILink.this.holding;
                    }
                    // When muted, the frame is zeroed in place before sending, so the far end gets
                    // silence and not a gap. The len passed on is unchanged.
                    if (isMuted) {
                        if (data != null) {
                            byte[] clearData = data;
                            for (int i = 0, length = clearData.length; i < length; i++) {
                                clearData[i] = 0;
                            }
                        }
                        VoipServiceByILink.this.sendAudio(data, len);
                    } else {
                        VoipServiceByILink.this.sendAudio(data, len);
                    }
                    // The archive receives the frame after any zeroing, so muted stretches are
                    // stored as silence.
                    if (VoipUtil.isVoiceArchiveEnabled()) {
                        ReportVoipArchiveHelper.inputRecordData(VoipSdkByILink.INSTANCE, data, len);
                    }
                } catch (Throwable th) {
                    Logger3.warn("VoipServiceByILink", "startRecord record", th);
                }
            }
        });
        boolean ret = this.recorder.startRecord();
        if (!firstTry && !isPermitChecked && !ret) {
            setErrorCode(10);
            WwUtil.getEventCenter().publish("event_topic_ilinkvoip", 17, 0, 0, null);
        }
        Logger3.warn("VoipServiceByILink", "startRecord ret: ", Boolean.valueOf(ret));
        return ret;
    }

    /**
     * Runs on the thread ThreadUtil.post uses and swaps in the current ILinkVoipService instance.
     */
    private void refreshVoipService() {
        this.voipService = ILinkVoipService.getILinkVoipService();
    }

    /**
     * Replaces any existing player, ignoring errors while stopping it. It returns true only when
     * startPlayer reports a positive value.
     */
    public final boolean startPlayer() {
        if (this.player != null) {
            try {
                this.player.stopPlayer();
            } catch (Throwable th) {
            }
            try {
                this.player.unInit();
            } catch (Throwable th2) {
            }
            this.player.setPcmCallback(null);
            this.player = null;
        }
        this.player = new AudioPlayer();
        // The new player starts with the current talkReady state. setTalkReady keeps the two in
        // step from then on.
        this.player.setTalkReady(this.talkReady);

        v2engine.VOICE_SAMPLERATE = 16000;
        v2engine.VOICE_FRAME_DURATION = 20;
        this.player.setPlayerFormat(v2engine.VOICE_SAMPLERATE, 1, v2engine.VOICE_FRAME_DURATION);

        // The player's init value seeds the level that the record callback smooths, with 10 or
        // below lifted to 92.
        this.volumeLevel = this.player.initPlayer(true);
        if (this.volumeLevel <= 10) {
            this.volumeLevel = 92;
        }
        final AtomicInteger gain2 = new AtomicInteger();
        final AtomicInteger pullPosition2 = new AtomicInteger();
        // The player pulls each frame through this callback. The data is filled from the service,
        // the audit tip is mixed in as in keep_OnPlay, and 0 is always returned.
        this.player.setPcmCallback(new PcmDataCallback() {
            @Override
            public int onPlayPcmData(byte[] data, int len) {
                try {
                    VoipServiceByILink.this.getAudio(data, len);
                    if (VoipUtil.isVoiceArchiveEnabled()) {
                        boolean isPlayTips = ReportVoipArchiveHelper.isPlayAllowed();
                        VoipServiceByILink.this.setHolding(isPlayTips);
                        if (ReportVoipArchiveHelper.isPlayAllowed()) {
                            // 播放审计提示音
                            byte[] audioFrame = ReportVoipArchiveHelper.readAuditTipsFrame(++silentFrameCount);
                            if (audioFrame == null || audioFrame.length <= 0) {
                                silentFrameCount = 0;
                                ReportVoipArchiveHelper.markAuditTipsPlayed();
                                VoipServiceByILink.this.setHolding(false);
                                SS.reportCount(79505376, "finance_corp_chat_voip_voice_receive", 1);
                                VoipServiceByILink.this.broadcastClientScene(11, false);
                            } else {
                                // Here data is replaced by the mixed frame, so the archive call
                                // below receives playback with the tip in it.
                                data = ReportVoipArchiveHelper.mixAudioFrame(data, len, audioFrame);
                                if (!ReportVoipArchiveHelper.isVideoRecordEnabled()) {
                                    VoipServiceByILink.this.broadcastClientScene(11, true);
                                }
                                ReportVoipArchiveHelper.markPlayTipsPlayed();
                            }
                        }
                        ReportVoipArchiveHelper.inputPlayData(VoipSdkByILink.INSTANCE, data, len);
                    }
                    if (VoipServiceByILink.this.firstPlayFrame) {
                        VoipServiceByILink.this.firstPlayFrame = false;
                        Logger3.warn("VoipServiceByILink", "startPlayer onPlayPcmDataCallBack len: ", Integer.valueOf(len), " ret: ", 0);
                    }
                } catch (Exception e) {
                    Logger3.warn("VoipServiceByILink", "startPlayer play", e);
                }
                return 0;
            }
        });
        int ret = this.player.startPlayer();
        // A result of 0 or below sets error code 9 and publishes event 17.
        if (ret <= 0) {
            setErrorCode(9);
            WwUtil.getEventCenter().publish("event_topic_ilinkvoip", 17, 0, 0, null);
        }
        Logger3.warn("VoipServiceByILink", "startPlayer ret: ", Boolean.valueOf(ret > 0));
        return ret > 0;
    }

    /**
     * Moves audio to the speaker or earpiece. A wired headset forces the speaker off whatever was
     * asked, and the final speaker state is always published.
     */
    public final void applySpeakerPhone(boolean isSpeakerOn, boolean isTalking) {
        Logger3.info("VoipServiceByILink", "switchSpeakerPhone speakerOn:", Boolean.valueOf(isSpeakerOn), "isTalking", Boolean.valueOf(isTalking), "mIsSpeakerOn", Boolean.valueOf(this.speakerOn), " ismIsHeadsetOn", Boolean.valueOf(TalkStatusMonitor.getInstance().isHeadsetOn()));
        try {
            // A connected Bluetooth headset whose route is not active yet is started before the
            // speaker choice is applied.
            if (MMAudioManager.isConnectBluetoothHeadset2() && !TalkRoomManager.getAudioHelper().isBluetoothOn()) {
                TalkRoomManager.getAudioHelper().startBluetooth();
            }

            this.speakerOn = TalkRoomManager.getAudioHelper().isSpeakerphoneOn();
            // The actual speaker state is read back after the shift, since the request may not be
            // honoured as given.
            TalkRoomManager.getAudioHelper().doShiftSpeaker(TalkStatusMonitor.getInstance().isHeadsetOn() ? false : isSpeakerOn, isTalking, true);

            this.speakerOn = TalkRoomManager.getAudioHelper().isSpeakerphoneOn();
            // The native engine is restarted on the new route after 500 ms. The Java player is
            // switched at once.
            if (useNativeAudioForVoip() && this.nativeEngineCreated) {
                // restart the native audio on the new device after a short delay
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VoipServiceByILink.this.handleNativeAudioDeviceChange();
                    }
                }, 500L);
            } else {
                if (this.player != null) {
                    this.player.switchSpeakerPhone(this.speakerOn);
                }
            }
        } finally {
            // Runs even if an exception was thrown, so event 19 always carries the speakerOn value
            // last read.
            WwUtil.getEventCenter().publish("event_topic_ilinkvoip", 19, 0, 0, Boolean.valueOf(this.speakerOn));
        }
    }

    /**
     * Publishes event 16 with argument 1 for connected and 0 for not connected.
     */
    public void notifyConnectState(boolean isConnect) {
        WwUtil.getEventCenter().publish("event_topic_ilinkvoip", 16, isConnect ? 1 : 0, 0, null);
    }

    public final void registerListeners() {
        // The connectivity receiver is created and registered only once until unregisterListeners
        // clears it. Maximum priority puts it ahead of other receivers for ordered broadcasts.
        if (this.connectReceiver == null) {
            try {
                this.connectReceiver = new ConnectReceiver();
                IntentFilter filter = new IntentFilter();
                filter.setPriority(Integer.MAX_VALUE);
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                WwUtil.appContext.registerReceiver(this.connectReceiver, filter);
            } catch (Throwable e) {
                Logger3.error("VoipServiceByILink", "registerReceiver", "Exception", e.getMessage());
            }
        }
        // These three registrations repeat on every call, unlike the connectivity receiver above.
        TalkRoomManager.getAudioHelper().registerDeviceConnectionBroadcast();
        TalkStatusMonitor.getInstance().start();
        DualSimCallReceiver.register();

        if (this.phoneCallListener == null) {
            this.phoneCallListener = new PhoneStatusWatcher();
        }
        // The phone-call watcher is kept across calls, but its listener is set again and it is
        // registered again each time. Each state is forwarded to the dual-SIM topic as both the
        // event id and the first argument.
        this.phoneCallListener.setListener(state -> {
            Logger3.info("VoipServiceByILink", "onPhoneCall", Integer.valueOf(state));
            WwUtil.getEventCenter().publish("topic_dualsim_evnet", state, state, 0, null);
        });
        this.phoneCallListener.register(WwUtil.appContext);
    }

    /**
     * Ends a call. Archives are reported first, then every call flag is reset, media and listeners
     * are torn down, the audio mode is restored and the session is closed.
     */
    public void releaseCall() {
        Logger3.info("VoipServiceByILink", "unInitCall");
        // Runs while the room id and share info are still available, before the state below is
        // cleared.
        if (VoipUtil.isVoiceArchiveEnabled()) {
            VoipSdkByILink.INSTANCE.recordShareInfo();
            ReportVoipArchiveHelper.setReportVoiceCallArchive(VoipSdkByILink.INSTANCE, String.valueOf(VoipSdkByILink.INSTANCE.getRoomVidLong()), true);
            ReportVoipArchiveHelper.reportVoipArchives();
        }

        this.connecting = false;
        this.volumeLevel = 0;
        this.gainLevel = 0;
        this.volumeAccumulator = 0;
        this.firstPlayFrame = true;
        this.muted = false;
        this.ready = false;
        this.speakerOn = false;
        this.callReady = false;
        this.errorCode = 0;
        this.holding = false;
        this.silentFrameCount = 0;
        reset();
        // The release must match the path startMedia chose, since each release only frees its own
        // kind of component.
        if (useNativeAudioForVoip()) {
            releaseNativeComponent();
        } else {
            releaseComponent();
        }
        unregisterListeners();
        resumeAudioConfig();

        // Runs after the components are released, so only the field is cleared when the player is
        // already gone.
        setTalkReady(false);
        CallSessionManager.endSession();
        // Schedules a refresh of the service reference for the next call. The return value is not
        // used.
        getVoipService(true);
    }

    public void setCallReady(boolean isCallReady) {
        this.callReady = isCallReady;
    }

    public void setReady(boolean isReady) {
        this.ready = isReady;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Each teardown step has its own try, so a failure in one still lets the next run and the
     * references are always dropped.
     */
    public final void releaseComponent() {
        Logger3.info("VoipServiceByILink", "releaseComponent");
        VideoDecodeHelper.INSTANCE.reset();

        if (this.recorder != null) {
            try {
                this.recorder.stopRecord();
            } catch (Throwable t) {
                Logger3.warn("VoipServiceByILink", "releaseComponent ", t);
            }
            try {
                this.recorder.setCallback(null);
            } catch (Throwable t2) {
                Logger3.warn("VoipServiceByILink", "releaseComponent ", t2);
            }
            this.recorder = null;
        }

        if (this.player != null) {
            try {
                this.player.stopPlayer();
            } catch (Throwable t3) {
                Logger3.warn("VoipServiceByILink", "releaseComponent ", t3);
            }
            try {
                this.player.unInit();
            } catch (Throwable t4) {
                Logger3.warn("VoipServiceByILink", "releaseComponent ", t4);
            }
            try {
                this.player.setPcmCallback(null);
            } catch (Throwable t5) {
                Logger3.warn("VoipServiceByILink", "releaseComponent ", t5);
            }
            this.player = null;
        }
    }

    public final void releaseNativeComponent() {
        Logger3.info("VoipServiceByILink", "ilink voip releaseNativeComponent");
        VideoDecodeHelper.INSTANCE.reset();
        // Runs only for an engine created here. The buffers are dropped and the size set to 0 only
        // when both the engine release and uninitLive succeed.
        if (this.nativeEngine != null && this.nativeEngineCreated) {
            try {
                this.nativeEngine.stopNativeAudio();
            } catch (Throwable t) {
                Logger3.warn("VoipServiceByILink", "releaseNativeComponent, stopNativeAudio: ", t);
            }
            try {
                this.nativeEngine.releaseNativeAudioEngine();
                this.nativeEngine.uninitLive();
                this.nativeEngineCreated = false;
                this.recordBuffer = null;
                this.recordBytes = null;
                this.playBuffer = null;
                this.playBytes = null;
                this.fragmentSizeInBytes = 0;
            } catch (Throwable t2) {
                Logger3.warn("VoipServiceByILink", "releaseNativeComponent, releaseNativeAudioEngine: ", t2);
            }
        }
    }

    public final void unregisterListeners() {
        try {
            // The field is cleared only when unregistering does not throw.
            if (this.connectReceiver != null) {
                WwUtil.appContext.unregisterReceiver(this.connectReceiver);
            }
            this.connectReceiver = null;
        } catch (Throwable e2) {
            Logger3.error("VoipServiceByILink", "unregisterReceiver", "Exception", e2.getMessage());
        }
        TalkRoomManager.getAudioHelper().unregisterDeviceConnectionBroadcast();
        TalkStatusMonitor.getInstance().stop();
        // The watcher is dropped after it is unregistered, and registerListeners creates a new one
        // next time.
        if (this.phoneCallListener != null) {
            this.phoneCallListener.unregister();
            this.phoneCallListener = null;
        }
    }

    public boolean isCallReady() {
        return this.callReady;
    }

    public boolean isMuted() {
        return this.muted;
    }

    /**
     * Read on the audio callback threads. It takes effect from the next captured frame.
     */
    public void setMuted(boolean state) {
        Logger3.warn("VoipServiceByILink", "setMute isMute: ", Boolean.valueOf(state));
        this.muted = state;
    }

    /**
     * Set by the play callbacks during audit tips. Both record paths read it only when archiving
     * is on.
     */
    public void setHolding(boolean isHolding) {
        this.holding = isHolding;
    }

    public boolean isSpeakerphoneOn() {
        return TalkRoomManager.getAudioHelper().isSpeakerphoneOn();
    }

    public void switchSpeakerPhone(boolean isSpeakerOn) {
        applySpeakerPhone(isSpeakerOn, this.talkReady);
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isConnecting() {
        return this.connecting;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Forwards the state to the player so its behaviour matches what the record paths read from
     * talkReady.
     */
    public void setTalkReady(boolean isTalk) {
        this.talkReady = isTalk;
        if (this.player != null) {
            this.player.setTalkReady(isTalk);
        }
        Logger3.info("VoipServiceByILink", "setTalkReady ", Boolean.valueOf(isTalk), Boolean.valueOf(isTalk));
    }

    /**
     * Restarts the native engine after a route change. It stops, sets up the same parameters and
     * buffers again, and starts. If the start returns non-zero, the same cycle runs once more.
     */
    public final void handleNativeAudioDeviceChange() {
        Logger3.warn("VoipServiceByILink", "ilink voip handleNativeAudioDeviceChange, time now: ", Long.valueOf(System.currentTimeMillis()));
        // A restart already in progress makes this call return without doing anything.
        if (this.deviceChanging.get()) {
            return;
        }
        if (this.nativeEngine != null) {
            try {
                this.deviceChanging.set(true);
                this.nativeEngine.stopNativeAudio();
                this.nativeEngine.setupNativeAudioEngineParameters(this.nativeAudioCallback, v2engine.VOICE_FRAME_DURATION, this.recordBuffer, this.playBuffer, true, this.audioConfig.getStreamType(), v2engine.VOICE_SAMPLERATE, this.audioConfig.getAudioSource(), this.audioConfig.getChannelCount(), this.audioConfig.getAecMode(), this.audioConfig.getNsMode(), this.audioConfig.getAgcMode(), this.audioConfig.getVadMode(), this.audioConfig.getPlayGain(), this.audioConfig.getRecordGain(), this.audioConfig.getPlayDelay(), this.audioConfig.getRecordDelay(), this.audioConfig.getBufferFactor(), this.audioConfig.getDeviceMode(), this.audioConfig.getRouteMode(), this.audioConfig.getEngineFlags());
                int result = this.nativeEngine.startNativeAudio();
                Logger3.warn("VoipServiceByILink", "ilink voip handleNativeAudioDeviceChange, startNativeAudio first try, ret=", Integer.valueOf(result));
                if (result != 0) {
                    this.nativeEngine.stopNativeAudio();
                    this.nativeEngine.setupNativeAudioEngineParameters(this.nativeAudioCallback, v2engine.VOICE_FRAME_DURATION, this.recordBuffer, this.playBuffer, true, this.audioConfig.getStreamType(), v2engine.VOICE_SAMPLERATE, this.audioConfig.getAudioSource(), this.audioConfig.getChannelCount(), this.audioConfig.getAecMode(), this.audioConfig.getNsMode(), this.audioConfig.getAgcMode(), this.audioConfig.getVadMode(), this.audioConfig.getPlayGain(), this.audioConfig.getRecordGain(), this.audioConfig.getPlayDelay(), this.audioConfig.getRecordDelay(), this.audioConfig.getBufferFactor(), this.audioConfig.getDeviceMode(), this.audioConfig.getRouteMode(), this.audioConfig.getEngineFlags());
                    int second = this.nativeEngine.startNativeAudio();
                    Logger3.warn("VoipServiceByILink", "ilink voip handleNativeAudioDeviceChange, startNativeAudio second try, ret=", Integer.valueOf(second));
                }
            } catch (Throwable t) {
                Logger3.warn("VoipServiceByILink", "handleNativeAudioDeviceChange, stopNativeAudio: ", t);
            } finally {
                // Cleared even when a step throws, so later device changes are not blocked.
                this.deviceChanging.set(false);
            }
        }
    }

    /**
     * Logs the SDK level and returns false in every case. A false result sends startMedia,
     * releaseCall and applySpeakerPhone down the Java recorder and player branch.
     */
    public boolean useNativeAudioForVoip() {
        Logger3.warn("VoipServiceByILink", "useNativeAudioForVoip useNativeAudio= ", Boolean.FALSE, ", android SDK version: ", Integer.valueOf(Build.VERSION.SDK_INT));
        return false;
    }
}
