package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Process;

/**
 * Streams 16-bit PCM through an AudioTrack in stream mode. A dedicated thread pulls frames from
 * dataCallback and writes them to the track. It holds back writes while enough audio is already
 * queued, and adapts thresholdBytes to how far the playback head moves per loop.
 */
public class AudioPlayer {
    public boolean isPlaying = false;
    public boolean isPaused = false;
    public boolean stopRequested = false;

    public int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    public int minBufferSize = 0;

    public byte[] playBuffer = null;
    public byte[] writeBuffer = null;

    public AudioTrack audioTrack = null;
    public ByteMatcher dataCallback = null;

    public Thread playerThread;
    public boolean switchingSpeaker = false;
    public boolean fillSilence = false;

    public int sampleRate = 0;
    public int channelCount = 0;
    public int frameLenMs = 0;
    public int frameLen = 0;

    public int frameCounter = 0;
    public int lastCheckMillis = 0;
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
     * The static accessors below are what the player thread uses. Each setter or adder returns the
     * value just stored.
     */
    public static int getMinThreshold(AudioPlayer player) {
        return player.minThreshold;
    }

    /**
     * An interrupt is logged and only ends this sleep early. The thread's interrupt flag stays
     * cleared.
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

    public int getStreamType() {
        return audioTrack.getStreamType();
    }

    /**
     * Needs setPlayerFormat first, because sampleRate, channelCount and frameLen are read here.
     * Returns -1 on failure. On success it returns the track buffer length in ms, counted at 2
     * bytes per sample.
     */
    public int init(boolean isSpeakerPhoneOn) {
        Logger3.d("weworkAudioPlayer", "enter to Init...");

        StreamRouting.prepare();

        int playBufSize = 0;
        if (2 == this.channelCount) {
            this.channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        } else {
            this.channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }

        this.minBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, this.channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        playBufSize = this.minBufferSize;
        // getMinBufferSize reports unsupported parameters through these negative codes instead of
        // a size.
        if (AudioTrack.ERROR_BAD_VALUE == playBufSize || AudioTrack.ERROR == playBufSize) {
            Logger3.e("weworkAudioPlayer", "mIsPlayFail initPlayer getMinBufferSize fail playBufSize: ", playBufSize);
            return -1;
        }
        // bufferSizeBytes keeps the platform minimum and is the step used to grow or clamp the
        // threshold. minBufferSize is then reused as the track's own buffer size, the minimum
        // times bufSizeMultiplier.
        this.bufferSizeBytes = playBufSize;
        this.thresholdBytes = this.thresholdMultiplier * playBufSize;
        this.minBufferSize = playBufSize * this.bufSizeMultiplier;
        Logger3.d("weworkAudioPlayer", "playBufSize:", this.minBufferSize, "  speakerOn: ", AudioManagerHolder.getAudioManager().isSpeakerOn());
        this.streamType = StreamRouting.streamTypeFor(AudioManagerHolder.getAudioManager().isSpeakerOn());
        // Construction can throw, and it can also return a track in the uninitialized state. That
        // state is only logged here; startPlayer checks it.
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
                AudioManagerHolder.getAudioManager().isSpeakerOn(),
                " getStreamVolume: ",
                AudioManagerHolder.getAudioManager().getStreamVolume(this.streamType));
        // playBuffer is one track buffer and carries leftover frame bytes between writes.
        // writeBuffer holds exactly one frame.
        this.playBuffer = new byte[this.minBufferSize];
        this.writeBuffer = new byte[this.frameLen];
        this.isPlaying = false;
        this.isPaused = false;
        Logger3.d("weworkAudioPlayer", "leave  Init...");

        // Example: a 3200-byte buffer at 16000 Hz gives 3200*1000/32000 = 100 ms.
        return (this.minBufferSize * 1000) / (this.sampleRate * 2);
    }

    public boolean isPaused() {
        return this.isPaused;
    }

    /**
     * Requires a successful init, since audioTrack is used without a null check.
     */
    public int pause() {
        this.isPaused = true;
        this.audioTrack.pause();
        return 1;
    }

    public int resume() {
        this.isPaused = false;
        this.audioTrack.play();
        return 1;
    }

    public void setDataCallback(ByteMatcher dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Refused with 0 while playing, because the player thread reads frameLen on every loop.
     */
    public int setPlayerFormat(int nSamplerate, int nChannelCount, int nFrameLenInMs) {
        if (true == this.isPlaying) {
            Logger3.e("weworkAudioPlayer", "setPlayerFormat isPlaying");
            return 0;
        }
        this.sampleRate = nSamplerate;
        this.channelCount = nChannelCount;
        this.frameLenMs = nFrameLenInMs;
        // Frame size in bytes at 2 bytes per sample. Example: 16000 Hz, 1 channel, 20 ms gives
        // 16*1*20*2 = 640. The sample rate is divided by 1000 first, so 44100 Hz counts as 44 per
        // ms.
        this.frameLen = (nSamplerate / 1000) * nChannelCount * nFrameLenInMs * 2;
        // Sample count of 60 ms. Example: 16000 Hz gives 960. This is the lowest value the loop
        // lets thresholdBytes reach.
        this.minThreshold = nSamplerate * 60 / 1000;
        Logger3.d("weworkAudioPlayer", "nSamplerate: ", nSamplerate, " nChannels: ", this.channelCount, " nFrameLenInMs: ", this.frameLenMs, " nFrameLen: ", this.frameLen, " m_iMinThreshold: ", this.minThreshold);
        return 1;
    }

    public final void startThread() {
        Logger3.e("AudioPlayer", "AudioPlayer start new thread");
        Thread thread = new Thread("wework.AudioPlayer") {
            public void run() {
                try {
                    Logger3.e("weworkAudioPlayer", "startThread play mIsPlaying: ", AudioPlayer.this.isPlaying);
                    int playbackHeadPosition;
                    int deltaPos;
                    long currentTimeMillis;
                    // Urgent-audio priority keeps refills ahead of the track draining.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
                    // bytes of the previous frame still waiting in the play buffer
                    int last_len = 0;
                    // stopPlayer ends this loop by clearing isPlaying.
                    while (AudioPlayer.this.isPlaying && !AudioPlayer.this.stopRequested) {
                        int writeLen;
                        if (AudioPlayer.this.isPaused) {
                            continue;
                        } else {
                            try {
                                // The head position counts frames played since the track started.
                                // If it throws, 0 is used instead, and a head at 0 never holds
                                // back a write below.
                                playbackHeadPosition = AudioPlayer.this.audioTrack.getPlaybackHeadPosition();
                            } catch (Exception e) {
                                Logger3.e("weworkAudioPlayer", "getPlaybackHeadPosition: ", e);
                                playbackHeadPosition = 0;
                            }
                            currentTimeMillis = System.currentTimeMillis();
                            // lastCheckMillis here holds frameCounter minus the head position:
                            // samples already written to the track but not yet played.
                            AudioPlayer.setLastCheckMillis(AudioPlayer.this, AudioPlayer.getFrameCounter(AudioPlayer.this) - playbackHeadPosition);
                            // maxDeltaPos == 1 marks the first pass. It only seeds the baseline
                            // and then drops to 0. switchSpeakerPhone sets it back to 1.
                            if (AudioPlayer.getMaxDeltaPos(AudioPlayer.this) == 1) {
                                AudioPlayer.setLastHeadPosition(AudioPlayer.this, playbackHeadPosition);
                                AudioPlayer.setLastWriteMillis(AudioPlayer.this, currentTimeMillis);
                                AudioPlayer.setLastAdjustMillis(AudioPlayer.this, currentTimeMillis);
                                AudioPlayer.setMaxDeltaPos(AudioPlayer.this, 0);
                            } else {
                                // deltaStep follows the largest head advance per loop. It jumps up
                                // at once and decays very slowly. Example: 640 with a delta of 320
                                // gives 639.9936, which truncates to 639.
                                deltaPos = playbackHeadPosition - AudioPlayer.getLastHeadPosition(AudioPlayer.this);
                                if (deltaPos > AudioPlayer.getDeltaStep(AudioPlayer.this)) {
                                    AudioPlayer.setDeltaStep(AudioPlayer.this, deltaPos);
                                } else {
                                    AudioPlayer.setDeltaStep(AudioPlayer.this, (int) (((((float) AudioPlayer.getDeltaStep(AudioPlayer.this)) * 49999.0f) / 50000.0f) + (((float) deltaPos) / 50000.0f)));
                                }
                                // Nothing is pending, so the track ran dry. Raise the threshold by
                                // one platform buffer.
                                if (AudioPlayer.getLastCheckMillis(AudioPlayer.this) == 0) {
                                    AudioPlayer.addThresholdBytes(AudioPlayer.this, AudioPlayer.getBufferSizeBytes(AudioPlayer.this));
                                } else if (currentTimeMillis > AudioPlayer.getLastAdjustMillis(AudioPlayer.this) + 5000) {
                                    AudioPlayer.setLastAdjustMillis(AudioPlayer.this, currentTimeMillis);
                                    Logger3.d("AudioPlayer::", "------------------------------------------------------------------m_iMaxDeltaPos:" + AudioPlayer.getDeltaStep(AudioPlayer.this) + "   m_iThresholdInBytes:" + AudioPlayer.getThresholdBytes(AudioPlayer.this));
                                    if (AudioPlayer.getDeltaStep(AudioPlayer.this) < AudioPlayer.getThresholdBytes(AudioPlayer.this) >> 1) {
                                        AudioPlayer.subThresholdBytes(AudioPlayer.this, AudioPlayer.getBufferSizeBytes(AudioPlayer.this) >> 2);
                                    }
                                    if (AudioPlayer.getDeltaStep(AudioPlayer.this) > AudioPlayer.getThresholdBytes(AudioPlayer.this)) {
                                        AudioPlayer.setThresholdBytes(AudioPlayer.this, AudioPlayer.getDeltaStep(AudioPlayer.this));
                                    }
                                }
                                // These floors apply in order, so the threshold ends at least at
                                // the larger of minThreshold and bufferSizeBytes.
                                if (AudioPlayer.getThresholdBytes(AudioPlayer.this) < AudioPlayer.getMinThreshold(AudioPlayer.this)) {
                                    AudioPlayer.setThresholdBytes(AudioPlayer.this, AudioPlayer.getMinThreshold(AudioPlayer.this));
                                }
                                if (AudioPlayer.getThresholdBytes(AudioPlayer.this) < AudioPlayer.getBufferSizeBytes(AudioPlayer.this)) {
                                    AudioPlayer.setThresholdBytes(AudioPlayer.this, AudioPlayer.getBufferSizeBytes(AudioPlayer.this));
                                }
                                AudioPlayer.setLastHeadPosition(AudioPlayer.this, playbackHeadPosition);
                            }
                            AudioPlayer.this.loopCount = AudioPlayer.this.loopCount + 1;
                            if (StreamRouting.speakerOn) {
                                AudioPlayer.this.speakerOnCount = AudioPlayer.this.speakerOnCount + 1;
                            } else {
                                AudioPlayer.this.speakerOffCount = AudioPlayer.this.speakerOffCount + 1;
                            }
                            // Skip fetching when there is no callback, or when enough is queued.
                            // Enough means pending samples times 2 (bytes) exceed the threshold,
                            // the head has moved, and the last write was at most 60 ms ago.
                            if (AudioPlayer.this.dataCallback == null || (((long) (AudioPlayer.getLastCheckMillis(AudioPlayer.this) * 2)) > AudioPlayer.getThresholdBytes(AudioPlayer.this) && playbackHeadPosition != 0 && ((double) (currentTimeMillis - AudioPlayer.getLastWriteMillis(AudioPlayer.this))) <= 60.0d)) {
                                AudioPlayer.sleepMs(10);
                            } else {
                                // bytesConsumed grows by a whole frame even when nothing was
                                // returned. -2 is counted separately in writeErrorCount.
                                int findbytecount = AudioPlayer.this.dataCallback.findIndex(AudioPlayer.getWriteBuffer(AudioPlayer.this), AudioPlayer.this.frameLen);
                                AudioPlayer.addBytesConsumed(AudioPlayer.this, AudioPlayer.this.frameLen);
                                if (findbytecount == -2) {
                                    AudioPlayer.this.writeErrorCount = AudioPlayer.this.writeErrorCount + 1;
                                }
                                if (findbytecount < 0) {
                                    AudioPlayer.sleepMs(10);
                                } else if (AudioPlayer.isSwitchingSpeaker(AudioPlayer.this)) {
                                    Logger3.d("weworkAudioPlayer", "isSwitching " + AudioPlayer.isSwitchingSpeaker(AudioPlayer.this));
                                    AudioPlayer.sleepMs(10);
                                } else {
                                    boolean isfail = false;
                                    AudioPlayer.setLastWriteMillis(AudioPlayer.this, currentTimeMillis);
                                    // If a whole frame fits in the track buffer, it is written in
                                    // one call. Otherwise the frame is cut into track-buffer
                                    // chunks, and the remainder is carried in playBuffer.
                                    if (AudioPlayer.getMinBufferSize(AudioPlayer.this) >= AudioPlayer.this.frameLen) {
                                        if (!AudioPlayer.isSwitchingSpeaker(AudioPlayer.this)) {
                                            int a;
                                            // Zeroing keeps the write pace and the counters but
                                            // plays silence.
                                            if (AudioPlayer.isFillSilence(AudioPlayer.this)) {
                                                for (a = 0; a < AudioPlayer.this.frameLen; a++) {
                                                    AudioPlayer.getWriteBuffer(AudioPlayer.this)[a] = (byte) 0;
                                                }
                                            }
                                            a = AudioPlayer.this.audioTrack.write(AudioPlayer.getWriteBuffer(AudioPlayer.this), 0, AudioPlayer.this.frameLen);
                                            if (a < AudioPlayer.this.frameLen) {
                                                Logger3.e("weworkAudioPlayer", "mIsPlayFail mAudioTrack.write len: ", a, " nFrameLen: ", AudioPlayer.this.frameLen, " playBufSize: ", AudioPlayer.getMinBufferSize(AudioPlayer.this), " speaker: ", StreamRouting.speakerOn);
                                                isfail = true;
                                            }
                                            // The counter advances by frameLen/2 samples even on a
                                            // short write.
                                            AudioPlayer.addFrameCounter(AudioPlayer.this, AudioPlayer.this.frameLen >> 1);
                                        }
                                    } else {
                                        // Fills playBuffer after the last_len leftover bytes and
                                        // writes it whole. Example: buffer 1000, frame 2500,
                                        // last_len 200. Copy 800 and write them. Write 1000 more
                                        // from offset 800. The last 700 bytes are carried into the
                                        // next frame.
                                        System.arraycopy(AudioPlayer.getWriteBuffer(AudioPlayer.this), 0, AudioPlayer.getPlayBuffer(AudioPlayer.this), last_len, AudioPlayer.getMinBufferSize(AudioPlayer.this) - last_len);
                                        writeLen = AudioPlayer.this.audioTrack.write(AudioPlayer.getPlayBuffer(AudioPlayer.this), 0, AudioPlayer.getPlayBuffer(AudioPlayer.this).length);
                                        if (writeLen < AudioPlayer.getPlayBuffer(AudioPlayer.this).length) {
                                            Logger3.e("weworkAudioPlayer", "mIsPlayFail mAudioTrack.write len: ", writeLen, " playBuffer.length: ", AudioPlayer.getPlayBuffer(AudioPlayer.this).length, " speaker: ", StreamRouting.speakerOn);
                                            isfail = true;
                                        }
                                        AudioPlayer.addFrameCounter(AudioPlayer.this, AudioPlayer.getPlayBuffer(AudioPlayer.this).length >> 1);
                                        int last_offset = AudioPlayer.getMinBufferSize(AudioPlayer.this) - last_len;
                                        last_len = AudioPlayer.this.frameLen - last_offset;
                                        while (true) {
                                            if (last_len < AudioPlayer.getMinBufferSize(AudioPlayer.this)) {
                                                break;
                                            }
                                            if (AudioPlayer.isFillSilence(AudioPlayer.this)) {
                                                for (int a = last_offset; a < AudioPlayer.getMinBufferSize(AudioPlayer.this); a++) {
                                                    AudioPlayer.getWriteBuffer(AudioPlayer.this)[a] = (byte) 0;
                                                }
                                            }
                                            writeLen = AudioPlayer.this.audioTrack.write(AudioPlayer.getWriteBuffer(AudioPlayer.this), last_offset, AudioPlayer.getMinBufferSize(AudioPlayer.this));
                                            if (writeLen < AudioPlayer.getMinBufferSize(AudioPlayer.this)) {
                                                Logger3.e("weworkAudioPlayer", "mIsPlayFail mAudioTrack.write writeLen: ", writeLen, " playBufSize: ", AudioPlayer.getMinBufferSize(AudioPlayer.this), " speaker: ", StreamRouting.speakerOn);
                                                isfail = true;
                                            }
                                            last_offset += AudioPlayer.getMinBufferSize(AudioPlayer.this);
                                            last_len -= AudioPlayer.getMinBufferSize(AudioPlayer.this);
                                            AudioPlayer.addFrameCounter(AudioPlayer.this, AudioPlayer.getMinBufferSize(AudioPlayer.this) >> 1);
                                        }
                                        System.arraycopy(AudioPlayer.getWriteBuffer(AudioPlayer.this), last_offset, AudioPlayer.getPlayBuffer(AudioPlayer.this), 0, last_len);
                                    }
                                    // playCount counts frames written while not paused. Failures
                                    // are counted by speaker state.
                                    if (!AudioPlayer.this.isPaused) {
                                        AudioPlayer.this.playCount = AudioPlayer.this.playCount + 1;
                                    }
                                    if (isfail) {
                                        if (StreamRouting.speakerOn) {
                                            AudioPlayer.this.failSpeakerOnCount = AudioPlayer.this.failSpeakerOnCount + 1;
                                        } else {
                                            AudioPlayer.this.failCount = AudioPlayer.this.failCount + 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Any Throwable ends the loop after logging; isPlaying is left as it was.
                    Logger3.e("weworkAudioPlayer", "audioplayer startThread: ", th);
                }
            }
        };
        this.playerThread = thread;
        thread.start();
    }

    /**
     * Returns 1 if already playing, and 0 if there is no track or it cannot be started.
     */
    public int startPlayer() {
        if (true == this.isPlaying) {
            Logger3.e("weworkAudioPlayer", "startPlayer isPlaying");
            return 1;
        }

        if (this.audioTrack == null) {
            Logger3.e("weworkAudioPlayer", "startPlayer mAudioTrack is null");
            return 0;
        }
        this.isPlaying = true;
        int initstate = this.audioTrack.getState();
        Logger3.e("weworkAudioPlayer", "startPlayer initstate: ", initstate);
        // 0 is AudioTrack.STATE_UNINITIALIZED. The track is rebuilt once on the alternate stream
        // type before giving up.
        if (initstate == 0) {
            Logger3.e("weworkAudioPlayer", "startPlayer uninitalized ");
            this.streamType = StreamRouting.alternateStreamType(this.streamType);
            try {
                this.audioTrack = new AudioTrack(this.streamType, this.sampleRate, this.channelConfig,
                        AudioFormat.ENCODING_PCM_16BIT, this.minBufferSize, AudioTrack.MODE_STREAM);
            } catch (Throwable e) {
                Logger3.e("weworkAudioPlayer", "mIsPlayFail sencond new AudioTrack  realmode: ", AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ", AudioManagerHolder.getAudioManager().isSpeakerOn(), " mStreamType: ", this.streamType, e);
                return 0;
            }
            initstate = this.audioTrack.getState();
            Logger3.e("weworkAudioPlayer", "startPlayer sencond streamType: ", this.streamType, " nSamplerate: ", this.sampleRate, " channelConfiguration: ", this.channelConfig, " audioEncoding: ", AudioFormat.ENCODING_PCM_16BIT, " playBufSize: ", this.minBufferSize, " stateSencond: ", initstate, " realmode: ", AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ", AudioManagerHolder.getAudioManager().isSpeakerOn());
            if (initstate == 0) {
                Logger3.e("weworkAudioPlayer", "mIsPlayFail sencond startPlayer uninitalized");
                return 0;
            }
            Logger3.e("weworkAudioPlayer", "first startPlayer uninitalized");
        }
        try {
            System.currentTimeMillis();
            this.audioTrack.play();
            System.currentTimeMillis();
        } catch (Throwable e) {
            Logger3.e("weworkAudioPlayer", "mIsPlayFail startPlayer play fail", e);
            return 0;
        }
        int state = this.audioTrack.getPlayState();
        Logger3.e("weworkAudioPlayer", "startPlayer playState: ", state, " streamType: ", this.audioTrack.getStreamType(), " getStreamVolume: ", AudioManagerHolder.getAudioManager().getStreamVolume(this.streamType), " realspeaker: ", AudioManagerHolder.getAudioManager().isSpeakerOn(), " realmode: ", AudioManagerHolder.getAudioManager().getRealMode());
        // A wrong play state is only logged; the player thread starts anyway.
        if (state != AudioTrack.PLAYSTATE_PLAYING) {
            Logger3.e("weworkAudioPlayer", "mIsPlayFail playState error ");
        }

        startThread();
        Logger3.d("weworkAudioPlayer", "startPlayer end");
        return 1;
    }

    /**
     * Clearing isPlaying ends the player loop. The track is stopped but kept; unInit releases it.
     */
    public int stopPlayer() {
        if (!this.isPlaying) {
            Logger3.d("weworkAudioPlayer", "stopPlayer isPlaying");
            return 1;
        } else {
            this.isPlaying = false;
            try {
                if (this.audioTrack != null) {
                    this.audioTrack.stop();
                }
            } catch (Throwable e) {
                Logger3.e("weworkAudioPlayer", "stopPlayer mAudioTrack.stop()", e);
            }
            Logger3.d("weworkAudioPlayer", "stopPlayer stop");
            return 1;
        }
    }

    /**
     * Returns false if the stream type would not change. Otherwise it stops playback and rebuilds
     * the track on the new stream type, then restarts. It returns true once a track exists,
     * whatever startPlayer returns.
     */
    public boolean switchSpeakerPhone(boolean isSpeakerPhoneOn) {
        int playBufSize = 0;
        this.streamType = StreamRouting.streamTypeFor(isSpeakerPhoneOn);
        Logger3.d("PlayerEngine", "switchSpeakerPhone:speakerOn:" + isSpeakerPhoneOn + ":streamType:", this.streamType);

        if (this.audioTrack != null && this.streamType == this.audioTrack.getStreamType()) {
            Logger3.e("jdoe_voip", "switchSpeakerPhone:stream type not change");
            return false;
        }

        Logger3.d("PlayerEngine", "enter to switchSpeakerPhone...");

        stopPlayer();
        // Set while the track is replaced, so a loop pass still running drops its frame instead of
        // writing.
        this.switchingSpeaker = true;
        if (2 == this.channelCount) {
            this.channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        } else {
            this.channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }

        this.minBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, this.channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        playBufSize = this.minBufferSize;
        if (AudioTrack.ERROR_BAD_VALUE == playBufSize || AudioTrack.ERROR == playBufSize) {
            this.switchingSpeaker = false;
            Logger3.e("jdoe_voip", "switchSpeakerPhone getMinBufferSize is fail");
            return false;
        }

        // Resets the adaptive state so the next player loop reseeds from the new track.
        // minThreshold goes to 0 until setPlayerFormat runs again.
        this.frameCounter = 0;
        this.lastCheckMillis = 0;
        this.maxDeltaPos = 1;
        this.lastHeadPosition = 0;
        this.lastWriteMillis = 0;
        this.lastAdjustMillis = 0;
        this.thresholdMultiplier = 1;
        this.deltaStep = -1;
        this.minThreshold = 0;
        this.bufferSizeBytes = playBufSize;
        this.thresholdBytes = this.thresholdMultiplier * playBufSize;
        this.minBufferSize = playBufSize * this.bufSizeMultiplier;
        Logger3.d("PlayerEngine", "switchSpeakerPhone:playBufSize:" + this.minBufferSize + "  MinBufSizeInMs:" + (((float) playBufSize) / 16.0f));
        try {
            if (this.audioTrack != null) {
                this.audioTrack.stop();
                this.audioTrack.release();
            }
        } catch (Throwable th) {
            Logger3.e("weworkAudioPlayer", "switchSpeakerPhone t: ", th);
        }
        try {
            this.audioTrack = new AudioTrack(this.streamType, this.sampleRate, this.channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, this.minBufferSize, AudioTrack.MODE_STREAM);
        } catch (Throwable e) {
            Logger3.e("weworkAudioPlayer", "mIsPlayFail switchSpeakerPhone new AudioTrack fail realmode: ", AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ", AudioManagerHolder.getAudioManager().isSpeakerOn(), " mStreamType: ", this.streamType, e);
        }
        if (this.audioTrack == null) {
            this.switchingSpeaker = false;
            return false;
        }
        // Cleared before startPlayer, so the new thread writes at once.
        this.switchingSpeaker = false;
        Logger3.e("weworkAudioPlayer", "switchSpeakerPhone initPlayer mStreamType: ", this.streamType, "playBufSize: ", this.minBufferSize, " nSamplerate: ", this.sampleRate, " realmode: ", AudioManagerHolder.getAudioManager().getRealMode(), " realspeaker: ", AudioManagerHolder.getAudioManager().isSpeakerOn(), " getStreamVolume: ", AudioManagerHolder.getAudioManager().getStreamVolume(this.streamType));
        startPlayer();
        return true;
    }

    /**
     * A null track ends up in the Throwable handler and is only logged.
     */
    public int unInit() {
        try {
            this.audioTrack.release();
        } catch (Throwable th) {
            Logger3.e("weworkAudioPlayer", "unInit t: ", th);
        }
        this.isPlaying = false;
        this.isPaused = false;
        return 1;
    }

    public int getFrameLen() {
        return this.frameLen;
    }
}
