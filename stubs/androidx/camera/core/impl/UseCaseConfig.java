// Stand-in for the camera library's (androidx.camera, not served here) use case config: what a use
// case builder set.
package androidx.camera.core.impl;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;

public final class UseCaseConfig {
    /** No aspect ratio set (the AspectRatio constants are 0 and up). */
    public static final int ASPECT_RATIO_UNSET = -1;

    @Nullable
    public Size targetResolution;
    public int targetAspectRatio = ASPECT_RATIO_UNSET;
    public int targetRotation = Surface.ROTATION_0;

    /**
     * The camera selector of the use case (getCameraSelector). The builders that the tree calls set
     * none, so the value given for the missing case is what comes back.
     */
    @Nullable
    public CameraSelector z(@Nullable CameraSelector valueIfMissing) {
        return valueIfMissing;
    }
}
