// Stand-in for the camera library's (androidx.camera, not served here) camera information, with
// the member names that the tree calls.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

import unnamed.ZoomState;

public interface CameraInfo {
    /** The zoom state, updated by CameraControl.b (getZoomState). */
    LiveData<ZoomState> c();

    /** Whether the camera has a flash unit (hasFlashUnit). */
    boolean i();

    /** The lens facing, CameraSelector.LENS_FACING_FRONT or LENS_FACING_BACK. */
    int getLensFacing();
}
