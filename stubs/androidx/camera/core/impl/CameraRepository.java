// Stand-in for the camera library's (androidx.camera, not served here) list of the device's
// cameras, read from android.hardware.camera2's CameraManager.
package androidx.camera.core.impl;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.LinkedHashSet;

public final class CameraRepository {
    private final Context context;
    private LinkedHashSet<CameraInternal> cameras;

    public CameraRepository(Context context) {
        this.context = context;
    }

    /** The cameras, read once (getCameras); none where the system has no camera service. */
    public synchronized LinkedHashSet<CameraInternal> b() {
        if (cameras == null) {
            cameras = new LinkedHashSet<>();
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager != null) {
                try {
                    for (String id : manager.getCameraIdList()) {
                        cameras.add(new CameraInternal(manager, id, manager.getCameraCharacteristics(id)));
                    }
                } catch (CameraAccessException | RuntimeException e) {
                    cameras.clear();
                }
            }
        }
        return new LinkedHashSet<>(cameras);
    }
}
