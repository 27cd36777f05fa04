// Stand-in for the camera library's (androidx.camera, not served here) camera bound to a
// lifecycle: the use cases bound through it are unbound when its lifecycle is destroyed.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;
import java.util.List;

import unnamed.BoundCamera;

public final class LifecycleCamera implements BoundCamera {
    private final LifecycleOwner lifecycleOwner;
    private final CameraUseCaseAdapter adapter;

    LifecycleCamera(LifecycleOwner lifecycleOwner, CameraUseCaseAdapter adapter) {
        this.lifecycleOwner = lifecycleOwner;
        this.adapter = adapter;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public CameraUseCaseAdapter getCameraUseCaseAdapter() {
        return adapter;
    }

    /** Whether the use case is bound to this camera (isBound). */
    public boolean p(UseCase useCase) {
        return adapter.getUseCases().contains(useCase);
    }

    public List<UseCase> getUseCases() {
        return adapter.getUseCases();
    }

    void bind(Collection<UseCase> useCases) {
        adapter.addUseCases(useCases);
    }

    void unbindAll() {
        adapter.removeUseCases(adapter.getUseCases());
    }

    @Override
    public CameraControl getCameraControl() {
        return adapter.getCameraInternal().getCameraControl();
    }

    @Override
    public CameraInfo getCameraInfo() {
        return adapter.getCameraInternal().getCameraInfo();
    }
}
