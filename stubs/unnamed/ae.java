/*
 * Stand-in for the camera library's capture callback (androidx.camera core's CameraCaptureCallback,
 * not served here), under the short name and member names that the app's copy of it uses
 * (unnamed.CompositeCameraCallback): a() a cancelled capture, b() a completed one, c() a failed
 * one. Like the library's, the base callback does nothing with them.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureFailure;

public abstract class ae {

    public void a() {
    }

    public void b(de cameraCaptureResult) {
    }

    public void c(CameraCaptureFailure cameraCaptureFailure) {
    }
}
