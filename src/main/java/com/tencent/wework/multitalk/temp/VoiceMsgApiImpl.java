package com.tencent.wework.multitalk.temp;

import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.voip.api.IVoiceMsg;

import java.util.List;

import unnamed.AudioDataListener;
import unnamed.FileItemInfo;
import unnamed.RecordListener;
import unnamed.VoiceMsgEngine;
import unnamed.VoiceMsgPlayCallback;

/**
 * Duration check, file name and file path use static VoiceMsgEngine calls; everything else goes
 * through its singleton instance.
 */
public class VoiceMsgApiImpl implements IVoiceMsg {
  @Override
  public void startRecord(String fileName, AudioConfig.RECMODE recmode,
      RecordListener recordListener, AudioDataListener audioDataListener) {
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
    // Asks about one message identified by both ids and the file source; the no-argument overload
    // reports any playback.
    return VoiceMsgEngine.getInstance().isPlayingMessage(firstId, secondId, fileSource);
  }

  @Override
  public boolean startPlay(FileItemInfo fileItemInfo, boolean flag,
      VoiceMsgPlayCallback voiceMsgPlayCallback) {
    return VoiceMsgEngine.getInstance().startPlay(fileItemInfo,
        flag,
        voiceMsgPlayCallback);
  }

  @Override
  public void startPlays(List<FileItemInfo> list, boolean flag,
      VoiceMsgPlayCallback voiceMsgPlayCallback) {
    // Plays the whole list through the engine in one call.
    VoiceMsgEngine.getInstance().startPlayList(list,
        flag,
        voiceMsgPlayCallback);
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
    return VoiceMsgEngine.getInstance().isShowNearWordingAllowance();
  }

  @Override
  public void setVoiceWordingClose() {
    VoiceMsgEngine.getInstance().setShowNearWordingFalse();
  }

  @Override
  public boolean isNoVolume() {
    // Returns the engine's isPlayingSound result unchanged.
    return VoiceMsgEngine.getInstance().isPlayingSound();
  }

  @Override
  public boolean isSpeakerOn() {
    return VoiceMsgEngine.getInstance().isSpeakerOn();
  }

  @Override
  public void setSpeakerOn(boolean speakerOn) {
    VoiceMsgEngine.getInstance().setSpeakerOn(speakerOn);
  }
}
