// Stand-in for the camera library's metering point factory of a preview surface (androidx.camera,
// not served here), under the name the tree gives it: points in the surface's width and height
// become normalized [0, 1] points, which carry the aspect ratio of the preview's stream.
package unnamed;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.MeteringPoint;

public final class MeteringPointFactory {
    private final float width;
    private final float height;
    private final PreviewUseCase preview;

    /** The preview is the use case whose surface the width and height measure. */
    public MeteringPointFactory(float width, float height, PreviewUseCase preview) {
        this.width = width;
        this.height = height;
        this.preview = preview;
    }

    public MeteringPoint createPoint(float x, float y) {
        Size resolution = preview.b();
        Rational aspectRatio = resolution != null ? new Rational(resolution.getWidth(), resolution.getHeight()) : null;
        return new MeteringPoint(x / width, y / height, MeteringPoint.DEFAULT_SIZE, aspectRatio);
    }
}
