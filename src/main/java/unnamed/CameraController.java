/*
 * Abstracts a camera built on android.hardware.Camera: opening by ID, previewing into a
 * SurfaceTexture, grabbing one preview frame, autofocus and focus modes, and reporting preview and
 * camera resolutions and rotation.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

public interface CameraController {
    Point getPreviewResolution();

    Point getCameraResolution();

    boolean isOpen();

    void open(int cameraId);

    void stopPreview();

    void close();

    void startPreview(SurfaceTexture surfaceTexture) throws IOException;

    boolean isPreviewing();

    int getCameraRotation();

    void takeOneShot(Camera.PreviewCallback previewCallback);

    String getFocusMode();

    void setFocusMode(String focusMode);

    void setVisibleSize(Point visibleSize);

    void autoFocus(Camera.AutoFocusCallback autoFocusCallback);
}
