// Stand-in for the camera library's (androidx.camera, not served here) metering point: a point in
// normalized [0, 1] coordinates of the preview, with the area it covers.
package androidx.camera.core;

import android.util.Rational;

import androidx.annotation.Nullable;

public final class MeteringPoint {
    public static final float DEFAULT_SIZE = 0.15f;

    private final float x;
    private final float y;
    private final float size;
    @Nullable
    private final Rational surfaceAspectRatio;

    /** The aspect ratio is that of the surface the point was taken on, null when unknown. */
    public MeteringPoint(float x, float y, float size, @Nullable Rational surfaceAspectRatio) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.surfaceAspectRatio = surfaceAspectRatio;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getSize() {
        return size;
    }

    @Nullable
    public Rational getSurfaceAspectRatio() {
        return surfaceAspectRatio;
    }

    /** Whether the point lies on the preview, which a camera can meter. */
    public boolean isOnSurface() {
        return x >= 0f && x <= 1f && y >= 0f && y <= 1f;
    }
}
