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
}
