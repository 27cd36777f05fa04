/*
 * Wraps a single v2engine behind the EngineBridge interface, turning caller parameters and
 * config-service values into engine calls and engine results into caller types. The open and
 * redirect paths build a VoiceEngineConf from three sources: the supplied voice parameters, the
 * media config stored by setOpenPrepared, and values read from ConfigProvider and
 * DeviceInfoProvider through ServiceLocator2. Several pieces of state are shared across calls.
 * preparedConfig is kept across a kicked close and cleared on a normal close. The pending task
 * list is filled by startTask and emptied by close, and the encode mode is cleared on open or
 * redirect and advanced by resetEncodeParams. The QoS read buffer persists between reads, and two
 * change-tracking flags gate the app commands for audio and video sending. Many of the engine
 * callback methods only return fixed values.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.plugin.talkroom.component.nano.EngineJniProtocals;
import com.tencent.mm.plugin.talkroom.component.v2engine;
import com.tencent.wecall.talkroom.model.VoiceEngineConf;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * talkroom engine 的上下文句柄
 *
 */
public class TalkRoomContext implements EngineBridge {

    private static final String TAG = "alex:TalkRoomContext";

    public static final int multiTalkMode = v2engine.WorkMode.WorkModeMultiTalk.ordinal();

    static {
        v2engine.WorkMode.WorkModeHost.ordinal();
    }

    public static final int guestMode = v2engine.WorkMode.WorkModeGuest.ordinal();

    /**************Live 参数 ***********************/
    public v2engine.VideoSendModeFullSizeParams sendModeParams = v2engine.VideoSendModeFullSizeParams.MID;
    /**************</Live 参数> ***********************/

    @NonNull
    public static TalkTask.TalkTaskFactory defaultTaskFactory = new TalkTask.TalkTaskFactory() {
        // The default factory creates no task, so startTask adds nothing until setTaskFactory
        // installs a real factory; release and recycle do nothing.
        @Override
        public TalkTask createTask() {
            return null;
        }

        @Override
        public void releaseTask(TalkTask task) {
        }

        @Override
        public void recycleTask(TalkTask task) {
        }
    };

    /**
     * Created once in the constructor; the bridge methods delegate to this instance.
     */
    @NonNull
    public final v2engine engine;

    /**
     * Media config read by openV2 and redirect; set by setOpenPrepared, may be null, and cleared
     * by close only when the close is not a kick.
     */
    @Nullable
    public CallConfig preparedConfig;
    /**
     * Tasks attached to the engine by startTask, in start order; releaseTasks detaches and empties
     * them.
     */
    public LinkedList<TalkTask> pendingTasks;

    /**
     * Receives the serialized QoS report from the engine; getQosReport doubles it, up to 4096
     * bytes, when the engine answers -1000.
     */
    public byte[] qosBuffer = new byte[1024];

    public TalkRoomContext() {
        this.pendingTasks = new LinkedList<>();
        new Handler(Looper.getMainLooper());
        this.engine = new v2engine();
        Logger5.info(TAG, "construct");
    }

    /**
     * Static accessor used by the anonymous config callbacks to reach this context's engine.
     */
    public static v2engine getEngine(TalkRoomContext ctx) {
        return ctx.engine;
    }

    //获取视频接收情况
    public static VideoIncomingStats[] toVideoRecvStats(EngineJniProtocals.QosReport report) {
        // Returns null when the report is null or has no video entries, otherwise one
        // VideoIncomingStats per entry in the same order, copying member id, loss, fps, bit rate
        // and bandwidth.
        if (report != null && report.videoReport != null && report.videoReport.length > 0) {
            VideoIncomingStats[] videoRecvWarns = new VideoIncomingStats[report.videoReport.length];
            for (int i = 0; i < report.videoReport.length; i++) {
                videoRecvWarns[i] = new VideoIncomingStats();
                videoRecvWarns[i].memberId = report.videoReport[i].memberId;
                videoRecvWarns[i].loss = report.videoReport[i].loss;
                videoRecvWarns[i].fps = report.videoReport[i].fps;
                videoRecvWarns[i].bitRate = report.videoReport[i].bitRate;
                videoRecvWarns[i].bandwidth = report.videoReport[i].bandwidth;
            }
            return videoRecvWarns;
        } else {
            return null;
        }
    }

    //将底层抛出的数据转换为上层数据结构
    public static QosStats[] toQosStats(EngineJniProtocals.QosReport report) {
        if (report == null) {
            return null;
        }

        // Always a one-element array; the report's loss, rtt and connection type are copied with a
        // timestamp in whole seconds since boot, e.g. 125,900 ms elapsed gives 125.
        QosStats[] qosStats = new QosStats[]{
                new QosStats()
        };
        qosStats[0].timestamp = (int) (SystemClock.elapsedRealtime() / 1000);//系统累计从开机到当前工作状态，包括深度休眠
        qosStats[0].upLoss = report.upLoss;
        qosStats[0].downLoss = report.downLoss;
        qosStats[0].rtt = report.rtt;
        qosStats[0].connType = report.connType;
        return qosStats;
    }

    //注册任务
    public static void setTaskFactory(@NonNull TalkTask.TalkTaskFactory taskFactory) {
        // Static, so the new factory is used by every TalkRoomContext, including ones already
        // constructed.
        TalkRoomContext.defaultTaskFactory = taskFactory;
    }

    /**
     * memberid: 拿麦成功的memberid
     */
    @Override
    public int onMemberGrabbedMic(int memberid) {
        // Only logs the member with the current group and session ids; the result is always 0.
        Logger5.warn(TAG, "OnMemberGrapedMic memberid: ", memberid, ServiceLocator2.getService(ConfigProvider.class).getGroupId(),
                ServiceLocator2.getService(ConfigProvider.class).getSessionId());

        return 0;
    }

    /** Open */

    @Override
    public int openV2(v2engine.ILiveConEngineCallback listener,
                      VoiceConfigParams voiceConf, byte[] encryption) {
        Logger5.info(TAG, "enter OpenV2:");
        // Each openV2 call registers another callback; on each app-command sync every entry is
        // forwarded to the engine as command 718, with the key's bytes in the platform default
        // charset and the value truncated to int.
        ServiceLocator2.getService(ConfigProvider.class).registerCallback(new ConfigProvider.ConfigCallback() {
            @Override
            public void onAppCmdUpdate(int synctype, Map<String, Long> appcmd) {

                for (Map.Entry<String, Long> entry : appcmd.entrySet()) {
                    int ret = getEngine(TalkRoomContext.this).setAppCmd(718, entry.getKey().getBytes(), entry.getValue().intValue());
                    Logger5.info(TAG, "OpenV2 setappcmd: ", entry.getKey(), " value: ", entry.getValue(), " ret: ", ret);
                }
            }
        });

        VoiceEngineConf voiceEngineConf = null;
        if (voiceConf != null) {
            // voiceConf may be null. In that case a default conf is built below.
            voiceEngineConf = new VoiceEngineConf(voiceConf.codec, voiceConf.sampleRate, voiceConf.channels, voiceConf.bitrate, voiceConf.frameSize,
                    voiceConf.agc, voiceConf.ns, voiceConf.aec, voiceConf.vad, voiceConf.jitter, voiceConf.opus, voiceConf.dtx);
        } else {
            Logger5.warn(TAG, "voiceConf is null");
        }
        // 设置一些不随会议变化而变化的参数
        int cpuFlag = ServiceLocator2.getService(DeviceInfoProvider.class).getCpuFlag();
        int netType = ServiceLocator2.getService(DeviceInfoProvider.class).getNetType();
        // Device flags are applied only to a conf built from voiceConf; a conf created later in
        // this method keeps VoiceEngineConf's own defaults for them.
        if (voiceEngineConf != null) {
            voiceEngineConf.mCPUFlag = cpuFlag;
            voiceEngineConf.mNetType = netType;
        }
        // 如果参数准备好的话，将它其中 MediaConfig 转换为引擎需要的 VoiceEngineConf
        if (preparedConfig != null) {
            // Media settings need a conf object, so one is created here when voiceConf was null.
            if (voiceEngineConf == null) {
                voiceEngineConf = new VoiceEngineConf();
            }
            final CallConfig.MediaConfig2 mediaConfig2 = preparedConfig.mediaConfig;
            voiceEngineConf.mVCodecType = mediaConfig2.vCodecType;
            // -16 & x clears the low four bits, rounding the size down to a multiple of 16, e.g.
            // 1286 becomes 1280 while 720 stays 720.
            voiceEngineConf.bigSendWidth = -16 & mediaConfig2.bigSendWidth;
            voiceEngineConf.bigSendHeight = -16 & mediaConfig2.bigSendHeight;
            voiceEngineConf.bigSendFPS = mediaConfig2.bigSendFps;
            voiceEngineConf.bigSendKBPS = mediaConfig2.bigSendKbps;
            voiceEngineConf.mBigSendGOP = mediaConfig2.bigSendGop;
            voiceEngineConf.mEncodeType = mediaConfig2.encodeType;
            voiceEngineConf.meetingFullW = mediaConfig2.meetingFullW;
            voiceEngineConf.meetingFullH = mediaConfig2.meetingFullH;
            voiceEngineConf.meetingW = mediaConfig2.meetingW;
            voiceEngineConf.meetingH = mediaConfig2.meetingH;
            voiceEngineConf.meetingSmallW = mediaConfig2.meetingSmallW;
            voiceEngineConf.meetingSmallH = mediaConfig2.meetingSmallH;
        }

        // 设置 opus 特性
        if (voiceEngineConf == null) {
            voiceEngineConf = new VoiceEngineConf();
        }
        // From here the conf is never null, so these three ConfigProvider values are set on every
        // open.
        voiceEngineConf.mEnableOpus = ServiceLocator2.getService(ConfigProvider.class).isOpusEnabled();
        // 设置啸叫模式
        voiceEngineConf.mHowlSuprMode = ServiceLocator2.getService(ConfigProvider.class).getHowlSuprMode();
        // 设置ability
        voiceEngineConf.mAbility = ServiceLocator2.getService(ConfigProvider.class).getAbility();
        Logger5.warn(TAG, "OnMemberGrapedMic openv2: ", voiceEngineConf.mEnableOpus, " mAbility:", voiceEngineConf.mAbility);

        engine.setClientID(ServiceLocator2.getService(ConfigProvider.class).getClientId());
        // Cleared so the next resetEncodeParams restarts from MID instead of continuing the
        // previous call's mode.
        this.sendModeParams = null;
        Logger5.warn(TAG, "voiceEngineConf openv2: ", "meetingFullW=", voiceEngineConf.meetingFullW,
                "meetingFullH=", voiceEngineConf.meetingFullH
                , voiceEngineConf.meetingW, voiceEngineConf.meetingH, voiceEngineConf.meetingSmallW, voiceEngineConf.meetingSmallH);

        int ret = engine.OpenV2(listener, voiceEngineConf, encryption);
        return ret;
    }

    /** init */
    @Override
    public int initLive(boolean isUseHDSound, byte[] sercurityKey) {
        int cpuFlag = ServiceLocator2.getService(DeviceInfoProvider.class).getCpuFlag();
        int netType = ServiceLocator2.getService(DeviceInfoProvider.class).getNetType();
        Logger5.info(TAG, "protocalInit netType:", netType, " cpuFlag:", cpuFlag,
                " isUseHDSound: ", isUseHDSound);
        // The native library path is the DeviceInfoProvider lib directory plus /lib/, and the HD
        // sound flag is passed as 1 or 0.
        int ret = engine.initLive(netType, cpuFlag, ServiceLocator2.getService(DeviceInfoProvider.class).getLibDir() + "/lib/", isUseHDSound ? 1 : 0);
        Logger5.info(TAG, "protocalInit", ret,
                "field_capInfo length: ", engine.field_capInfo != null ? engine.field_capInfo.length : 0);

        // Registers the same app-command forwarding as openV2, so after both have run each update
        // is forwarded once per registration.
        ServiceLocator2.getService(ConfigProvider.class).registerCallback(new ConfigProvider.ConfigCallback() {
            @Override
            public void onAppCmdUpdate(int synctype, Map<String, Long> appcmd) {

                for (Map.Entry<String, Long> entry : appcmd.entrySet()) {
                    int ret = getEngine(TalkRoomContext.this).setAppCmd(718, entry.getKey().getBytes(), entry.getValue().intValue());
                    Logger5.info(TAG, "initLive setappcmd: ", entry.getKey(), " value: ", entry.getValue(), " ret: ", ret);
                }
            }
        });

        return ret;
    }

    /**
     * 开始音频
     */
    @Override
    public int startAudio() {

        return engine.startNativeAudio();
    }

    /**
     * 获取Qos数据
     */
    @Override
    public EngineJniProtocals.QosReport getQosReport() {

        EngineJniProtocals.QosReport proto = null;

        // Any exception, including a parse failure, is swallowed and yields null.
        try {

            if (null == engine) {
                return proto;
            }

            //CPU负载由上层获取，并设置到jni层
            String usageStr = CpuMonitor.instance.getUsage();
            Logger5.warn(TAG, "cpuusage: ", usageStr);
            int usage = 0;
            // The last character is dropped before parsing, so a string of one character or less
            // leaves usage at 0; a non-numeric remainder throws into the catch and the method
            // returns null.
            if (usageStr.length() > 1) {
                String subStr = usageStr.substring(0, usageStr.length() - 1);
                usage = Integer.parseInt(subStr);
            }

            engine.SetCpuUsage(usage);

            int ret = engine.GetQosReport(qosBuffer, qosBuffer.length);
            // Zero or negative means no report for this call, so null is returned.
            if (ret <= 0) {
                Logger5.warn(TAG, "getQosReport jni errorcode=", ret);
                // -1000 grows the buffer for the next call only while the doubled size stays
                // within 4096 bytes: 1024 becomes 2048, then 4096, then no further growth.
                if (ret == -1000) {
                    Logger5.warn(TAG, "getQosReport try double incr buff size=", qosBuffer.length, (qosBuffer.length * 2));
                    if ((qosBuffer.length * 2) <= 4 * 1024) { //不超过4K
                        qosBuffer = new byte[qosBuffer.length * 2];
                    }
                }

                return proto;
            } else {

                // Parses exactly ret bytes from the start of the shared buffer.
                proto = MessageNano.mergeFrom(new EngineJniProtocals.QosReport(), qosBuffer, 0, ret);
            }

        } catch (Throwable exp) {
        }
        return proto;
    }

    @Override
    public boolean isAAudioRecommended() {
        return engine.isAAudioRecommended();
    }

    /** memberChanged */

    @Override
    public void onMembersChanged(final int[] memberIds, byte[] detailBytes, int count) {
        engine.OnMembersChanged(memberIds, count);
    }

    /**
     * uninitLive
     */
    @Override
    public int uninitLive() {

        int ret = 0;
        try {

            // A throw from the engine is logged and 0 is returned.
            ret = engine.uninitLive();
        } catch (Throwable exp) {
            Logger5.warn(TAG, "uninitLive ", exp);

        }
        Logger5.info(TAG, "uninitLive ret: ", ret);
        return ret;
    }

    @Override
    public void setOpenPrepared(CallConfig config, String from) {
        // The stored config, or null, is what the next openV2 or redirect reads.
        this.preparedConfig = config;
        if (config == null) {
            Logger5.info(TAG, "setOpenPrepared null for reason:", from);
        } else {
            Logger5.info(TAG, "setOpenPrepared for reason:", from);
        }
    }

    @Override
    public void setAudioDumpDir(String path) {
        // Missing directories are created, including parents. The path then goes to the engine as
        // UTF-8 bytes under app command 7, together with their byte length.
        File dir = new File(path);
        if (!dir.exists()) {

            dir.mkdirs();
        }
        byte[] dirs = path.getBytes(Charset.forName("UTF-8"));
        engine.setAppCmd(7, dirs, dirs.length);
        Logger5.debug(TAG, "set audio dump dir:" + path);
    }

    /**
     * 根据传入的类型新建任务，并加入任务队列
     */
    @Override
    public void startTask(int taskType) {
        try {
            // A task is kept only if the factory returns one with a non-null handler. It is queued
            // before attach, so a later close detaches it even when attach throws. Exceptions are
            // swallowed, so a failed start is silent.
            TalkTask task = defaultTaskFactory.createTask();
            if (task != null && task.handler != null) {
                task.taskType = taskType;
                pendingTasks.add(task);
                task.attach(this.engine);
            }
        } catch (Throwable exp) {

        }
    }

    /**
     * regeditEngine
     */
    @Override
    public void registerEngine() {
        ServiceLocator2.getService(EngineListener.class).onEngineAttached(this.engine);
    }

    /**
     * Close
     */
    @Override
    public int close(boolean isKick) {

        // 如果是挂断，则清除参数
        if (!isKick && preparedConfig != null) {
            this.preparedConfig = null;
            Logger5.info(TAG, "Close reset extra null");
        }
        int ret = 0;
        try {
            // An engine failure is logged; the method still releases tasks and returns 0.
            ret = engine.Close();
        } catch (Throwable exp) {
            Logger5.warn(TAG, "Close ", exp);

        }

        // Tasks are released after the engine closes, on kicked and normal closes alike.
        this.releaseTasks();
        Logger5.info(TAG, "Close ret: ", ret);
        return ret;
    }

    @Override
    public void resetEncodeParams(int width) {
        Logger5.warn(TAG, "ResetEncodeParams aver=" + width);
        // sendModeParams is null after openV2 or redirect, so the first adjustment of a call
        // starts from MID.
        if (this.sendModeParams == null) {
            this.sendModeParams = v2engine.VideoSendModeFullSizeParams.MID;
        }

        // shift(width) picks the next mode from the current one; that mode goes to the engine and
        // is kept as the base for the following call.
        v2engine.VideoSendModeFullSizeParams sendParams = this.sendModeParams.shift(width);
        engine.ResetEncodeParams(sendParams);
        this.sendModeParams = sendParams;
    }

    /** 初始化音频设备参数 */
    @Override
    public int setupNativeAudio(
            final v2engine.INativeAudioCallBack acb,
            int audioProc,
            ByteBuffer directBufferCapture,
            ByteBuffer directRBufferCapture,
            boolean isUseHDSound,

            final int sampleRate,
            final int channels,
            final int frameSize,
            final int bitrate,
            final int jitter,
            final int minDelay,
            final int maxDelay,
            final int gain,
            final int maxAttenuation,
            final int packetLossPercentage,
            final int complexity,
            final boolean siliceoncontrol,
            final boolean agc,
            final int vad,
            final int ns,
            final int enableEC) {
        return engine.setupNativeAudioEngineParameters(acb, audioProc, directBufferCapture, directRBufferCapture, isUseHDSound, sampleRate, channels, frameSize, bitrate, jitter, minDelay, maxDelay,
            gain, maxAttenuation, packetLossPercentage, complexity, siliceoncontrol, agc, vad, ns, enableEC);
    }

    @Override
    public int getDecodeVideo(final VideoDecodeRequest req, int videoMode) {
        // A negative videoMode uses the engine's default-mode overload, while zero or positive
        // passes the mode. Positive modes then read the sub-stream result fields and zero or
        // negative read the main ones, e.g. mode 0 decodes with mode 0 but fills the request from
        // field_videoremote values.
        if (videoMode < 0) {
            req.decodeResult = engine.GetDecodeVideo(req.memberIds);
        } else {
            req.decodeResult = engine.GetDecodeVideo(req.memberIds, videoMode);
        }

        if (videoMode > 0) {
            req.width = engine.field_sub_videoremoteImgWidth;
            req.height = engine.field_sub_videoremoteImgHeight;
            req.length = engine.field_sub_videoremoteImgLength;
            req.memberId = engine.field_sub_videoremoteMember;
            req.videoMode = engine.field_sub_videoremoteMode;
        } else {
            req.width = engine.field_videoremoteImgWidth;
            req.height = engine.field_videoremoteImgHeight;
            req.length = engine.field_videoremoteImgLength;
            req.memberId = engine.field_videoremoteMember;
            req.videoMode = engine.field_videoremoteMode;
        }

        return req.decodeResult;
    }

    /** 暂停或者恢复 */
    @Override
    public int pauseOrResumeAudio(boolean isPause) {
        return engine.PauseOrResumeAudio(isPause);
    }

    @Override
    public void send(byte[] proto, short cmd, int reportBandwidthTime) {
        engine.Send(proto, cmd, reportBandwidthTime);
    }

    @Override
    public int setAppCmdLong(int cmd, long value) {
        int ret = engine.SetAppCmdLong(cmd, value);
        Logger5.warn(TAG, "SetAppCmdLong type value ret=", cmd, value, ret);
        return ret;
    }

    /**
     * Last value passed to updateVideoSendState; starts false.
     */
    public boolean videoSendEnabled;

    /**
     * True when DeviceInfoProvider reports the network as not blocked; the video send methods go
     * ahead only in that case.
     */
    public boolean isVideoBlocked() {
        return !ServiceLocator2.getService(DeviceInfoProvider.class).isNetworkBlocked();
    }


    /** 发送视频 */
    @Override
    public int sendVideoBuffer(int videomoden, java.nio.ByteBuffer img, int width, int height, int fps, int bitrate) {
        // Returns -1 without calling the engine when checkVideoSendable is false.
        if (!checkVideoSendable()) {
            return -1;
        }
        return engine.SendVideoByteBuffer(videomoden, img, width, height, fps, bitrate);
    }

    /**
     * Reads the network state once, lets updateVideoSendState react to a change, and returns the
     * same value that gates sending.
     */
    public boolean checkVideoSendable() {
        boolean blocked = isVideoBlocked();
        updateVideoSendState(blocked);
        return blocked;
    }

    public void updateVideoSendState(boolean blocked) {
        // Acts only on a change, so repeated frames in the same state send no command; since the
        // field starts false, the first true result sends 203 and a later false sends 202.
        if (this.videoSendEnabled == blocked) return;
        if (blocked) {
            this.videoSendEnabled = blocked;
            engine.setAppCmd(203);
        } else {
            this.videoSendEnabled = blocked;
            engine.setAppCmd(202);
        }
    }


    /** redirect */
    @Override
    public int redirect(v2engine.ILiveConEngineCallback listener, VoiceConfigParams voiceConf,
                        byte[] encryption) {
        Logger5.info(TAG, "Redirect:");
        VoiceEngineConf voiceEngineConf = null;
        if (voiceConf != null) {
            voiceEngineConf = new VoiceEngineConf(voiceConf.codec, voiceConf.sampleRate, voiceConf.channels, voiceConf.bitrate, voiceConf.frameSize,
                    voiceConf.agc, voiceConf.ns, voiceConf.aec, voiceConf.vad, voiceConf.jitter, voiceConf.opus, voiceConf.dtx);
        } else {
            Logger5.warn(TAG, "voiceConf is null");
        }
        // 设置一些不随会议变化而变化的参数
        int cpuFlag = ServiceLocator2.getService(DeviceInfoProvider.class).getCpuFlag();
        int netType = ServiceLocator2.getService(DeviceInfoProvider.class).getNetType();
        if (voiceEngineConf != null) {
            voiceEngineConf.mCPUFlag = cpuFlag;
            voiceEngineConf.mNetType = netType;
        }
        // 如果参数准备好的话，将它其中 MediaConfig 转换为引擎需要的 VoiceEngineConf
        if (preparedConfig != null) {
            if (voiceEngineConf == null) {
                voiceEngineConf = new VoiceEngineConf();
            }
            final CallConfig.MediaConfig2 mediaConfig2 = preparedConfig.mediaConfig;
            voiceEngineConf.mVCodecType = mediaConfig2.vCodecType;
            voiceEngineConf.bigSendWidth = -16 & mediaConfig2.bigSendWidth;
            voiceEngineConf.bigSendHeight = -16 & mediaConfig2.bigSendHeight;
            voiceEngineConf.bigSendFPS = mediaConfig2.bigSendFps;
            voiceEngineConf.bigSendKBPS = mediaConfig2.bigSendKbps;
            voiceEngineConf.mBigSendGOP = mediaConfig2.bigSendGop;
            voiceEngineConf.mEncodeType = mediaConfig2.encodeType;
            voiceEngineConf.meetingFullW = mediaConfig2.meetingFullW;
            voiceEngineConf.meetingFullH = mediaConfig2.meetingFullH;
            voiceEngineConf.meetingW = mediaConfig2.meetingW;
            voiceEngineConf.meetingH = mediaConfig2.meetingH;
            voiceEngineConf.meetingSmallW = mediaConfig2.meetingSmallW;
            voiceEngineConf.meetingSmallH = mediaConfig2.meetingSmallH;
        }

        // 设置 opus 特性
        if (voiceEngineConf == null) {
            voiceEngineConf = new VoiceEngineConf();
        }
        voiceEngineConf.mEnableOpus = ServiceLocator2.getService(ConfigProvider.class).isOpusEnabled();
        // 设置啸叫模式
        voiceEngineConf.mHowlSuprMode = ServiceLocator2.getService(ConfigProvider.class).getHowlSuprMode();
        // 设置ability
        voiceEngineConf.mAbility = ServiceLocator2.getService(ConfigProvider.class).getAbility();
        Logger5.warn(TAG, "Redirect: ", voiceEngineConf.mEnableOpus, " mAbility:", voiceEngineConf.mAbility);

        engine.setClientID(ServiceLocator2.getService(ConfigProvider.class).getClientId());

        this.sendModeParams = null;
        int ret = engine.Redirect(listener, voiceEngineConf, encryption);
        return ret;
    }

    /**
     * 释放任务队列
     */
    public final void releaseTasks() {

        try {
            // The list is copied and cleared before detaching, so the field is empty even if a
            // detach throws; a throw ends the loop and leaves later tasks in the copy undetached.
            final LinkedList<TalkTask> tasks = new LinkedList<TalkTask>(this.pendingTasks);
            this.pendingTasks.clear();
            for (TalkTask task : tasks) {
                task.detach(this.engine);
            }
        } catch (Throwable exp) {

        }
    }

    /** 发送视频 */
    @Override
    public int sendVideo(int videomoden, byte[] img, int width, int height, int fps, int bitrate) {
        // Same gate as sendVideoBuffer.
        if (!checkVideoSendable()) {
            return -1;
        }
        return this.engine.SendVideo(videomoden, img, width, height, fps, bitrate);
    }

    @Override
    public void clearCapInfo() {
        // getCapInfo returns null until the field is set again.
        engine.field_capInfo = null;
    }

    @Override
    public boolean isVoiceActive(int memberId) {
        // Only an engine result of exactly 1 counts as active.
        return engine.GetVoiceActivity(memberId) == 1;
    }

    @Override
    public void setQosData(byte[] buffer) {
        engine.SetQosData(buffer);
    }

    @Override
    public void unregisterEngine() {
        ServiceLocator2.getService(EngineListener.class).onEngineDetached(this.engine);
    }


    /** stopAudio */
    @Override
    public int stopAudio() {
        return engine.stopNativeAudio();
    }

    /**
     * Starts false; setAudioEnabled sends a command only when the value changes, 201 for true and
     * 200 for false, so a first call with false sends nothing.
     */
    public boolean audioEnabled;

    @Override
    public void setAudioEnabled(boolean enabled) {
        if (this.audioEnabled == enabled) return;
        if (enabled) {
            this.audioEnabled = enabled;
            engine.setAppCmd(201);
        } else {
            this.audioEnabled = enabled;
            engine.setAppCmd(200);
        }
    }

    @Override
    public void onNetworkChange(int networkType) {
        engine.onNetworkChange(networkType);
    }

    /** 获取音频数据 */
    @Override
    public int getAudioData(byte[] in, int inlen, AtomicInteger outlen, AtomicInteger ptime) {
        return engine.GetAudioData(in, inlen, outlen, ptime);
    }

    /** 音频设备注册 */
    @Override
    public boolean createNativeAudioEngine() {
        return engine.createNativeAudioEngine();
    }

    @Override
    public void setSpeakerOn(boolean isSpeakerOn) {
        // 401 when the speaker is turned on and 402 otherwise; no state is kept, so every call
        // sends a command.
        if (isSpeakerOn) {
            engine.setAppCmd(401);

        } else {
            engine.setAppCmd(402);
        }
    }

    @Override
    public void switchPstnMode(boolean pstnMode) {
        if (engine != null) {
            int ret = engine.SwitchPstnMode(pstnMode);
            Logger5.info(TAG, "switchPstnMode ", engine != null, pstnMode, ret);
        }
    }

    @Override
    public boolean isDoubleLink() {
        // Any positive engine result counts as true.
        return engine.IsDoubleLink() > 0;
    }

    @Override
    public byte[] getCapInfo() {
        return engine.field_capInfo;
    }

    @Override
    public int releaseNativeAudioEngine() {
        return engine.releaseNativeAudioEngine();
    }

    /** 发送原始数据 */
    @Override
    public void sendRawMessage(TalkRoomMessage rawMessage, int cmd) {
        // The serialized message becomes the payload of a RawDataPacket of type 666, and the whole
        // packet is serialized again and sent with its byte length.
        RawDataPacket packet = new RawDataPacket();
        packet.type = 666;
        packet.payload = MessageNano.toByteArray(rawMessage);
        byte[] bs = MessageNano.toByteArray(packet);
        engine.SendRawData(bs, bs.length);
    }

    @Override
    public int onSendRawData(byte[] buffer) {
        return 0;
    }

    @Override
    public int onRecvRawData(byte[] buffer) {
        return 0;
    }

    @Override
    public void onGroupData(byte[] buffer) {
        // DO NOTHING
    }

    @Override
    public int onControlData(byte[] buffer) {
        return 0;
    }

    @Override
    public int onSpeakingChanged(int memberId, boolean isSpeaking) {
        return 0;
    }

    @Override
    public int onMemberData(byte[] buffer) {
        return 0;
    }

    @Override
    public int onAudioData(byte[] buffer) {
        return 0;
    }

    @Override
    public void onVideoData(byte[] buffer) {
        // DO NOTHING
    }

    @Override
    public void onReset() {
        // DO NOTHING
    }

    // cap info
    @Override
    public int onCapInfo(byte[] buffer) {
        // DO NOTHING
        return 0;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public int getNetState() {
        return 0;
    }

    @Override
    public boolean isStopped() {
        return false;
    }

    @Override
    public int initCodec(String desc, int useCodec, int fps, int kbps) {
        return 0;
    }

    // 视频解码请求及其结果
    public static class VideoDecodeRequest {
        /**
         * decodeResult holds the engine's return code. getDecodeVideo copies width, height,
         * length, memberId and videoMode from the engine after decoding, while memberIds is the
         * input.
         */
        public int decodeResult;
        public int width;
        public int height;
        public int frameCount;
        public int length;
        public int memberId;
        public int[] memberIds;
        public int mode;
        public int videoMode;
        public byte[] buffer;
        public long timestampNs;

        /**
         * memberIds is the list of members to decode, passed straight to the engine.
         */
        public VideoDecodeRequest(int[] memberIds) {
            this.memberIds = memberIds;
        }
    }



}
