// Stand-in for the camera library's (androidx.camera, not served here) use case base class: the
// stand-in camera gives each bound use case a resolution and hands it no frames.
package androidx.camera.core;

import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.UseCaseConfig;

public abstract class UseCase {
    private final UseCaseConfig config;
    @Nullable
    private CameraInternal camera;
    @Nullable
    private Size attachedResolution;

    protected UseCase(UseCaseConfig config) {
        this.config = config;
    }

    /** The config the builder made (getCurrentConfig). */
    public UseCaseConfig f() {
        return config;
    }

    /** The resolution chosen when the use case was bound; null while unbound. */
    @Nullable
    public Size b() {
        return attachedResolution;
    }

    @Nullable
    public CameraInternal getCamera() {
        return camera;
    }

    /** Called by the adapter when the use case is bound to a camera at the given resolution. */
    public final void attach(CameraInternal camera, Size resolution) {
        this.camera = camera;
        this.attachedResolution = resolution;
        onAttached();
    }

    /** Called by the adapter when the use case is unbound. */
    public final void detach() {
        onDetached();
        this.camera = null;
        this.attachedResolution = null;
    }

    protected void onAttached() {
    }

    protected void onDetached() {
    }
}
