/*
 * Declares a wrapper over a camera capture session. Through it, callers get the device and session
 * configuration, issue single or burst capture requests, abort captures, and end or close the
 * session. Repeating requests can be stopped directly or through a returned future tagged with a
 * hook string. Lifecycle events arrive through the nested callback type, which getStateCallback
 * returns.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

public interface CameraCaptureSessionProxy {

    /**
     * Every callback has an empty body, so a subclass overrides only the events it needs and the
     * rest do nothing.
     */
    abstract class SessionStateCallback {
        public SessionStateCallback() {
        }

        public void onSessionEnded(@NonNull CameraCaptureSessionProxy session) {
        }

        public void onConfigured(@NonNull CameraCaptureSessionProxy session) {
        }

        public void onConfigureFailed(@NonNull CameraCaptureSessionProxy session) {
        }

        public void onReady(@NonNull CameraCaptureSessionProxy session) {
        }

        public void onActive(@NonNull CameraCaptureSessionProxy session) {
        }

        public void onCaptureQueueEmpty(@NonNull CameraCaptureSessionProxy session) {
        }

        /**
         * The annotation flags calls from code that may run below API level 26; onSurfacePrepared
         * carries the same mark for level 23.
         */
        @RequiresApi(26)
        public void onClosed(@NonNull CameraCaptureSessionProxy session) {
        }

        @RequiresApi(23)
        public void onSurfacePrepared(@NonNull CameraCaptureSessionProxy session, @NonNull Surface surface) {
        }
    }


    @NonNull
    CameraCompat getSessionConfig();

    @NonNull
    CameraDevice getDevice();

    void abortCaptures() throws CameraAccessException;

    int captureBurst(@NonNull List<CaptureRequest> captureRequests, @NonNull CameraCaptureSession.CaptureCallback listener
    ) throws CameraAccessException;

    int captureSingle(@NonNull CaptureRequest captureRequest, @NonNull CameraCaptureSession.CaptureCallback listener
    ) throws CameraAccessException;

    void finishSession();

    void close();

    void stopRepeating() throws CameraAccessException;

    @NonNull
    SessionStateCallback getStateCallback();

    @NonNull
    FutureResult<Void> stopRepeatingAsync(@NonNull String hook);
}
