// Stand-in for the camera library's image of a captured or analysed frame (androidx.camera, not
// served here), under the name the tree gives it. The stand-in camera makes none.
package unnamed;

import android.media.Image;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageMetadata getImageInfo();

    /** The Android image behind this one, or null. */
    @Nullable
    Image getImage();

    /** One plane of the image. */
    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
