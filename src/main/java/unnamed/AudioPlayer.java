/*
 * Streams 16-bit PCM voice audio to an Android AudioTrack and keeps the amount queued in the track
 * near an adaptive threshold. The expected order is setPlayerFormat, then initPlayer, then
 * setPcmCallback and setTalkReady, then startPlayer, which starts a thread that pulls frames from
 * the PcmDataCallback and writes them. stopPlayer ends that loop and unInit releases the track,
 * while switchSpeakerPhone tears the track down and rebuilds it for another stream type. The
 * caller and the play thread share state only through plain fields such as isPlaying, isSwitching,
 * mIsMute and mIsTalkReady. A second group (init, pause, resume and the static accessors) keeps
 * its own fields but shares audioTrack, sampleRate, frameLen and playBuffer with the first.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;

import com.tencent.wecall.voip.utils.DeviceInfo;
import com.tencent.wecall.voip.utils.VoipAdapterUtil;
import com.tencent.wecall.voip.utils.VoipHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.statistics.SS;

public class AudioPlayer {
    /**
     * Created by startThread; switchSpeakerPhone joins it so the old loop has ended before the
     * track is released.
     */
    public Thread playThread;
    /**
     * Loop condition of the play thread; set by startPlayer, cleared by stopPlayer, unInit and
     * each failed start.
     */
    public boolean isPlaying = false;
    public boolean stopRequested = false;
    public int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    public int playBufSize = 0;
    /**
     * Sized to playBufSize; used only when a frame is larger than the track buffer, carrying the
     * bytes that did not fill a whole chunk over to the next frame.
     */
    public byte[] playBuffer = null;
    /**
     * Receives one frame of frameLen bytes from the callback on each read.
     */
    public byte[] pcmBuffer = null;
    public int sampleRate = 0;
    public int channels = 0;
    public int frameLenMs = 0;
    /**
     * Bytes per frame, derived in setPlayerFormat; every read and every direct write uses this
     * length.
     */
    public int frameLen = 0;
    public AudioTrack audioTrack = null;

    public PcmDataCallback pcmCallback = null;

    /**
     * While true the play thread discards frames it has read instead of writing them.
     */
    public boolean isSwitching = false;
    /**
     * When set, each frame is zeroed before writing, so the track keeps being fed with silence and
     * its timing is kept.
     */
    public boolean mIsMute = false;

    /**
     * Frames read before this is true are dropped, not written.
     */
    public boolean mIsTalkReady = false;

    /**
     * Grows by half the bytes written per write, which for mono 16-bit PCM equals frames, the unit
     * getPlaybackHeadPosition reports, so subtracting the head position gives what is still
     * queued.
     */
    public int writtenBytes = 0;

    /**
     * writtenBytes minus the head position, refreshed each loop; zero is treated as an underrun.
     */
    public int m_iBufferedBytes = 0;
    /**
     * Unscaled minimum buffer size from getMinBufferSize; the step for threshold growth and
     * shrinking and a floor for the threshold.
     */
    public int m_iPlayBufSizeOrg = 0;
    /**
     * 1 means the next loop only records baseline head position and times; switchSpeakerPhone sets
     * it back to 1.
     */
    public int m_iStartState = 1;
    public int m_iLastHeadPos = 0;
    public long m_iLastWriteTime = 0;
    public long m_iLastModifyThreshold = 0;
    /**
     * Multiplier applied to the minimum buffer size to form the starting threshold.
     */
    public int m_iThresholdChangeFactor = 1;
    /**
     * When twice the buffered amount is at or below this, the play thread reads another frame;
     * adapted each loop.
     */
    public int m_iThresholdInBytes = 0;
    /**
     * Running maximum of how far the head moved between loops, decaying slowly; -1 until the first
     * delta is seen.
     */
    public int m_iMaxDeltaPos = -1;
    public int m_iMinThreshold = 0;
    /**
     * Scales the minimum buffer size into playBufSize, the size the AudioTrack is created with.
     */
    public int m_iBufSizeFactor = 1;
    /**
     * Counts frameLen for each callback read attempt, including reads that fail; getFeedDelayMs
     * turns it into milliseconds.
     */
    public int nCallBackBytes = 0;

    public int m_iStreamType = 0;

    /**
     * Estimates queued playback time in milliseconds from the written count and the head position;
     * without a track or while stopped it falls back to the unscaled buffer size.
     */
    public int getPlayDelayInMs() {
        long nTimeDiff = 0;
        if (audioTrack == null) {
            Logger5.info("AudioPlayer",
                    "  audioTrack==null,m_iPlayBufSizeOrg:" + m_iPlayBufSizeOrg + ",nSamplerate:" + sampleRate);
            // For example 1280 * 1000 / 16000 gives 80 here; sampleRate must be nonzero or the
            // division throws.
            return (m_iPlayBufSizeOrg * 1000 / sampleRate);
        }
        if (isPlaying) {
            int nHeadPos = 0;
            try {
                // A failing query leaves the head at 0, so the whole written count is reported as
                // delay.
                nHeadPos = audioTrack.getPlaybackHeadPosition();
            } catch (Exception e) {
                Logger5.error("AudioPlayer", "getPlayDelayInMs ", e);
            }

            // For example 1600 unplayed samples at 16000 Hz give 1600 * 1000 / 16000 = 100 ms.
            nTimeDiff = ((writtenBytes - nHeadPos) * 1000 / sampleRate);

        } else {
            Logger5.info("AudioPlayer",
                    "  bIsPlaying==false,m_iPlayBufSizeOrg:" + m_iPlayBufSizeOrg + ",nSamplerate:"
                            + sampleRate);
            nTimeDiff = (m_iPlayBufSizeOrg * 1000 / sampleRate);
        }

        return (int) nTimeDiff;
    }

    /**
     * Loop counters split by VoipAdapterUtil.sIsSpeakerOn at each pass.
     */
    public int m_iLoopCount = 0;
    public int m_iEarpiecePlayCount = 0;
    public int m_iSpeakerPlayCount = 0;

    /**
     * Counts loops in which some write returned fewer bytes than asked, split by speaker state.
     */
    public int m_iEarpieceBufOverTime = 0;
    public int m_iSpeakerBufOverTime = 0;

    /**
     * Counts callback reads that returned -2.
     */
    public int m_iPcmPlayerNoReadyFrameCount = 0;

    public AudioPlayer() {
    }

    /**
     * Requires a track from initPlayer; with none this throws a NullPointerException.
     */
    public int getStreamType() {
        return audioTrack.getStreamType();
    }

    /**
     * Creates the AudioTrack from the format set by setPlayerFormat; returns -1 on failure,
     * otherwise the scaled buffer length in milliseconds.
     */
    public int initPlayer(boolean isSpeakerPhone) {
        Logger5.info("AudioPlayer", "enter to Init...");
        if (channels == 2) {
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        } else {
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }
        // Smallest buffer the platform accepts for this rate and channel layout with 16-bit
        // samples; error codes stop init.
        playBufSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if (playBufSize == AudioTrack.ERROR_BAD_VALUE || playBufSize == AudioTrack.ERROR) {
            Logger5.error("AudioPlayer", "mIsPlayFail initPlayer getMinBufferSize fail playBufSize: ", playBufSize);

            VoipAdapterUtil.adapterParamsAddEmergencyRecord(2201);
            return -1;
        }

        // The threshold starts at the unscaled size; the play thread then adapts it.
        m_iThresholdInBytes = m_iThresholdChangeFactor * playBufSize;
        m_iPlayBufSizeOrg = playBufSize;

        // Scaled after m_iPlayBufSizeOrg is taken, so the threshold logic keeps the unscaled size.
        playBufSize *= m_iBufSizeFactor;

        Logger5.info("AudioPlayer", "playBufSize:", playBufSize, "  speakerOn: ",
                AudioManagerHolder.getAudioManager().isSpeakerphoneOn());

        // A stored TalkRoomSdkImpl.lastSimState other than -1 is used directly as the stream type;
        // otherwise it follows the current speakerphone state.
        if (TalkRoomSdkImpl.lastSimState != -1) {
            m_iStreamType = TalkRoomSdkImpl.lastSimState;
        } else {
            m_iStreamType = VoipAdapterUtil
                    .adapterCallingStreamType(AudioManagerHolder.getAudioManager().isSpeakerphoneOn());
        }

        try {
            audioTrack = new AudioTrack(m_iStreamType, sampleRate,
                    channelConfig, AudioFormat.ENCODING_PCM_16BIT, playBufSize,
                    AudioTrack.MODE_STREAM);
        } catch (Throwable t) {
            Logger5.error("AudioPlayer", "mIsPlayFail new AudioTrack:", t);
            VoipAdapterUtil
                    .adapterParamsAddEmergencyRecord(2202);
        }

        // A constructor that throws is only logged above; this check turns that into the -1
        // return.
        if (null == audioTrack) {
            Logger5.error("AudioPlayer", "new AudioTrack:AudioTrack is empty");

            return -1;
        }

        int initstate = audioTrack.getState();
        Logger5.error("AudioPlayer", "initPlayer streamType: ", m_iStreamType,
                " nSamplerate: ", sampleRate, " channelConfiguration: ",
                channelConfig, " audioEncoding: ",
                AudioFormat.ENCODING_PCM_16BIT, " playBufSize: ", playBufSize,
                " state: ", initstate, " realmode: ", AudioManagerHolder.getAudioManager().getRealMode(),
                " realspeaker: ", AudioManagerHolder.getAudioManager().isSpeakerphoneOn());

        // Buffers are allocated only after a track exists, so a failed init leaves them as before.
        playBuffer = new byte[playBufSize];
        pcmBuffer = new byte[frameLen];

        isPlaying = false;
        Logger5.info("AudioPlayer", "leave  Init...");
        // Divides by two bytes per sample: a 1280-byte buffer at 16000 Hz gives 1280 * 1000 /
        // 32000 = 40 ms.
        return (playBufSize * 1000) / (sampleRate * 2);
    }

    public void setPcmCallback(PcmDataCallback pcmCallback) {
        this.pcmCallback = pcmCallback;
    }

    /**
     * Stores the format and derives frame length and minimum threshold; returns 0 and changes
     * nothing while playing, else 1.
     */
    public int setPlayerFormat(int nSamplerate, int nChannels,
            int nFrameLenInMs) {
        if (true == isPlaying) {
            Logger5.error("AudioPlayer", "setPlayerFormat isPlaying");

            return 0;
        }

        sampleRate = nSamplerate;
        channels = nChannels;
        frameLenMs = nFrameLenInMs;

        // Integer division by 1000 comes first: 16000 Hz, mono, 20 ms gives 16 * 2 * 1 * 20 = 640
        // bytes, and 44100 Hz gives 44 rather than 44.1 per millisecond.
        frameLen = sampleRate / 1000 * 2 * nChannels * frameLenMs;
        // 60 ms worth of samples, for example 16000 * 60 / 1000 = 960.
        m_iMinThreshold = nSamplerate * 60 / 1000;

        Logger5.info("AudioPlayer", "nSamplerate: ", nSamplerate,
                " nChannels: ", channels, " nFrameLenInMs: ", frameLenMs,
                " nFrameLen: ", frameLen, " m_iMinThreshold: ",
                m_iMinThreshold);

        return 1;
    }

    public void setTalkReady(boolean isReady) {
        Logger5.info("AudioPlayer", "setTalkReady()");
        mIsTalkReady = isReady;
    }

    /**
     * Starts the play thread, which runs until isPlaying is cleared or stopRequested is set; any
     * Throwable ends it after logging.
     */
    public final void startThread() {
        Logger5.error("AudioPlayer", "new thread startThread play mIsPlaying: ", isPlaying);
        playThread = new Thread("wecall.AudioPlayer") {
            @Override
            public void run() {
                try {
                    // Raised to the audio priority so writes keep up with playback under load.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

                    int nRemainPCMBytesLen = 0;
                    int len = 0;
                    int nRemainPCMBufOffset = 0;
                    int player = 0;

                    // isPlaying is read once per pass, so after stopPlayer the loop can still
                    // finish its current pass.
                    while (isPlaying) {
                        player = 0;

                        if (stopRequested) {
                            return;
                        }

                        int iHeadPos = 0;
                        try {
                            iHeadPos = audioTrack
                                    .getPlaybackHeadPosition();
                        } catch (Exception e) {
                            Logger5.error("AudioPlayer", "getPlaybackHeadPosition: ", e);
                        }

                        long nCurTime = System.currentTimeMillis();
                        // Recomputed each pass before the threshold is adapted and before deciding
                        // whether to read.
                        m_iBufferedBytes = writtenBytes - iHeadPos;

                        // Adapt the write threshold to how fast the playback head advances
                        if (m_iStartState == 1) {
                            m_iLastHeadPos = iHeadPos;
                            m_iLastWriteTime = nCurTime;
                            m_iLastModifyThreshold = nCurTime;
                            m_iStartState = 0;
                        } else {
                            // How far the head advanced since the last pass, in the same unit as
                            // writtenBytes.
                            int m_iDeltaPos = iHeadPos - m_iLastHeadPos;
                            if (m_iDeltaPos > m_iMaxDeltaPos) {
                                m_iMaxDeltaPos = m_iDeltaPos;
                            } else {
                                // A larger delta replaces the maximum at once; a smaller one
                                // decays it, e.g. max 1000 and delta 200 give 999.98 + 0.004,
                                // truncated to 999, so it drops about one per pass.
                                float coef = 50000.0f;
                                m_iMaxDeltaPos = (int) ((float) (m_iMaxDeltaPos * (coef - 1)
                                        / coef)
                                        + (float) (m_iDeltaPos / coef));
                            }

                            // An empty queue means playback ran dry, so the threshold grows by one
                            // unscaled buffer to keep more queued.
                            if (m_iBufferedBytes == 0) {
                                m_iThresholdInBytes += m_iPlayBufSizeOrg;
                            } else if (nCurTime > m_iLastModifyThreshold + 5 * 1000) {
                                m_iLastModifyThreshold = nCurTime;
                                Logger5.info("AudioPlayer::",
                                        ("------------------------------------------------------------------m_iMaxDeltaPos:"
                                                + m_iMaxDeltaPos
                                                + "   m_iThresholdInBytes:" + m_iThresholdInBytes));

                                // If the largest head step is under half the threshold, it shrinks
                                // by a quarter of the unscaled buffer.
                                if (m_iMaxDeltaPos < m_iThresholdInBytes >> 1) {
                                    m_iThresholdInBytes -= (m_iPlayBufSizeOrg >> 2);
                                }
                                // The threshold never stays below the largest head step seen.
                                if (m_iMaxDeltaPos > m_iThresholdInBytes) {
                                    m_iThresholdInBytes = m_iMaxDeltaPos;
                                }
                            }
                            // Floors applied every pass: 60 ms of samples, then the unscaled
                            // buffer size.
                            if (m_iThresholdInBytes < m_iMinThreshold) {
                                m_iThresholdInBytes = m_iMinThreshold;
                            }
                            if (m_iThresholdInBytes < m_iPlayBufSizeOrg) {
                                m_iThresholdInBytes = m_iPlayBufSizeOrg;
                            }

                            m_iLastHeadPos = iHeadPos;
                        }

                        m_iLoopCount++;
                        if (VoipAdapterUtil.sIsSpeakerOn) {
                            m_iSpeakerPlayCount++;
                        } else {
                            m_iEarpiecePlayCount++;
                        }

                        // Reads when twice the queued amount is at or below the threshold, before
                        // the head has moved, or after more than 60 ms without a write; e.g.
                        // threshold 1280 and 600 queued gives 1200, so it reads.
                        if (pcmCallback != null
                                && ((m_iBufferedBytes * 2 <= m_iThresholdInBytes)
                                        || (iHeadPos == 0) || (nCurTime
                                        - m_iLastWriteTime) > 60)) {
                            int nPlayLen = pcmCallback.readPcm(pcmBuffer,
                                    frameLen);
                            // Counted before the result is checked, so failed reads add too.
                            nCallBackBytes += frameLen;

                            if (nPlayLen == -2) {
                                m_iPcmPlayerNoReadyFrameCount++;
                            }

                            // A negative result means no frame; the pass sleeps 10 ms and retries
                            // without writing.
                            if (nPlayLen < 0) {
                                VoipHelper.threadSleep(10);
                                continue;
                            }

                            // A frame read during a switch is dropped, and the next read
                            // overwrites pcmBuffer.
                            if (isSwitching) {
                                Logger5.info("AudioPlayer",
                                        "isSwitching " + isSwitching);
                                VoipHelper.threadSleep(10);
                                continue;
                            }
                        } else {
                            VoipHelper.threadSleep(10);
                            continue;
                        }

                        // Until talk is ready frames are read but discarded, which drains the
                        // source without playing it.
                        if (!mIsTalkReady) {
                            VoipHelper.threadSleep(10);
                            continue;
                        }

                        // Updated only when a frame goes on to be written, so the 60 ms rule in
                        // the read condition measures time since the last accepted frame.
                        m_iLastWriteTime = nCurTime;

                        // When the track buffer holds a whole frame, the frame is written in one
                        // call.
                        if (playBufSize >= frameLen) {
                            if (!isSwitching) {
                                if (mIsMute) {
                                    for (int i = 0; i < frameLen; i++) {
                                        pcmBuffer[i] = 0;
                                    }
                                }

                                // A short return is logged and marks this pass as over time;
                                // writtenBytes still grows by the full frame.
                                int len4 = audioTrack.write(
                                        pcmBuffer, 0, frameLen);
                                if (len4 < frameLen) {
                                    Logger5.error("AudioPlayer", "mIsPlayFail mAudioTrack.write len: ", len4,
                                            " nFrameLen: ", frameLen, " playBufSize: ", playBufSize,
                                            " speaker: ", VoipAdapterUtil.sIsSpeakerOn);
                                    player = 1;
                                }

                                writtenBytes += frameLen >> 1;
                            }
                        } else {
                            if (mIsMute) {
                                for (int i = 0; i < frameLen; i++) {
                                    pcmBuffer[i] = 0;
                                }
                            }
                            // Fills the rest of playBuffer from the frame start, e.g. playBufSize
                            // 256, frameLen 640 and 0 left over copy 256 bytes and write them.
                            System.arraycopy(pcmBuffer, 0,
                                    playBuffer, nRemainPCMBytesLen,
                                    (playBufSize - nRemainPCMBytesLen));
                            int len3 = audioTrack.write(playBuffer, 0,
                                    playBuffer.length);
                            if (len3 < playBuffer.length) {
                                Logger5.error("AudioPlayer", "mIsPlayFail mAudioTrack.write len: ", len3,
                                        " playBuffer.length: ",
                                        playBuffer.length, " speaker: ", VoipAdapterUtil.sIsSpeakerOn);
                                player = 1;
                            }
                            writtenBytes += playBuffer.length >> 1;
                            // Offset of the first frame byte not yet written, and what remains; in
                            // the example offset 256 and 384 bytes remain.
                            nRemainPCMBufOffset = playBufSize
                                    - nRemainPCMBytesLen;
                            nRemainPCMBytesLen = frameLen
                                    - nRemainPCMBufOffset;

                            // Writes further whole chunks straight from pcmBuffer; in the example
                            // one chunk at 256, leaving offset 512 and 128 bytes.
                            while (nRemainPCMBytesLen >= playBufSize) {
                                if (mIsMute) {
                                    for (int i = nRemainPCMBufOffset; i < playBufSize; i++) {
                                        pcmBuffer[i] = 0;
                                    }
                                }

                                len = audioTrack.write(pcmBuffer,
                                        nRemainPCMBufOffset, playBufSize);
                                if (len < playBufSize) {
                                    Logger5.error("AudioPlayer", "mIsPlayFail mAudioTrack.write writeLen: ", len,
                                            " playBufSize: ", playBufSize,
                                            " speaker: ", VoipAdapterUtil.sIsSpeakerOn);
                                    player = 1;
                                }
                                nRemainPCMBufOffset += playBufSize;
                                nRemainPCMBytesLen -= playBufSize;

                                writtenBytes += playBufSize >> 1;
                            }

                            // The tail goes to the start of playBuffer; the next frame then copies
                            // 256 - 128 = 128 bytes after it before writing.
                            System.arraycopy(pcmBuffer, nRemainPCMBufOffset,
                                    playBuffer, 0, nRemainPCMBytesLen);
                        }

                        // One pass with any short write counts once, under the speaker state at
                        // that moment.
                        if (player != 0) {
                            if (VoipAdapterUtil.sIsSpeakerOn) {
                                m_iSpeakerBufOverTime++;
                            } else {
                                m_iEarpieceBufOverTime++;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any failure inside the loop ends the thread; isPlaying stays true, so
                    // startPlayer would then return 1 without a new thread.
                    Logger5.error("AudioPlayer", "audioplayer startThread: ", e);
                }
            }
        };
        playThread.start();
    }

    /**
     * Starts the track and the play thread, returning 1 on success or if already playing and 0 on
     * failure; requires a track from initPlayer.
     */
    public int startPlayer() {
        if (true == isPlaying) {
            Logger5.error("AudioPlayer", "startPlayer isPlaying");

            return 1;
        }
        // This is set before the checks, and the 0 returns clear it again.
        isPlaying = true;

        // A track that failed to initialize is rebuilt once with a retry stream type before play
        // is attempted.
        int initstate = audioTrack.getState();
        Logger5.error("AudioPlayer", "startPlayer initstate: ", initstate);
        if (initstate == AudioTrack.STATE_UNINITIALIZED) {
            Logger5.error("AudioPlayer", "startPlayer uninitalized ");
            m_iStreamType = VoipAdapterUtil.adapterGetReTryStreamType(m_iStreamType);
            try {
                audioTrack = new AudioTrack(m_iStreamType, sampleRate,
                        channelConfig, AudioFormat.ENCODING_PCM_16BIT,
                        playBufSize, AudioTrack.MODE_STREAM);
            } catch (Throwable t) {
                Logger5.error("AudioPlayer", "mIsPlayFail sencond new AudioTrack  realmode: ",
                        AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ",
                        AudioManagerHolder.getAudioManager().isSpeakerphoneOn(), " mStreamType: ", m_iStreamType, t);
                VoipAdapterUtil
                        .adapterParamsAddEmergencyRecord(385);
                isPlaying = false;
                return 0;
            }

            // Only an uninitialized second track is fatal; otherwise the first failure is recorded
            // and start continues.
            int stateSencond = audioTrack.getState();
            Logger5.error("AudioPlayer",
                    "startPlayer sencond streamType: ",
                    m_iStreamType, " nSamplerate: ", sampleRate,
                    " channelConfiguration: ",
                    channelConfig, " audioEncoding: ",
                    AudioFormat.ENCODING_PCM_16BIT, " playBufSize: ",
                    playBufSize, " stateSencond: ", stateSencond,
                    " realmode: ", AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ",
                    AudioManagerHolder.getAudioManager().isSpeakerphoneOn());
            if (stateSencond == AudioTrack.STATE_UNINITIALIZED) {
                Logger5.error("AudioPlayer", "mIsPlayFail sencond startPlayer uninitalized");
                VoipAdapterUtil
                        .adapterParamsAddEmergencyRecord(386);
                isPlaying = false;
                return 0;
            } else {
                Logger5.error("AudioPlayer", "first startPlayer uninitalized");
                VoipAdapterUtil
                        .adapterParamsAddEmergencyRecord(2175);
            }
        }

        // A play call that takes a second or more is reported with its duration.
        try {
            long start = System.currentTimeMillis();
            audioTrack.play();
            long cost = System.currentTimeMillis() - start;
            if (cost >= 1000) {
                SS.report(
                        449, 1,
                        String.valueOf(cost),
                        ConfigFactory.getInstance().getStatisticsEmergencyConfig());
            }
        } catch (Throwable t) {
            Logger5.error("AudioPlayer", "mIsPlayFail startPlayer play fail", t);

            VoipAdapterUtil.adapterParamsAddEmergencyRecord(389);
            isPlaying = false;
            return 0;
        }

        // A play state other than playing is recorded but does not stop the thread from starting.
        int playState = audioTrack.getPlayState();
        Logger5.error("AudioPlayer", "startPlayer playState: ", playState,
                " streamType: ", audioTrack.getStreamType(),
                " getStreamVolume: ",
                AudioManagerHolder.getAudioManager()
                        .getStreamVolume(m_iStreamType),
                " realspeaker: ", AudioManagerHolder.getAudioManager().isSpeakerphoneOn(), " realmode: ",
                AudioManagerHolder.getAudioManager().getRealMode());
        if (playState != AudioTrack.PLAYSTATE_PLAYING) {
            Logger5.error("AudioPlayer", "mIsPlayFail playState error ");
            VoipAdapterUtil
                    .adapterParamsAddEmergencyRecord(389);
        }
        startThread();

        Logger5.info("AudioPlayer", "startPlayer end");
        return 1;
    }

    /**
     * Clears isPlaying so the play thread leaves its loop, then stops the track; it does not wait
     * for the thread. Returns 1 in every case.
     */
    public int stopPlayer() {
        if (!isPlaying) {
            Logger5.info("AudioPlayer", "stopPlayer isPlaying");

            return 1;
        }
        isPlaying = false;

        try {
            if (audioTrack != null) {
                audioTrack.stop();
            }
        } catch (Throwable t) {
            Logger5.error("AudioPlayer", "stopPlayer mAudioTrack.stop()", t);
        }

        try {
            // When DeviceInfo.mCommonInfo.htcvoicemode is 1, Bluetooth SCO is turned off if it is
            // on; failures are only logged.
            if (DeviceInfo.mCommonInfo.htcvoicemode == 1) {
                Context context = WwUtil.appContext;
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                boolean isOpen = audioManager.isBluetoothScoOn();
                if (isOpen) {
                    audioManager.setBluetoothScoOn(false);
                }
            }
        } catch (Throwable t) {
            Logger5.error("AudioPlayer", "stopPlayer mAudioTrack.stop()", t);
        }
        Logger5.info("AudioPlayer", "stopPlayer stop");
        return 1;
    }

    /**
     * Rebuilds the track for the stream type matching the speaker state and restarts playback;
     * returns false if the type is unchanged or the track cannot be made.
     */
    public boolean switchSpeakerPhone(boolean isSpeakerPhone) {
        m_iStreamType = VoipAdapterUtil.adapterCallingStreamType(isSpeakerPhone);
        Logger5.info("PlayerEngine", "switchSpeakerPhone:speakerOn:"
                + isSpeakerPhone + ":streamType:", m_iStreamType);
        // An unchanged stream type leaves the running track untouched, though m_iStreamType has
        // already been set above.
        if (audioTrack != null && m_iStreamType == audioTrack.getStreamType()) {
            Logger5.error("jdoe_voip", "switchSpeakerPhone:stream type not change");
            return false;
        }
        Logger5.info("PlayerEngine", "enter to switchSpeakerPhone...");
        stopPlayer();
        // Waiting for the old thread ensures no write hits the track released below; joining from
        // the play thread itself would block forever, hence the check.
        if (playThread != null && playThread != Thread.currentThread()) {
            try {
                playThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        isSwitching = true;

        if (channels == 2) {
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        } else {
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }
        playBufSize = AudioTrack.getMinBufferSize(sampleRate,
                channelConfig, AudioFormat.ENCODING_PCM_16BIT);


        if (playBufSize == AudioTrack.ERROR_BAD_VALUE || playBufSize == AudioTrack.ERROR) {
            isSwitching = false;
            Logger5.error("jdoe_voip", "switchSpeakerPhone getMinBufferSize is fail");
            VoipAdapterUtil.adapterParamsAddEmergencyRecord(2201);
            return false;
        }

        // The written count and all adaptive state restart, because the new track's head position
        // starts again at 0.
        writtenBytes = 0;

        m_iBufferedBytes = 0;
        m_iStartState = 1;
        m_iLastHeadPos = 0;
        m_iLastWriteTime = 0;
        m_iLastModifyThreshold = 0;
        m_iThresholdChangeFactor = 1;
        m_iMaxDeltaPos = -1;
        // Cleared here and not re-derived, so after a switch the threshold floor comes only from
        // the unscaled buffer size.
        m_iMinThreshold = 0;

        m_iPlayBufSizeOrg = playBufSize;
        m_iThresholdInBytes = m_iThresholdChangeFactor * playBufSize;

        playBufSize *= m_iBufSizeFactor;

        Logger5.info("PlayerEngine", "switchSpeakerPhone:playBufSize:"
                + playBufSize + "  MinBufSizeInMs:" + m_iPlayBufSizeOrg / 16.0f);

        // The old track is stopped and released before the new one is made; failures are only
        // logged.
        try {
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
            }
        } catch (Throwable t) {
            Logger5.error("AudioPlayer", "switchSpeakerPhone t: ", t);
        }

        try {
            audioTrack = new AudioTrack(m_iStreamType, sampleRate,
                    channelConfig, AudioFormat.ENCODING_PCM_16BIT, playBufSize,
                    AudioTrack.MODE_STREAM);
        } catch (Throwable t) {
            Logger5.error("AudioPlayer", "mIsPlayFail switchSpeakerPhone new AudioTrack fail realmode: ",
                    AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ",
                    AudioManagerHolder.getAudioManager().isSpeakerphoneOn(), " mStreamType: ", m_iStreamType, t);
            VoipAdapterUtil.adapterParamsAddEmergencyRecord(2202);
        }

        if (audioTrack != null) {
            isSwitching = false;

            Logger5.error("AudioPlayer", "switchSpeakerPhone initPlayer mStreamType: ", m_iStreamType
                    , "playBufSize: ", playBufSize, " nSamplerate: ", sampleRate,
                    " realmode: ", AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ",
                    AudioManagerHolder.getAudioManager().isSpeakerphoneOn());

            // startPlayer's own state check and retry handle a track that is not initialized; its
            // return value is not passed on.
            startPlayer();
            return true;
        }
        isSwitching = false;

        return false;
    }

    /**
     * Releases the track and marks playback stopped; with no track the NullPointerException is
     * caught and logged. Returns 1.
     */
    public int unInit() {
        try {
            audioTrack.release();
        } catch (Throwable t) {
            Logger5.error("AudioPlayer", "unInit t: ", t);
        }

        isPlaying = false;

        return 1;
    }

    /**
     * Milliseconds of audio requested from the callback, e.g. 6400 / 640 * 20 = 200; needs a
     * nonzero frameLen from setPlayerFormat or the division throws.
     */
    public int getFeedDelayMs() {
        return nCallBackBytes / frameLen * frameLenMs;
    }


    /**
     * The fields below belong to the init, pause and resume group and the static accessors, not to
     * the play thread above.
     */
    public boolean isPaused = false;

    /**
     * After init, the scaled buffer size the track is created with.
     */
    public int minBufferSize = 0;

    public byte[] writeBuffer = null;

    public ByteMatcher dataCallback = null;

    public Thread playerThread;

    public boolean switchingSpeaker = false;

    public boolean fillSilence = false;

    public int channelCount = 0;

    public int frameCounter = 0;

    public int lastCheckMillis = 0;

    /**
     * After init, the unscaled minimum buffer size.
     */
    public int bufferSizeBytes = 0;

    public int maxDeltaPos = 1;

    public int lastHeadPosition = 0;

    public long lastWriteMillis = 0;

    public long lastAdjustMillis = 0;

    public int thresholdMultiplier = 1;

    public int thresholdBytes = 0;

    public int deltaStep = -1;

    public int minThreshold = 0;

    public int bufSizeMultiplier = 1;

    public int bytesConsumed = 0;

    public int streamType = 0;

    public int playCount = 0;

    public int loopCount = 0;

    public int speakerOffCount = 0;

    public int speakerOnCount = 0;

    public int failCount = 0;

    public int failSpeakerOnCount = 0;

    public int writeErrorCount = 0;

    /**
     * Static helpers take the player explicitly; each setter and adder returns the value just
     * stored.
     */
    public static int getMinThreshold(AudioPlayer player) {
        return player.minThreshold;
    }

    /**
     * Sleeps the given milliseconds; an interrupt ends the sleep early and is only logged.
     */
    public static void sleepMs(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Logger3.e("weworkAudioPlayer", "threadSleep e: ", e);
        }
    }

    public static int getLastCheckMillis(AudioPlayer player) {
        return player.lastCheckMillis;
    }

    public static int setLastCheckMillis(AudioPlayer player, int value) {
        player.lastCheckMillis = value;
        return player.lastCheckMillis;
    }

    public static int getFrameCounter(AudioPlayer player) {
        return player.frameCounter;
    }

    public static byte[] getWriteBuffer(AudioPlayer player) {
        return player.writeBuffer;
    }

    public static int addBytesConsumed(AudioPlayer player, int value) {
        player.bytesConsumed += value;
        return player.bytesConsumed;
    }

    public static int addFrameCounter(AudioPlayer player, int value) {
        player.frameCounter += value;
        return player.frameCounter;
    }

    public static boolean isSwitchingSpeaker(AudioPlayer player) {
        return player.switchingSpeaker;
    }

    public static int getMinBufferSize(AudioPlayer player) {
        return player.minBufferSize;
    }

    public static boolean isFillSilence(AudioPlayer player) {
        return player.fillSilence;
    }

    public static byte[] getPlayBuffer(AudioPlayer player) {
        return player.playBuffer;
    }

    public static int getMaxDeltaPos(AudioPlayer player) {
        return player.maxDeltaPos;
    }

    public static int setMaxDeltaPos(AudioPlayer player, int value) {
        player.maxDeltaPos = value;
        return player.maxDeltaPos;
    }

    public static int getLastHeadPosition(AudioPlayer player) {
        return player.lastHeadPosition;
    }

    public static int setLastHeadPosition(AudioPlayer player, int value) {
        player.lastHeadPosition = value;
        return player.lastHeadPosition;
    }

    public static long getLastWriteMillis(AudioPlayer player) {
        return player.lastWriteMillis;
    }

    public static long setLastWriteMillis(AudioPlayer player, long value) {
        player.lastWriteMillis = value;
        return player.lastWriteMillis;
    }

    public static long getLastAdjustMillis(AudioPlayer player) {
        return player.lastAdjustMillis;
    }

    public static long setLastAdjustMillis(AudioPlayer player, long value) {
        player.lastAdjustMillis = value;
        return player.lastAdjustMillis;
    }

    public static int getDeltaStep(AudioPlayer player) {
        return player.deltaStep;
    }

    public static int setDeltaStep(AudioPlayer player, int value) {
        player.deltaStep = value;
        return player.deltaStep;
    }

    public static int getThresholdBytes(AudioPlayer player) {
        return player.thresholdBytes;
    }

    public static int setThresholdBytes(AudioPlayer player, int value) {
        player.thresholdBytes = value;
        return player.thresholdBytes;
    }

    public static int addThresholdBytes(AudioPlayer player, int value) {
        player.thresholdBytes += value;
        return player.thresholdBytes;
    }

    public static int subThresholdBytes(AudioPlayer player, int value) {
        player.thresholdBytes -= value;
        return player.thresholdBytes;
    }

    public static int getBufferSizeBytes(AudioPlayer player) {
        return player.bufferSizeBytes;
    }

    /**
     * Like initPlayer but for the second field group: refreshes the VoIP settings first and always
     * picks the stream type from the speakerphone state. Returns -1 on failure, otherwise the
     * buffer length in milliseconds.
     */
    public int init(boolean isSpeakerPhoneOn) {
        Logger3.d("weworkAudioPlayer", "enter to Init...");

        VoipAdapterUtil.adapterRefreshVoipSetting();

        int playBufSize = 0;
        // Reads channelCount, not channels, so that field must be set for stereo.
        if (2 == this.channelCount) {
            this.channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        } else {
            this.channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }

        this.minBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, this.channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        playBufSize = this.minBufferSize;
        if (AudioTrack.ERROR_BAD_VALUE == playBufSize || AudioTrack.ERROR == playBufSize) {
            Logger3.e("weworkAudioPlayer", "mIsPlayFail initPlayer getMinBufferSize fail playBufSize: ", playBufSize);
            return -1;
        }
        // The unscaled size is kept in bufferSizeBytes and the threshold starts at it times
        // thresholdMultiplier.
        this.bufferSizeBytes = playBufSize;
        this.thresholdBytes = this.thresholdMultiplier * playBufSize;
        this.minBufferSize = playBufSize * this.bufSizeMultiplier;
        Logger3.d("weworkAudioPlayer", "playBufSize:", this.minBufferSize, "  speakerOn: ", AudioManagerHolder.getAudioManager().isSpeakerphoneOn());
        this.streamType = VoipAdapterUtil.adapterCallingStreamType(AudioManagerHolder.getAudioManager().isSpeakerphoneOn());
        try {
            this.audioTrack = new AudioTrack(this.streamType, this.sampleRate, this.channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, this.minBufferSize, AudioTrack.MODE_STREAM);
        } catch (Throwable e) {
            Logger3.e("weworkAudioPlayer", "mIsPlayFail new AudioTrack:", e);
        }
        if (this.audioTrack == null) {
            Logger3.e("weworkAudioPlayer", "new AudioTrack:AudioTrack is empty");
            return -1;
        }
        int initstate = this.audioTrack.getState();
        Logger3.e("weworkAudioPlayer", "initPlayer streamType: ",
                this.streamType, " nSamplerate: ",
                this.sampleRate,
                " channelConfiguration: ",
                this.channelConfig,
                " audioEncoding: ",
                AudioFormat.ENCODING_PCM_16BIT,
                " playBufSize: ",
                this.minBufferSize,
                " state: ",
                initstate,
                " realmode: ",
                AudioManagerHolder.getAudioManager().getRealMode(),
                " realspeaker: ",
                AudioManagerHolder.getAudioManager().isSpeakerphoneOn(),
                " getStreamVolume: ",
                AudioManagerHolder.getAudioManager().getStreamVolume(this.streamType));
        // writeBuffer takes frameLen, so setPlayerFormat must run before this.
        this.playBuffer = new byte[this.minBufferSize];
        this.writeBuffer = new byte[this.frameLen];
        this.isPlaying = false;
        this.isPaused = false;
        Logger3.d("weworkAudioPlayer", "leave  Init...");

        // Same formula as initPlayer: 1280 bytes at 16000 Hz give 40 ms.
        return (this.minBufferSize * 1000) / (this.sampleRate * 2);
    }

    public boolean isPaused() {
        return this.isPaused;
    }

    /**
     * Sets the flag before pausing the track; needs an existing track.
     */
    public int pause() {
        this.isPaused = true;
        this.audioTrack.pause();
        return 1;
    }

    /**
     * Clears the flag and restarts the track with play; returns 1 like pause.
     */
    public int resume() {
        this.isPaused = false;
        this.audioTrack.play();
        return 1;
    }

    public void setDataCallback(ByteMatcher dataCallback) {
        this.dataCallback = dataCallback;
    }

    public int getFrameLen() {
        return this.frameLen;
    }
}
