// Stand-in for the camera library's (androidx.camera, not served here) camera filter: narrows the
// cameras that a selector may choose.
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;

import java.util.LinkedHashSet;

public interface CameraFilter {
    LinkedHashSet<CameraInternal> filter(LinkedHashSet<CameraInternal> cameras);
}
