// Stand-in for the camera library's preview use case (androidx.camera, not served here), under the
// name the tree gives it: when bound it asks its surface provider for a surface at the resolution
// chosen for it, and gives the surface back when unbound.
package unnamed;

import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.UseCaseConfig;

public final class PreviewUseCase extends UseCase {
    @Nullable
    private SurfaceProvider surfaceProvider;
    @Nullable
    private SurfaceRequest request;

    PreviewUseCase(UseCaseConfig config) {
        super(config);
    }

    /** Sets where the preview draws; a bound preview asks the new provider at once. Null stops it. */
    public void setSurfaceProvider(@Nullable SurfaceProvider provider) {
        this.surfaceProvider = provider;
        if (b() != null) {
            requestSurface();
        }
    }

    @Override
    protected void onAttached() {
        requestSurface();
    }

    @Override
    protected void onDetached() {
        if (request != null) {
            request.finish();
            request = null;
        }
    }

    private void requestSurface() {
        if (request != null) {
            request.finish();
            request = null;
        }
        Size resolution = b();
        if (surfaceProvider != null && resolution != null) {
            request = new SurfaceRequest(resolution);
            surfaceProvider.onSurfaceRequested(request);
        }
    }

    /** Provides the surface that the preview draws into. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    /** Builder of the use case. */
    public static final class Builder {
        private final UseCaseConfig config = new UseCaseConfig();

        public Builder setTargetResolution(Size resolution) {
            config.targetResolution = resolution;
            return this;
        }

        public PreviewUseCase build() {
            return new PreviewUseCase(config);
        }
    }
}
