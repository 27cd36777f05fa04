/*
 * Coordinates voice messages: records to files under a cache folder per login vid through
 * RecordEngine, and plays them through VoicePlayerEngine or, during a call, through the voip
 * module. A shared singleton remembers the conversation, message and sub-id of the message now
 * playing, and play callbacks set and clear that state. startPlayList walks a list one item at a
 * time. It starts the next item when the previous one completes or fails to start, and marks each
 * started message as read.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.audio.MediaRecorder;
import com.tencent.wework.common.utils.FileUtil;

import java.util.List;

public class VoiceMsgEngine {
    /**
     * getInstance creates this lazily with double-checked locking; volatile makes the finished
     * object visible to other threads before they skip the lock.
     */
    public static volatile VoiceMsgEngine instance = null;
    public static String voiceDir = FileUtil.getAppCachePath("voicemsg");
    /**
     * Together with messageSubId, this identifies the message being played; all three are zero and
     * playing is false after resetPlayingMessage.
     */
    public long conversationId;
    public long messageId;
    public int messageSubId;
    public boolean playing = false;

    /**
     * Static relays let the anonymous callbacks update this engine's state and continue the loop
     * through the instance they were created on.
     */
    public static void markPlaying(VoiceMsgEngine engine, long conversationId, long messageId, int messageSubId) {
        engine.storePlayingMessage(conversationId, messageId, messageSubId);
    }

    public static void clearPlaying(VoiceMsgEngine engine) {
        engine.resetPlayingMessage();
    }

    public static void continuePlayLoop(VoiceMsgEngine engine, List items, int index, boolean speakerOn, VoicePlayListener listener) {
        engine.startPlayLoop(items, index, speakerOn, listener);
    }

    public static VoiceMsgEngine getInstance() {
        if (instance == null) {
            synchronized (VoiceMsgEngine.class) {
                if (instance == null) {
                    instance = new VoiceMsgEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Names a recording after the current time down to the millisecond, and returns null if
     * formatting throws.
     */
    public static String newFileBaseName() {
        String s = null;
        try {
            return DateUtil3.formatCurrentTime("yyyy_MM_dd_HH_mm_ss_SSS");
        } catch (Exception e) {
            Logger3.error("VoiceMsgEngine", "ParseException");
            return s;
        }
    }

    public static String newSpxFileName() {
        return newFileBaseName() + ".spx";
    }

    public static String newSilkFileName() {
        return newFileBaseName() + ".silk";
    }

    /**
     * Concatenates voiceDir, the login vid and fileName, so "a.silk" for vid 42 becomes voiceDir +
     * "42/a.silk". Recording and local playback both resolve files through this path.
     */
    public static String getRecordFilePath(String fileName) {
        return voiceDir + AccountManager.getLoginVid() + "/" + fileName;
    }

    /**
     * Measures elapsed milliseconds since startTime, logs them, then applies isDurationValid.
     */
    public static boolean isVoiceRecordValid(long startTime) {
        Logger3.info("VoiceMsgEngine", "isVoiceRecordValid ", Long.valueOf(System.currentTimeMillis() - startTime));
        return isDurationValid(System.currentTimeMillis() - startTime);
    }

    /**
     * Empty names are skipped, and any playback is stopped before recording starts.
     */
    public void startRecord(String fileName, AudioConfig.RECMODE recmode, RecordListener listener) {
        if (TextUtils.isEmpty(fileName)) {
            Logger3.error("VoiceMsgEngine", "startRecord fileName is null");
            return;
        }
        getInstance().stopPlayer();
        String fullPath = getRecordFilePath(fileName);
        RecordEngine.getInstance().startRecordWithFlag(fullPath, listener, recmode, 0, true);
    }

    public void stopPlayer() {
        VoicePlayerEngine.getInstance().stopPlay(true, true);
    }

    public void stopRecording() {
        RecordEngine.getInstance().stopRecordAndCancel();
    }

    /**
     * Reports VoicePlayerEngine's volume level, so isPlayerIdle is true only when that level is 0.
     */
    public int getPlayerState() {
        return VoicePlayerEngine.getInstance().getVolumeLevel();
    }

    public boolean isPlayerIdle() {
        return getPlayerState() == 0;
    }

    /**
     * The answer comes from the player's voice-chat-active flag.
     */
    public boolean isSpeakerOn() {
        return VoicePlayerEngine.getInstance().isVoiceChatActive();
    }

    /**
     * A stopped recorder and one in the error state both count as not recording.
     */
    public boolean isRecorderStopped() {
        MediaRecorder.State state = RecordEngine.getInstance().getState();
        return MediaRecorder.State.STOPPED.equals(state) || MediaRecorder.State.ERROR.equals(state);
    }

    public boolean isPlaying() {
        return this.playing;
    }

    /**
     * Matches only while playing and when all three ids equal the stored ones.
     */
    public boolean isPlayingMessage(long conversationId, long messageId, int messageSubId) {
        return this.playing && conversationId == this.conversationId && messageId == this.messageId && messageSubId == this.messageSubId;
    }

    public void setSpeakerEnabled(boolean enable) {
        VoicePlayerEngine.getInstance().setSpeakerOn(enable);
    }

    public final void storePlayingMessage(long conversationId, long messageId, int messageSubId) {
        this.playing = true;
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.messageSubId = messageSubId;
    }

    public final void resetPlayingMessage() {
        this.playing = false;
        this.conversationId = 0L;
        this.messageId = 0L;
        this.messageSubId = 0;
    }

    /**
     * Checks in order: speaker on, shown fewer than 3 times, not closed by disableNearWordingTips.
     * Only a true answer increments the stored count, so it returns true at most three times:
     * counts 0, 1 and 2 pass and become 1, 2 and 3, and at 3 every later call returns false. Calls
     * made while the speaker is off use up nothing.
     */
    public boolean canShowNearWording() {
        if (!isSpeakerOn()) {
            Logger3.error("VoiceMsgEngine", "isCanShowNearWording isSpeakerOn is false");
            return false;
        }
        int count = ConfigFactory.getInstance().getCommonConfig().getInt("voice_tips_change_near_wording", 0);
        if (count >= 3) {
            Logger3.error("VoiceMsgEngine", "isCanShowNearWording count is ", Integer.valueOf(count));
            return false;
        }
        boolean isClosed = ConfigFactory.getInstance().getCommonConfig().getBoolean("voice_tips_wording_close", false);
        if (isClosed) {
            Logger3.error("VoiceMsgEngine", "isCanShowNearWording isClosed is true");
            return false;
        }
        ConfigFactory.getInstance().getCommonConfig().setInt("voice_tips_change_near_wording", count + 1);
        return true;
    }

    /**
     * Sets the flag that makes canShowNearWording return false from then on, whatever the count.
     */
    public void disableNearWordingTips() {
        ConfigFactory.getInstance().getCommonConfig().setBoolean("voice_tips_wording_close", true);
    }

    /**
     * Returns whether playback started; a null fileInfo returns false. The index passed to the
     * callback is always 0 here, and startPlayLoop supplies the real list index.
     */
    public boolean startPlay(final FileItemInfo fileInfo, boolean speakerOn, final VoicePlayListener callback) {
        if (fileInfo == null) {
            Logger3.error("VoiceMsgEngine", "VoiceMsgEngine startPlay info is null");
            return false;
        }
        String filePath = getRecordFilePath(fileInfo.fileName);
        // Wraps the caller's listener: start marks this message as playing, completion and stop
        // clear that state, and an error is reported without touching the stored state.
        PlayerCallback playerCallback = new PlayerCallback() {
            @Override
            public void onStart() {
                VoiceMsgEngine.markPlaying(VoiceMsgEngine.this, fileInfo.conversationId, fileInfo.messageId, fileInfo.messageSubId);
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayStarted(0, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
            }

            @Override
            public void onCompletion() {
                VoiceMsgEngine.clearPlaying(VoiceMsgEngine.this);
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayCompleted(0, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
            }

            @Override
            public void onStop() {
                VoiceMsgEngine.clearPlaying(VoiceMsgEngine.this);
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayStopped(0, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayError(0, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
            }
        };
        // during a call, playback is routed through the voip module
        if (VoipInjector.getVoipInterface().isInCall()) {
            // The voip module's answer is returned as is; the local file and download state are
            // not checked on this path.
            return VoipInjector.getVoipInterface().handleCommand(fileInfo, filePath, speakerOn, playerCallback);
        }
        boolean ret = false;
        int result = 0;
        // A local file at getRecordFilePath is played directly. Otherwise the download manager's
        // state decides: 257 plays from its download path. Any other state shows a not-ready toast
        // and returns false, and also starts a download unless the state is 258 or fileId is
        // empty.
        if (!TextUtils.isEmpty(fileInfo.fileName) && FileUtil.fileExists(filePath)) {
            ret = VoicePlayerEngine.getInstance().play(filePath, speakerOn, playerCallback);
        } else {
            // fileId is passed as both identifiers here and in the calls below, and the AES key
            // string becomes bytes in the platform default charset.
            result = FileDownloadManager.getFileDownload().getFileState(fileInfo.fileId, fileInfo.fileId, fileInfo.fileSize, fileInfo.aesKey.getBytes(), true);
            if (result == 257) {
                filePath = FileDownloadManager.getFileDownload().getDownloadFilePath(fileInfo.fileId, fileInfo.fileId);
                ret = VoicePlayerEngine.getInstance().play(filePath, speakerOn, playerCallback);
            } else {
                ToastUtil2.showToast(StringRes2.voiceFileNotReady, 0);
                if (result != 258 && !TextUtils.isEmpty(fileInfo.fileId)) {
                    FileDownloadManager.getFileDownload().downloadFile(fileInfo.fileId, fileInfo.fileId, FileDownloadHelper.getFileType(fileInfo.fileType), fileInfo.fileUrl, fileInfo.aesKey, fileInfo.md5, fileInfo.authKey, fileInfo.fileFlag, "", StringUtils3.toBytes(fileInfo.extraData), null);
                }
            }
        }
        // result stays 0 when the local file was found, so the logged state tells the two branches
        // apart.
        Logger3.info("VoiceMsgEngine", "VoiceMsgEngine startPlay ret: ", Boolean.valueOf(ret), " filePath: ", filePath, " isFileExist: ", Boolean.valueOf(FileUtil.fileExists(filePath)), " state: ", Integer.valueOf(result), fileInfo.fileId);
        return ret;
    }

    /**
     * Recursive. An index at or past the end calls onAllCompleted and stops. A null entry or a
     * failed start moves straight to index + 1, and a completed item continues with index + 1 from
     * its completion callback. A stop or error ends the loop there. For each later item the
     * speaker mode is recomputed: on only when no headset is connected and receiver mode is off.
     * The passed speakerOn therefore applies only to the item at the starting index.
     */
    public final void startPlayLoop(final List<FileItemInfo> items, final int index, boolean speakerOn, final VoicePlayListener callback) {
        if (index >= items.size()) {
            Logger3.info("VoiceMsgEngine", "startPlayLoopAll onCompletion index: ", Integer.valueOf(index));
            if (callback != null) {
                callback.onAllCompleted();
                return;
            }
            return;
        }
        final FileItemInfo fileInfo = items.get(index);
        if (fileInfo == null) {
            Logger3.error("VoiceMsgEngine", "startPlayLoopVoiceMsgInfo is null index: ", Integer.valueOf(index));
            startPlayLoop(items, index + 1, !ConfigManager2.getInstance().isHeadsetConnected(false) && !ConfigManager.getService().isVoicePlayReceiverMode(), callback);
            return;
        }
        // The wrapper replaces each event's index with this list index, because startPlay always
        // reports 0.
        boolean startPlayRet = startPlay(fileInfo, speakerOn, new VoicePlayListener() {
            @Override
            public void onPlayCompleted(int index2, long conversationId, long messageId, int messageSubId) {
                Logger3.info("VoiceMsgEngine", "startPlayLoopSingle onCompletion index:", Integer.valueOf(index2), " conversationId: ", Long.valueOf(fileInfo.conversationId), " messageId: ", Long.valueOf(fileInfo.messageId), " messageSubId: ", Integer.valueOf(fileInfo.messageSubId));
                VoiceMsgEngine.clearPlaying(VoiceMsgEngine.this);
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    int i = index;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayCompleted(i, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
                VoiceMsgEngine.continuePlayLoop(VoiceMsgEngine.this, items, index + 1, !ConfigManager2.getInstance().isHeadsetConnected(false) && !ConfigManager.getService().isVoicePlayReceiverMode(), callback);
            }

            @Override
            public void onPlayStarted(int index2, long conversationId, long messageId, int messageSubId) {
                VoiceMsgEngine.markPlaying(VoiceMsgEngine.this, fileInfo.conversationId, fileInfo.messageId, fileInfo.messageSubId);
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    int i = index;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayStarted(i, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
            }

            @Override
            public void onPlayStopped(int index2, long conversationId, long messageId, int messageSubId) {
                VoiceMsgEngine.clearPlaying(VoiceMsgEngine.this);
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    int i = index;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayStopped(i, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
            }

            @Override
            public void onPlayError(int index2, long conversationId, long messageId, int messageSubId) {
                if (callback != null) {
                    VoicePlayListener listener = callback;
                    int i = index;
                    FileItemInfo fileItemInfo = fileInfo;
                    listener.onPlayError(i, fileItemInfo.conversationId, fileItemInfo.messageId, fileItemInfo.messageSubId);
                }
            }

            // Left empty because the loop itself calls onAllCompleted once it runs past the end.
            @Override
            public void onAllCompleted() {
            }
        });
        // Only a message whose playback started is marked read.
        if (startPlayRet) {
            MessageManager.getService().markVoiceMsgRead(fileInfo.conversationId, fileInfo.messageId, fileInfo.messageSubId);
            return;
        }
        Logger3.info("VoiceMsgEngine", "startPlayLoopRet is false index:", Integer.valueOf(index), " conversationId: ", Long.valueOf(fileInfo.conversationId), " messageId: ", Long.valueOf(fileInfo.messageId), " messageSubId: ", Integer.valueOf(fileInfo.messageSubId));
        startPlayLoop(items, index + 1, !ConfigManager2.getInstance().isHeadsetConnected(false) && !ConfigManager.getService().isVoicePlayReceiverMode(), callback);
    }

    /**
     * A null or empty list only logs, and the callback receives no events, not even
     * onAllCompleted.
     */
    public void startPlayList(List<FileItemInfo> items, boolean speakerOn, VoicePlayListener callback) {
        if (items == null || items.size() == 0) {
            Logger3.error("VoiceMsgEngine", "startPlays voiceMsgInfos is null");
        } else {
            startPlayLoop(items, 0, speakerOn, callback);
        }
    }

    /**
     * Same checks as startRecord, but it passes duration and the audio data listener on to
     * startRecordChecked.
     */
    public void startRecordWithMode(String fileName, AudioConfig.RECMODE mode, int duration, RecordListener listener, AudioDataListener audioDataListener) {
        if (TextUtils.isEmpty(fileName)) {
            Logger3.error("VoiceMsgEngine", "startRecord fileName is null");
            return;
        }
        getInstance().stopPlayer();
        String fullPath = getRecordFilePath(fileName);
        RecordEngine.getInstance().startRecordChecked(fullPath, listener, audioDataListener, mode, 0, false, duration);
    }

    /**
     * Delegates with -1 as the duration.
     */
    public void startRecordDefault(String fileName, AudioConfig.RECMODE mode, RecordListener listener, AudioDataListener audioDataListener) {
        startRecordWithMode(fileName, mode, -1, listener, audioDataListener);
    }

    /**
     * Strictly greater than 1200, so 1201 passes and 1200 fails.
     */
    public static boolean isDurationValid(long duration) {
        return duration > 1200L;
    }
}
