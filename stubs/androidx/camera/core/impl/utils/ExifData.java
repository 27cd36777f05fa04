// Stand-in for the camera library's (androidx.camera, not served here) Exif data of a capture. The
// stand-in camera captures nothing, so none is built.
package androidx.camera.core.impl.utils;

public final class ExifData {
    private ExifData() {
    }

    /** Builder of the data. */
    public static final class b {
    }
}
