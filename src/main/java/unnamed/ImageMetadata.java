package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.utils.ExifData;

/**
 * Metadata of a captured image.
 */
public interface ImageMetadata {

    /**
     * @return degrees of rotation
     */
    int getRotationDegrees();

    /**
     * Gets the timestamp associated with the output image.
     */
    long getTimestamp();

    /**
     * Restricted to the library group, like setExifData below; callers outside it should not rely
     * on these methods.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    CameraConfig getCameraConfig();

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    void setExifData(@NonNull ExifData.b builder);
}
