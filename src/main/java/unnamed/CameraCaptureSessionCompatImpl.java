/*
 * Wraps a Camera2 capture session so that repeating and burst requests take an Executor for their
 * callbacks. The session itself still dispatches on the Handler kept by wrap. Each request call
 * builds a CaptureCallbackWrapper from the executor and callback and hands it to the session along
 * with that handler.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.List;
import java.util.concurrent.Executor;

@RequiresApi(21)
public class CameraCaptureSessionCompatImpl implements CameraCompat.CameraCaptureSessionCompat {
    /**
     * The field is typed Object, but every request method casts it to HandlerHolder. It must
     * therefore be a HandlerHolder, as wrap supplies; anything else fails with ClassCastException
     * at the first request.
     */
    public final Object mHandlerHolder;
    public final CameraCaptureSession mSession;

    public CameraCaptureSessionCompatImpl(@NonNull CameraCaptureSession cameraCaptureSession, @Nullable Object obj) {
        Preconditions2.requireNonNull(cameraCaptureSession);
        this.mSession = cameraCaptureSession;
        this.mHandlerHolder = obj;
    }

    public static CameraCompat.CameraCaptureSessionCompat wrap(@NonNull CameraCaptureSession cameraCaptureSession, @NonNull Handler handler) {
        return new CameraCaptureSessionCompatImpl(cameraCaptureSession, new HandlerHolder(handler));
    }

    @Override
    @NonNull
    public CameraCaptureSession getCaptureSession() {
        return this.mSession;
    }

    @Override
    public int setRepeatingRequest(@NonNull CaptureRequest captureRequest, @NonNull Executor executor, @NonNull CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Returns the sequence id that the session assigns to this repeating request.
        return this.mSession.setRepeatingRequest(captureRequest, new CameraCompat.CaptureCallbackWrapper(executor, captureCallback), ((HandlerHolder) this.mHandlerHolder).handler);
    }

    @Override
    public int captureBurst(@NonNull List<CaptureRequest> list, @NonNull Executor executor, @NonNull CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.mSession.captureBurst(list, new CameraCompat.CaptureCallbackWrapper(executor, captureCallback), ((HandlerHolder) this.mHandlerHolder).handler);
    }

    public static class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(@NonNull Handler handler) {
            this.handler = handler;
        }
    }
}
