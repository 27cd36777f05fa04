/*
 * Holds a Camera object together with its integer camera index.
 */
package unnamed;

import android.hardware.Camera;

public class CameraInfo2 {
    public int cameraIndex;
    public Camera camera;
}
