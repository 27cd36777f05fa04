// Stand-in for the camera library's camera (androidx.camera, not served here), under the name the
// tree gives it: what the use cases are bound to.
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

public interface BoundCamera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
