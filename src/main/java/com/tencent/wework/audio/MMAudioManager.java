/*
 * Wraps the platform AudioManager to steer call and playback audio between speakerphone, earpiece,
 * wired headset and Bluetooth SCO, and reports Bluetooth changes to registered ToolCallback
 * listeners. registerDeviceConnectionBroadcast installs receivers for an HTC accessory broadcast,
 * Bluetooth ACL connect and disconnect, and SCO audio state. Their results land in the static
 * flags and in the BluetoothReceiver state, which isBluetoothCanUseForClass,
 * isConnectBluetoothHeadset2 and switchBluetooth read back. doShiftSpeaker is the main routing
 * path: it picks a mode through getNewMode, applies it, records the mode the platform actually
 * took into AudioModeConfig, then switches Bluetooth and the speakerphone.
 * unregisterDeviceConnectionBroadcast must run on the same Context to remove the receivers.
 */
package com.tencent.wework.audio;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.tencent.wecall.voip.utils.BluetoothUtil;
import com.tencent.wecall.voip.utils.BluetoothUtilCompat;
import com.tencent.wework.common.utils.WwUtil;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.StringUtil;
import unnamed.ConfigFactory;
import unnamed.IAudioManager;
import unnamed.Logger3;
import unnamed.AudioPlayerManager;
import unnamed.AppConfig;
import unnamed.ToolCallback;
import unnamed.AudioManagerHolder;
import unnamed.Logger7;
import unnamed.AudioModeConfig;
import unnamed.SensitiveInfoHook;

public class MMAudioManager implements IAudioManager {
   /**
    * Taken from the Context once. setMode, setSpeakerphoneOn and the volume and headset helpers
    * skip work when it is null, while most other methods call it directly.
    */
   public final AudioManager audioManager;
   /**
    * Every receiver is registered on and unregistered from this Context, so it must stay the same
    * for the object's lifetime.
    */
   public Context context = null;
   /**
    * Each receiver field is null while unregistered. The register methods test for null so
    * repeated calls never register twice, and the unregister paths set the field back to null.
    */
   public BroadcastReceiver aclConnectedReceiver = null;
   public BroadcastReceiver aclDisconnectedReceiver = null;
   public BroadcastReceiver htcAccessoryReceiver = null;
   public BroadcastReceiver extraReceiver = null;
   /**
    * Also holds the SCO state that getBluetoothStatus reports; while this is null the status reads
    * as 2.
    */
   public MMAudioManager.BluetoothReceiver bluetoothReceiver = null;
   /**
    * A set, so adding the same listener twice keeps one entry and it is notified once.
    */
   public final Set<ToolCallback> listeners = new HashSet();
   /**
    * Cached stream type. getStreamBluetoothSco looks it up by reflection only when this holds -1,
    * and 6 is also what it falls back to when the lookup fails.
    */
   public int streamBluetoothSco = 6;
   /**
    * Static flags are shared by every instance. The HTC receiver sets htcConnectionExisting, the
    * ACL receivers set deviceConnected, and isBluetoothCanUseForClass reads them.
    */
   public static boolean htcAccessoryUsed = false;
   public static boolean htcConnectionExisting = false;
   public static boolean deviceConnected = false;

   public MMAudioManager(Context context) {
      this.audioManager = (AudioManager)context.getSystemService("audio");
      this.context = context;
   }

   /**
    * Both setters return their argument so they can sit inside expressions; the receivers call
    * them from onReceive.
    */
   public static boolean setHtcConnectionExisting(boolean existing) {
      htcConnectionExisting = existing;
      return existing;
   }

   public static boolean setDeviceConnected(boolean connected) {
      deviceConnected = connected;
      return connected;
   }

   /**
    * For VoIP, the configured mode is kept unless the player is enabled. In that case the player's
    * own mode wins when the configured mode is the same for both speaker states, or when the
    * player's speaker state already equals speakerOn. Example: if getMode(true, true) and
    * getMode(true, false) both give 3, the player's mode is returned whatever speakerOn is.
    * Non-VoIP calls return the configured mode directly.
    */
   public static int getNewMode(boolean speakerOn, boolean isVoip) {
      int newMode;
      if(isVoip) {
         newMode = AudioModeConfig.getMode(true, speakerOn);
         if(!AudioPlayerManager.getInstance().isEnabled()) {
            Logger3.warn("MicroMsg.MMAudioManager", "getNewMode 2 newMode: ", Integer.valueOf(newMode));
         } else if(newMode == AudioModeConfig.getMode(true, !speakerOn)) {
            Logger3.warn("MicroMsg.MMAudioManager", "no mode setted");
            newMode = AudioPlayerManager.getInstance().getMode();
         } else {
            if(AudioPlayerManager.getInstance().isSpeaker() == speakerOn) {
               newMode = AudioPlayerManager.getInstance().getMode();
            }

            Logger3.warn("MicroMsg.MMAudioManager", "getNewMode 3 newMode: ", Integer.valueOf(newMode));
         }
      } else {
         newMode = AudioModeConfig.getMode(false, speakerOn);
         Logger3.warn("MicroMsg.MMAudioManager", "getNewMode 1 newMode: ", Integer.valueOf(newMode));
      }

      return newMode;
   }

   /**
    * A null manager makes this a no-op after the log line.
    */
   public final void setMode(int mode) {
      Logger3.info("MicroMsg.MMAudioManager", "setMode", Integer.valueOf(mode));
      if(this.audioManager != null) {
         this.audioManager.setMode(mode);
      }

   }

   /** Sets the mode of VoIP or other audio for the speaker state, as AudioModeConfig holds it. */
   public void setAudioMode(boolean isVoip, boolean speakerOn) {
      this.setMode(AudioModeConfig.getMode(isVoip, speakerOn));
   }

   /**
    * Compares with the platform state first, so a call that matches it does nothing and logs
    * nothing. A failure while switching is swallowed, and the log shows the state actually
    * reached.
    */
   public void setSpeaker(boolean speakerOn) {
      if(speakerOn != this.audioManager.isSpeakerphoneOn()) {
         try {
            this.setSpeakerphoneOn(speakerOn);
         } catch (Throwable ignored) {
            ;
         }

         Logger3.info("AudioManager", "setSpeaker", Boolean.valueOf(speakerOn), Boolean.valueOf(this.audioManager.isSpeakerphoneOn()));
      }

   }

   public final void setSpeakerphoneOn(boolean speakerOn) {
      Logger3.info("MicroMsg.MMAudioManager", "setSpeakerphoneOn", Boolean.valueOf(speakerOn));
      if(this.audioManager != null) {
         this.audioManager.setSpeakerphoneOn(speakerOn);
      }

   }

   /**
    * Moves the stream one step down, since -1 is the platform's lower direction;
    * adjustStreamVolumeUp passes 1 to move one step up.
    */
   public void adjustStreamVolumeDown(int streamType, int flags) {
      if(this.audioManager != null) {
         this.audioManager.adjustStreamVolume(streamType, -1, flags);
      }

   }

   public void adjustStreamVolumeUp(int streamType, int flags) {
      if(this.audioManager != null) {
         this.audioManager.adjustStreamVolume(streamType, 1, flags);
      }

   }

   @Override
   public void raiseVolume(int streamType) {
      // FLAG_SHOW_UI | FLAG_PLAY_SOUND
      this.adjustStreamVolumeUp(streamType, 5);
   }

   /**
    * Null listeners are ignored here and in removeListener.
    */
   public void addListener(ToolCallback listener) {
      if(listener != null) {
         this.listeners.add(listener);
      }

   }

   @Override
   public void removeListener(ToolCallback listener) {
      if(listener != null) {
         this.listeners.remove(listener);
      }

   }

   /**
    * All unregister calls share one try block. If one throws, the ones after it are skipped and
    * their fields stay non-null, so a later call retries them. The SCO receiver is removed last,
    * through unregisterBluetoothBroadcast.
    */
   @Override
   public void unregisterDeviceConnectionBroadcast() {
      Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "unregistDeviceConnectionBroadcast");

      try {
         if(this.htcAccessoryReceiver != null) {
            this.context.unregisterReceiver(this.htcAccessoryReceiver);
            this.htcAccessoryReceiver = null;
         }

         if(this.aclConnectedReceiver != null) {
            this.context.unregisterReceiver(this.aclConnectedReceiver);
            this.aclConnectedReceiver = null;
         }

         if(this.aclDisconnectedReceiver != null) {
            this.context.unregisterReceiver(this.aclDisconnectedReceiver);
            this.aclDisconnectedReceiver = null;
         }

         if(this.extraReceiver != null) {
            this.context.unregisterReceiver(this.extraReceiver);
            this.extraReceiver = null;
         }

         this.unregisterBluetoothBroadcast();
      } catch (Throwable t) {
         Logger3.warn("MicroMsg.MMAudioManager", "unregistDeviceConnectionBroadcast: ", t);
      }

   }

   /**
    * Registers the SCO state receiver once, with a different action name below API 14. It also
    * registers BluetoothReceiver as the media button receiver, which unregisterBluetoothBroadcast
    * removes with an equal ComponentName.
    */
   @Override
   public void registerBluetoothBroadcast() {
      // The log evaluates isConnectBluetoothHeadset2, which needs AudioManagerHolder to hold a
      // manager.
      Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "registerBluetoothBroadcast:isBluetoothCanUse:" + isConnectBluetoothHeadset2());
      if(this.bluetoothReceiver == null) {
         this.bluetoothReceiver = new MMAudioManager.BluetoothReceiver();
         IntentFilter filter = new IntentFilter();
         if(WwUtil.getSdkInt() < 14) {
            filter.addAction("android.media.SCO_AUDIO_STATE_CHANGED");
         } else {
            filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
         }

         this.context.registerReceiver(this.bluetoothReceiver, filter);
         this.audioManager.registerMediaButtonEventReceiver(new ComponentName(this.context, BluetoothReceiver.class));
      }

   }

   /**
    * Listeners are called in the HashSet's unspecified order. A listener must not add or remove
    * listeners inside onAudioStatChange, or the iterator throws
    * ConcurrentModificationException.
    */
   public void notifyListeners(int state) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ((ToolCallback)iterator.next()).onAudioStatChange(state);
      }

   }

   @Override
   public void lowerVolume(int streamType) {
      // FLAG_SHOW_UI | FLAG_PLAY_SOUND
      this.adjustStreamVolumeDown(streamType, 5);
   }

   @Override
   public void stopBluetooth() {
      BluetoothUtil.stopBluetooth(this.audioManager);
      // The stats string is built after stopping, so the log shows the resulting mode and routing.
      Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt end stopBluetooth %s", this.getStatsString());
   }

   @TargetApi(11)
   public boolean doShiftSpeaker(boolean speakerOn, boolean isVoip, boolean useBluetooth) {
      int oldMode = this.audioManager.getMode();
      // A negative mode from getNewMode leaves the current mode unchanged.
      int newMode = getNewMode(speakerOn, isVoip);
      if(newMode >= 0) {
         this.setMode(newMode);
         // Reached when the platform reports a mode other than the one just requested; only then
         // are the old and new modes logged.
         if(newMode != this.getAudioMode()) {
            long startTime = System.currentTimeMillis();
            Logger3.warn("MicroMsg.MMAudioManager", "doShiftSpeaker setMode before isvoip:", Boolean.valueOf(isVoip), " oldMode:", Integer.valueOf(oldMode));
            Logger3.warn("MicroMsg.MMAudioManager", "doShiftSpeaker setMode after isvoip:", Boolean.valueOf(isVoip), " newMode:", Integer.valueOf(newMode), Integer.valueOf(this.audioManager.getMode()), " spacetime: ", Long.valueOf(System.currentTimeMillis() - startTime));
         }
      }

      // Non-release builds may replace the chosen mode with one from the common config. This runs
      // after the normal mode is set, so the override wins.
      if(!AppConfig.isReleaseBuild && ConfigFactory.getInstance().getCommonConfig().getBoolean("key_voip_audio_config_enable", false)) {
         int debugMode = ConfigFactory.getInstance().getCommonConfig().getInt("key_voip_audio_config_mode", 0);
         this.setMode(debugMode);
         Logger3.info("MicroMsg.MMAudioManager", "Debug Audio Config mode", Integer.valueOf(debugMode), Integer.valueOf(this.audioManager.getMode()));
      }

      // Stores the mode the platform really holds after any override, not newMode, in the
      // AudioModeConfig field for the current speaker state.
      if(isVoip) {
         if(speakerOn) {
            AudioModeConfig.voipSpeakerMode = this.getAudioMode();
         } else {
            AudioModeConfig.voipEarpieceMode = this.getAudioMode();
         }
      }

      // Bluetooth is switched before the speakerphone. switchBluetooth acts only when useBluetooth
      // is set and speakerOn is false.
      this.switchBluetooth(useBluetooth, speakerOn);
      if(speakerOn != this.audioManager.isSpeakerphoneOn()) {
         try {
            // Turning the speaker on first stops SCO and its routing, so sound leaves the headset.
            if(speakerOn) {
               this.audioManager.stopBluetoothSco();
               this.audioManager.setBluetoothScoOn(false);
            }

            this.setSpeakerphoneOn(speakerOn);
         } catch (Throwable ignored) {
            ;
         }

         Logger3.info("AudioManager", "setSpeakerphoneOn10", Boolean.valueOf(speakerOn));
      }

      // Applied again without the comparison, so the requested state is sent to the platform even
      // when it already matched.
      this.setSpeakerphoneOn(speakerOn);
      Logger3.warn("PlayerEngine", "doShiftSpeaker oldMode:", Integer.valueOf(oldMode), " newMode:", Integer.valueOf(newMode), " mode real shift:", Integer.valueOf(this.getAudioMode()), ":isvoip:", Boolean.valueOf(isVoip), ":beSpeakerphoneOn:", Boolean.valueOf(speakerOn), " speakerphoneOn real shift:", Boolean.valueOf(this.isSpeakerphoneOn()), ":isBluetoothOn:", Boolean.valueOf(this.isBluetoothOn()));
      return speakerOn;
   }

   /**
    * Reflection reads the public static field; the instance passed to getInt is ignored for a
    * static field. Any failure, including a missing field, sets 6.
    */
   public int getStreamBluetoothSco() {
      if(this.streamBluetoothSco == -1) {
         try {
            Class audioManagerClass = Class.forName("android.media.AudioManager");
            Field field = audioManagerClass.getField("STREAM_BLUETOOTH_SCO");
            if(field != null && this.audioManager != null) {
               this.streamBluetoothSco = field.getInt(this.audioManager);
            }
         } catch (Exception e) {
            Logger3.error("MicroMsg.MMAudioManager", "ClassNotFoundException  android.media.AudioManager,exception:" + e.getMessage());
            this.streamBluetoothSco = 6;
         }
      }

      return this.streamBluetoothSco;
   }

   /**
    * Acts only while the receiver is registered, and clears the field so a second call does
    * nothing.
    */
   public final void unregisterBluetoothBroadcast() {
      Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "unregisterBluetoothBroadcast");
      if(this.bluetoothReceiver != null) {
         this.context.unregisterReceiver(this.bluetoothReceiver);
         this.bluetoothReceiver = null;
         this.audioManager.unregisterMediaButtonEventReceiver(new ComponentName(this.context, BluetoothReceiver.class));
      }

   }

   /**
    * 2 matches BluetoothReceiver's initial and stopped state, so having no receiver reads as
    * stopped; 1 means the receiver last saw SCO start.
    */
   public int getBluetoothStatus() {
      int status = 2;
      if(this.bluetoothReceiver != null) {
         status = this.bluetoothReceiver.getState();
      }

      return status;
   }

   public int getAudioMode() {
      return this.audioManager.getMode();
   }

   /**
    * Builds a one-line snapshot for the logs from the platform's current mode, speaker state, SCO
    * state and receiver status.
    */
   public String getStatsString() {
      return "mode:" + this.audioManager.getMode() + " isSpeakerphoneOn:" + this.isSpeakerphoneOn() + " isBluetoothOn:" + this.isBluetoothOn() + " btStatus:" + this.getBluetoothStatus();
   }

   /**
    * Returns -1 when the platform call throws; that error is logged at info level.
    */
   public int getStreamVolume(int streamType) {
      int volume = -1;
      try {
         volume = this.audioManager.getStreamVolume(streamType);
         Logger3.info("MicroMsg.MMAudioManager", "getStreamVolume streamType: ", Integer.valueOf(streamType), " Volume: ", Integer.valueOf(volume), " isSpeakerphoneOn: ", Boolean.valueOf(this.isSpeakerphoneOn()));
      } catch (Throwable t) {
         Logger3.info("MicroMsg.MMAudioManager", "getStreamVolume streamType: ", Integer.valueOf(streamType), t);
      }

      return volume;
   }

   /** Whether a Bluetooth headset is connected now (false when that cannot be read). */
   public boolean isBluetoothHeadsetConnected() {
      try {
         BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
         return adapter != null && adapter.isEnabled()
                 && adapter.getProfileConnectionState(android.bluetooth.BluetoothProfile.HEADSET) == android.bluetooth.BluetoothProfile.STATE_CONNECTED;
      } catch (SecurityException e) {
         return false;
      }
   }

   /**
    * Only SCO counts as on. A2DP is read and logged but does not affect the result.
    */
   public boolean isBluetoothOn() {
      boolean scoOn = this.audioManager.isBluetoothScoOn();
      boolean a2dpOn = this.audioManager.isBluetoothA2dpOn();
      Logger3.info("MicroMsg.MMAudioManager", "isBluetoothOn", Boolean.valueOf(scoOn), Boolean.valueOf(a2dpOn));
      return scoOn;
   }

   /**
    * Reports whether the platform supports SCO outside a call; returns false with no manager.
    */
   public boolean isBluetoothScoAvailable() {
      boolean available = false;
      if(this.audioManager == null) {
         return available;
      } else {
         Logger3.info("MicroMsg.MMAudioManager", "isBluetoothScoAvailableOffCall", Boolean.valueOf(this.audioManager.isBluetoothScoAvailableOffCall()));
         available = this.audioManager.isBluetoothScoAvailableOffCall();
         return available;
      }
   }

   /**
    * The older isWiredHeadsetOn check is tried first. When it says false on API 23 or later, the
    * device scan in isWireHeadsetPluggedNew decides.
    */
   public boolean isWiredHeadsetOn() {
      if(this.audioManager != null) {
         boolean wiredHeadsetOn = this.audioManager.isWiredHeadsetOn();
         boolean result = wiredHeadsetOn;
         if(!wiredHeadsetOn) {
            result = wiredHeadsetOn;
            if(Build.VERSION.SDK_INT >= 23) {
               result = this.isWireHeadsetPluggedNew();
            }
         }

         return result;
      } else {
         return false;
      }
   }

   /**
    * Stops at the first matching device. Returns false below API 23 or with no manager.
    */
   public final boolean isWireHeadsetPluggedNew() {
      boolean plugged = false;
      if(this.audioManager != null) {
         if(Build.VERSION.SDK_INT >= 23) {
            // GET_DEVICES_ALL
            AudioDeviceInfo[] devices = this.audioManager.getDevices(3);
            int count = devices.length;
            int index = 0;

            while(true) {
               if(index >= count) {
                  break;
               }

               AudioDeviceInfo info = devices[index];
               Logger3.debug("MicroMsg.MMAudioManager", "isWireHeadsetPluggedNew, deviceInfo type: %s", Integer.valueOf(info.getType()));
               // wired headset, wired headphones or USB device
               if(info.getType() == 4 || info.getType() == 3 || info.getType() == 11) {
                  plugged = true;
                  break;
               }

               ++index;
            }
         }
      }

      return plugged;
   }

   public boolean isSpeakerphoneOn() {
      return this.audioManager.isSpeakerphoneOn();
   }

   /** A voice chat (a call) holds the audio: the platform is in communication mode. */
   public boolean isVoiceChatActive() {
      return this.audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
   }

   /** The audio mode the platform reports now. */
   public int getRealMode() {
      return this.audioManager.getMode();
   }

   /**
    * Asks for Bluetooth permissions, then registers each device receiver only if its field is
    * null, and ends by registering the SCO receiver, so a second call adds nothing.
    */
   public void registerDeviceConnectionBroadcast() {
      Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "registDeviceConnectionBroadcast");
      BluetoothUtilCompat.requestBluetoothPermissions(null);
      if(this.htcAccessoryReceiver == null) {
         this.htcAccessoryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               // Only the boolean extra matters. It is stored for isBluetoothCanUseForClass, and a
               // missing extra stores false.
               if(intent != null) {
                  intent.getAction();
                  MMAudioManager.setHtcConnectionExisting(intent.getBooleanExtra("existing", false));
                  Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "com.htc.accessory.action.CONNECTION_EXISTING");
               }

            }
         };
         this.context.registerReceiver(this.htcAccessoryReceiver, new IntentFilter("com.htc.accessory.action.CONNECTION_EXISTING"));
      }

      if(this.aclConnectedReceiver == null) {
         this.aclConnectedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               BluetoothDevice device;
               if(intent == null) {
                  device = null;
               } else {
                  device = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
               }

               // Only audio devices count; other ACL connections, or an intent with no device,
               // change nothing. Listeners get code 3 here and 4 on disconnect.
               if(BluetoothUtil.isBluetoothAudioDevice(device)) {
                  Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "BluetoothDevice.ACTION_ACL_CONNECTED");
                  MMAudioManager.setDeviceConnected(true);
                  MMAudioManager.this.notifyListeners(3);
               }

            }
         };
         this.context.registerReceiver(this.aclConnectedReceiver, new IntentFilter("android.bluetooth.device.action.ACL_CONNECTED"));
      }

      if(this.aclDisconnectedReceiver == null) {
         this.aclDisconnectedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               BluetoothDevice device;
               if(intent == null) {
                  device = null;
               } else {
                  device = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
               }

               if(BluetoothUtil.isBluetoothAudioDevice(device)) {
                  Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "BluetoothDevice.ACTION_ACL_DISCONNECTED");
                  MMAudioManager.setDeviceConnected(false);
                  MMAudioManager.this.notifyListeners(4);
               }

            }
         };
         this.context.registerReceiver(this.aclDisconnectedReceiver, new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED"));
      }

      this.registerBluetoothBroadcast();
   }

   /** Returns 1 if bluetooth audio is on, 0 if it did not come on, -1 if unavailable or on error. */
   public int startBluetooth() {
      try {
         // A connected, bonded headset with SCO support is required before any start is tried.
         if(!isConnectBluetoothHeadset2()) {
            Logger3.warn("MicroMsg.MMAudioManager", " startBluetooth: isConnectBluetoothHeadset is false");
            return -1;
         }

         boolean started = BluetoothUtil.startBluetooth(this.audioManager);
         boolean bluetoothOn = this.isBluetoothOn();
         Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt end tryStartBluetooth %s ret:%s:mode:%s", this.getStatsString(), Boolean.valueOf(started), Integer.valueOf(this.getAudioMode()), "isBluetoothOn", Boolean.valueOf(bluetoothOn));
         // When SCO came on, the speakerphone is turned off so audio goes to the headset.
         if(bluetoothOn) {
            this.setSpeakerphoneOn(false);
            return 1;
         }

         return 0;
      } catch (Throwable t) {
         Logger3.warn("MicroMsg.MMAudioManager", "startBluetooth ", t);
         return -1;
      }
   }

   /**
    * Status 2 with SCO off starts Bluetooth, while status 1, where the receiver already saw SCO
    * start, only turns SCO routing back on. Example: with useBluetooth true, speakerOn false and
    * no receiver registered, the status is 2, so startBluetooth runs.
    */
   public void switchBluetooth(boolean useBluetooth, boolean speakerOn) {
      if(useBluetooth && !speakerOn) {
         int bluetoothStatus = this.getBluetoothStatus();
         boolean bluetoothOn = this.isBluetoothOn();
         Logger3.info("MicroMsg.MMAudioManager", "switchBluetooth bluetoothStatus: ", Integer.valueOf(bluetoothStatus), " isBluetoothOn: ", Boolean.valueOf(bluetoothOn));
         if(2 == bluetoothStatus && !bluetoothOn) {
            this.startBluetooth();
         } else if(1 == bluetoothStatus && !speakerOn && !bluetoothOn) {
            this.audioManager.setBluetoothScoOn(true);
         }
      }

   }

   /**
    * Sound goes to the earpiece: the speakerphone is off and neither a wired headset nor a
    * Bluetooth link takes it (read through AudioManagerHolder's manager).
    */
   public static boolean isEarpieceMode() {
      MMAudioManager manager = AudioManagerHolder.getAudioManager();
      return manager != null && !manager.isSpeakerphoneOn() && !manager.isWiredHeadsetOn() && !manager.isBluetoothOn();
   }

   /**
    * Accepts any bonded device, as -1 is negative.
    */
   public static boolean isBluetoothCanUse() {
      return isBluetoothCanUseForClass(-1);
   }

   @TargetApi(14)
   public static boolean isConnectBluetoothHeadset2() {
      if(!isBluetoothCanUse()) {
         Logger3.info("MicroMsg.MMAudioManager", " isConnectBluetoothHeadset isBluetoothCanUse is false");
         return false;
      }

      if(!AudioManagerHolder.getAudioManager().isBluetoothScoAvailable()) {
         Logger3.info("MicroMsg.MMAudioManager", " isConnectBluetoothHeadset isBluetoothScoAvailableOffCall is false");
         return false;
      }

      try {
         if(Build.VERSION.SDK_INT >= 14) {
            boolean connected = false;
            // HEADSET profile in STATE_CONNECTED
            if(BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(1) == 2) {
               connected = true;
            }

            Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "isConnectBluetoothHeadset:SDK_INT >= 14:" + connected);
            return connected;
         }

         if(deviceConnected && isBluetoothCanUseForClass(BluetoothUtil.getBluetoothAudioDevice())) {
            Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "isConnectBluetoothHeadset:SDK_INT < 14:true");
            return true;
         }

         Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "isConnectBluetoothHeadset false");
      } catch (Exception e) {
         Logger3.error("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt exception in isConnectBluetoothHeadset()");
      }

      return false;
   }

   /** A negative device class accepts any bonded device. */
   public static boolean isBluetoothCanUseForClass(int deviceClass) {
      // An HTC connection reported as existing blocks Bluetooth unless htcAccessoryUsed is set.
      // Otherwise the adapter must exist and be on, and at least one bonded device must match; any
      // exception gives false.
      Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt isBluetoothCanUse existing:" + htcConnectionExisting + " , isUseHTCAccessory = " + htcAccessoryUsed);
      if(htcConnectionExisting && !htcAccessoryUsed) {
         Logger3.info("MicroMsg.MMAudioManager", "dkbt isBluetoothCanUse  htcAccessoryConnected is fail");
         return false;
      } else {
         Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt isConnectDevice:" + deviceConnected);

         try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if(adapter == null) {
               Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt BluetoothAdapter.getDefaultAdapter() == null");
               return false;
            }

            if(!adapter.isEnabled()) {
               Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt !adp.isEnabled()");
               return false;
            }

            // Bonded devices are read through SensitiveInfoHook rather than from the adapter
            // itself; a null set and an empty set both give false.
            Set bondedDevices = SensitiveInfoHook.getBondedDevices(adapter);
            if(bondedDevices != null && bondedDevices.size() != 0) {
               boolean hasBond = false;
               Iterator iterator = bondedDevices.iterator();

               while(iterator.hasNext()) {
                  BluetoothDevice device = (BluetoothDevice)iterator.next();
                  // BOND_BONDED
                  if(device.getBondState() == 12 && (deviceClass < 0 || device.getBluetoothClass() != null && device.getBluetoothClass().getMajorDeviceClass() == deviceClass)) {
                     hasBond = true;
                     break;
                  }
               }

               if(!hasBond) {
                  Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt hasBond == false");
                  return false;
               }
            } else {
               Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "dkbt setDev == null || setDev.size() == 0");
               return false;
            }

            Logger3.info("MicroMsg.MMAudioManager", "voip_bluetooth", "isBluetoothCanUse", Boolean.valueOf(true));
            return true;
         } catch (Throwable t) {
            Logger3.info("MicroMsg.MMAudioManager", "isBluetoothCanUse Exception", t);
            return false;
         }
      }
   }

   /**
    * Tracks SCO audio state from broadcasts: state 1 after SCO starts, and 2 before any start and
    * after it stops.
    */
   public class BluetoothReceiver extends BroadcastReceiver {
      public int state = 2;

      private BluetoothReceiver() {
      }

      /**
       * Notifies only on a change, so repeated broadcasts for the same state are silent, and only
       * while isConnectBluetoothHeadset2 holds. The state is updated even when no one is notified.
       */
      public final void onBluetoothStarted() {
         Logger3.info("MicroMsg.BluetoothReceiver", "voip_bluetooth", "dkbt bluetoothStartSucc %s", MMAudioManager.this.getStatsString());
         if(this.state != 1) {
            this.state = 1;
            if(MMAudioManager.isConnectBluetoothHeadset2()) {
               MMAudioManager.this.notifyListeners(this.state);
            }
         }

      }

      /**
       * Mirrors onBluetoothStarted for state 2, which is also the code sent to listeners.
       */
      public final void onBluetoothStopped() {
         Logger3.info("MicroMsg.BluetoothReceiver", "voip_bluetooth", "dkbt buletoothStopped %s", MMAudioManager.this.getStatsString());
         if(this.state != 2) {
            this.state = 2;
            if(MMAudioManager.isConnectBluetoothHeadset2()) {
               MMAudioManager.this.notifyListeners(this.state);
            }
         }

      }

      public int getState() {
         return this.state;
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         // Ignores a null context or intent, or an empty action.
         if(context != null && intent != null && !StringUtil.isEmpty(intent.getAction())) {
            try {
               BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
               if(adapter == null) {
                  Logger3.info("MicroMsg.BluetoothReceiver", "voip_bluetooth", "getDefaultAdapter == null");
                  return;
               }

               Set bondedDevices = SensitiveInfoHook.getBondedDevices(adapter);
               // Having no bonded devices sends listeners code 5 without changing the state.
               if(bondedDevices == null || bondedDevices.size() == 0) {
                  Logger3.info("MicroMsg.BluetoothReceiver", "voip_bluetooth", "getBondedDevices == null");
                  MMAudioManager.this.notifyListeners(5);
                  return;
               }

               if(StringUtil.isEmpty(intent.getAction())) {
                  Logger3.info("MicroMsg.BluetoothReceiver", "voip_bluetooth", "getAction == null");
                  return;
               }

               // The extra defaults to -1 when absent. A state is accepted only when the platform
               // SCO flag agrees with it; any other value, or a disagreement, leaves the state
               // unchanged.
               int scoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
               Logger3.info("MicroMsg.BluetoothReceiver", "voip_bluetooth", "getAction:" + intent.getAction() + "|state:" + scoState + "|isBluetoothScoOn :" + MMAudioManager.this.isBluetoothOn() + "|getStatsString:" + MMAudioManager.this.getStatsString());
               if(scoState == 1 && MMAudioManager.this.isBluetoothOn()) {
                  this.onBluetoothStarted();
               } else if(scoState == 0 && !MMAudioManager.this.isBluetoothOn()) {
                  this.onBluetoothStopped();
               }
            } catch (Exception e) {
               // Exceptions are logged and dropped, so a failed broadcast leaves the state
               // unchanged.
               Logger7.error("MicroMsg.MMAudioManager", "getBondedDevices: ", e);
            }
         }

      }
   }
}
