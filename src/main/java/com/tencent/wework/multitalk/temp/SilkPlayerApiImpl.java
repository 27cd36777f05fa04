/*
 * Implements ISilkPlayer by forwarding every call to the VoicePlayerEngine singleton, fetched
 * through getInstance on each call; the class holds no state. Playback starts from a resource id
 * or a file path, with or without a VoiceCommonDef. Pause, resume, stop and the state queries act
 * on that same engine instance, so their results reflect playback started by any other user of the
 * engine.
 */
package com.tencent.wework.multitalk.temp;

import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.voip.api.ISilkPlayer;

import unnamed.PlayerCallback;
import unnamed.VoicePlayerEngine;

public class SilkPlayerApiImpl implements ISilkPlayer {
  @Override
  public int getStreamType() {
    return VoicePlayerEngine.getInstance().getStreamType();
  }

  @Override
  public boolean startPlay(int audioResId, boolean flag, PlayerCallback playerCallback,
      AudioConfig.VoiceCommonDef voiceCommonDef) {
    return VoicePlayerEngine.getInstance()
        .startPlayResource(audioResId,
            flag,
            playerCallback,
            voiceCommonDef);
  }

  @Override
  public boolean startPlay(String path, boolean flag, PlayerCallback playerCallback,
      AudioConfig.VoiceCommonDef voiceCommonDef) {
    return VoicePlayerEngine.getInstance().play(path,
        flag,
        playerCallback,
        voiceCommonDef);
  }

  @Override
  public boolean startPlay(String path, boolean flag, PlayerCallback playerCallback) {
    return VoicePlayerEngine.getInstance().play(path,
        flag,
        playerCallback);
  }

  @Override
  public void pausePlay() {
    VoicePlayerEngine.getInstance().pausePlay();
  }

  @Override
  public void resumePlay() {
    VoicePlayerEngine.getInstance().resumePlay();
  }

  @Override
  public void stopPlay(boolean flag, boolean secondFlag) {
    // Both flags go to the engine unchanged.
    VoicePlayerEngine.getInstance().stopPlay(flag, secondFlag);
  }

  @Override
  public boolean hasStarted() {
    return VoicePlayerEngine.getInstance().hasStarted();
  }

  @Override
  public boolean isPlaying() {
    // Playing is reported from the engine's isActive, not from a separate playing flag.
    return VoicePlayerEngine.getInstance().isActive();
  }

  @Override
  public boolean isPause() {
    // Paused comes from the engine's isPaused and may be true while hasStarted is also true.
    return VoicePlayerEngine.getInstance().isPaused();
  }
}
