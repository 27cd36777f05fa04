package com.tencent.mm.plugin.talkroom.component;

import com.tencent.wecall.talkroom.model.VoiceEngineConf;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the talk-room media engine (the maker's native library, a device/engine that is not
 * rebuilt here). It keeps whether it is initialised, a room is open and the audio engine is
 * created, which decide its answers, but it carries no audio or video, reaches no server and calls no callback: no report, frame or voice
 * activity is ever available.
 */
public class v2engine {

    /** The audio sample rate and frame length (ms) the call's recorder and player use. */
    public static int VOICE_SAMPLERATE = 16000;
    public static int VOICE_FRAME_DURATION = 20;

    /** No engine result: nothing is decoded or reported. */
    private static final int NO_DATA = -1;

    public enum WorkMode {
        WorkModeMultiTalk,
        WorkModeHost,
        WorkModeGuest
    }

    /**
     * The steps of the full-size video send: each step's size, frame rate and bit rate (kbps).
     * shift moves one step up when the measured bandwidth (kbps) has room for the next step's bit
     * rate, and one step down when it can't carry this step's.
     */
    public enum VideoSendModeFullSizeParams {
        LOW(320, 240, 10, 200),
        MID(640, 480, 15, 500),
        HIGH(1280, 720, 20, 1200);

        public final int width;
        public final int height;
        public final int fps;
        public final int kbps;

        VideoSendModeFullSizeParams(int width, int height, int fps, int kbps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.kbps = kbps;
        }

        public VideoSendModeFullSizeParams shift(int bandwidthKbps) {
            VideoSendModeFullSizeParams[] steps = values();
            int index = ordinal();
            if (index + 1 < steps.length && bandwidthKbps >= steps[index + 1].kbps) {
                return steps[index + 1];
            }
            if (index > 0 && bandwidthKbps < kbps) {
                return steps[index - 1];
            }
            return this;
        }
    }

    /** The room's events from the engine (none are sent by this stand-in). */
    public interface ILiveConEngineCallback {
    }

    /** The audio device's callbacks: a frame to play, a frame recorded, a device event. */
    public interface INativeAudioCallBack {
        void keep_OnNotify(int eventCode);

        void keep_OnPlay();

        void keep_OnRecord();
    }

    public byte[] field_capInfo;
    public int field_videoremoteImgWidth;
    public int field_videoremoteImgHeight;
    public int field_videoremoteImgLength;
    public int field_videoremoteMember;
    public int field_videoremoteMode;
    public int field_sub_videoremoteImgWidth;
    public int field_sub_videoremoteImgHeight;
    public int field_sub_videoremoteImgLength;
    public int field_sub_videoremoteMember;
    public int field_sub_videoremoteMode;

    private boolean initialized;
    private boolean opened;
    private boolean audioCreated;

    public int initLive(int netType, int cpuFlag, String libDir, int useHdSound) {
        this.initialized = true;
        return 0;
    }

    public int uninitLive() {
        this.initialized = false;
        this.opened = false;
        return 0;
    }

    public void setClientID(int clientId) {
    }

    public int OpenV2(ILiveConEngineCallback callback, VoiceEngineConf conf, byte[] encryption) {
        if (!initialized) {
            return NO_DATA;
        }
        this.opened = true;
        return 0;
    }

    public int Redirect(ILiveConEngineCallback callback, VoiceEngineConf conf, byte[] encryption) {
        return OpenV2(callback, conf, encryption);
    }

    public int Close() {
        this.opened = false;
        return 0;
    }

    public int setAppCmd(int cmd) {
        return 0;
    }

    public int setAppCmd(int cmd, byte[] value, int length) {
        return 0;
    }

    public int SetAppCmdLong(int cmd, long value) {
        return 0;
    }

    public void SetCpuUsage(int usage) {
    }

    /** No report is kept: answers 0 bytes written. */
    public int GetQosReport(byte[] buffer, int length) {
        return 0;
    }

    public boolean isAAudioRecommended() {
        return false;
    }

    public void OnMembersChanged(int[] memberIds, int count) {
    }

    public void ResetEncodeParams(VideoSendModeFullSizeParams params) {
    }

    public boolean createNativeAudioEngine() {
        this.audioCreated = true;
        return true;
    }

    public int releaseNativeAudioEngine() {
        this.audioCreated = false;
        return 0;
    }

    public int setupNativeAudioEngineParameters(INativeAudioCallBack callback, int frameDuration, ByteBuffer capture,
                                                ByteBuffer render, boolean hdSound, int sampleRate, int channels,
                                                int frameSize, int bitrate, int jitter, int minDelay, int maxDelay,
                                                int gain, int maxAttenuation, int packetLoss, int complexity,
                                                boolean silenceControl, boolean agc, int vad, int ns, int echoCancel) {
        return audioCreated ? 0 : NO_DATA;
    }

    public int setupNativeAudioEngineParameters(INativeAudioCallBack callback, int frameDuration, ByteBuffer capture,
                                                ByteBuffer render, boolean hdSound, int streamType, int sampleRate,
                                                int audioSource, int channels, int aecMode, int nsMode, int agcMode,
                                                int vadMode, int playGain, int recordGain, int playDelay,
                                                int recordDelay, int bufferFactor, int deviceMode, int routeMode,
                                                int engineFlags) {
        return audioCreated ? 0 : NO_DATA;
    }

    public int startNativeAudio() {
        if (!audioCreated) {
            return NO_DATA;
        }
        return 0;
    }

    public int stopNativeAudio() {
        return 0;
    }

    public int PauseOrResumeAudio(boolean pause) {
        return 0;
    }

    /** No frame arrives: nothing decoded. */
    public int GetDecodeVideo(int[] memberIds) {
        return NO_DATA;
    }

    public int GetDecodeVideo(int[] memberIds, int videoMode) {
        return NO_DATA;
    }

    /** No audio arrives: nothing written. */
    public int GetAudioData(byte[] out, int length, AtomicInteger outLength, AtomicInteger ptime) {
        outLength.set(0);
        return NO_DATA;
    }

    public void Send(byte[] data, short cmd, int reportBandwidthTime) {
    }

    public int SendVideo(int videoMode, byte[] image, int width, int height, int fps, int bitrate) {
        return opened ? 0 : NO_DATA;
    }

    public int SendVideoByteBuffer(int videoMode, ByteBuffer image, int width, int height, int fps, int bitrate) {
        return opened ? 0 : NO_DATA;
    }

    public int SendRawData(byte[] data, int length) {
        return opened ? 0 : NO_DATA;
    }

    public int GetVoiceActivity(int memberId) {
        return 0;
    }

    public void SetQosData(byte[] data) {
    }

    public void onNetworkChange(int netType) {
    }

    public int SwitchPstnMode(boolean pstnMode) {
        return 0;
    }

    public int IsDoubleLink() {
        return 0;
    }
}
