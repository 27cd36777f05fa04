/*
 * Plays voice messages from a file path or a raw resource. SILK and Speex data go to a native
 * AudioPlayer, and every other type goes to a MediaPlayer. startPlay stops any earlier playback,
 * checks the file header to refine the type, and then does one of two things. It either loads all
 * the encoded data and lets the AudioPlayer pull decoded PCM through a callback, or it prepares
 * and starts a MediaPlayer. When a Bluetooth headset is connected and no wired headset is in,
 * decoding waits for an audio-state change or a one-second timer on the main-thread handler. The
 * notify methods keep the playing flag, music pause and CallLockManager in step and deliver
 * listener events on the main thread.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.wecall.voip.utils.BluetoothUtil;
import com.tencent.wecall.voip.utils.BluetoothUtilCompat;
import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VoicePlayerEngine implements ToolCallback {

    /**
     * Created lazily by getInstance. It is volatile so the double-checked locking there hands
     * other threads a fully constructed engine.
     */
    public static volatile VoicePlayerEngine instance;
    /**
     * Non-null only while a SILK or Speex playback is set up. stopPlay sets it back to null.
     */
    public AudioPlayer silkPlayer;
    /**
     * Non-null only while the MediaPlayer path is in use. startPlay runs stopPlay first, so each
     * call leaves at most one of the two players set.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created on the first Speex playback and kept afterwards. Each start re-initialises it with
     * unInit and init instead of replacing it.
     */
    public SpxDecoder spxDecoder;
    /**
     * Replaced on every startPlay. The posted Runnables read it again when they run, so whichever
     * callback is in place at that moment gets the event.
     */
    public PlayerCallback listener;

    /**
     * playing is set by notifyStart and cleared by notifyCompletion and notifyStop. paused is used
     * only on the MediaPlayer path, because the AudioPlayer reports its own paused state.
     */
    public boolean playing = false, paused = false;

    static {
        // Loads the native library once, when the class is initialised, so it is present before
        // any engine is constructed.
        NativeLibLoader.load("wechatvoicereco", WwUtil.appContext);
        instance = null;
    }

    public VoicePlayerEngine() {
        silkPlayer = null;
        mediaPlayer = null;
        spxDecoder = null;
    }

    // Starts the delayed decoding once the Bluetooth route is ready or the wait runs out.
    public final Handler handler =
            new Handler(Looper.getMainLooper()) {
                // The speaker flag travels as a Boolean in obj. A message without it, such as the
                // empty one onAudioStatChange sends, starts decoding with the speaker off.
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    boolean isSpeakerphoneOn = false;
                    if (msg.obj instanceof Boolean) {
                        isSpeakerphoneOn = (Boolean) msg.obj;
                    }
                    startDecoding(isSpeakerphoneOn);
                }
            };

    /**
     * The unsynchronised first check avoids locking once the engine exists. The second check
     * inside the lock stops two threads from each creating one.
     */
    public static VoicePlayerEngine getInstance() {
        if (instance == null) {
            synchronized (VoicePlayerEngine.class) {
                if (instance == null) instance = new VoicePlayerEngine();
            }
        }
        return instance;
    }

    /**
     * Reads 7 bytes and matches when the last six spell "#!SILK", so one leading byte of any value
     * may come before the tag. A shorter file leaves zero bytes at the end of the buffer and does
     * not match. A missing or null path throws in the constructor; the exception is caught and the
     * result is false.
     */
    public static boolean isSilkFile(String filePath) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            byte[] header = new byte[7];
            fileInputStream.read(header, 0, 7);
            String headerText = new String(header);
            boolean endsWith = headerText.endsWith("#!SILK");
            LogUtil.info("PlayerEngine", "startPlay isSilk ret:", Boolean.valueOf(endsWith), headerText);
            return endsWith;
        } catch (Exception e) {
            LogUtil.error("PlayerEngine", "startPlay isSilk: ", e);
            return false;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Matches only when the first six bytes are "#!AMR" followed by a newline. A missing file or a
     * failed read gives false.
     */
    public static boolean isAmrFile(String filePath) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            byte[] header = new byte[6];
            fileInputStream.read(header, 0, 6);
            String headerText = new String(header);
            boolean endsWith = headerText.endsWith("#!AMR\n");
            LogUtil.info("PlayerEngine", "startPlay isSilk ret:", Boolean.valueOf(endsWith), headerText);
            return endsWith;
        } catch (Exception e) {
            LogUtil.error("PlayerEngine", "startPlay isSilk: ", e);
            return false;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Leaves the type unknown so that startPlay detects SILK or AMR from the file header.
     */
    public boolean play(String filePath, boolean speakerOn, PlayerCallback playerCallback) {
        return play(filePath, speakerOn, playerCallback, AudioConfig.VoiceCommonDef.TYPE_FILE_UNKNOW);
    }

    public boolean play(
            String filePath,
            boolean speakerOn,
            PlayerCallback playerCallback,
            AudioConfig.VoiceCommonDef fileType) {
        // A resId of -1 tells startPlay to read from filePath instead of a raw resource.
        return startPlay(-1, filePath, speakerOn, playerCallback, fileType);
    }

    /**
     * Runs only after a player has actually started, and always returns true. The listener is
     * checked again inside the Runnable because it may be replaced or cleared before the main
     * thread runs it.
     */
    public final boolean notifyStart(int status) {
        AudioFocusUtil.pauseMusic();
        CallLockManager.acquire();
        playing = true;
        if (listener != null) {
            if (ThreadUtil.isMainThread()) {
                if (listener != null) listener.onStart();
            } else {
                ThreadUtil.runOnMainThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onStart();
                            }
                        });
            }
        }
        return true;
    }

    /**
     * Calls stopPlay without stop notification but with focus release. The listener therefore
     * receives onCompletion and not onStop as well, and music is resumed and the lock released.
     */
    public final void notifyCompletion() {
        stopPlay(false, true);
        playing = false;
        if (listener != null) {
            if (ThreadUtil.isMainThread()) {
                if (listener != null) listener.onCompletion();
            } else {
                ThreadUtil.runOnMainThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onCompletion();
                            }
                        });
            }
        }
    }

    /**
     * Tears down both players and releases focus and the lock in the same way as notifyCompletion.
     * The listener then receives only onError.
     */
    public final void notifyError() {
        stopPlay(false, true);
        if (this.listener != null) {
            if (ThreadUtil.isMainThread()) {
                if (this.listener != null) {
                    this.listener.onError();
                    return;
                }
                return;
            }
            ThreadUtil.runOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (VoicePlayerEngine.this.listener != null) {
                                VoicePlayerEngine.this.listener.onError();
                            }
                        }
                    });
        }
    }

    /**
     * Called from stopPlay once for each player it tears down, and only when stopPlay is asked to
     * notify.
     */
    public final void notifyStop() {
        playing = false;
        if (listener != null) {
            if (ThreadUtil.isMainThread()) {
                if (listener != null) listener.onStop();
            } else {
                ThreadUtil.runOnMainThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onStop();
                            }
                        });
            }
        }
    }

    public final void setListener(PlayerCallback playerCallback) {
        listener = playerCallback;
    }

    public boolean startPlayResource(
            int resId,
            boolean speakerOn,
            PlayerCallback playerCallback,
            AudioConfig.VoiceCommonDef fileType) {
        return startPlay(resId, null, speakerOn, playerCallback, fileType);
    }

    /**
     * Errors from the AudioPlayer are ignored. paused is set only after MediaPlayer.pause returns
     * without throwing.
     */
    public void pausePlay() {
        if (silkPlayer != null) {
            try {
                silkPlayer.pause();
            } catch (Throwable ignored) {
            }
        }

        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                paused = true;
            }
        } catch (Exception e) {
            LogUtil.error("PlayerEngine", "pausePlay mMediaPlayer: ", e);
        }
    }

    /**
     * MediaPlayer.start continues from the paused position. paused is cleared only if that call
     * does not throw.
     */
    public void resumePlay() {
        if (silkPlayer != null) {
            try {
                silkPlayer.resume();
            } catch (Throwable ignored) {
            }
        }

        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                paused = false;
            }
        } catch (Exception e) {
            LogUtil.error("PlayerEngine", "resumePlay mMediaPlayer: ", e);
        }
    }

    /**
     * Null players are skipped, so this can be called when nothing plays. notifyStopped controls
     * onStop, and releaseFocus controls resuming music and releasing CallLockManager. startPlay
     * passes false for releaseFocus so music is not resumed between two playbacks. Any failure
     * during teardown is swallowed, so callers such as notifyError never get an exception from
     * here.
     */
    public void stopPlay(boolean notifyStopped, boolean releaseFocus) {
        try {
            LogUtil.info("PlayerEngine", "stopPlay");
            // Cancels a pending deferred start, so the one-second timer cannot call startDecoding
            // for a playback that is already torn down.
            handler.removeMessages(0);
            if (silkPlayer != null) {
                try {
                    silkPlayer.stopPlayer();
                } catch (Throwable ignored) {
                }
                try {
                    silkPlayer.unInit();
                } catch (Throwable ignored) {
                }
                try {
                    SilkCodec.unInit();
                } catch (Throwable ignored) {
                }
                // Detaches the decoding callback, which holds the encoded data, before the player
                // reference is dropped.
                silkPlayer.setDataCallback(null);
                silkPlayer = null;
                if (notifyStopped) {
                    notifyStop();
                }
                AudioPlayerManager.getInstance().release();
                // Only the AudioPlayer path calls resumeAudioConfig, which restores the audio
                // mode, stops Bluetooth and removes this engine's audio-state listener.
                resumeAudioConfig();
                LogUtil.info("PlayerEngine", "stopPlay AudioPlayer");
            }
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                }
                try {
                    mediaPlayer.release();
                } catch (Exception e2) {
                }
                paused = false;
                mediaPlayer = null;
                if (notifyStopped) {
                    notifyStop();
                }
                LogUtil.info("PlayerEngine", "stopPlay mMediaPlayer");
            }
            if (releaseFocus) {
                AudioFocusUtil.resumeMusic();
                CallLockManager.release();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A MediaPlayer takes priority and reports 3, the stream type startPlay sets on it. With no
     * player at all the result is 0.
     */
    public int getPlayerStreamType() {
        int streamType;
        if (silkPlayer == null) {
            streamType = 0;
        } else {
            streamType = silkPlayer.getStreamType();
        }
        if (mediaPlayer != null) {
            return 3;
        }
        return streamType;
    }

    /**
     * Uses the Bluetooth SCO stream only when Bluetooth is on, no wired headset is in and no voice
     * chat is active. In any other case it falls back to the player's own stream; for example,
     * Bluetooth on with a wired headset plugged in uses getPlayerStreamType.
     */
    public int getStreamType() {
        int playerStreamType;
        if (!AudioManagerHolder.getAudioManager().isBluetoothOn()
                || AudioManagerHolder.getAudioManager().isWiredHeadsetOn()
                || AudioManagerHolder.getAudioManager().isVoiceChatActive()) {
            playerStreamType = getPlayerStreamType();
        } else {
            playerStreamType = AudioManagerHolder.getAudioManager().getStreamBluetoothSco();
        }
        LogUtil.info(
                "PlayerEngine",
                "getStreamType",
                Integer.valueOf(playerStreamType),
                Integer.valueOf(getPlayerStreamType()));
        return playerStreamType;
    }

    /**
     * Reads the volume of the stream getStreamType selects, so it follows the Bluetooth route
     * while that route is used.
     */
    public int getVolumeLevel() {
        return AudioManagerHolder.getAudioManager().getStreamVolume(getStreamType());
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isActive() {
        return playing;
    }

    /** A playback was started and not stopped yet, whether it plays or is paused. */
    public boolean hasStarted() {
        return silkPlayer != null || mediaPlayer != null;
    }

    public boolean isVoiceChatActive() {
        return AudioManagerHolder.getAudioManager().isVoiceChatActive();
    }

    /**
     * The AudioPlayer is asked directly. The MediaPlayer path uses the flag kept by pausePlay and
     * resumePlay. With no player the result is false.
     */
    public boolean isPaused() {
        if (silkPlayer != null) {
            return silkPlayer.isPaused();
        }
        if (mediaPlayer != null) {
            return paused;
        }
        return false;
    }

    /**
     * Returns true once playback has started or the Bluetooth wait has been scheduled. Returns
     * false when the file is missing, the encoded data is empty, startPlayer returns 0, or the
     * MediaPlayer setup throws. The file-exists check applies only when resId is -1.
     */
    public boolean startPlay(
            int resId,
            String filePath,
            boolean speakerOn,
            PlayerCallback playerCallback,
            AudioConfig.VoiceCommonDef fileType) {
        BluetoothUtilCompat.requestBluetoothPermissions(null);
        if (resId == -1
                && (TextUtils.isEmpty(filePath) || !FileUtil.isFileExist(filePath))) {
            LogUtil.error("PlayerEngine", "startPlay filePath is null");
            return false;
        }
        boolean fromResource = resId != -1;
        // An unknown or Speex type is checked against both headers, so a SILK file labelled as
        // Speex plays as SILK. An explicit SILK or AMR type is kept as given. For a resource,
        // filePath is null, both checks return false from their catch blocks, and the type stays
        // as passed.
        if (fileType == AudioConfig.VoiceCommonDef.TYPE_FILE_UNKNOW
                || fileType == AudioConfig.VoiceCommonDef.TYPE_FILE_SPX) {
            if (isSilkFile(filePath)) {
                fileType = AudioConfig.VoiceCommonDef.TYPE_FILE_SILK;
            } else if (isAmrFile(filePath)) {
                fileType = AudioConfig.VoiceCommonDef.TYPE_FILE_AMR;
            }
        }
        LogUtil.info(
                "PlayerEngine",
                "startPlay",
                filePath,
                Boolean.valueOf(speakerOn),
                fileType,
                Boolean.valueOf(fromResource),
                Integer.valueOf(resId));
        // Tears down the previous playback before the new listener is installed, so onStop goes to
        // the old listener.
        stopPlay(true, false);
        setListener(playerCallback);
        // Only SILK and Speex go through the AudioPlayer. AMR and every other type fall to the
        // MediaPlayer branch.
        if (fileType == AudioConfig.VoiceCommonDef.TYPE_FILE_SILK
                || fileType == AudioConfig.VoiceCommonDef.TYPE_FILE_SPX) {
            byte[] bytes = null;
            int count = 0;
            InputStream inputStream = null;
            try {
                inputStream =
                        fromResource
                                ? WwUtil.appContext.getResources().openRawResource(resId)
                                : new FileInputStream(filePath);
                // Holds the whole encoded stream in memory, sized by available(). If opening or
                // reading throws before count is set, count stays 0 and the check below returns
                // false.
                count = inputStream.available();
                bytes = new byte[count];
                inputStream.read(bytes);
            } catch (Exception e) {
                LogUtil.error("PlayerEngine", "startPlay read: ", e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        LogUtil.error("PlayerEngine", "startPlay readclose: ", e2);
                    }
                }
            }
            if (count <= 0) {
                LogUtil.error("PlayerEngine", "startPlay count is :", Integer.valueOf(count));
                return false;
            }
            final byte[] audioData = bytes;
            final boolean isSpx = fileType == AudioConfig.VoiceCommonDef.TYPE_FILE_SPX;
            // Speex always uses 16000. For SILK the rate is looked up from the first encoded byte,
            // and 16000 remains if that lookup throws.
            int sampleRate = 16000;
            if (isSpx) {
                if (spxDecoder == null) {
                    spxDecoder = new SpxDecoder();
                }
            } else {
                try {
                    sampleRate = SilkCodec.getEncSampleRate(new byte[]{audioData[0]});
                } catch (Exception e3) {
                    LogUtil.error("PlayerEngine", "startPlay SilkGetEncSampleRate: ", e3);
                }
            }
            silkPlayer = new AudioPlayer();
            silkPlayer.setPlayerFormat(sampleRate, 1, 20);
            silkPlayer.init(true);
            int frameLen = silkPlayer.getFrameLen();
            // The codec is uninitialised before init so that state from an earlier playback does
            // not carry over. Both results are only logged.
            final int retUnInit = isSpx ? spxDecoder.unInit() : SilkCodec.unInit();
            final long retInit =
                    isSpx
                            ? spxDecoder.init()
                            : SilkCodec.init(sampleRate, audioData, audioData.length);
            // offsets[0]: read position in the encoded data, offsets[1]: position in the first decoded chunk
            final int[] offsets = {0, 0};
            // Holds decoded Speex chunks that are waiting to be copied out. One decode can yield
            // more PCM than one callback buffer holds, so the rest stays here across calls.
            final List<byte[]> pending = new ArrayList<>();
            LogUtil.info("PlayerEngine", "startPlay silk retUnInit: ", Integer.valueOf(retUnInit), " retInit: ", Long.valueOf(retInit), "smplerate: ", Integer.valueOf(sampleRate), Integer.valueOf(audioData.length), " frameLen: ", Integer.valueOf(frameLen));
            silkPlayer.setDataCallback(
                    new ByteMatcher() {
                        @Override
                        public int findIndex(byte[] buffer, int length) {
                            int ret;
                            if (isSpx) {
                                // Hand out already decoded PCM before decoding more input.
                                while (pending.size() > 0) {
                                    // min is what is left of the head chunk, capped at the buffer
                                    // size, and it is always copied to the start of buffer. A
                                    // fully used head chunk is dropped and the next one is tried.
                                    // Example: a 1000-byte chunk at offset 640 with a 640-byte
                                    // buffer copies 360 bytes.
                                    int min =
                                            Math.min(
                                                    pending.get(0).length - offsets[1],
                                                    buffer.length);
                                    if (min <= 0) {
                                        offsets[1] = 0;
                                        pending.remove(0);
                                        continue;
                                    }
                                    System.arraycopy(
                                            pending.get(0),
                                            offsets[1],
                                            buffer,
                                            0,
                                            min);
                                    offsets[1] = offsets[1] + min;
                                    // Returns without decoding while more than two buffers' worth
                                    // remains in the head chunk or further chunks are waiting, so
                                    // decoded PCM does not pile up. In the example, 0 bytes remain
                                    // and one chunk is pending, so the loop breaks and more input
                                    // is decoded.
                                    if (pending.get(0).length - offsets[1] > buffer.length * 2
                                            || pending.size() > 1) {
                                        return 2;
                                    }
                                    break;
                                }
                                // Each call decodes at most MAX_INPUT_SIZE encoded bytes and moves
                                // offsets[0] forward by that amount. Once the input is used up, 0
                                // (completion) is returned only after every pending chunk has been
                                // handed out.
                                int remaining = audioData.length - offsets[0];
                                if (remaining > 0) {
                                    try {
                                        int chunk = Math.min(remaining, SpxDecoder.MAX_INPUT_SIZE);
                                        byte[] decoded = spxDecoder.decode(audioData, offsets[0], chunk);
                                        if (decoded != null && decoded.length > 0) {
                                            pending.add(decoded);
                                            ret = 2;
                                        } else if (pending.size() <= 0) {
                                            ret = 0;
                                        } else {
                                            ret = 2;
                                        }
                                        offsets[0] = offsets[0] + chunk;
                                    } catch (Throwable th) {
                                        // Any throwable from the decoder becomes -1 and so reaches
                                        // notifyError.
                                        ret = -1;
                                    }
                                } else if (pending.size() <= 0) {
                                    ret = 0;
                                } else {
                                    ret = 2;
                                }
                            } else {
                                ret = SilkCodec.decode(buffer, (short) (length / 2));
                            }
                            if (ret < 0) {
                                notifyError();
                                LogUtil.error("PlayerEngine", "PlayDevDataCallBack retDodec: ", Integer.valueOf(ret), " retInit: ", Long.valueOf(retInit), " retUnInit: ", Integer.valueOf(retUnInit), Integer.valueOf(buffer.length), Integer.valueOf(length));
                            } else if (ret == 0) {
                                notifyCompletion();
                            }
                            return ret;
                        }
                    });
            LogUtil.info("PlayerEngine", "startPlay", "isBluetoothCanUse", Boolean.valueOf(MMAudioManager.isBluetoothCanUse()), "isConnectBluetoothHeadset", Boolean.valueOf(MMAudioManager.isConnectBluetoothHeadset2()), "isBluetoothOn", Boolean.valueOf(AudioManagerHolder.getAudioManager().isBluetoothOn()), "isHeadsetPlugged", Boolean.valueOf(AudioManagerHolder.getAudioManager().isWiredHeadsetOn()));
            // With a wired headset in, or no Bluetooth headset connected, decoding starts at once.
            // The result is true only if startPlayer returned non-zero.
            if (AudioManagerHolder.getAudioManager().isWiredHeadsetOn() || !MMAudioManager.isConnectBluetoothHeadset2()) {
                return startDecoding(speakerOn) != 0;
            }
            // Wait for the Bluetooth headset route before decoding starts.
            AudioManagerHolder.getAudioManager().addListener(this);
            AudioManagerHolder.getAudioManager().startBluetooth();
            Message obtainMessage = handler.obtainMessage(0);
            obtainMessage.obj = Boolean.valueOf(speakerOn);
            // After one second, decoding starts whatever the route, unless onAudioStatChange has
            // already sent or removed the message. True is returned before playback has begun.
            handler.sendMessageDelayed(obtainMessage, 1000L);
            return true;
        } else {
            try {
                this.paused = false;
                this.mediaPlayer = new MediaPlayer();
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.reset();
                }
                // Applies the speaker route before the data source is set. Because mediaPlayer is
                // already non-null, this sets the audio mode and speakerphone directly.
                updateSpeakerState(speakerOn, true);
                if (fromResource) {
                    AssetFileDescriptor fileDescriptor =
                            WwUtil.appContext.getResources().openRawResourceFd(resId);
                    try {
                        this.mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    } finally {
                        // Closed in finally, so the descriptor is closed even when setDataSource
                        // throws.
                        fileDescriptor.close();
                    }
                } else {
                    this.mediaPlayer.setDataSource(filePath);
                }
                this.mediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                LogUtil.info(
                                        "PlayerEngine",
                                        "startPlay completionTimer filePath: ",
                                        filePath);
                                notifyCompletion();
                            }
                        });
                this.mediaPlayer.setOnErrorListener(
                        new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer player, int what, int extra) {
                                LogUtil.error(
                                        "PlayerEngine",
                                        "startPlay onError filePath: ",
                                        filePath);
                                notifyError();
                                return false;
                            }
                        });
                // 3 is also the value getPlayerStreamType reports while this MediaPlayer exists.
                this.mediaPlayer.setAudioStreamType(3);
                // prepare blocks until the source is ready, so start runs only on prepared data.
                // Any exception in this block tears down through notifyError and returns false.
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                this.mediaPlayer.setVolume(1.0f, 1.0f);
            } catch (Exception e6) {
                LogUtil.error("PlayerEngine", "startPlay mMediaPlayer: ", e6);
                notifyError();
                return false;
            }
            // Reached only after start succeeded. This is where music is paused, the lock is taken
            // and playing is set.
            notifyStart(0);
            LogUtil.info(
                    "PlayerEngine",
                    "startPlay mMediaPlayer filePath: ",
                    filePath,
                    " speakerOn: ",
                    Boolean.valueOf(speakerOn));
            return true;
        }
    }

    /**
     * Acts only while the deferred start is still pending. State 1 replaces the delayed message
     * with an immediate empty one, which starts decoding now with the speaker off because the
     * empty message carries no flag. States 2 and 4 remove the pending message, so decoding never
     * starts. All other states are ignored.
     */
    @Override
    public void onAudioStatChange(int state) {
        LogUtil.info("PlayerEngine", "onAudioStatChange", Integer.valueOf(state));
        Handler handler;
        switch (state) {
            case 1:
                handler = this.handler;
                if (handler != null && handler.hasMessages(0)) {
                    this.handler.removeMessages(0);
                    this.handler.sendEmptyMessage(0);
                    return;
                }
                return;
            case 2:
            case 4:
                handler = this.handler;
                if (handler != null && handler.hasMessages(0)) {
                    this.handler.removeMessages(0);
                    return;
                }
                return;
            case 3:
            default:
                return;
        }
    }

    /**
     * Applies the speaker route and starts the AudioPlayer. A result of 0, including the case
     * where no AudioPlayer exists, is reported through notifyError; any other result goes through
     * notifyStart.
     */
    public int startDecoding(boolean speakerOn) {
        int ret = 0;
        setSpeakerOn(speakerOn);
        if (silkPlayer != null) {
            ret = silkPlayer.startPlayer();
        }
        if (ret == 0) {
            LogUtil.error("PlayerEngine", "startPlay ret is 0");
            notifyError();
        } else {
            notifyStart(0);
        }
        return ret;
    }

    public void setSpeakerOn(boolean speakerOn) {
        updateSpeakerState(speakerOn, false);
    }

    /**
     * Does nothing when no player exists, unless force is set. A wired or Bluetooth headset always
     * turns the speaker off. Example: speakerOn true with a wired headset plugged in becomes false
     * before either branch below runs.
     */
    public void updateSpeakerState(boolean speakerOn, boolean force) {
        if (this.mediaPlayer != null || this.silkPlayer != null || force) {
            LogUtil.info(
                    "PlayerEngine",
                    "setSpeakerOn= ",
                    Boolean.valueOf(speakerOn),
                    " isHeadsetPlugged: ",
                    Boolean.valueOf(AudioManagerHolder.getAudioManager().isWiredHeadsetOn()),
                    " isBlueToothOn: ",
                    Boolean.valueOf(AudioManagerHolder.getAudioManager().isBluetoothOn()));
            if (AudioManagerHolder.getAudioManager().isWiredHeadsetOn()
                    || AudioManagerHolder.getAudioManager().isBluetoothOn()) {
                speakerOn = false;
            }
            // The MediaPlayer path sets the audio mode and speakerphone directly. Otherwise
            // doShiftSpeaker is used, and an existing AudioPlayer is also told to switch.
            if (this.mediaPlayer != null) {
                AudioManagerHolder.getAudioManager().setAudioMode(true, speakerOn);
                AudioManagerHolder.getAudioManager().setSpeakerphoneOn(speakerOn);
            } else {
                AudioManagerHolder.getAudioManager().doShiftSpeaker(speakerOn, true, true);
            }
            if (this.silkPlayer != null) {
                this.silkPlayer.switchSpeakerPhone(speakerOn);
            }
        }
    }

    /**
     * Sets the system audio mode back to 0, stops Bluetooth and unregisters this engine, so later
     * route changes no longer reach onAudioStatChange. Failures are logged and not rethrown.
     */
    public void resumeAudioConfig() {
        try {
            AudioManager audioManager = (AudioManager) WwUtil.appContext.getSystemService("audio");
            if (audioManager != null) {
                audioManager.setMode(0);
                BluetoothUtil.stopBluetooth(audioManager);
                AudioManagerHolder.getAudioManager().removeListener(this);
                LogUtil.info(
                        "PlayerEngine",
                        "resumeAudioConfig MediaRecorder  setMode:",
                        Integer.valueOf(0),
                        Integer.valueOf(audioManager.getMode()));
            }
        } catch (Throwable th) {
            LogUtil.error("PlayerEngine", "resumeAudioConfig: ", th);
        }
    }
}
