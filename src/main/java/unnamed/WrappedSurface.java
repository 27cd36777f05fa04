/*
 * Holds a caller-supplied Android Surface as a CameraX DeferrableSurface; the surface is fixed at
 * construction, and k returns rg.g applied to it.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;

public final class WrappedSurface extends DeferrableSurface {
    public final Surface surface;

    public WrappedSurface(@NonNull Surface surface) {
        super();
        this.surface = surface;
    }

    @NonNull
    @Override
    public wv1<Surface> k() {
        return rg.g(surface);
    }
}
