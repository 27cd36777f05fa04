package unnamed;

import android.graphics.Point;
import android.hardware.Camera;

import com.tencent.wework.camera.CaptureView;

/**
 * Camera capture backend built on the legacy android.hardware.Camera API. The preview view is
 * supplied through setCaptureView.
 */
public interface CaptureRender {
    Camera getCamera();

    int getCameraFacing();

    int getDisplayOrientation();

    void switchCamera();

    void releaseCamera();

    int getCameraId();

    Point getPreviewSize();

    void setCaptureView(CaptureView captureView);

    int startCapture(CaptureCallback captureCallback, boolean flag);

    void stopCapture();

    void takePicture(boolean flag);

    /** Opens the camera (front when asked and present) for a capture told to callback; below 1 when it failed. */
    int initCapture(CaptureCallback callback, boolean front);

    /** Starts the preview on the capture view; below 0 when the camera is not open or already capturing. */
    int startCapture();

    /** Closes the camera that initCapture opened. */
    void unInitCapture();

    /** Focuses the camera once. */
    void autoFocus();

    /** The preview's frames a second. */
    int getFps();

    /** The rotation (degrees) of a taken picture against the screen. */
    int getPictureRotation();
}
