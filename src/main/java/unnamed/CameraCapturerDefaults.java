/*
 * Static bodies for two deprecated media-recorder methods of CameraVideoCapturer, each taking the
 * capturer as its first argument. Both always throw UnsupportedOperationException, so calling
 * either has no other effect.
 */
package unnamed;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public final class CameraCapturerDefaults {
  @Deprecated
  public static void $default$addMediaRecorderToCamera(CameraVideoCapturer _this, MediaRecorder mediaRecorder, CameraVideoCapturer.MediaRecorderHandler resultHandler) {
    throw new UnsupportedOperationException("Deprecated and not implemented.");
  }

  @Deprecated
  public static void $default$removeMediaRecorderFromCamera(CameraVideoCapturer _this, CameraVideoCapturer.MediaRecorderHandler resultHandler) {
    throw new UnsupportedOperationException("Deprecated and not implemented.");
  }
}
