/*
 * Implements IVoiceMsg over VoiceMsgEngine: recording, naming and locating voice-message files,
 * playing one message or a list, and the speaker and near-wording settings. Instance operations go
 * through getInstance on each call, while the name, path and duration check are static engine
 * calls. The only logic of its own is toEngineListener, which adapts the module's
 * VoicePlayCallback to the engine's VoicePlayListener for both single and list playback.
 */
package com.tencent.wework.multitalk.temp;

import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.voip.api.IVoiceMsg;

import java.util.List;

import unnamed.AudioDataListener;
import unnamed.FileItemInfo;
import unnamed.RecordListener;
import unnamed.VoiceMsgEngine;
import unnamed.VoicePlayCallback;
import unnamed.VoicePlayListener;

public class VoiceMsgApiImpl implements IVoiceMsg {
  @Override
  public void startRecord(String fileName, AudioConfig.RECMODE recmode,
      RecordListener recordListener, AudioDataListener audioDataListener) {
    // Uses the engine's default-start variant; the mode and both listeners pass through unchanged.
    VoiceMsgEngine.getInstance()
        .startRecordDefault(fileName,
            recmode,
            recordListener,
            audioDataListener);
  }

  @Override
  public void stopRecord() {
    VoiceMsgEngine.getInstance().stopRecording();
  }

  @Override
  public boolean isVoiceRecordValid(long duration) {
    // Validity is decided entirely by the engine's static duration check and reads no instance
    // state.
    return VoiceMsgEngine.isDurationValid(duration);
  }

  @Override
  public String createVoiceMsgName() {
    return VoiceMsgEngine.newSilkFileName();
  }

  @Override
  public String getVoiceMsgFilePath(String voiceMsg) {
    return VoiceMsgEngine.getRecordFilePath(voiceMsg);
  }

  @Override
  public boolean isVoiceMsgPlaying(long firstId, long secondId, int fileSource) {
    // The two ids and fileSource go to isPlayingMessage in the same order.
    return VoiceMsgEngine.getInstance().isPlayingMessage(firstId, secondId, fileSource);
  }

  @Override
  public boolean startPlay(FileItemInfo fileItemInfo, boolean flag,
      VoicePlayCallback voiceMsgPlayCallback) {
    // A null callback becomes a null engine listener, so playback still starts but reports no
    // events.
    return VoiceMsgEngine.getInstance().startPlay(fileItemInfo,
        flag,
        toEngineListener(voiceMsgPlayCallback));
  }

  @Override
  public void startPlays(List<FileItemInfo> list, boolean flag,
      VoicePlayCallback voiceMsgPlayCallback) {
    // The same adapter wraps the callback for a list; onIdle arrives once the engine reports the
    // whole list completed.
    VoiceMsgEngine.getInstance().startPlayList(list,
        flag,
        toEngineListener(voiceMsgPlayCallback));
  }

  @Override
  public boolean isVoiceMsgPlaying() {
    return VoiceMsgEngine.getInstance().isPlaying();
  }

  @Override
  public void stopPlay() {
    VoiceMsgEngine.getInstance().stopPlayer();
  }

  @Override
  public boolean isCanShowNearWording() {
    return VoiceMsgEngine.getInstance().canShowNearWording();
  }

  @Override
  public void setVoiceWordingClose() {
    VoiceMsgEngine.getInstance().disableNearWordingTips();
  }

  @Override
  public boolean isNoVolume() {
    // The engine's player is idle when its stream's volume level is 0.
    return VoiceMsgEngine.getInstance().isPlayerIdle();
  }

  @Override
  public boolean isSpeakerOn() {
    return VoiceMsgEngine.getInstance().isSpeakerOn();
  }

  @Override
  public void setSpeakerOn(boolean speakerOn) {
    // The flag is forwarded to the engine's setSpeakerEnabled.
    VoiceMsgEngine.getInstance().setSpeakerEnabled(speakerOn);
  }

  /**
   * The engine's events in the module's callback: a message started, played to its end, stopped or
   * failed (the last three all end it), and the list played through (nothing plays any more).
   */
  private static VoicePlayListener toEngineListener(final VoicePlayCallback callback) {
    // Null in gives null out, so the engine gets no listener instead of a wrapper around null.
    if (callback == null) {
      return null;
    }
    return new VoicePlayListener() {
      @Override
      public void onPlayStarted(int index, long conversationId, long messageId, int messageSubId) {
        callback.onStart(index, conversationId, messageId, messageSubId);
      }

      @Override
      public void onPlayCompleted(int index, long conversationId, long messageId, int messageSubId) {
        callback.onFinish(index, conversationId, messageId, messageSubId);
      }

      @Override
      public void onPlayStopped(int index, long conversationId, long messageId, int messageSubId) {
        // Stop and error map to the same onFinish as a natural end, so the callback cannot tell
        // the three apart.
        callback.onFinish(index, conversationId, messageId, messageSubId);
      }

      @Override
      public void onPlayError(int index, long conversationId, long messageId, int messageSubId) {
        callback.onFinish(index, conversationId, messageId, messageSubId);
      }

      @Override
      public void onAllCompleted() {
        // This event carries no index or ids, only the transition to idle.
        callback.onIdle();
      }
    };
  }
}
