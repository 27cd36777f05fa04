// Stand-in for the camera library's (androidx.camera, not served here) store of lifecycle cameras,
// one per lifecycle owner and camera, with the member names that the tree calls.
package androidx.camera.lifecycle;

import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.ViewPort;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.LifecycleCameraKey;

public final class LifecycleCameraRepository {
    private final Map<Key, LifecycleCamera> cameras = new LinkedHashMap<>();

    /** The camera of the owner and camera id, or null (getLifecycleCamera). */
    @Nullable
    public synchronized LifecycleCamera c(LifecycleOwner owner, CameraUseCaseAdapter.CameraId cameraId) {
        return cameras.get(new LifecycleCameraKey(owner, cameraId));
    }

    /** All cameras (getLifecycleCameras). */
    public synchronized Collection<LifecycleCamera> e() {
        return new ArrayList<>(cameras.values());
    }

    /**
     * Makes the camera of the owner and the adapter's cameras (createLifecycleCamera). When the
     * owner is destroyed its use cases are unbound and the camera is dropped.
     */
    public synchronized LifecycleCamera b(LifecycleOwner owner, CameraUseCaseAdapter adapter) {
        final Key key = new LifecycleCameraKey(owner, adapter.getCameraId());
        if (cameras.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCamera already exists for the given LifecycleOwner and set of cameras");
        }
        final LifecycleCamera camera = new LifecycleCamera(owner, adapter);
        cameras.put(key, camera);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized (LifecycleCameraRepository.this) {
                    camera.unbindAll();
                    cameras.remove(key);
                }
            }
        });
        return camera;
    }

    /** Binds the use cases to the camera, within the view port (bindToLifecycleCamera). */
    public synchronized void a(LifecycleCamera camera, @Nullable ViewPort viewPort, Collection<UseCase> useCases) {
        camera.getCameraUseCaseAdapter().setViewPort(viewPort);
        camera.bind(useCases);
    }

    /** Unbinds the use cases of every camera (unbindAll). */
    public synchronized void k() {
        for (LifecycleCamera camera : cameras.values()) {
            camera.unbindAll();
        }
    }

    /** The key of a camera: its lifecycle owner and camera id. */
    public abstract static class Key {
        public abstract LifecycleOwner getLifecycleOwner();

        public abstract CameraUseCaseAdapter.CameraId getCameraId();
    }
}
