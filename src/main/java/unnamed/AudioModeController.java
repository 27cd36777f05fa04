/*
 * Gives callers an abstract set of audio-mode operations and picks one of three implementations
 * through create, based on the device's SDK level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class AudioModeController {

  public abstract void setAudioParams(int streamType, int sampleRateInHz,
                                      int channelConfig, int audioFormat, int mode, int bufferSizeInBytes,
                                      int audioSource, int sessionId, int delay_ns, int gain);

  public abstract int getMode();

  public abstract boolean isSupported();

  public abstract void setSpeakerOn(boolean on);

  public abstract boolean isAvailable();

  public abstract int getStreamType();

  public static AudioModeController create(Context context) {
    // SDK below 9 gets ScrollerWrapper, 9 to 13 gets HoneycombAudioHelper, and 14 or above gets
    // ApiFourteenScroller. For example, SDK 11 fails the first test and passes the second.
    return Build.VERSION.SDK_INT < 9 ? new ScrollerWrapper(context) : (Build.VERSION.SDK_INT < 14 ? new HoneycombAudioHelper(
        context) : new ApiFourteenScroller(context));
  }
}
